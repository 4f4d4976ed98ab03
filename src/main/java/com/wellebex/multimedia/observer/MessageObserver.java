package com.wellebex.multimedia.observer;

import com.wellebex.multimedia.upload.UploadManager;

/**
 * 聊天列表的上传状态观察者(与 UploadManager 相同)
 */
public interface MessageObserver extends UploadManager {
}
