/*
 * Runs a blocking verification step that shows either a typed image captcha or a slider web page,
 * depending on whether the intent carries a slider URL. initLayout registers with EventBus, reads
 * the extras, then builds one of the two dialogs. On the image path a GIF captcha is fetched as
 * Base64 and shown in a dialog. The typed code is sent to the server: success finishes the
 * activity and failure fetches a new image. On the slider path the web page reports back through a
 * SliderVerifyEvent, which is either handed to WellebexSecurityManager or sent to the server.
 * finish and onDestroy dismiss whatever dialogs exist.
 */
package com.wellebex.bridge.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.R;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.bridge.view.client.CustomWebViewClient;
import com.wellebex.bridge.view.client.JavascriptBridge;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;
import com.wellebex.netbus.v1.event.SliderVerifyEvent;
import com.wellebex.netbus.v1.manager.WellebexSecurityManager;
import com.wellebex.netbus.v1.request.UserCenterRequestManager;
import com.wellebex.netbus.v1.response.user.UserImageCodeRes;
import com.wellebex.ui.materialdialogs.DialogAction;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 风控拦截：图形验证码、滑块验证码
 */
public class ImageVerificationActivity extends WellebexBaseActivity {

    /**
     * Stays CommonImage unless the error type extra is "VerifyErrorValLogin". The same value is
     * used both to fetch and to check a code, so both requests use the same kind.
     */
    private UserImageCodeEnum imageCodeEnum = UserImageCodeEnum.CommonImage;

    /**
     * Built once and reused. positiveAction is its confirm button, which is enabled only while the
     * input holds non-blank text.
     */
    private MaterialDialog materialDialog;
    private View positiveAction;

    private EditText interceptEtImage;
    private GifImageView interceptIvImage;
    /**
     * Created lazily for the first GIF and reused for every later image.
     */
    private MediaController mediaController;

    /**
     * Slider dialog, created only when a slider URL was supplied.
     */
    private AlertDialog alertDialog;
    private TextView cancelTV;
    private CustomWebView sliderWebview;

    /**
     * Passed to both server checks (image and slider) together with the answer.
     */
    private String interceptUrl;
    private String verifyErrorType;
    /**
     * Null or empty selects the image captcha path in initViewData.
     */
    private String verifySliderUrl;

