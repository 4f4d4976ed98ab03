// Stand-in for the Alibaba OSS SDK (not served by any registry): an upload failed on this side (here: the local write).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(Throwable cause) {
        super(cause);
    }
}
