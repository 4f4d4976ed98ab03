package com.wellebex.multimedia.callback2;

public interface UploadProgressCallback {

    /**
     * fileNo identifies which file the progress value belongs to.
     */
    void onOnlineStateChanged(String fileNo, int progress);

}
