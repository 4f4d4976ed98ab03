/*
 * Shows the doctor's QR share card in a custom dialog as soon as the activity is laid out. The
 * doctor's photo, name, level, hospital and department come from the DocInfoManager singleton. The
 * QR bitmap is built asynchronously by QrCodeTask, which reports back through the QrTaskListener
 * callbacks this activity implements; only success sets the image. The close button cancels just
 * the dialog, and onDestroy dismisses it if it is still showing.
 */
package com.wellebex.user.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.qrcode.QrCodeTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.user.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 二维码分享
 **/
public class UserBarCodeActivity extends WellebexBaseActivity implements IUserStatusListener, QrCodeTask.QrTaskListener {

    /**
     * Found in the dialog's window before createQrCode runs, so the success callback has a target
     * for the bitmap.
     */
    private ImageView dialogBarCode;

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing when the activity is destroyed.
     */
    private AlertDialog barCodeDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_barcode_a1;
    }

    @Override
    protected void initLayout() {
        WellebexUserManager.getInstance().register(this);
        initViewData();
    }


    /**
     * 初始化固定数据
     */
    private void initViewData() {
        //显示的头像
        DisplayImageOptions displayImageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
        //自定义对话框
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ThemeDialog));
        final AlertDialog dialog = dialogBuilder.create();
        barCodeDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        // show() is called before the window content is replaced, because an AlertDialog installs
        // its own layout when first shown and would otherwise overwrite the custom one.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_user_barcode_a1);
        WindowManager.LayoutParams params;
        params = window.getAttributes();
        // 设置暗度
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // 设置背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);

        //设置关闭按钮
        ImageButton dialogCancelBtn = (ImageButton) window.findViewById(R.id.dialogCancelBtn);
        // Outside touches are disabled, so this button is the dialog's own way to close; cancel
        // closes the dialog but leaves the activity open.
        dialogCancelBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.cancel();
            }
        });

        //设置医生姓名、头像
        DocInfoManager docInfoManager = DocInfoManager.getInstance();
        RoundedImageView dialogUserHead = (RoundedImageView) window.findViewById(R.id.dialogRoundImageHead);
        //显示医生头像
        ImageLoader.getInstance().displayImage(docInfoManager.getHeadPhoto(), dialogUserHead, displayImageOptions);
        //医生名称
        TextView docNameTv = (TextView) window.findViewById(R.id.dialogUserName);
        docNameTv.setText(docInfoManager.getDocName());
        //医生职称
        TextView medLevelTv = (TextView) window.findViewById(R.id.dialogUserMedlevel);
        medLevelTv.setText(docInfoManager.getMedLevelName());
        //所属医院
        TextView hosNameTv = (TextView) window.findViewById(R.id.dialogHosName);
        hosNameTv.setText(docInfoManager.getHosName());
        //所属科室
        TextView sectNameTv = (TextView) window.findViewById(R.id.dialogSectName);
        sectNameTv.setText(docInfoManager.getSectName());

        //医生二维码
        dialogBarCode = (ImageView) window.findViewById(R.id.dialogBarCode);
        createQrCode();
    }


    /**
     * 生成二维码
     */
    private void createQrCode() {
        //图片宽度
        int heightPx = (int) getResources().getDimension(R.dimen.wellebex_dimen_user_barcode_width);
        //图片高度
        int widthPx = (int) getResources().getDimension(R.dimen.wellebex_dimen_user_barcode_height);
        // This activity acts as both context and listener; the QR content comes from
        // DocInfoManager, with the QR type code and the two pixel sizes read above.
        new QrCodeTask(this,
                this,
                DocInfoManager.getInstance().getQrCodeContent(),
                SystemEnums.QRCodeTypeEnum.QR.getCodeType(),
                heightPx,
                widthPx,
                0).execute(0);
    }


    /**
     * 二维码加载成功ICallback
     **/
    @Override
    public void onQrTaskSuccess(Bitmap qrBitmap) {
        try {
            // A failure to set the bitmap is logged rather than thrown.
            dialogBarCode.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }


    /**
     * 二维码加载失败ICallback
     **/
    @Override
    public void onQrTaskFail() {
    }


    @Override
    public void onQrTaskStart() {
    }


    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity.
        if (barCodeDialog != null && barCodeDialog.isShowing()) {
            barCodeDialog.dismiss();
        }
        super.onDestroy();
    }


    //用户退出登录
    @Override
    public void onUserLogout() {
        finish();
    }


    //用户登录
    @Override
    public void onUserLogin() {
    }

}
