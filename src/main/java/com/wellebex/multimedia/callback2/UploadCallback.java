package com.wellebex.multimedia.callback2;

/**
 * Progress, failure and success are each reported through a separate method.
 */
public interface UploadCallback {


    //        上传进度回调 progress 进度值
    void onFailed(int progress);

    //       上传过程中异常回调
    void onException(Throwable throwable);

    //       上传成功回调
    void onSuccess();
}
