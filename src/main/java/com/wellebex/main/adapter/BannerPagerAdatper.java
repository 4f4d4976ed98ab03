/*
 * Feeds a looping banner pager from one of two sources: bundled drawable resource ids or banner
 * records whose cover URLs are loaded through the shared image loader. Each refresh method empties
 * both lists before filling one, so at most one source holds data at a time. Pages are rounded
 * image views inflated per position. Only record-backed pages forward taps to the registered
 * listener, and getItemPosition makes the pager rebuild every page after a refresh.
 */
package com.wellebex.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.main.R;
import com.wellebex.main.entity.db.BannerItemDB;
import com.wellebex.ui.loopviewpager.SimplePagerAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdatper extends SimplePagerAdapter {
    private List<Integer> imageSources = null;
    private List<BannerItemDB> bannerInfos = null;
    private OnBannerClickListener listener;
    private DisplayImageOptions option;

    public BannerPagerAdatper() {
        imageSources = new ArrayList<Integer>();
        bannerInfos = new ArrayList<BannerItemDB>();
        // Display options are built once from the default banner drawable and reused for every URL
        // load.
        option = DisplayOptionsFactory.createOptions(R.drawable.wellebex_main_banner_default);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Counts the record list when it has entries, otherwise the id list, so with both lists
        // empty the pager shows zero pages.
        return (bannerInfos.size() == 0 ? imageSources : bannerInfos).size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        RoundedImageView itemView = (RoundedImageView) inflater.inflate(R.layout.wellebex_item_main_banner, null);
        // The position checks keep an out-of-range position from throwing; such a page is still
        // added, but with no image and no click handler.
        if (bannerInfos.size() == 0 && position < imageSources.size()) {
            itemView.setImageResource(imageSources.get(position));
            // An id-backed page has no record to report, so any click handler left on the view is
            // dropped.
            itemView.setOnClickListener(null);
        } else if (position < bannerInfos.size()) {
            // A null record passes a null URL and still gets a click handler, which then reports
            // null to the listener.
            displayImage(itemView, bannerInfos.get(position) != null ? bannerInfos.get(position).getCover() : null, bannerInfos.get(position));
        }
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * 更新数据
     */
    public void refreshIds(List<Integer> imageSources) {
        this.imageSources.clear();
        // Clearing the other list as well is what lets getCount and instantiateItem pick the
        // active source by emptiness alone.
        this.bannerInfos.clear();
        if (imageSources != null) {
            this.imageSources.addAll(imageSources);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void refreshInfos(List<BannerItemDB> infos) {
        this.bannerInfos.clear();
        this.imageSources.clear();
        if (infos != null) {
            this.bannerInfos.addAll(infos);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone after
        // notifyDataSetChanged, so all pages are inflated again with the new data rather than
        // keeping stale images.
        return POSITION_NONE;
    }

    private void displayImage(ImageView view, String url, final BannerItemDB item) {
        ImageLoader.getInstance().displayImage(url, view, option);
        // The listener field is read at click time, so a listener set after the pages were built
        // still receives clicks.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClick(item);
                }
            }
        });
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerItemDB item);
    }
}
