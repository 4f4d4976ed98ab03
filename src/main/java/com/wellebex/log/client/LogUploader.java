/*
 * Sends stored records to a LogAppender and deletes each file once its upload succeeds.
 * uploadFiles lists the storage files, derives each file's prefix through the key generator and
 * skips prefixes passed as excluded. It hands each remaining file to uploadFile, which reads,
 * decodes and uploads its lines. setAppender must be called first; until then uploadFiles does
 * nothing.
 */
package com.wellebex.log.client;

import com.wellebex.log.api.Encoder;
import com.wellebex.log.api.KeyGenerator;
import com.wellebex.log.api.LogAppender;
import com.wellebex.log.api.LogStorage;
import com.wellebex.log.api.MapSerializer;

import java.util.Arrays;
import java.util.List;

public class LogUploader extends BaseReporter {
    private LogAppender appender;

    public LogUploader(String appName, MapSerializer serializer, KeyGenerator generator, LogStorage storage, Encoder encoder) {
        super(appName, serializer, generator, storage, encoder);
    }

    public void setAppender(LogAppender appender){
        this.appender = appender;
    }

    public void uploadFiles(String... excluded){
        if(!isConfigured()){
            return;
        }
        if(appender == null){
            //还没配置上传方式，不处理
            return;
        }
        List<String> names = storage.listNames();
        if(names == null || names.size() == 0){
            return;
        }
        List<String> excludedList = null;
        try {
            if(excluded != null && excluded.length > 0){
                excludedList = Arrays.asList(excluded);
            }
        } catch (Exception e) {
            //不处理
        }
        boolean hasExcluded = false;
        if(excludedList != null && excludedList.size() > 0){
            hasExcluded = true;
        }
        //倒序遍历文件列表，跳过被排除的前缀
        for(int i = names.size()-1; i >= 0 ; i--){
            // A name without an underscore gives a null prefix, which is excluded only if null was
            // among the arguments.
            String channel = keyGenerator.getPrefix(names.get(i));
            String middle = keyGenerator.getMiddle(names.get(i));
            boolean include = true;
            if(hasExcluded){
                include = excludedList.contains(channel) ? false : true;
            }
            if(include){
                // The file prefix, not this.appName, is passed to the appender as the app name.
                // The log thread appends under the same lock, so no record lands between the
                // read and the delete.
                synchronized (LogStorage.class) {
                    uploadFile(channel, names.get(i));
                }
            }
        }
    }

    private void uploadFile(String appName ,String filename){
        // readLines returns null for a missing or empty file, and decodeAll maps null to null.
        List<String> encodes = storage.readLines(filename);
        encodes = encoder.decodeAll(encodes);
        // Deletion follows only a true return from the appender. An empty or undecodable file, or
        // a failed upload, stays on disk for the next call.
        if(encodes!= null && encodes.size() > 0 && appender.uploadLines(appName, encodes)){
            storage.removeFile(filename);
        }
    }

}
