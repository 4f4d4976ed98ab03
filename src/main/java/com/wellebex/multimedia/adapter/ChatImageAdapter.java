/*
 * Shows a list of image URLs as tappable items, each an inflated ImageView that Universal Image
 * Loader fills from its URL. The list is swapped in through refreshAdapter. Each tap hands the
 * whole list and the tapped index to the ChatMessageCallback. ImageDecoration adds a trailing gap
 * between items.
 */
package com.wellebex.multimedia.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatMessageCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChatImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<String> imageArray;
    private ChatMessageCallback listener;

    public ChatImageAdapter(ChatMessageCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored in onBindViewHolder, so one shared listener can tell
        // which item was tapped.
        int position = (int) v.getTag();
        listener.onImagesSelected(imageArray,position);
    }

    public void refreshAdapter(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = imageArray.get(position);

        ImageView imageView = (ImageView) holder.itemView;
        // Rebinding a recycled view overwrites this tag, so it always matches the item currently
        // shown.
        imageView.setTag(position);
        ImageLoader.getInstance().displayImage(url, imageView);
        imageView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before refreshAdapter
        // is first called.
        return null == imageArray ? 0 : imageArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            // The parent is only used for layout params and is not attached to. onBindViewHolder
            // casts itemView to ImageView, so the layout's root must be an ImageView.
            super(LayoutInflater.from(view.getContext()).inflate(R.layout.hs_item_pat_info_image, (ViewGroup) view, false));
        }
    }

    public static class ImageDecoration extends RecyclerView.ItemDecoration {
        private int spacing = 0;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Zero means the dimension has not been read yet, so it is loaded once and then
            // reused.
            if (spacing == 0) {
                spacing = parent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
            }
            // Only the right edge gets spacing, and the last item gets none: with 3 items,
            // positions 0 and 1 get the gap and position 2 gets 0.
            outRect.set(0, 0, parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 ? 0 : spacing, 0);
        }
    }
}
