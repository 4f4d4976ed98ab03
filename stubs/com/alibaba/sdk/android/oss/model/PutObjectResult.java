// Stand-in for the Alibaba OSS SDK (not served by any registry): where an uploaded object was stored.
package com.alibaba.sdk.android.oss.model;

import java.io.File;

public class PutObjectResult {

    private final File storedFile;

    public PutObjectResult(File storedFile) {
        this.storedFile = storedFile;
    }

    public File getStoredFile() {
        return storedFile;
    }
}
