/*
 * Lets the user either publish a new notice or delete an existing one, choosing the mode by
 * whether a positive noticeId arrived in the launching Intent. initLayout reads the Intent extras
 * first, then configures the toolbar button and editor from them. The toolbar button either
 * publishes the trimmed text or asks for confirmation and then deletes the notice. A successful
 * request posts an EmptyMessage on the default EventBus and closes the screen. A failed request
 * only dismisses the progress dialog. The screen also closes when the user logs out.
 */
package com.wellebex.message.activity;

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
import com.wellebex.bridge.request.NoticeRequest;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.message.R;
import com.wellebex.message.pair.EmptyMessage;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessageNoticeEditActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private EditText noticeEdit;

    /**
     * Toolbar submit button, looked up in initViewData after the menu is inflated. Its text, color
     * and enabled state are rewritten on every text change.
     */
    private ActionMenuItemView actionMenuItemView;

    /**
     * Holds -1 when the extra is absent; any value of zero or less is treated as a new notice
     * throughout the class.
     */
    private long noticeId;

    private String titleName;

    private String bundleEditContent;

    /**
     * Must run before initViewData, which reads all three fields set here. With a null Intent the
     * fields keep their defaults, so noticeId stays 0 and the screen opens as a new notice.
     */
    private void getBundleData(){
        Intent intent = getIntent();
        if(intent != null){
            noticeId = intent.getLongExtra("noticeId", -1L);
            titleName = intent.getStringExtra("editTitle");
            bundleEditContent = intent.getStringExtra("editContent");
        }
    }

    private void initViewData(){
        setTitle(titleName);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSubmitBtn);
        //有noticeId证明是编辑信息
        int textRes = noticeId > 0 ? R.string.wellebex_toolbar_deletebtn_hint : R.string.wellebex_toolbar_submitbtn_hint;
        // For example, noticeId 42 gives the delete label in the 87% black color with the button
        // enabled. The default -1 gives the submit label in 54% black, disabled until text is
        // typed.
        actionMenuItemView.setText(textRes);
        int colorRes = noticeId > 0 ? R.color.wellebex_app_color_87_black : R.color.wellebex_app_color_54_black;
        actionMenuItemView.setTextColor(getResources().getColor(colorRes));
        actionMenuItemView.setEnabled((noticeId > 0));
        noticeEdit.addTextChangedListener(new EditTextWatcher(noticeEdit));
        noticeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so "   " keeps the button disabled. This watcher also
                // fires on the setText below, which re-enables the button whenever preloaded
                // content is non-empty.
                if(editable.toString().trim().length() >0){
                    actionMenuItemView.setEnabled(true);
                    actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
                }else {
                    actionMenuItemView.setEnabled(false);
                    actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
                }
            }
        });
        // Preloaded content is shown read-only; the field is only editable when no content was
        // passed.
        if(!TextUtils.isEmpty(bundleEditContent)){
            noticeEdit.setEnabled(false);
            noticeEdit.setText(bundleEditContent);
        }else {
            noticeEdit.setEnabled(true);
            noticeEdit.requestFocus();
            // The keyboard is requested after a 500 ms delay on the Timer's own thread. The task
            // cancels its timer so the timer thread ends after this single run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    CommonUtils.showSoftInput(MessageNoticeEditActivity.this);
                }
            }, 500);
        }
    }

    /**
     * Uses the noticeId from the Intent. It is reached only through the confirmation dialog when
     * noticeId is positive.
     */
    private void removeNoticeHttp(){
        showProgressDialog(this);
        NoticeRequest.deleteNotice(this, noticeId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean object, List<Boolean> list, String hsrid) {
                cancelProgressDialog();
                EventBus.getDefault().post(new EmptyMessage());
                finish();
            }

            @Override
            public void onFail(String error, String hsrid) {
                cancelProgressDialog();
            }
        });
    }

    private void saveNoticeHttp(){
        // Read at click time, trimmed. The button is enabled only when this is non-empty.
        String content = noticeEdit.getEditableText().toString().trim();
        showProgressDialog(this);
        NoticeRequest.publishNotice(this, content, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean object, List<Boolean> list, String hsrid) {
                cancelProgressDialog();
                EventBus.getDefault().post(new EmptyMessage());
                finish();
            }

            @Override
            public void onFail(String error, String hsrid) {
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_notice_edit;
    }

    @Override
    protected void backConfirmEvent() {
        // Asks before leaving only when a new notice has unsaved, non-blank text. In delete mode,
        // or with an empty draft, back closes the screen directly.
        if(!TextUtils.isEmpty(noticeEdit.getEditableText().toString().trim()) && noticeId <= 0){
            showMaterialDialog(getString(R.string.wellebex_message_notice_edit_back_hint));
        }else {
            finish();
        }
    }

    /**
     * One dialog serves two cases: confirming a delete (noticeId positive) and confirming that a
     * new draft is discarded (positive button just finishes).
     */
    private void showMaterialDialog(String content){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(content);
        builder.positiveText(getString(R.string.wellebex_common_sure_hint));
        builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.callback(new MaterialDialog.ButtonCallback(){

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                if(noticeId > 0){
                    removeNoticeHttp();
                }else {
                    finish();
                }
                super.onPositive(dialog);
            }
        });
        builder.show();
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Confirm mode routes back presses through backConfirmEvent.
        setBackAwayMode(BackAwayContants.Confirm);
        // Paired with the unRegister in onDestroy, so the manager stops holding this activity once
        // it is destroyed.
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.toolbarSubmitBtn) {
                if(noticeId > 0){
                    showMaterialDialog(getString(R.string.wellebex_message_notice_delete_hint));
                }else {
                    saveNoticeHttp();
                }
            }
            // Returns false after handling, so the click is not reported as consumed to the
            // toolbar.
            return false;
        }
    };


    /**
     * Closes the screen on logout, discarding any draft without confirmation.
     */
    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {
    }

}
