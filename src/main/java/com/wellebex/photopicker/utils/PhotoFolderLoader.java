/*
 * Queries the media store for jpeg and png images, newest first. Each path goes under its parent
 * directory's folder and is also appended to the all-photos folder. Both folders share the same
 * Photo object, so a flag set through one shows through the other.
 */
package com.wellebex.photopicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.wellebex.photopicker.beans.Photo;
import com.wellebex.photopicker.beans.PhotoFolder;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 从媒体库读取jpeg/png图片，按所在目录分组，另有一个包含全部图片的文件夹。
 */
public class PhotoFolderLoader {

    /** 全部图片文件夹的名称，选图页以此名称识别 */
    public static final String ALL_PHOTOS = "所有图片";

    /** 键为目录的绝对路径（全部图片文件夹的键为ALL_PHOTOS），新图片在前 */
    public static Map<String, PhotoFolder> loadPhotoFolders(Context context) {
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        PhotoFolder all = new PhotoFolder(ALL_PHOTOS);
        // Putting this entry first makes LinkedHashMap iteration return it before any directory
        // folder. The directory folders follow in the order their newest image was reached.
        folders.put(ALL_PHOTOS, all);
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            // With no cursor, the map still holds the all-photos folder, but it is empty.
            return folders;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                File parent = new File(path).getParentFile();
                if (parent == null) {
                    // A path with no parent directory is skipped, so it appears in neither folder.
                    continue;
                }
                String key = parent.getAbsolutePath();
                PhotoFolder folder = folders.get(key);
                if (folder == null) {
                    folder = new PhotoFolder(parent.getName());
                    folders.put(key, folder);
                }
                Photo photo = new Photo(path);
                folder.getPhotoList().add(photo);
                all.getPhotoList().add(photo);
            }
        } finally {
            cursor.close();
        }
        return folders;
    }
}
