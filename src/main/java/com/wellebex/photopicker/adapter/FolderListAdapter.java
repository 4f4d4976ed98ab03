/*
 * List adapter over a list of photo folders. Each row shows the folder's first photo as its cover,
 * the folder name, its photo count, and a check mark when the folder is selected. Rows are reused
 * through convertView, and every field is set on each bind, so a reused row keeps nothing from its
 * previous folder.
 */
package com.wellebex.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.wellebex.R;
import com.wellebex.photopicker.beans.PhotoFolder;
import com.wellebex.photopicker.utils.PhotoUtils;

import java.util.List;

/**
 * 文件夹列表：首张图片作封面、名称、张数，当前文件夹打勾。
 */
public class FolderListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PhotoFolder> folders;

    public FolderListAdapter(Context context, List<PhotoFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        // folders must not be null; the list is held by reference, and changes to it show once the
        // adapter is notified.
        return folders.size();
    }

    @Override
    public PhotoFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow a folder when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row gets the list's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_floder_layout, parent, false);
        }
        PhotoFolder folder = getItem(position);
        ImageView coverView = (ImageView) convertView.findViewById(R.id.imageview_folder_img);
        if (!folder.getPhotoList().isEmpty()) {
            // The path is wrapped in the file scheme so the image loader reads it from local
            // storage.
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(folder.getPhotoList().get(0).getPath()), coverView);
        } else {
            // An empty folder clears the cover; otherwise a reused row would keep the previous
            // folder's image.
            coverView.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.textview_folder_name)).setText(folder.getName());
        ((TextView) convertView.findViewById(R.id.textview_photo_num)).setText(
                PhotoUtils.formatString(context, R.string.photos_num, folder.getPhotoList().size()));
        // Set both ways on every bind because the row may be reused from a folder with the other
        // state.
        convertView.findViewById(R.id.imageview_folder_select).setVisibility(folder.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
