/*
 * Full-screen viewer for a single image whose address arrives as the "imageUrl" extra. The image
 * is loaded with Universal Image Loader into a zoomable PhotoView, and the base class status views
 * are switched as loading progresses. Tapping the photo closes the screen, and a missing extra
 * shows the empty view. Addresses that are not http or https get a file prefix before loading.
 */
package com.wellebex.bridge.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.R;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.ui.photoview.PhotoView;
import com.wellebex.ui.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 查看大图
 */
public class ImageZoomActivity extends WellebexBaseActivity {
    @InjectView
    private PhotoView picView;//大图view

    private DisplayImageOptions options; //图片显示内容设置
    private String url;//图片地址

    /**
     * Returns true only when the extra exists. A null intent or an absent key leaves url null, and
     * the caller then shows the empty view.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("imageUrl");
        }
        return url != null;
    }

    private void loadImage() {
        // Each callback ends the progress indicator. Failure and cancellation both show the fail
        // view, whose click calls loadImage again with the same url and options.
        ImageLoader.getInstance().displayImage(url, picView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                startProgress();
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        loadImage();
                    }
                });
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                endProgress();
                setViewByStatus(SUCCESS_VIEW);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        loadImage();
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_image_zoom_a1;
    }

    @Override
    protected void initLayout() {
        initWholeView(R.id.picView, null, 0, true);

        if (getBundleData()) {
            picView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    finish();
                }
            });

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "file:///" + url;
            }

            // Built once per screen before the first load and reused by every retry.
            options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_app_small_image_loading);
            loadImage();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }
}
