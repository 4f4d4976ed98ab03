/*
 * Lets a doctor pick consultation experts for a group video call, either to start a new call or to
 * add experts to a call already running. initLayout reads the intent extras, then either shows the
 * doctor list that was passed in or, for the re-invite business type, fetches the list from the
 * server and marks experts whose selectable flag is false as already in the call. Row taps and the
 * select-all label change each item's "Y"/"N" selected string and the shared selectedNum counter,
 * capped at maxNum. Confirm sends the selection: a new call opens the group video screen with the
 * server's reply, while a re-invite updates the room, posts the chosen experts as an event and
 * closes, and finish then returns to the running call.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.manager.CallStateManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.response.groupconsultation.StartGroupVideoRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ConsDocListAdapter;
import com.wellebex.onlinetreat.listener.DocSelectListener;
import com.wellebex.onlinetreat.model.ConsDocListHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请会诊专家页
 *
 * 逻辑： （1）未选专家，发起确认，弹出toast提示
 *       （2）邀请专家入会，超过最大数8个专家，则弹出toast提示
 */
public class InviteVideoDocListActivity extends WellebexBaseActivity implements IUserStatusListener{
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView selectAllTV;
    @InjectView
    private TextView selectNumTV;
    @InjectView
    private ListView docListLV;
    @InjectView
    private TextView confirmTV;

    private ConsDocListAdapter mAdapter;
    /**
     * Upper bound on selected experts; both single selection and select-all refuse to go past it
     * and show a toast quoting this number.
     */
    private int maxNum = 8;
    /**
     * Count of rows whose selected flag is "Y", kept in step by hand with every flag change; in
     * re-invite mode it includes experts already in the call.
     */
    private int selectedNum = 0;

