/*
 * Grid adapter over a photo list with an optional camera cell at position 0, which shifts every
 * photo index by one. In select mode 1, each photo cell shows a check mark and a mask taken from
 * the shared PhotoSelectionManager list. Tapping the mark adds or removes that photo, capped at
 * maxNum, then redraws the grid and calls the listener. Photos are matched by path, not by object
 * identity. The setters only change fields, so a redraw needs notifyDataSetChanged or
 * refreshSelected.
 */
package com.wellebex.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.wellebex.R;
import com.wellebex.photopicker.beans.Photo;
import com.wellebex.photopicker.manager.PhotoSelectionManager;
import com.wellebex.photopicker.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格；可在首格显示拍照入口。多选模式(1)下每格有勾选框，勾选状态存于PhotoSelectionManager，
 * 变化后通知监听。
 */
public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Called only after a check-mark tap changed the selection; a tap refused by the limit does
     * not call it.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    private final Context context;
    private List<Photo> photos;
    private boolean showCamera;
    /**
     * Only 1 enables check marks; any other value, including the default 0, hides them.
     */
    private int selectMode;
    /**
     * Defaults to 0, which makes every add hit the limit until it is set.
     */
    private int maxNum;
    private OnPhotoClickListener listener;

    public PhotoGridAdapter(Context context, List<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /** 选择在别处（预览页）改动后重绘勾选状态 */
    public void refreshSelected() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 5 photos with the camera shown give 6 cells.
        return photos.size() + (showCamera ? 1 : 0);
    }

    /** 拍照入口格返回null */
    @Override
    public Photo getItem(int position) {
        if (showCamera) {
            // Position 0 is the camera cell; position 3 maps to photos index 2.
            return position == 0 ? null : photos.get(position - 1);
        }
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep camera and photo cells from being reused for each other.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The camera cell has nothing to bind, so a reused one is returned unchanged.
            return convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_camera_layout, parent, false);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent, false);
        }
        final Photo photo = getItem(position);
        ImageView photoView = (ImageView) convertView.findViewById(R.id.imageview_photo);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.checkmark);
        View maskView = convertView.findViewById(R.id.mask);
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photo.getPath()), photoView);
        if (selectMode == 1) {
            // The selection is read from the manager on every bind, so changes made elsewhere show
            // after refreshSelected.
            boolean selected = indexOf(PhotoSelectionManager.getInstance().getSelectedPhotos(), photo) >= 0;
            checkView.setVisibility(View.VISIBLE);
            checkView.setSelected(selected);
            maskView.setVisibility(selected ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind, so a reused cell toggles the photo it shows now,
            // not the one it showed before.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(photo);
                }
            });
        } else {
            checkView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /** 勾选或取消一张图片，已达上限时提示不再加入 */
    private void toggle(Photo photo) {
        // The list is changed and then passed back to setSelectedPhotos, so the change is stored
        // whether or not the getter returns the manager's own list.
        ArrayList<Photo> selected = PhotoSelectionManager.getInstance().getSelectedPhotos();
        int index = indexOf(selected, photo);
        // A photo that is already selected can always be removed, even at the limit.
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= maxNum) {
            Toast.makeText(context, PhotoUtils.formatString(context, R.string.msg_maxi_capacity, maxNum), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(photo);
        }
        PhotoSelectionManager.getInstance().setSelectedPhotos(selected);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPhotoClick();
        }
    }

    /** 按路径比较，选择列表可能来自预览页传回的另一批对象 */
    private static int indexOf(List<Photo> list, Photo photo) {
        for (int i = 0; i < list.size(); i++) {
            // Compares paths with equals on the listed photo's path, so that path must not be
            // null.
            if (list.get(i).getPath().equals(photo.getPath())) {
                return i;
            }
        }
        return -1;
    }
}
