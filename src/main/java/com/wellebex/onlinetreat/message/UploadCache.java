/*
 * Resolves local file paths to uploaded URLs, reusing earlier results from a process-wide cache.
 * resolveUrls derives a key from each file's path hash, modification time and size. It answers
 * cache hits at once and uploads misses through ChatManager, caching each string result. addResult
 * collects URLs in a list shared by one call and fires onItemsLoaded once that list holds one
 * entry per input path.
 */
package com.wellebex.onlinetreat.message;

import com.wellebex.core.util.InputValidator;
import com.wellebex.netbus.v1.util.MD5Util;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.onlinetreat.listener.ListDataListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadCache {
    /**
     * The three parts are joined without separators: the MD5 of the path, then lastModified, then
     * length.
     */
    private String keyFormat = "%s%d%d";
    private static UploadCache instance = null;

    public static UploadCache getInstance() {
        if(null == instance) {
            synchronized(UploadCache.class) {
                if(null == instance) {
                    instance = new UploadCache();
                }
            }
        }

        return instance;
    }

    /**
     * The shown code only adds entries and never removes them. A file that is edited or resized
     * gets a new key and is uploaded again.
     */
    private final HashMap<String,Object> cache = new HashMap();

    /**
     * An empty or null list calls onFailed at once, so the listener must be non-null there.
     * Otherwise cached URLs are added immediately and the rest are uploaded. Results are appended
     * in completion order, not input order.
     */
    public void resolveUrls(final List<String> data, final ListDataListener listener) {
        if(InputValidator.isListEmpty(data)) {
            listener.onFailed();
        } else {
            final List<Object> results = new ArrayList();
            int len = data.size();
            // count is the number of results needed before onItemsLoaded fires.
            int count = len;
            int i = 0;

            while(i < len) {
                String imgPath = data.get(i);
                File file = new File(imgPath);
                // A missing file reports 0 for both lastModified and length, so it still yields a
                // key.
                final String url = String.format(this.keyFormat, MD5Util.getMD5(file.getPath()), file.lastModified(), file.length());
                Object path = this.cache.get(url);
                if(path == null) {
                    final int index = i;
                    ChatManager.getInstance().uploadFile(new File(imgPath), new FileDownloadCallback() {
                        // Ensures onFailed fires at most once per upload across the failed and
                        // error callbacks.
                        private boolean done;

                        @Override
                        public void onFileResult(File file, Object result) {
                            // A null or non-String result is ignored, so that file never counts
                            // toward completion.
                            if(result != null && result instanceof String) {
                                UploadCache.this.cache.put(url, (String) result);
                                UploadCache.this.addResult(result, results, count, listener, index);
                            }

                        }

                        @Override
                        public void onFileFailed(File file) {
                            if(listener != null && !this.done) {
                                // A failed upload does not stop the others. Because its result is
                                // never added, onItemsLoaded will not fire for this call.
                                listener.onFailed();
                            }

                            this.done = true;
                        }

                        @Override
                        public void onFileError(File file, Throwable throwable) {
                            if(listener != null && !this.done) {
                                listener.onFailed();
                            }

                            this.done = true;
                        }
                    });
                } else {
                    // Cache hits are added synchronously during the loop, before any upload result
                    // arrives.
                    this.addResult(path, results, count, listener, i);
                }

                ++i;
            }

        }
    }

    private void addResult(Object result, List<Object> results, int count, ListDataListener listener, int index) {
        if(listener != null) {
            results.add(result);
            int finalsize = results.size();
            // Example: three paths with one cached give one result at once. When both uploads
            // return, the size reaches 3 and the listener receives all three.
            if(count == finalsize) {
                listener.onItemsLoaded(results);
            } else if(index == count) {
                listener.onFailed();
            }

        }
    }
}
