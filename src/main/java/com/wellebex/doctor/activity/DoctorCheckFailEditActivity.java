/*
 * Collects a free-text reason for rejecting a consultation and submits it. initLayout reads the
 * consultation id from the launching intent and sets up the toolbar submit item as disabled. A
 * text watcher re-checks the field after every edit and enables the item once the trimmed text
 * reaches ten characters. Tapping submit sends the trimmed text with the reject end type and the
 * medicine consultation type; the screen finishes on success and stays open on failure. Leaving
 * with non-blank text asks for confirmation, and the activity registers with the user manager so a
 * logout closes it, unregistering in onDestroy.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.doctor.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.List;

/**
 *@Description 审方不合理原因界面
 */
public class DoctorCheckFailEditActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText checkFailEdit;
    private ActionMenuItemView actionMenuItemView;

    /**
     * Consultation id from the intent extra "consId"; it stays -1 when the extra is absent and is
     * passed to the request unchanged.
     */
    private long consId;

    @Override
    protected void backConfirmEvent() {
        // Whitespace-only input counts as empty, so the screen closes without a dialog; any other
        // text asks before it is discarded.
        if (checkFailEdit.getEditableText().toString().trim().length() > 0) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.content(getString(R.string.wellebex_doctor_check_fail_edit_exit_hint));
            builder.positiveText(getString(R.string.wellebex_common_sure_hint));
            builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
            builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
            builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                // Only the positive button closes the screen; the negative one just dismisses the
                // dialog and keeps the typed text.
                @Override public void onPositive(MaterialDialog dialog) {
                    DoctorCheckFailEditActivity.this.finish();
                    super.onPositive(dialog);
                }
            });
            builder.show();
        }else{
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_check_fail_edit;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        WellebexUserManager.getInstance().register(this);
        // consId has to be read before the submit item can be used, so this runs ahead of
        // initViewData.
        getBundleData();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }


    /**
     *@Description(数据获取)
     */
    private void getBundleData(){
        Intent intent=getIntent();
        if(null!=intent){
            consId = intent.getLongExtra("consId", -1);
        }
    }

    /**
     *@Description(界面数据更新)
     */
    private void initViewData() {
        setTitle(getString(R.string.wellebex_doctor_check_hint));
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // The submit item's view is looked up after inflateMenu so that it exists; it starts
        // disabled and dimmed because the field is still empty.
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSubmitBtn);
        actionMenuItemView.setEnabled(false);
        actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        // Two watchers are added; the second refreshes the submit item's state after each change.
        checkFailEdit.addTextChangedListener(new EditTextWatcher(checkFailEdit));
        checkFailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable editable) {
                setMenuBtnState();
            }
        });
        checkFailEdit.requestFocus();
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarSubmitBtn) {
                saveEditContent();
            }
            // Returning false reports every click, submit included, as not consumed.
            return false;
        }
    };

    private void saveEditContent() {
        saveEditHttp(checkFailEdit.getEditableText().toString().trim());
    }

    private void saveEditHttp(String content) {
        showProgressDialog(this);
        // Ends the consultation with the REJECT end status and the MEDICINE type code, carrying
        // the reason text; the progress dialog opened above is cancelled in both callbacks.
        ConsultationRequest.endConsultationWithReason(this, consId, MessageEnums.ConsEndType.REJECT.getStatus(), UserEnums.ConsType.MEDICINE.getCodeName(),
                content, new IHttpRequestListener<Boolean>() {
                    @Override public void onSuccess(Boolean result, List<Boolean> list, String events) {
                        cancelProgressDialog();
                        finish();
                    }

                    // On failure only the dialog is closed, and the text stays in place so the
                    // user can submit again.
                    @Override public void onFail(String errortype, String error) {
                        cancelProgressDialog();
                    }
                });
    }

    private void setMenuBtnState() {
        // The threshold is ten characters after trimming: "  too short  " trims to 9 and keeps the
        // item disabled, while one more character enables it and switches to the darker text
        // color.
        if (checkFailEdit.getEditableText().toString().trim().length() < 10) {
            actionMenuItemView.setEnabled(false);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        } else {
            actionMenuItemView.setEnabled(true);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        }
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }
}
