/*
 * Lets the user pick photos from the device and hands their paths back to the caller as a string
 * list under KEY_RESULT. In single select a tap returns at once; in multi select a tap opens a
 * preview screen first. onCreate reads the launch extras, wires the views, then runs a background
 * task that fills folderMap, after which onFoldersLoaded builds the grid adapter and the ordered
 * folder list from it. The current photo list and the selection live in the PhotoSelectionManager
 * singleton, which the preview screen reads and writes and onDestroy clears. Tapping the folder
 * name inflates a folder panel once and slides it in and out with two prepared animator sets.
 */
package com.wellebex.photopicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.R;
import com.wellebex.photopicker.adapter.FolderListAdapter;
import com.wellebex.photopicker.adapter.PhotoGridAdapter;
import com.wellebex.photopicker.manager.PhotoSelectionManager;
import com.wellebex.photopicker.beans.Photo;
import com.wellebex.photopicker.beans.PhotoFolder;
import com.wellebex.photopicker.utils.PhotoFolderLoader;
import com.wellebex.photopicker.utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoPickerActivity extends Activity implements PhotoGridAdapter.OnPhotoClickListener {
    /**
     * Request code for the system camera; its result is handled in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final String KEY_RESULT = "picker_result";

    private boolean showCamera = false;
    /**
     * 0 returns the tapped photo straight away, 1 shows the commit button and routes taps to the
     * preview screen; both fields are overwritten from the launch extras.
     */
    private int selectMode = 0;

    private int maxNum;
    private Button commitButton;
    private TextView photoNumView;
    private TextView folderNameView;
    private GridView photoGridView;
    private PhotoGridAdapter photoAdapter;
    /**
     * Photos of the folder being shown, handed to the grid adapter and the selection manager; the
     * folder click handler clears and refills this list in place rather than replacing it.
     */
    private ArrayList<Photo> currentPhotos = new ArrayList<>();
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();

    /**
     * Folder name to folder, filled on the background thread; it stays null if loading threw, and
     * onFoldersLoaded then returns after dismissing the dialog.
     */
    private Map<String, PhotoFolder> folderMap;
    private AsyncTask<Object, Object, Object> loadTask;
    private ProgressDialog loadingDialog;
    /**
     * Target file of the camera capture, set just before the capture starts and removed again if
     * the capture is cancelled.
     */
    private File cameraFile;

    /**
     * Runs on the UI thread after the background scan: shows the photos of the folder stored under
     * the escaped key, builds the grid adapter, orders the folder list and only then installs the
     * click handlers, so taps before loading finishes do nothing.
     */
    private void onFoldersLoaded(){
        loadingDialog.dismiss();
        if(folderMap == null){
            return;
        }
        // The same escaped key is matched below to put this folder first, and in the folder click
        // handler to decide whether the camera tile is shown.
        currentPhotos.addAll(folderMap.get("\u6240\u6709\u56fe\u7247").getPhotoList());
        PhotoSelectionManager.getInstance().setPhotos(currentPhotos);

        // If formatting the count string fails, the count is left blank instead of aborting the
        // rest of the setup.
        try {
            photoNumView.setText(PhotoUtils.formatString(this, R.string.photos_num, currentPhotos.size()));
        }catch (Exception e){
            photoNumView.setText("");
        }


        photoAdapter = new PhotoGridAdapter(this, currentPhotos);
        photoAdapter.setShowCamera(showCamera);
        photoAdapter.setSelectMode(selectMode);
        photoAdapter.setMaxNum(maxNum);
        photoAdapter.setOnPhotoClickListener(this);
        photoGridView.setAdapter(photoAdapter);

        // Puts the escaped-key folder at index 0 and marks it selected; every other folder follows
        // in the map's iteration order.
        Set<String> keys = folderMap.keySet();
        final List<PhotoFolder> folders = new ArrayList<>();
        for (String key : keys) {
            if ("\u6240\u6709\u56fe\u7247".equals(key)) {
                PhotoFolder folder = folderMap.get(key);
                folder.setIsSelected(true);
                folders.add(0, folder);
            } else {
                folders.add(folderMap.get(key));
            }
        }

        folderNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolderList(folders);
            }
        });
        photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(photoAdapter == null){
                    return;
                }
                // With the camera tile shown, position 0 is that tile, so it opens the camera
                // instead of selecting a photo.
                if(photoAdapter.isShowCamera() && position == 0) {
                    openCamera();
                    return;
                }
                Photo photo = photoAdapter.getItem(position);
                handlePhotoSelected(position, photo);
            }
        });
    }

    /**
     * 读取Intent中的参数
     */
    private void readIntentExtras(){
        // Missing extras default to no camera tile, single select and a limit of nine photos.
        showCamera = getIntent().getBooleanExtra("is_show_camera", false);
        selectMode = getIntent().getIntExtra("select_mode", 0);
        maxNum = getIntent().getIntExtra("max_num", 9);
        // 1 = multi select
        if(selectMode == 1){
            commitButton = (Button) findViewById(R.id.commit);
            commitButton.setVisibility(View.VISIBLE);
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelectedPhotos();
                }
            });
        }

    }

    private void initViews(){
        photoGridView = (GridView) findViewById(R.id.photo_gridview);
        photoNumView = (TextView) findViewById(R.id.photo_num);
        folderNameView = (TextView) findViewById(R.id.floder_name);


        // Consumes every touch on the bottom bar so it does not reach the views underneath.
        findViewById(R.id.bottom_tab_bar).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the selection from the singleton, turns each photo into its path and finishes with
     * RESULT_OK; if the manager returns null the activity stays open.
     */
    private void returnSelectedPhotos(){
        selectedPhotos = PhotoSelectionManager.getInstance().getSelectedPhotos();
        if(selectedPhotos != null){
            Intent intent = new Intent();
            ArrayList<String> resultFiles = new ArrayList<>();
            for(Photo photo : selectedPhotos){
                resultFiles.add(photo.getPath());
            }
            intent.putStringArrayListExtra(KEY_RESULT, resultFiles);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 打开系统相机
     */
    private void openCamera(){
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some app can handle the capture intent; otherwise a toast is shown.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraFile = PhotoUtils.createImageFile(getApplicationContext());
            // The camera writes the full image to cameraFile through a file URI instead of
            // returning it in the result intent.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if(resultCode == RESULT_OK){
                if (cameraFile != null) {
                    // Asks the media scanner to index the new file so it shows up in the gallery,
                    // then adds the photo to the selection and returns at once.
                    this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + cameraFile.getAbsolutePath())));
                    Photo photo = new Photo(cameraFile.getAbsolutePath());
                    photo.setIsCamera(false);
                    selectedPhotos.add(photo);
                    PhotoSelectionManager.getInstance().addSelectedPhoto(photo);
                    returnSelectedPhotos();
                }
            }else {
                // On cancel the file reserved in openCamera is deleted if it was created.
                if(cameraFile != null && cameraFile.exists()){
                    cameraFile.delete();
                }
            }
        }else if(requestCode == 17){
            // returned from the preview screen
            if(resultCode == RESULT_OK && data != null){
                photoAdapter.refreshSelected();
                onPhotoClick();
                returnSelectedPhotos();
            }else if(resultCode == RESULT_OK){
                photoAdapter.refreshSelected();
                onPhotoClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        readIntentExtras();
        initViews();

        // Without external storage the scan never starts and the screen stays empty.
        if (!PhotoUtils.isSdCardAvailable()) {
            Toast.makeText(this, "No SD card!", Toast.LENGTH_SHORT).show();
            return;
        }
        loadTask = new AsyncTask<Object,Object,Object>() {
            @Override
            protected void onPreExecute() {
                //显示ProgressDialog
                loadingDialog = ProgressDialog.show(PhotoPickerActivity.this, null, "loading...");
            }
            @Override
            protected Object doInBackground(Object... params) {
                //扫描图片
                try {
                    // Exceptions are swallowed, leaving folderMap null.
                    folderMap = PhotoFolderLoader.loadPhotoFolders(getApplicationContext());
                }catch (Exception e){
                }
                return null;
            }
            @Override
            protected void onPostExecute(Object result) {
                // Skips UI work when the activity is closing, since its views and dialog are being
                // torn down.
                if(isFinishing()){
                    return;
                }
                //更新UI
                onFoldersLoaded();
            }
        };
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared selection so the next picker starts empty, cancels a scan still
        // running and dismisses an open dialog.
        PhotoSelectionManager.getInstance().clear();
        if (loadTask != null) {
            if (!loadTask.isCancelled()) {
                loadTask.cancel(true);
            }
            loadTask = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPhotoClick() {
        selectedPhotos = PhotoSelectionManager.getInstance().getSelectedPhotos();
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            commitButton.setEnabled(true);
            commitButton.setText(PhotoUtils.formatString(getApplicationContext(),
                    R.string.commit_num, selectedPhotos.size(), maxNum));
        } else {
            commitButton.setEnabled(false);
            commitButton.setText(R.string.commit);
        }
    }


    public void selectFolder(PhotoFolder folder) {
        // Gives the adapter a new list copied from the folder's photos, then redraws the grid.
        photoAdapter.setPhotos(new ArrayList<Photo>(folder.getPhotoList()));
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Folder panel state: whether it is visible, and whether its stub has been inflated and its
     * animations built.
     */
    boolean mIsFolderViewShow = false;
    boolean mIsFolderViewInit = false;
    AnimatorSet inAnimatorSet = new AnimatorSet();
    AnimatorSet outAnimatorSet = new AnimatorSet();
    private ListView folderListView;
    private void showFolderList(final List<PhotoFolder> folders){

        // A ViewStub can be inflated only once, so the panel, its handlers and animations are set
        // up on the first call; later calls only toggle.
        if (!mIsFolderViewInit) {
            // Init UI
            ViewStub stub = (ViewStub) findViewById(R.id.floder_stub);
            stub.inflate();
            View dim = findViewById(R.id.dim_layout);
            folderListView = (ListView) findViewById(R.id.listview_floder);
            final FolderListAdapter folderAdapter = new FolderListAdapter(this, folders);
            folderListView.setAdapter(folderAdapter);
            folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clears every folder's flag before marking the tapped one, so only one folder
                    // shows as selected.
                    for (PhotoFolder folder : folders) {
                        folder.setIsSelected(false);
                    }

                    PhotoFolder folder = folders.get(position);
                    folder.setIsSelected(true);
                    folderAdapter.notifyDataSetChanged();

                    currentPhotos.clear();
                    currentPhotos.addAll(folder.getPhotoList());
                    // The camera tile appears only in the escaped-key folder, and there only if
                    // the caller asked for it.
                    if("\u6240\u6709\u56fe\u7247".equals(folder.getName())) {
                        photoAdapter.setShowCamera(showCamera);
                    }else{
                        photoAdapter.setShowCamera(false);
                    }
                    // Setting the adapter again makes the grid reload from the refilled
                    // currentPhotos.
                    photoGridView.setAdapter(photoAdapter);
                    photoNumView.setText(PhotoUtils.formatString(getApplicationContext(),
                            R.string.photos_num, currentPhotos.size()));
                    folderNameView.setText(folder.getName());
                    toggleFolderView();
                }
            });
            // While the panel is open a touch on the dim layer closes it and is consumed; while
            // closed the touch passes through.
            dim.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mIsFolderViewShow) {
                        toggleFolderView();
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            setupFolderAnimations(dim);
            mIsFolderViewInit = true;
        }
        toggleFolderView();
    }

    /**
     * 点击图片后处理
     */
    private void handlePhotoSelected(int position,Photo photo){
        // In single select the photo is added and returned immediately; in multi select the
        // activity's selection is stored in the manager and the preview opens at the tapped
        // position.
        if(photo == null){
            return;
        }
        String path = photo.getPath();
        // 直接返回单选结果
        if(selectMode == 0){
            PhotoSelectionManager.getInstance().addSelectedPhoto(photo);
            returnSelectedPhotos();
        }else if(selectMode == 1){
            PhotoSelectionManager.getInstance().setSelectedPhotos(selectedPhotos);
            // 多选启动预览
            Intent intent = new Intent(PhotoPickerActivity.this, PhotoPreviewActivity.class);
            intent.putExtra("max_num", maxNum);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("selectedPicList", selectedPhotos);
            startActivityForResult(intent, 17);
        }
    }

    /**
     * The flag flips with each start, so each call plays the opposite animation of the previous
     * one.
     */
    private void toggleFolderView() {
        if (mIsFolderViewShow) {
            outAnimatorSet.start();
            mIsFolderViewShow = false;
        } else {
            inAnimatorSet.start();
            mIsFolderViewShow = true;
        }
    }

    private void setupFolderAnimations(final View dim){
        // The list slides from startY to its resting place at 0. Example: a 1920 px screen with a
        // 168 px action bar gives startY = 1920 - 3 * 168 = 1416 px.
        float startY = 0, endY = 0;

        // Get Actionbar Height
        TypedValue actionBarTypeValue = new TypedValue();
        int actionBarHeight = 0;
        // Action bar height stays 0 when the theme does not define actionBarSize.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarTypeValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(actionBarTypeValue.data, getResources().getDisplayMetrics());
        }

        startY = (PhotoUtils.getScreenHeight(this) - 3 * actionBarHeight);
        endY = 0;
        // The dim layer fades to alpha 0.7 while the list slides in; the out set plays both in
        // reverse, each lasting 300 ms with linear timing.
        final ObjectAnimator inDim = ObjectAnimator.ofFloat(dim, "alpha", 0, 0.7f);
        final ObjectAnimator outDim = ObjectAnimator.ofFloat(dim, "alpha", 0.7f, 0);
        final ObjectAnimator inLv = ObjectAnimator.ofFloat(folderListView, "translationY", startY, endY);
        final ObjectAnimator outLv =ObjectAnimator.ofFloat(folderListView, "translationY", endY, startY);

        LinearInterpolator interpolator = new LinearInterpolator();
        inAnimatorSet.play(inLv).with(inDim);
        inAnimatorSet.setDuration(300);
        inAnimatorSet.setInterpolator(interpolator);

        outAnimatorSet.play(outLv).with(outDim);
        outAnimatorSet.setDuration(300);
        outAnimatorSet.setInterpolator(interpolator);
    }

}
