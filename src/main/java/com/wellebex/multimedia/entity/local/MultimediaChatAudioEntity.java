/*
 * Local voice message holding a uri, a local path, a duration, an md5, a size and a read flag.
 */
package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 语音消息
 */
public class MultimediaChatAudioEntity extends BaseCustomMessageEntity {

    private String uri;
    private String path;
    private long duration;
    private String md5;
    private long size;
    /**
     * Starts false, so a new voice message counts as unread until setRead(true) is called.
     */
    private boolean read;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
