/*
 * Shows a single image in a PhotoView, taking its addresses from the "image" intent extra: a JSON
 * object whose one key is the small image URI and whose value is the large image URI. initLayout
 * registers for user status, reads the extra and starts loading. The small image is fetched
 * synchronously first and serves as the placeholder while the large one downloads, and a progress
 * bar tracks that load. A touch that reaches the activity or a logout closes it, and every finish
 * plays a custom exit animation.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.photoview.PhotoView;
import com.wellebex.user.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @描述 图片浏览
 */
public class UserImageShowerActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private PhotoView userImageShower;
    @InjectView
    private ProgressBar imageLoading;
    /**
     * Stays null when the intent is null or carries no "image" extra.
     */
    private String imageJsonStr;
    /**
     * Set only when the JSON holds exactly one key; that key is this URI and its value becomes
     * maxImage.
     */
    private String minImage;
    private String maxImage;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_image_shower_a1;
    }

    @Override
    protected void initLayout() {
        // Registered here and removed in onDestroy, so a logout callback can close this screen
        // while it is open.
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initViewData();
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
        UserImageShowerActivity.this.finish();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            imageJsonStr = intent.getStringExtra("image");
        }
    }

    /**
     * If the small image loads, it is wrapped as a drawable and shown while loading, for an empty
     * URI and on failure, stretched to fit, decoded as RGB_565 and cached in memory and on disk;
     * if it cannot be loaded, factory options with the default drawable are used instead.
     */
    private DisplayImageOptions getImageOption() {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(minImage);
        DisplayImageOptions options;
        if (null == bitmap) {
            options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
        } else {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).
                    imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(drawable)
                    .showImageForEmptyUri(drawable)
                    .showImageOnFail(drawable)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
        return options;
    }

    private void initViewData() {
        try {
            JSONObject dataJsonObj = new JSONObject(imageJsonStr);
            JSONArray nameArray = dataJsonObj.names();
            // Example: {"thumb.jpg":"full.jpg"} gives minImage "thumb.jpg" and maxImage
            // "full.jpg"; an object with zero or two keys leaves both null.
            if (nameArray != null && nameArray.length() == 1) {
                minImage = nameArray.getString(0);
                maxImage = dataJsonObj.getString(minImage);
            }

        } catch (Exception e) {
            // A parse failure is only logged; the load below still runs with whatever URIs were
            // set.
            AppManager.getInstance().getLogger().log(e);
        }
        ImageLoader.getInstance().displayImage(maxImage, userImageShower,
                getImageOption(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        imageLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        imageLoading.setVisibility(View.GONE);
                        // On failure the default drawable replaces whatever placeholder was
                        // showing.
                        userImageShower.setImageResource(R.drawable.wellebex_common_doc_default);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        imageLoading.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        imageLoading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void finish() {
        // The transition is set after super.finish so it applies to this closing, whether it came
        // from a touch or from logout.
        super.finish();
        overridePendingTransition(R.anim.wellebex_anim_stick, R.anim.wellebex_anim_head_out);
    }

}
