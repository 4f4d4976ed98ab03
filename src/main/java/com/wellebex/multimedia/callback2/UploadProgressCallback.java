package com.wellebex.multimedia.callback2;

public interface UploadProgressCallback {

    /**
     * fileNo is the publisher account and progress the online-state event value.
     */
    void onOnlineStateChanged(String fileNo, int progress);

}
