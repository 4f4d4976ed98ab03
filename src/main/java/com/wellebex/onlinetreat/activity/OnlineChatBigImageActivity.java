/*
 * Full-screen viewer that pages through chat images given as URL strings, starting on the one that
 * was tapped. initLayout reads the URL list and start index, shows the empty view when the list is
 * missing or empty, and otherwise sets the "n/total" counter and fills the pager. Page changes
 * update the counter, and the back button, a tap on the pager or a logout close the page.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.ViewPagerFixed;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.ui.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatBigImageActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private RelativeLayout topLayout;
    @InjectView
    private ImageView backIV;              // 关闭页面按钮
    @InjectView
    private ViewPagerFixed photoPager;     // 图片轮播控件
    @InjectView
    private TextView numTV;      // 页数展示

    private ArrayList<String> picList = new ArrayList<>();
    private int position;

    /**
     * Returns whether a non-empty URL list arrived; initLayout uses this to choose between the
     * pager and the empty view. The start index defaults to 0.
     */
    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            picList = intent.getStringArrayListExtra("img_url_list");
            position = intent.getIntExtra("position", 0);
        }
        return !InputValidator.isListEmpty(picList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_imageshower_a1;
    }

    @Override
    protected void initLayout() {
        setNoToolbar(topLayout);
        initWholeView(R.id.containLayout, null, 0, true);
        WellebexUserManager.getInstance().register(this);
        if (getIntentData()) {
            setViewByStatus(SUCCESS_VIEW);
            // The counter is 1-based: position 0 of 5 images shows "1/5".
            numTV.setText((position + 1) + "/" + picList.size());
            initAdapter();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化图片轮播器
     */
    private void initAdapter() {
        final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(picList);
        photoPager.setAdapter(pagerAdapter);
        // Leaves a 5 pixel gap between neighbouring pages.
        photoPager.setPageMargin(5);
        photoPager.setCurrentItem(position); // 设置点击图片所在项展示

        photoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Same 1-based format as the first display: selecting index 2 of 4 images shows
                // "3/4".
                String num = i + 1 + "/" + picList.size();
                numTV.setText(num);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // A tap on the pager closes the viewer, like the back button.
        photoPager.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * 图片轮播适配器
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<String> images;

        public ImagePagerAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh item holding a PhotoView and adds it to the container.
            // The URL is passed through ChatMsgUtils.formatImageUrl before loading, with
            // placeholder drawables shown while loading and for the other states.
            View itemView = LayoutInflater.from(OnlineChatBigImageActivity.this)
                    .inflate(R.layout.wellebex_item_onlinechat_preview_image, container, false);
            PhotoView itemPhotoView = (PhotoView) itemView.findViewById(R.id.itemIV);
            // A position outside the list skips loading, but the page view is still added and
            // returned, so it shows empty.
            if (images != null && images.size() > 0 && position < images.size()) {
                ImageLoader.getInstance().displayImage(
                        ChatMsgUtils.formatImageUrl(images.get(position)),
                        itemPhotoView,
                        DisplayOptionsFactory.createOptionsWithPlaceholders(R.drawable.wellebex_app_big_image_loading,
                                R.drawable.wellebex_app_small_image_null,
                                R.drawable.wellebex_app_small_image_null));
            }

            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, matching what instantiateItem returns.
            return view == object;
        }
    }
}
