/*
 * Groups photos under a display name. The list starts empty and is returned directly, so callers
 * fill it in place, and callers toggle the selected flag themselves.
 */
package com.wellebex.photopicker.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹：名称、其中的图片以及是否为当前选中的文件夹。
 */
public class PhotoFolder {

    private String name;

    private List<Photo> photoList = new ArrayList<>();

    private boolean isSelected;

    public PhotoFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