    /**
     * 校验图形验证码
     */
    private void checkImageCode() {
        // The progress dialog is cancelled in both callbacks, so every request path clears it.
        showProgressDialog(this);

        UserCenterRequestManager.checkImageCodeRes(this,
                interceptEtImage.getText().toString().trim(),
                imageCodeEnum, interceptUrl, new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess, List<Boolean> data, String moreInfo) {
                        cancelProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(String s, String errorInfo) {
                        cancelProgressDialog();
                        // A failed check loads a fresh image, so the retry targets a new code; the
                        // typed text is left in the field.
                        updateImageCode();
                    }
                });
    }

    /**
     * 校验拖动验证码
     */
    private void checkSildeImageCode(int type, String data) {
        showProgressDialog(this);

        // Called from onEventMainThread with type 1 and a JSON string built from the slider event.
        UserCenterRequestManager.getSlideVerification(this, type, data, interceptUrl, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess, List<Boolean> data, String moreInfo) {
                cancelProgressDialog();
                finish();
            }

            @Override
            public void onFail(String s, String errorInfo) {
                // On failure the slider dialog stays open and the web view is not reloaded.
                cancelProgressDialog();
            }
        });
    }

    /**
     * 创建图形验证码弹窗
     */
    private void createImageVerifyDialog() {
        // Only the setup is guarded; updateImageCode at the end runs on every call.
        if (materialDialog == null) {

            // With cancelable(false) and autoDismiss(false), back presses and button taps never
            // close the dialog by themselves. A failed check therefore leaves it open for another
            // try. The dialog is not shown here; onResume shows it.
            materialDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title(R.string.wellebex_intercept_image_name)
                    .customView(R.layout.wellebex_include_intercept_image, true)
                    .cancelable(false)
                    .autoDismiss(false)
                    .positiveText(android.R.string.yes)
                    .negativeText(android.R.string.cancel)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                    .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            checkImageCode();
                        }
                    }).build();

            positiveAction = materialDialog.getActionButton(DialogAction.POSITIVE);
            interceptEtImage = (EditText) materialDialog.getCustomView().findViewById(R.id.interceptEtImage);
            interceptIvImage = (GifImageView) materialDialog.getCustomView().findViewById(R.id.interceptIvImage);

            interceptEtImage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Input of only spaces trims to length 0, so the confirm button stays
                    // disabled.
                    positiveAction.setEnabled(s.toString().trim().length() > 0);
                }
            });

            // Tapping the image requests a new captcha and moves focus back to the input.
            interceptIvImage.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    updateImageCode();
                    interceptEtImage.requestFocus();
                }
            });

            // Starts disabled because the field is empty when the dialog is built.
            positiveAction.setEnabled(false);
            interceptEtImage.requestFocus();
        }

        updateImageCode();
    }

    /**
     * 创建滑块验证码弹窗
     */
    private void createSliderVerifyDialog() {
        if (alertDialog == null) {

            alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ThemeDialog)).create();

            alertDialog.setCancelable(false);
            // Shown before the window is configured, so the layout, size and flags below are
            // applied to the live window.
            alertDialog.show();

            Window window = alertDialog.getWindow();
            window.setContentView(R.layout.wellebex_include_intercept_slider);
            WindowManager.LayoutParams lp = window.getAttributes();

            // The dialog spans PixValue.width(), is 175dp high, sits at the top and dims the
            // screen behind it by half.
            lp.dimAmount = 0.5f;   //灰度
            lp.width = PixValue.width();
            lp.height = AndroidUtils.dpToPx(175f);

            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.TOP);
            window.setTitle(null);

            cancelTV = (TextView) window.findViewById(R.id.cancelTV);
            sliderWebview = (CustomWebView) window.findViewById(R.id.sliderWV);

            cancelTV.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    finish();
                }
            });

            // Runs once, right after sliderWebview has been found in the layout.
            setWebviewSetting();

        }

        // Reloads the slider page on each call, including the first.
        sliderWebview.loadNorUrl(verifySliderUrl);
    }

    /**
     * 获取bundle数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            verifySliderUrl = intent.getStringExtra("VerifySliderUrl");
            interceptUrl = intent.getStringExtra("VerifyErrorKeyUrl");
            verifyErrorType = intent.getStringExtra("VerifyErrorKeyType");

            // Any other value, including null, keeps the CommonImage default.
            if ("VerifyErrorValLogin".equals(verifyErrorType)) {
                imageCodeEnum = UserImageCodeEnum.LoginImage;
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the image
        // dialog.
        if (TextUtils.isEmpty(verifySliderUrl)) {
            createImageVerifyDialog();
        } else {
            createSliderVerifyDialog();
        }
    }

    /**
     * 设置GifImageView
     */
    private void setGifImageView(String data) {
        try {
            // If any step throws (for example bad Base64 or bytes that are not a GIF), the error
            // is logged. The image view then keeps the loading drawable that updateImageCode set.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            ByteArrayInputStream gifStream = new ByteArrayInputStream(bytes);
            GifDrawable gifDrawable = new GifDrawable(gifStream);
            interceptIvImage.setImageDrawable(gifDrawable);

            if (mediaController == null) {
                mediaController = new MediaController(this);
            }

            // The controller drives playback of the GifDrawable just set and is anchored to the
            // image view.
            mediaController.setMediaPlayer((GifDrawable) interceptIvImage.getDrawable());
            mediaController.setAnchorView(interceptIvImage);
            mediaController.show();

        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    /**
     * 设置webview映射
     */
    private void setWebviewSetting() {
        // Reached only from createSliderVerifyDialog after the lookup, but the guard keeps a null
        // lookup from failing below.
        if (sliderWebview == null) {
            return;
        }

        try {
            // Both classes are created by name through reflection. If the client cannot be
            // created, nothing is set and the web view keeps its previous client. If only the
            // bridge fails, the client is still set without a JavaScript interface.
            CustomWebViewClient webViewClient = (CustomWebViewClient) Class.forName("com.wellebex.article.web.ModuleAdvertWebClient").newInstance();

            try {
                JavascriptBridge javaScriptInterface = (JavascriptBridge) Class.forName("com.wellebex.article.web.ModuleAdvertJavaScriptInterface").newInstance();
                javaScriptInterface.setContext(this);
                javaScriptInterface.setCustomWebView(sliderWebview);
                webViewClient.setJavascriptInterface(javaScriptInterface);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().warn(e);
            }

            sliderWebview.setWebViewClient(webViewClient);

        } catch (Exception e) {
            AppManager.getInstance().getLogger().warn(e);
        }

    }

    /**
     * 更新拦截验证码
     */
    private void updateImageCode() {
        // Disabled during the request so taps cannot stack requests; both callbacks enable it
        // again.
        interceptIvImage.setEnabled(false);
        interceptIvImage.setImageResource(R.drawable.wellebex_app_big_image_loading);

        UserCenterRequestManager.getGifImageCodeRes(this, imageCodeEnum, null, null, null, 30, new IHttpRequestListener<UserImageCodeRes>() {
            @Override
            public void onSuccess(UserImageCodeRes data, List<UserImageCodeRes> dataList, String s) {
                interceptIvImage.setEnabled(true);

                // An empty image string shows the same placeholder as a failed request.
                if (!StringUtils.isEmpty(data.getImg())) {
                    setGifImageView(data.getImg());
                } else {
                    interceptIvImage.setImageResource(R.drawable.wellebex_app_captcha_null);
                }
            }

            @Override
            public void onFail(String s, String errorInfo) {
                interceptIvImage.setEnabled(true);
                AppManager.getInstance().getLogger().info(errorInfo);
                interceptIvImage.setImageResource(R.drawable.wellebex_app_captcha_null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_intercept_image;
    }

    @Override
    protected void initLayout() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        getBundleData();
        initViewData();
    }

    /**
     * Only successful events are acted on; anything else is ignored and the slider stays on
     * screen.
     */
    public void onEventMainThread(SliderVerifyEvent event) {
        if (event != null && event.isSuccess()) {

            // For the "VerifyErrorValBiz" type, the result is stored in WellebexSecurityManager
            // and the activity closes without a server check.
            if ("VerifyErrorValBiz".equals(verifyErrorType)) {
                WellebexSecurityManager.getInstance().setSliderVerifyData(event, true);
                finish();
            } else {
                // Builds a JSON object with token, sessionid and sig fields from the event values
                // by string concatenation.
                String data = ("{\"token\":\"" + event.getValue() + "\",\"sessionid\":\"" + event.getCsessionid() + "\",\"sig\":\"" + event.getSig() + "\"}").trim();
                checkSildeImageCode(1, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the image dialog on each resume if it is hidden. The slider dialog is not handled
        // here because it is shown when it is created.
        if (materialDialog != null && !materialDialog.isShowing()) {
            materialDialog.show();
        }
    }

    @Override
    public void finish() {
        // Hides the controller and closes any open dialog before the activity finishes, so none
        // stays attached to a closing activity.
        if (mediaController != null && mediaController.isShowing()) {
            mediaController.hide();
        }

        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Repeats the dismissals for destruction without finish and drops the references.
        mediaController = null;
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        materialDialog = null;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
