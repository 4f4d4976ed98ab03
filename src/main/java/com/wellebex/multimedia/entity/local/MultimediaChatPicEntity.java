/*
 * Local image message with thumbnail and full image addresses, a local path, the pixel width and
 * height, the byte size and an md5.
 */
package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 图片消息
 */
public class MultimediaChatPicEntity extends BaseCustomMessageEntity {

    private String thumbUrl;
    private String imageUrl;
    private String path;
    /**
     * Width and height stay 0 when the no-arg constructor is used, so layout code that scales by
     * them must handle zero.
     */
    private int width;
    private int height;
    private long size;
    private String md5;

    public MultimediaChatPicEntity() {
    }

    /**
     * Convenience constructor for an image that is ready to display; path, size and md5 stay null
     * or 0 until their setters are called.
     */
    public MultimediaChatPicEntity(String thumbUrl, String imageUrl, int width, int height) {
        this.thumbUrl = thumbUrl;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
