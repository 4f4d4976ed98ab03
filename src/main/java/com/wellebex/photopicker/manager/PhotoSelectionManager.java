/*
 * One shared instance holds the photos on display and the selected photos. The display list is
 * kept by reference, while the selection is copied whenever it is read or replaced.
 */
package com.wellebex.photopicker.manager;

import com.wellebex.photopicker.beans.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图页、预览页与网格共用的选择状态：当前显示的图片和已选图片。已选列表存取都是副本，
 * 调用方改动自己的列表不会影响这里，需再交回。
 */
public class PhotoSelectionManager {

    private static final PhotoSelectionManager INSTANCE = new PhotoSelectionManager();

    private List<Photo> photos = new ArrayList<>();

    private final ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public static PhotoSelectionManager getInstance() {
        return INSTANCE;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public ArrayList<Photo> getSelectedPhotos() {
        // Each call returns a fresh copy, so a caller's edits count only after they go back
        // through setSelectedPhotos.
        return new ArrayList<>(selectedPhotos);
    }

    public void setSelectedPhotos(List<Photo> selected) {
        // Clearing first makes this a full replacement, and passing null leaves the selection
        // empty.
        selectedPhotos.clear();
        if (selected != null) {
            selectedPhotos.addAll(selected);
        }
    }

    public void addSelectedPhoto(Photo photo) {
        selectedPhotos.add(photo);
    }

    public void clear() {
        photos = new ArrayList<>();
        selectedPhotos.clear();
    }
}
