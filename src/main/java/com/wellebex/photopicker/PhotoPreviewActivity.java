/*
 * Shows the photo list held by PhotoSelectionManager in a full-screen pager, opened at the tapped
 * position, where the user checks or unchecks photos up to maxNum. The selection starts from the
 * list passed in the intent, is edited in place by the check button, and is written back to the
 * manager in finish. Tapping an image toggles the title and bottom bars. The bottom bar returns
 * the selection as result data with RESULT_OK, while back returns RESULT_OK without data.
 */
package com.wellebex.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.R;
import com.wellebex.photopicker.manager.PhotoSelectionManager;
import com.wellebex.photopicker.beans.Photo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends Activity implements View.OnClickListener{

    private int position;
    private int maxNum;


    private List<Photo> photos;
    private ArrayList<Photo> selectedPhotos;

    private ViewPager viewPager;
    private View titleBar;
    private TextView titleTextView;
    private View bottomBar;
    private View backButton;
    private View checkButton;
    private TextView checkView;
    private TextView selectedCountView;

    /**
     * Tells an image tap whether to hide or show the bars.
     */
    private boolean titleVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker_preview);
        titleBar = findViewById(R.id.titleView);
        backButton = findViewById(R.id.backBtn);
        titleTextView = (TextView) findViewById(R.id.titleTV);
        checkButton = findViewById(R.id.checkBtnView);
        checkView = (TextView) findViewById(R.id.checkView);
        bottomBar = findViewById(R.id.bottomView);
        selectedCountView = (TextView) findViewById(R.id.selNumTV);
        viewPager = (ViewPager) findViewById(R.id.photoPager);

        Intent extras = getIntent();
        if (extras != null) {
            maxNum = extras.getIntExtra("max_num", 9);
            // -1 marks a missing position: the title then reads 0/total and the check state uses
            // page 0.
            position = extras.getIntExtra("position",-1);
            selectedPhotos = extras.getParcelableArrayListExtra("selectedPicList");
        }
        photos = PhotoSelectionManager.getInstance().getPhotos();
        // With no photos in the manager no listeners or pager are set, leaving an empty screen.
        if(photos != null && photos.size()>0){
            int total = photos.size();
            // Example: position 2 among 10 photos gives the title 3/10.
            String title = (position < 0 ? 0: position + 1)+ "/" + total;
            titleTextView.setText(title);
            backButton.setOnClickListener(this);
            checkButton.setOnClickListener(this);
            bottomBar.setOnClickListener(this);

            updateSelectedCount(selectedPhotos != null ? selectedPhotos.size() : 0);
            updateCheckState(position == -1 ? 0 : position);
            setupPager();
        }
    }


    private void setupPager() {
        viewPager = (ViewPager) findViewById(R.id.photoPager);
        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(photos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(5);
        // Opens at the position extra, here defaulting to 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                String title = (i + 1) + "/" + photos.size();
                titleTextView.setText(title);
                updateCheckState(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    @Override
    public void onBackPressed() {
        // Back still reports RESULT_OK, but without data, so the picker refreshes without
        // returning.
        setResult(RESULT_OK);
        super.onBackPressed();
    }


    private void showBars(){
        AlphaAnimation appearAnimation = new AlphaAnimation(0, 1);
        // setFillAfter keeps the final alpha once the 500 ms fade ends.
        appearAnimation.setFillAfter(true);
        appearAnimation.setDuration(500);
        titleVisible = true;

        titleBar.startAnimation(appearAnimation);
        titleBar.setVisibility(View.VISIBLE);

        bottomBar.startAnimation(appearAnimation);
        bottomBar.setVisibility(View.VISIBLE);
    }


    private void hideBars(){
        AlphaAnimation disappearAnimation = new AlphaAnimation(1, 0);
        disappearAnimation.setFillAfter(true);
        disappearAnimation.setDuration(500);
        titleVisible = false;

        titleBar.startAnimation(disappearAnimation);
        titleBar.setVisibility(View.GONE);

        bottomBar.startAnimation(disappearAnimation);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // The back key, the back button and the bottom bar all end here, so the manager receives
        // the edited selection on each of them.
        PhotoSelectionManager.getInstance().setSelectedPhotos(selectedPhotos);
        super.finish();
    }

    /**
     * Inflates one image page per photo and removes it when the pager drops it; the inflated view
     * is itself the page key, which isViewFromObject compares by identity.
     */
    class PreviewPagerAdapter extends PagerAdapter{
        private List<Photo> photos;

        public PreviewPagerAdapter(List<Photo> photos){
            this.photos = photos;
        }

        @Override
        public int getCount() {
            if(photos == null){
                return 0;
            }
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = LayoutInflater.from(PhotoPreviewActivity.this).inflate(R.layout.preview_image_item, container, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_image_item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleVisible) {
                        hideBars();
                    }
                    else {
                        showBars();
                    }
                }
            });
            // Loads the image from its path as a file URI; an out-of-range position leaves the
            // page blank.
            if(photos != null && photos.size() > 0 && position < photos.size()){
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photos.get(position).getPath()), imageView);
            }
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.backBtn){
            setResult(RESULT_OK);
            finish();
        }else if(v.getId() == R.id.checkBtnView){
            toggleCheckedPhoto();
        }else if(v.getId() == R.id.bottomView){
            // Returning data tells the picker this was a confirm, so it returns the selection.
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selectedPicList", selectedPhotos);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 选择或取消选择当前页的图片
     */
    private void toggleCheckedPhoto(){
        int position = viewPager.getCurrentItem();
        Photo photo = photos.get(position);
        boolean isSelected = false;
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<Photo>();
        }
        // 处理已选中的图片,重复选择的删掉
        for (Photo c : selectedPhotos) {
            if (c.getPath().equals(photo.getPath())) {
                photo = c;
                isSelected = true;
                break;
            }
        }

        if (isSelected) {
            selectedPhotos.remove(photo);
        } else {
            // Adding past maxNum shows a toast and changes nothing. Example: with maxNum 9 and 9
            // selected, a tenth photo is refused.
            if (selectedPhotos.size() >= maxNum) {
                Toast.makeText(PhotoPreviewActivity.this, getResources().getString(R.string.publish_select_photo_max, maxNum),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            selectedPhotos.add(photo);
        }
        updateCheckState(position);
        updateSelectedCount(selectedPhotos.size());
    }


    /**
     * 更新右上角是否选择按钮状态
     */
    private void updateCheckState(int position){
        // Any failure, such as a null selection list, is only logged and leaves the check view as
        // it was.
        try {
            boolean isCheck = false;
            // 遍历选中图片,根据路径判断是否选中
            for (Photo c : selectedPhotos) {
                if (c.getPath().equals(photos.get(position).getPath())) {
                    isCheck = true;
                    break;
                }
            }
            checkView.setSelected(isCheck);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 更新已选择图片总数
     */
    private void updateSelectedCount(int selectCnt){
        // Zero disables the count view and clears its text.
        selectedCountView.setEnabled(selectCnt != 0);
        if (selectCnt == 0) {
            selectedCountView.setText(null);
        } else {
            selectedCountView.setText(String.valueOf(selectCnt));
        }
    }

}