    /**
     * Compared against REINVITE_DOC_VIDEO to choose between fetching the list and re-inviting, or
     * using the passed list and starting a new call.
     */
    private int bizType;
    private ArrayList<ConsDocRes> docList;
    private String roomNo;
    private String key;
    private long orderId;
    private String imChatroomId;
    private ConsDocRes docData;
    /**
     * Experts already in the call when the list was fetched; confirm subtracts this from
     * selectedNum so only new picks count, e.g. 3 selected with 2 in the call leaves 1 new invite.
     */
    private int inVideoNum;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_onlinechat_activity_invite_video_doc_list;
    }

    @Override
    protected void initLayout() {
        // hint: 设置通用风格toolbar
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        if (getIntentData()) {
            // In re-invite mode the adapter is created only after the fetch succeeds, so mAdapter
            // stays null until then; the select-all handler returns early in that case.
            if (bizType == BizTypeEnums.REINVITE_DOC_VIDEO.getValue()) {
                getDocListData();
            } else {
                mAdapter = new ConsDocListAdapter(docList, docSelectListener);
                docListLV.setAdapter(mAdapter);
                // The tag holds the select-all state as "N" or "Y"; the click listener reads it to
                // decide between selecting and clearing all rows.
                selectAllTV.setTag("N");
                selectNumTV.setText(getString(R.string.wellebex_onliechat_invite_video_selected_hint, selectedNum, maxNum));
            }
            selectAllTV.setOnClickListener(clickListener);
            confirmTV.setOnClickListener(clickListener);
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * Shows progress, fetches the experts for this room and consultation, and on success rebuilds
     * docList and the adapter; on failure the fail view's click calls this method again as a
     * retry.
     */
    private void getDocListData() {
        startProgress();
        // 获取专家列表
        ReferralRequest.fetchConsDoc(this, roomNo, orderId, new IHttpRequestListener<ConsDocRes>() {
            @Override
            public void onSuccess(ConsDocRes response, List<ConsDocRes> llist, String yltSerialNo) {
                endProgress();

                if (!InputValidator.isListEmpty(llist)) {
                    setViewByStatus(SUCCESS_VIEW);
                    docList = new ArrayList<>();
                    docList.addAll(llist);
                    mAdapter = new ConsDocListAdapter(docList, docSelectListener);
                    docListLV.setAdapter(mAdapter);
                    // 判断是否已在组里状态
                    for (ConsDocRes res : llist) {
                        if (res.getSelectable() != null && !res.getSelectable()) {
                            inVideoNum ++;
                            selectedNum ++;
                            res.setSelected("Y");
                        }
                    }
                    // If every listed expert is already in the call, the select-all label starts
                    // out checked.
                    if (selectedNum == docList.size()) {
                        selectAllTV.setTag("Y");
                        setSelectAllDrawable(R.drawable.wellebex_check_sel);
                    } else {
                        selectAllTV.setTag("N");
                        setSelectAllDrawable(R.drawable.wellebex_check_nor);
                    }
                    selectNumTV.setText(getString(R.string.wellebex_onliechat_invite_video_selected_hint, selectedNum, maxNum));
                } else {
                    // An empty or missing list shows the empty view and leaves mAdapter null.
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                endProgress();
                setViewByStatus(FAIL_VIEW)
                        .setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                getDocListData();
                            }
                        });
            }
        });
    }

    /**
     * Uses -666 as the default for both the business type and the consultation id. Without a
     * business type it requires docData, a non-empty doctor list, room number, video key,
     * consultation id and session id; with any business type only the room number and consultation
     * id must be present. A false result makes initLayout show the empty view.
     */
    public boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = intent.getIntExtra(BizTypeEnums.class.getName().toString(), -666);
            docData = intent.getParcelableExtra("docData");
            docList = intent.getParcelableArrayListExtra("doctorList");
            roomNo = intent.getStringExtra("roomNo");
            key = intent.getStringExtra("videoKey");
            orderId = intent.getLongExtra("consId", -666);
            imChatroomId = intent.getStringExtra("sessionId");
        }
        if (-666 == bizType) {
            return  docData != null && !InputValidator.isListEmpty(docList)
                    && !TextUtils.isEmpty(roomNo) && !TextUtils.isEmpty(key) && -666 != orderId && !TextUtils.isEmpty(imChatroomId);
        }
        else {
            return !TextUtils.isEmpty(roomNo) && -666 != orderId;
        }
    }

    @Override
    public void finish() {
        // In re-invite mode, while a call is active, reopens the group video screen in a new task
        // before closing, so every exit from this page, including logout and a successful
        // re-invite, leads back to the running call.
        if (bizType == BizTypeEnums.REINVITE_DOC_VIDEO.getValue() && CallStateManager.getInstance().getActive()) {
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM_VIDEO.val());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(getPackageName());
            startActivity(intent);
        }
        super.finish();
    }

    /**
     * Toggles one row. Deselecting always succeeds and clears the select-all state; selecting is
     * refused once selectedNum has reached maxNum. Example: with maxNum 8 and 8 already selected,
     * a ninth tap shows the toast and returns before the adapter refresh and the counter text
     * update.
     */
    DocSelectListener docSelectListener = new DocSelectListener() {
        @Override
        public void onDocSelected(ConsDocRes data) {
            if (data != null) {
                if ("Y".equalsIgnoreCase(data.getSelected())) {
                    data.setSelected("N");
                    selectedNum --;
                    selectAllTV.setTag("N");
                    setSelectAllDrawable(R.drawable.wellebex_check_nor);
                } else {
                    if (selectedNum >= maxNum) {
                        ToastHelper.show(InviteVideoDocListActivity.this
                                , InviteVideoDocListActivity.this.getString(R.string.wellebex_onliechat_invite_video_max_toast, maxNum));
                        return;
                    } else {
                        data.setSelected("Y");
                        selectedNum ++;
                        // Select-all turns on only when the count equals the list size, e.g. 5 of
                        // 5 rows.
                        if (selectedNum == docList.size()) {
                            selectAllTV.setTag("Y");
                            setSelectAllDrawable(R.drawable.wellebex_check_sel);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                selectNumTV.setText(getString(R.string.wellebex_onliechat_invite_video_selected_hint, selectedNum, maxNum));
            }
        }
    };

    View.OnClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Handles both the select-all label and the confirm button in one single-click
            // listener, telling them apart by the view.
            if (v == selectAllTV) {
                if (mAdapter == null) {
                    return;
                }
                if ("N".equalsIgnoreCase((String)selectAllTV.getTag())) {
                    // Select-all is refused outright when the list is longer than maxNum, e.g. 9
                    // experts with a cap of 8 shows the toast and selects nothing.
                    if (docList.size() > maxNum) {
                        ToastHelper.show(InviteVideoDocListActivity.this
                                , InviteVideoDocListActivity.this.getString(R.string.wellebex_onliechat_invite_video_max_toast, maxNum));
                        return;
                    }
                    for (ConsDocRes res : docList) { // 全选
                        // Only selectable rows (flag null or true) that are currently "N" are
                        // flipped, and each adds one to selectedNum, so experts already in the
                        // call are not counted twice.
                        if ((res.getSelectable() == null || (res.getSelectable() != null && res.getSelectable()))
                                && "N".equalsIgnoreCase(res.getSelected())) {
                            res.setSelected("Y");
                            selectedNum ++;
                        }
                    }
                    mAdapter.setData(docList);
                    selectAllTV.setTag("Y");
                    setSelectAllDrawable(R.drawable.wellebex_check_sel);
                } else {
                    for (ConsDocRes res : docList) { // 取消全选
                        // Clearing skips rows whose selectable flag is false, so experts already
                        // in the call stay selected and keep counting in selectedNum.
                        if ((res.getSelectable() == null || (res.getSelectable() != null && res.getSelectable()))
                                && "Y".equalsIgnoreCase(res.getSelected())) {
                            res.setSelected("N");
                            selectedNum --;
                        }
                    }
                    mAdapter.setData(docList);
                    selectAllTV.setTag("N");
                    setSelectAllDrawable(R.drawable.wellebex_check_nor);
                }
                selectNumTV.setText(getString(R.string.wellebex_onliechat_invite_video_selected_hint, selectedNum, maxNum));
            } else if (v == confirmTV) {
                if (bizType == BizTypeEnums.REINVITE_DOC_VIDEO.getValue()) {
                    // In re-invite mode only picks beyond the experts already in the call count;
                    // if none were added, a toast asks for a selection instead of sending.
                    if (selectedNum - inVideoNum <= 0) {
                        ToastHelper.show(InviteVideoDocListActivity.this, R.string.wellebex_onliechat_invite_video_null_toast);
                    } else {
                        reInviteVideo();
                    }
                } else {
                    if (selectedNum == 0) {
                        ToastHelper.show(InviteVideoDocListActivity.this, R.string.wellebex_onliechat_invite_video_null_toast);
                    } else {
                        startVideo();
                    }
                }
            }
        }
    };

    /**
     * Sends only rows whose selectable flag is explicitly true and whose selected flag is "Y", so
     * experts already in the call and rows with a null flag are left out. On success the same list
     * is posted as a ConsDocListHolder event and the page finishes, which returns to the active
     * call; on failure only the dialog closes.
     */
    private void reInviteVideo() {
        showProgressDialog(InviteVideoDocListActivity.this);
        // 邀请已选择专家入会
        final ArrayList<ConsDocRes> selectedDocs = new ArrayList<>();
        for (ConsDocRes res : docList) {
            if (res.getSelectable() != null && res.getSelectable()
                    && !TextUtils.isEmpty(res.getSelected()) && "Y".equalsIgnoreCase(res.getSelected())) {
                selectedDocs.add(res);
            }
        }
        ReferralRequest.updateConsDocs(InviteVideoDocListActivity.this, roomNo, orderId,
                selectedDocs, new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response, List<Boolean> list, String yltSerialNo) {
                        cancelProgressDialog();
                        EventBus.getDefault().post(new ConsDocListHolder(selectedDocs));
                        finish();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Puts the given check icon as the left drawable of the select-all label; API 21 and above use
     * the overload that takes a theme, older versions the one-argument call.
     */
    private void setSelectAllDrawable(int resId) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(resId, null);
        }else {
            drawable = getResources().getDrawable(resId);   // 兼容5.0以下版本
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectAllTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Sends every row marked "Y" regardless of its selectable flag and asks the server to start
     * the group video. The page moves on only when the reply carries a non-empty doctor list;
     * otherwise, as on failure, the dialog closes and the page stays.
     */
    private void startVideo() {
        showProgressDialog(InviteVideoDocListActivity.this);
        // 邀请已选择专家入会
        final ArrayList<ConsDocRes> selectedDocs = new ArrayList<>();
        for (ConsDocRes res : docList) {
            if (!TextUtils.isEmpty(res.getSelected()) && "Y".equalsIgnoreCase(res.getSelected())) {
                selectedDocs.add(res);
            }
        }
        ReferralRequest.startGroupVideo(InviteVideoDocListActivity.this,
                roomNo, orderId, selectedDocs, new IHttpRequestListener<StartGroupVideoRes>() {
                    @Override
                    public void onSuccess(StartGroupVideoRes response, List<StartGroupVideoRes> glist, String yltSerialNo) {
                        cancelProgressDialog();
                        if (response != null && !InputValidator.isListEmpty(response.getConsDoctors())) {
                            // 进入群视频
                            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM_VIDEO.val());
                            intent.setPackage(InviteVideoDocListActivity.this.getPackageName());

                            Bundle bundle = new Bundle();
                            // The full expert list from the reply; this local hides the field of
                            // the same name.
                            ArrayList<ConsDocRes> docList = new ArrayList<>(response.getConsDoctors().size());
                            docList.addAll(response.getConsDoctors());
                            // Finds the current doctor among the participants by docId, copies its
                            // uid onto docData and removes that entry; the break right after
                            // remove ends the for-each before it steps over the changed list.
                            for (ConsDocRes res : response.getParticipators()) {
                                if (res.getDocId().equals(docData.getDocId())) {
                                    docData.setUid(res.getUid());
                                    response.getParticipators().remove(res); // 去除是自己的部分
                                    break;
                                }
                            }
                            // selectedDocs is reused to carry the remaining participants, i.e.
                            // everyone in the video except the current doctor.
                            selectedDocs.clear();
                            selectedDocs.addAll(response.getParticipators());
                            // docData goes in as both the doctor and the sender; video key and
                            // room number come from the reply, while consultation id and session
                            // id come from this page's intent.
                            bundle.putParcelable("docData", docData);
                            bundle.putParcelable("senderDocData", docData);
                            bundle.putParcelableArrayList("doctorList", docList); // 所有专家列表
                            bundle.putParcelableArrayList("videoDoctorList", selectedDocs); // 参与视频的专家列表（不含自己）
                            bundle.putString("videoKey", response.getKey());
                            bundle.putString("roomNo", response.getRoomNo());
                            bundle.putLong("consId", orderId);
                            bundle.putString("sessionId", imChatroomId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        cancelProgressDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {}

    @Override
    public void onUserLogout() {
        finish();
    }
}
