/*
 * Edits one text value for a referral or consultation record. The launching Intent supplies the
 * ids, a field name, the title, the starting text, a hint and a minimum length. The toolbar submit
 * button is enabled only when the trimmed text is long enough and differs from the starting text.
 * Saving returns the text at once in the result Intent when both ids are non-positive. Otherwise
 * it first sends the text through a request chosen by caller and, on success, posts an EventBus
 * event before returning it. Leaving with changes asks whether to save, and a logout closes the
 * screen.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.event.ReferralRefreshEvent;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.request.ReferralFieldRequest;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 转诊单或转诊单相关信息的修改
 */
public class ReferralCommonEditActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Defaults to -1 when the extra is missing; saveEditContent sends nothing to the server when
     * both rtId and ctId are zero or below.
     */
    private long rtId;
    private long ctId;
    private int referralType;
    /**
     * Read from the "source" extra, defaulting to 1002. The value 1002 selects the referral field
     * update and 2001 selects the consultation field update.
     */
    private int caller;
    private String fieldName;
    private String titleName;
    private String bundleEditContent;
    private String editHint;
    /**
     * Minimum trimmed length for saving; it defaults to 0, so an absent extra puts no limit on
     * length.
     */
    private int bundleEditMin;

    @InjectView
    private EditText commonEdit;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Cached submit button from the inflated toolbar menu, toggled by setSaveBtnState.
     */
    private ActionMenuItemView actionMenuItemView;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_common_edit;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        // Paired with the unRegister call in onDestroy, so this listener is removed when the
        // activity is destroyed.
        WellebexUserManager.getInstance().register(this);
        // Must run before initViewData, which reads the title, hint and starting text gathered
        // here.
        getBundleData();
        initViewData();
    }

    /**
     * 获取传递的数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            rtId = intent.getLongExtra("rtId", -1L);
            ctId = intent.getLongExtra("ctId", -1L);
            referralType = intent.getIntExtra("referralType", BridgeContants.ReferralType.UNKNOWN.getValue());
            caller = intent.getIntExtra("source", 1002);
            fieldName = intent.getStringExtra("fieldName");
            titleName = intent.getStringExtra("editTitle");
            bundleEditContent = intent.getStringExtra("editContent");
            editHint = intent.getStringExtra("editHint");
            bundleEditMin = intent.getIntExtra("editMinWords", 0);
        }
    }

    private void initViewData() {
        setTitle(titleName);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // This lookup finds the submit button only because inflateMenu above has already added it
        // to the toolbar.
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSubmitBtn);
        // Starts disabled; the setText call below fires afterTextChanged, which re-evaluates the
        // state.
        actionMenuItemView.setEnabled(false);
        actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        commonEdit.addTextChangedListener(new EditTextWatcher(commonEdit));
        commonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSaveBtnState();
            }
        });
        commonEdit.setHint(editHint);
        // Runs after both watchers are attached, so setSaveBtnState runs once with the starting
        // text; the text equals bundleEditContent, so the button stays disabled.
        commonEdit.setText(bundleEditContent);
        commonEdit.requestFocus();
    }

    /**
     * 保存输入内容
     */
    private void saveEditContent() {
        // Trimmed, so surrounding whitespace is never saved; "  note " becomes "note".
        String editValue = commonEdit.getEditableText().toString().trim();
        // For example, launching without ids gives -1 and -1, and the text goes straight back to
        // the caller.
        if (rtId <= 0 && ctId <= 0) {
            setEditResult(editValue);
        } else {
            saveEditHttp(editValue);
        }
    }

    /**
     * 调用接口，保存输入内容
     */
    private void saveEditHttp(final String value) {
        // Each callback below cancels this dialog, on success and on failure.
        showProgressDialog(this);
        if (caller == 1002) {
            ReferralFieldRequest.updateReferralField(this, rtId, fieldName, value, new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean data, List<Boolean> list, String s) {
                    cancelProgressDialog();
                    // Posted before setEditResult finishes the activity, so subscribers learn
                    // about the change as the screen closes.
                    EventBus.getDefault().post(new ReferralRefreshEvent());
                    setEditResult(value);
                }

                @Override
                public void onFail(String s, String s1) {
                    cancelProgressDialog();
                }
            });
        } else if (caller == 2001) {
            ReferralRequest.updateConsultField(this, ctId, fieldName, value, new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean data, List<Boolean> list, String s) {
                    cancelProgressDialog();
                    // Consultation updates signal subscribers through a FlagSet with its second
                    // flag set, not through ReferralRefreshEvent.
                    FlagSet flagSet = new FlagSet();
                    flagSet.setSecond(true);
                    EventBus.getDefault().post(flagSet);
                    setEditResult(value);
                }

                @Override
                public void onFail(String s, String s1) {
                    cancelProgressDialog();
                }
            });
        }
    }

    /**
     * 保存结果
     */
    private void setEditResult(String editValue) {
        Intent out = new Intent();
        // Uses the same "editContent" key that getBundleData reads as input.
        out.putExtra("editContent", editValue);
        setResult(RESULT_OK, out);
        finish();
    }

    /**
     * 设置保存按钮的状态
     */
    private void setSaveBtnState() {
        String editValue = commonEdit.getEditableText().toString().trim();
        // With bundleEditMin 5, the text "abc" (length 3) keeps the button disabled whatever the
        // starting text is.
        if (editValue.length() < bundleEditMin) {
            actionMenuItemView.setEnabled(false);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        } else if (!TextUtils.isEmpty(bundleEditContent) && !bundleEditContent.equals(editValue) || TextUtils.isEmpty(bundleEditContent) && !TextUtils.isEmpty(editValue)) {
            actionMenuItemView.setEnabled(true);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            actionMenuItemView.setEnabled(false);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        }
    }

    /**
     * 返回时确认是否保存编辑的内容
     */
    @Override
    protected void backConfirmEvent() {
        String editValue = commonEdit.getEditableText().toString().trim();
        // Empty trimmed text closes without asking, even if the starting text was non-empty.
        if (editValue.length() <= 0) {
            finish();
        } else if (!TextUtils.isEmpty(bundleEditContent) && !bundleEditContent.equals(editValue) || TextUtils.isEmpty(bundleEditContent) && !TextUtils.isEmpty(editValue)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.content(getString(R.string.wellebex_dialog_save_content_hint));
            builder.positiveText(getString(R.string.wellebex_dialog_save_hint));
            builder.negativeText(getString(R.string.wellebex_dialog_not_save_hint));
            builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
            builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    ReferralCommonEditActivity.this.finish();
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Too-short text skips saving, so the activity is not finished by this
                    // callback.
                    if (commonEdit.getEditableText().toString().trim().length() >= bundleEditMin) {
                        saveEditContent();
                    }
                    super.onPositive(dialog);
                }
            });
            builder.show();
        } else {
            // Unchanged text closes with no prompt and no result set here.
            finish();
        }
    }

    /**
     * 菜单事件
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarSubmitBtn) {
                // Runs the same save path as choosing save in the back-confirmation dialog.
                saveEditContent();
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 登出
     */
    @Override
    public void onUserLogout() {
        // Closing on logout discards any unsaved text and sets no result.
        finish();
    }

    /**
     * 登录
     */
    @Override
    public void onUserLogin() {

    }
}
