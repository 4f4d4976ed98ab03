/*
 * Shows an upgrade prompt built from the UpgradeMsgRes passed as the "upgradeParcel" extra, then
 * either opens the update link externally or downloads and installs an APK. Confirming a "native"
 * update whose path is an APK first requests storage permissions; the grant opens a progress
 * dialog and starts FileLoaderManager. Download events arrive as FileResultEntity on
 * onEventMainThread through EventBus, which is registered only while the progress dialog exists,
 * and a finished download leads to the install-permission request and installApk. isPermissionning
 * keeps onResume from re-showing the update dialog while permission prompts or settings screens
 * are in front.
 */
package com.wellebex.bridge.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.R;
import com.wellebex.bridge.dialog.UpgradeDialog;
import com.wellebex.bridge.response.menu.UpgradeMsgRes;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.download.FileLoaderManager;
import com.wellebex.core.download.FileResultEntity;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * app 升级
 */
public class UpgradeActivity extends WellebexBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * These codes are used both for permission requests and as onActivityResult codes when
     * returning from the settings screens.
     */
    private static final int REQUEST_CODE_STORAGE_READ_WRITE = 1;
    private static final int REQUEST_CODE_INSTALL_APP = 2;

    private UpgradeMsgRes upgradeMsgRes;
    /**
     * True only when getIsUp() equals 1; a null value counts as optional.
     */
    private boolean isFourceUpdate;
    private MaterialDialog downloadDialog;
    /**
     * The title and the HTML content are kept so that the storage-permission grant can reuse them
     * for the progress dialog.
     */
    private StringBuffer title;
    private CharSequence showContent;
    private String updatePath;
    /**
     * Set when the download reports status 3, and read by the install-permission grant.
     */
    private FileResultEntity fileResultEntity;
    private UpgradeDialog updateDialog;

    /**
     * True while a permission request or a settings screen is pending, so onResume does not
     * re-show the update dialog.
     */
    private boolean isPermissionning;

    /**
     * 获取传递过来的参数
     *
     * @return 返回是否成功
     */
    private boolean initBundleData() {

        // Only an UpgradeMsgRes extra is accepted; otherwise initLayout does nothing and no dialog
        // appears.
        Intent dataBundle = getIntent();

        if (dataBundle != null) {

            Serializable data = dataBundle.getSerializableExtra("upgradeParcel");

            if (data != null && data instanceof UpgradeMsgRes) {

                upgradeMsgRes = (UpgradeMsgRes) data;
            }
        }

        return (upgradeMsgRes != null);
    }

    /**
     * 初始化界面数据
     */
    private void initViewData() {

        // Records the current date under "upgradeTime" each time the prompt is built.
        CacheHelper.put("upgradeTime", CalendarDate.now().getDateString());
        showUpdateDialog();
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {

        Intent intent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    file);

            intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uriForFile, "application/vnd.android.package-archive");

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

            startActivity(intent);
        }
    }

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog(String dialogTitle, CharSequence content, final boolean isFourceUpdate, final String downloadPath) {

        if (downloadDialog != null) {
            downloadDialog = null;
        }

        // Exceptions from registering, for example when already registered, are ignored.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

        // The progress dialog runs from 0 to 100 and cannot be cancelled for a forced update.
        downloadDialog = new MaterialDialog.Builder(UpgradeActivity.this)
                .theme(Theme.LIGHT)
                .title(dialogTitle)
                .cancelable(!isFourceUpdate)
                .content(content)
                .progress(false, 100, false)
                .widgetColor(getResources().getColor(R.color.wellebex_app_color_primary))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // Any dismissal stops the download and unsubscribes; for an optional
                        // update it also closes the activity, while a forced update keeps the
                        // activity open.
                        FileLoaderManager.stop(downloadPath);

                        try {
                            EventBus.getDefault().unregister(UpgradeActivity.this);
                        } catch (Exception e) {
                        }

                        if (!isFourceUpdate) {
                            finish();
                        }
                    }
                })
                .show();

        // Started only after the subscriber and the dialog exist, because onEventMainThread
        // ignores events while no dialog is showing.
        FileLoaderManager.download(downloadPath, 3);
    }

    private void showUpdateDialog() {
        // The title is the hint string followed by the new version, or the hint alone when the
        // version is null.
        title = new StringBuffer(getString(R.string.wellebex_upgrade_title_hint));
        title.append(upgradeMsgRes.getCurUpVersion() == null ? "" : upgradeMsgRes.getCurUpVersion());

        isFourceUpdate = (upgradeMsgRes.getIsUp() != null && upgradeMsgRes.getIsUp() == 1);

        CharSequence content = upgradeMsgRes.getRemark() == null ? "" : upgradeMsgRes.getRemark();
        final String type = upgradeMsgRes.getType();

        updatePath = upgradeMsgRes.getPath();

        if (isFourceUpdate) {

            // For a forced update, appends the notice and converts the text to HTML; for example,
            // "A\r\n    B" becomes "A<br>&nbsp;&nbsp;&nbsp;&nbsp;B", with <p> tags removed.
            StringBuffer showContent = new StringBuffer(content);
            showContent.append(getString(R.string.wellebex_update_fource_update_toast));

            showContent = new StringBuffer(showContent.toString().replaceAll("\\n", "<br>").replaceAll("\\r", "").replaceAll("</p>", "").
                    replaceAll("<p>", "").replaceAll("    ", "&nbsp;&nbsp;&nbsp;&nbsp;"));

            content = showContent;
        }

        try {
            // Optional-update text is also parsed as HTML, but without the newline conversion
            // above; on failure the plain text is kept.
            content = Html.fromHtml(String.valueOf(content));
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }

        showContent = content;

        updateDialog = new UpgradeDialog(this, title, showContent, new UpgradeDialog.OnUpgradeListener() {

            @Override
            public void onCancel() {
                // Cancelling a forced update exits the whole app; in either case "upgradeCancel"
                // is cached as true.
                if (isFourceUpdate) {
                    ActivityManager.getActivityManager().exit();
                }

                CacheHelper.put("upgradeCancel", true);
                finish();
            }

            @Override
            public void onConfirm() {
                // Only a "native" type with an APK path is downloaded in-app; anything else opens
                // updatePath with ACTION_VIEW and closes the activity.
                if (type != null && type.equals("native") && InputValidator.isApkFile(updatePath)) {

                    requetStoragePermission();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updatePath));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    finish();
                }
            }
        }, isFourceUpdate);
    }

    @Override
    public void finish() {

        // Dismissing here runs the dismiss listener, so the download stops and EventBus is
        // unsubscribed whenever the activity finishes.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }

        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_upgrade_a1;
    }

    @Override
    protected void initLayout() {

        if (initBundleData()) {
            initViewData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Returning from a settings screen opened on denial re-runs the matching permission
            // request.
            case REQUEST_CODE_STORAGE_READ_WRITE:
                isPermissionning = false;
                requetStoragePermission();
                break;
            case REQUEST_CODE_INSTALL_APP:
                isPermissionning = false;
                requetInstallAppPermission();
                downloadDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                // The listener is cleared before dismissing so onDestroy does not trigger finish;
                // the stop and unsubscribe it would have done are repeated here.
                downloadDialog.setOnDismissListener(null);
                downloadDialog.dismiss();
                FileLoaderManager.stop(updatePath);
                try {
                    EventBus.getDefault().unregister(this);
                } catch (Exception e) {
                }
            }
            downloadDialog = null;
        }
        super.onDestroy();
    }

    public void onEventMainThread(FileResultEntity fileResultEntity) {

        MaterialDialog downloadDialog = this.downloadDialog;
        // Events are ignored unless the progress dialog is showing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            // Status 1 resets progress, 3 fills it and asks for install permission, 2 shows a
            // toast chosen by whether the file is null and closes the dialog after 500 ms, and 0
            // reports progress.
            if (fileResultEntity.getStatus() == 1) {
                downloadDialog.setProgress(0);
            } else if (fileResultEntity.getStatus() == 3) {
                downloadDialog.setProgress(100);

                this.fileResultEntity = fileResultEntity;
                requetInstallAppPermission();
            } else if (fileResultEntity.getStatus() == 2) {
                if (fileResultEntity.getFile() == null) {
                    ToastHelper.show(this, "下载失败,请插入SD卡");
                } else {
                    ToastHelper.show(this, "下载失败,请检查网络");
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MaterialDialog dialog = UpgradeActivity.this.downloadDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 500);
            } else if (fileResultEntity.getStatus() == 0) {
                AppManager.getInstance().getLogger().logDebug("wellebex app download--->" + fileResultEntity.getLoadedLength()
                        + " | " + fileResultEntity.getLength());
                // Multiplying by 100L before dividing keeps precision; for example, 3,500,000 of
                // 7,000,000 bytes gives 50.
                downloadDialog.setProgress((int) (fileResultEntity.getLoadedLength() * 100L / fileResultEntity.getLength()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegate the permission handling to the PermissionUtils class
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void onResume() {
        super.onResume();

        MaterialDialog downloadDialog = this.downloadDialog;
        // Re-shows the update dialog after returning from the browser or settings, unless a
        // download or a permission flow is active.
        if (updateDialog != null && !updateDialog.isShowing() && ((downloadDialog == null || !downloadDialog.isShowing()) && !isPermissionning)) {
            updateDialog.show();
        }
    }

    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {

        @Override
        public void onPermissionGranted(int requestCode,boolean includeDeniedHint) {

            isPermissionning = false;

            switch (requestCode) {
                case REQUEST_CODE_STORAGE_READ_WRITE:
                    // The storage grant starts the download using the title and content built in
                    // showUpdateDialog.
                    showDownloadDialog(title.toString().trim(), showContent, isFourceUpdate, updatePath);
                    break;
                case REQUEST_CODE_INSTALL_APP:
                    // The install grant launches the package installer on the downloaded file,
                    // then dismisses the progress dialog, whose listener stops the loader and
                    // unsubscribes.
                    installApk(fileResultEntity.getFile());
                    downloadDialog.dismiss();
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int requestCode,List<String> deniedPermissions) {

            isPermissionning = false;

            // An empty denial list exits the app for a forced update and otherwise just returns.
            if (InputValidator.isListEmpty(deniedPermissions)) {

                if (isFourceUpdate) {
                    ActivityManager.getActivityManager().exit();
                }
                return;
            }

            switch (requestCode) {
                case REQUEST_CODE_STORAGE_READ_WRITE:
                    // Set again so that onResume stays quiet while the settings screen is open;
                    // onActivityResult clears it and retries.
                    isPermissionning = true;
                    PermissionUtils.openAppSettings(UpgradeActivity.this, PermissionUtils.describePermissionNames(deniedPermissions),REQUEST_CODE_STORAGE_READ_WRITE, mPermissionGrant);
                    break;

                case REQUEST_CODE_INSTALL_APP:

                    CacheHelper.put("isShowUserPrivateInfo", false);

                    isPermissionning = true;
                    String message = PermissionUtils.describePermissionNames(deniedPermissions);
                    PermissionUtils.openUnknownSourcesSettings(UpgradeActivity.this, message,REQUEST_CODE_INSTALL_APP, mPermissionGrant);
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

            isPermissionning = false;
        }
    };

    /**
     * 请求安装应用权限
     */
    public void requetInstallAppPermission() {
        PermissionUtils.requestPermissions(this, REQUEST_CODE_INSTALL_APP, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_INSTALL_PACKAGES);
    }

    /**
     * 请求读写存储卡权限
     */
    public void requetStoragePermission() {
        // Marks a permission flow as pending before asking, so onResume does not show the update
        // dialog over the prompt.
        isPermissionning = true;

        PermissionUtils.requestPermissions(this, REQUEST_CODE_STORAGE_READ_WRITE, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
    }
}
