/*
 * Composes one message for groups of patients and sends it through TagRequest.saveDocTags. The
 * group selection comes from the tag group screen, opened with request code 600 and read back in
 * onActivityResult into tagResList. The Send menu item checks the text and the selection, then
 * splits the groups into tag ids and explicit relation ids and adds a stored preference value as
 * the last argument. A successful send posts GroupMsgSentEvent on the default EventBus and closes
 * the screen. Leaving with non-blank text asks for confirmation first in backConfirmEvent.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.event.GroupMsgSentEvent;
import com.wellebex.bridge.request.TagRequest;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PreferenceUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.entity.TagResBean;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONArray;

/**
 * 群发消息界面
 */
public class PatientSendGroupMsgActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View patSelectLayout;
    @InjectView
    private EditText patSendMsgEditText;
    @InjectView
    private TextView patSelectText;
    /**
     * Groups chosen in the tag group screen; null until a result arrives, and passed back to that
     * screen each time it opens.
     */
    private List<TagResBean> tagResList;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_send_group_msg;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        setBackAwayMode(BackAwayContants.Confirm);
        initViewData();
    }

    /**
     * 初始化界面数据
     */
    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_send);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        patSelectLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                startTagGroupActivityForResult();
            }
        });
        patSendMsgEditText.requestFocus();
        patSendMsgEditText.addTextChangedListener(new EditTextWatcher(patSendMsgEditText));
    }

    /**
     * Toolbar Menu点击事件
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarSendBtn) {
                sendGroupMsg();
            }
            return false;
        }
    };

    /**
     * 发送群消息
     */
    private void sendGroupMsg() {
        String sendMsg = patSendMsgEditText.getText().toString();
        // Uses the untrimmed text, so only a completely empty field is rejected here.
        if (sendMsg.length() <= 0) {
            ToastHelper.show(this, R.string.wellebex_pat_send_msg_empty_hint);
        } else if (InputValidator.isListEmpty(tagResList)) {
            ToastHelper.show(this, R.string.wellebex_pat_group_empty_select_hint);
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONArray memberGroupArray = new JSONArray();
            for (TagResBean tagResBean : tagResList) {
                // A group with relation ids contributes each id to the relation array, and a group
                // without any contributes its tag id instead. Example: one group with relation ids
                // [5, 6] and one with tag id 9 and no relation ids give tagIds [9] and relationIds
                // [5, 6].
                if (tagResBean.getRelationId() != null && tagResBean.getRelationId().length > 0) {
                    long[] relationIds = tagResBean.getRelationId();
                    for (long relationId : relationIds) {
                        memberGroupArray.put(relationId);
                    }
                } else {
                    jsonArray.put(tagResBean.getTagId());
                }
            }
            // Read from preferences and sent as the sendImGroupMsgId argument of the request.
            String selfId = PreferenceUtils.getObject("wellebexDocIMXml", "wellebexDocIMAccount");
            getSendGroupMsgHttp(sendMsg, jsonArray, memberGroupArray, selfId);
        }
    }

    /**
     * 群发消息请求
     *
     * @param sendMsg          sendMsg
     * @param tagIds           tagIds
     * @param relationIds      relationIds
     * @param sendImGroupMsgId sendImGroupMsgId
     */
    private void getSendGroupMsgHttp(String sendMsg, JSONArray tagIds, JSONArray relationIds, String sendImGroupMsgId) {
        showProgressDialog(this);
        TagRequest.saveDocTags(this, sendMsg, tagIds, relationIds, sendImGroupMsgId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean item, List<Boolean> items, String otherMsg) {
                cancelProgressDialog();
                // The returned Boolean is not inspected; any success response posts the event and
                // closes the screen.
                EventBus.getDefault().post(new GroupMsgSentEvent());
                finish();
            }

            @Override
            public void onFail(String code, String errorStr) {
                // On failure the screen stays open with the text and selection intact.
                cancelProgressDialog();
            }
        });
    }

    /**
     * 初始化TagGroupActivity
     */
    private void startTagGroupActivityForResult() {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("tagGroupList", tagResList);
        // 600 is the request code matched in onActivityResult, and tagGroupList is the key read
        // back there.
        openNewActivityForResult(PatientActionContants.ACTION_PATIENT_TAG_GROUP.val(), 600, requestParams2);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen and drops any draft without a prompt.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked: any return with a non-null Intent replaces the
        // selection, and an empty or missing list clears the label.
        if (requestCode == 600) {
            if (data != null) {
                tagResList = (List<TagResBean>) data.getSerializableExtra("tagGroupList");
                if (InputValidator.isListEmpty(tagResList)) {
                    patSelectText.setText("");
                } else {
                    // The label shows the number of chosen groups followed by a suffix.
                    patSelectText.setText(tagResList.size() + "组");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 界面销毁移除观察者
     */
    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 退出按钮事件
     */
    @Override
    protected void backConfirmEvent() {
        // Trimmed here, so a draft of only whitespace leaves without a prompt.
        String contentStr = patSendMsgEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(contentStr)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.content(getString(R.string.wellebex_pat_msg_save_hint));
            builder.positiveText(getString(R.string.wellebex_common_sure_hint));
            builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
            builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
            builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Confirming discards the draft and closes the screen; cancelling only
                    // dismisses the dialog.
                    finish();
                    super.onPositive(dialog);
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            });
            builder.show();
        } else {
            finish();
        }
    }
}
