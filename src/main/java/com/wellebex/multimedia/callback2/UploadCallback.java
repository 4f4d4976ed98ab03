package com.wellebex.multimedia.callback2;

/**
 * Carries the result of a message revoke: the failure code, an exception and success are each
 * reported through a separate method.
 */
public interface UploadCallback {


    //        progress is the SDK failure code
    void onFailed(int progress);

    //       上传过程中异常回调
    void onException(Throwable throwable);

    //       上传成功回调
    void onSuccess();
}
