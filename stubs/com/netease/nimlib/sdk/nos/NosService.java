// Stand-in for the NetEase IM SDK (not served by any registry): file upload to the IM file store; the stand-in has no store, so a file's url is its own file uri.
package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

public class NosService {
    public AbortableFuture<String> upload(File file, String mimeType) {
        return AbortableFuture.success(Uri.fromFile(file).toString());
    }
}
