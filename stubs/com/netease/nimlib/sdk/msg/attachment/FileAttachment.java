// Stand-in for the NetEase IM SDK (not served by any registry): attachment that carries a file (local path, size, md5, url once uploaded).
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileAttachment implements MsgAttachment {
    private final String path;
    private final long size;
    private final String md5;
    private String url;

    public FileAttachment(File file) {
        path = file.getPath();
        size = file.length();
        md5 = md5(file);
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        return json().toJSONString();
    }

    JSONObject json() {
        JSONObject json = new JSONObject();
        json.put("path", path);
        json.put("size", size);
        json.put("md5", md5);
        json.put("url", url);
        return json;
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return null;
        }
    }
}
