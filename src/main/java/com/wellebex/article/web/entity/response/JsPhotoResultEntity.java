/*
 * Immutable result returned to page script for one picture: its file name, its content as a Base64
 * string and its size, all fixed by the constructor.
 */
package com.wellebex.article.web.entity.response;

/**
 * 回调给 JS 的图片：文件名、Base64 内容和字节数
 */
public class JsPhotoResultEntity {

    private final String fileName;
    private final String base64;
    /**
     * Byte count, held as a double.
     */
    private final double length;

    public JsPhotoResultEntity(String fileName, String base64, double length) {
        this.fileName = fileName;
        this.base64 = base64;
        this.length = length;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBase64() {
        return base64;
    }

    public double getLength() {
        return length;
    }
}
