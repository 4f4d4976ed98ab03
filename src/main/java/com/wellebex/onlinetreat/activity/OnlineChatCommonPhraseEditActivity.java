/*
 * Shows the saved common phrases in a drag-sortable list and keeps their order in step with the
 * server. getCommonList fills the adapter, and dragging only reorders the adapter locally.
 * getChangeData turns the current adapter order into chatId and index pairs, which
 * editCommonPhraseSort sends before leaving, adding or editing. A position code then decides what
 * follows the save: -1 closes the screen, -2 stays on it, and 0 or more opens the editor for that
 * row. Editor results under request code 1007 reload the list, and a delete goes through a confirm
 * dialog before its request replaces the list.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.CommonPhraseRequest;
import com.wellebex.bridge.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.bridge.response.commonphrase.CommonPhraseRes;
import com.wellebex.bridge.response.commonphrase.EditChatSortDto;
import com.wellebex.bridge.view.DragListView.DragSortListView;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.CommonPhraseAdapter;
import com.wellebex.onlinetreat.listener.CommonPhraseListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语编辑
 */
public class OnlineChatCommonPhraseEditActivity extends WellebexBaseActivity {
    @InjectView
    private DragSortListView commonPhraseLv;
    @InjectView
    private TextView addBtn;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Holds the on-screen order; every sort request is built from its data, not from dataList.
     */
    private CommonPhraseAdapter mAdaper;
    /**
     * Kept as a field so the button callback and onDestroy can dismiss it; each delete tap builds
     * a new one.
     */
    private MaterialDialog deleteDialog;
    protected List<CommonPhraseRes> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetrat_common_phrase_edit_a1;
    }

    @Override
    protected void initLayout() {
        // Pairs with the backConfirmEvent override below, which saves the order before closing.
        setBackAwayMode(BackAwayContants.Confirm);
        setToolBar(wellebexToolBar);
        initWholeView(R.id.commonPhraseLv, null, 0, getString(R.string.hs_onlinechat_common_not_setting_hint),
                R.drawable.wellebex_emptyview_img, true, -1);
        // Must run before getCommonList, because the load callback writes into mAdaper, which
        // initCustomView creates.
        initCustomView();
        getCommonList();

    }

    @Override
    protected void backConfirmEvent() {
        // An empty adapter yields an empty change list, so there is nothing to save and the screen
        // closes at once.
        if (InputValidator.isListEmpty(getChangeData())) {
            finish();
        } else {
            // -1 saves the order and then finishes in the success callback; a failed save also
            // finishes.
            editCommonPhraseSort(-1);
        }
    }
    /**
     * 拖拽监听
     */
    DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Equal indices mean the row was dropped where it started. Otherwise, for example,
            // from 0 and to 2 on [A, B, C] remove A, leaving [B, C], and then insert A at index 2.
            if (from != to) {
                CommonPhraseRes item = (CommonPhraseRes) mAdaper.getItem(from);
                mAdaper.removeAt(from);
                mAdaper.insertAt(item, to);
            }
        }
    };
    /**
     * 移除监听
     */
    DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        // A remove gesture triggers nothing here; deletion goes through onPhraseDelete and the
        // confirm dialog instead.
        @Override
        public void remove(int which) {

        }
    };
    private void initCustomView() {
        commonPhraseLv.setDropListener(onDrop);
        commonPhraseLv.setRemoveListener(onRemove);
        commonPhraseLv.setDragEnabled(true);
        mAdaper = new CommonPhraseAdapter(this, commonPhraseListener);
        commonPhraseLv.setAdapter(mAdaper);
        addBtn.setOnClickListener(clickListener);
    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.addBtn) {
                // -2: the order is saved and this screen stays, so the added phrase shows here
                editCommonPhraseSort(-2);
                // The editor opens at once, without waiting for the sort request; request code
                // 1007 makes onActivityResult reload the list when the editor returns RESULT_OK.
                openNewActivityForResult(OnlinetreatActionContants.ACTION_ONLINETREAT_COMMWORDS_ADD_ALTER.val(), 1007);

            }
        }
    };
    CommonPhraseListener commonPhraseListener = new CommonPhraseListener() {
        @Override
        public void onPhraseEdit(int position, CommonPhraseRes res) {
            editCommonPhraseSort(position);//进入编辑前重排序

        }

        @Override
        public void onPhraseDelete(int position, CommonPhraseRes res) {
            deleteData(res);
        }
    };


    /**
     * 删除dialog
     */
    private void deleteData(final CommonPhraseRes res) {

        // Not cancelable, so only the two buttons close it; the positive button starts the delete
        // request for the captured res.
        deleteDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content(R.string.wellebex_onlinetreat_common_phrase_delete_remind)
                .positiveText(R.string.wellebex_common_sure_hint).positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                .negativeText(R.string.wellebex_common_cancel_hint).negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        deleteCommonPhrase(res);
                    }
                }).build();
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    private void getCommonList() {
        CommonPhraseRequest.getCommonPhrases(this, 1, 100, new IHttpRequestListener<CommonPhrasePageListRes>() {
            @Override
            public void onSuccess(CommonPhrasePageListRes resultData, List<CommonPhrasePageListRes> extraData, String requestId) {
                // A null result leaves the view unchanged, as does onFail. An empty list switches
                // to the empty view but keeps whatever the adapter already held.
                if (resultData != null) {
                    if (!InputValidator.isListEmpty(resultData.getList())) {
                        dataList = resultData.getList();
                        mAdaper.setData(resultData.getList());
                        setViewByStatus(SUCCESS_VIEW);
                    } else {
                        setViewByStatus(EMPTY_VIEW);
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
            }
        });
    }

    /**
     * 删除常用语
     */
    private void deleteCommonPhrase(CommonPhraseRes res) {
        // With no phrase there is nothing to send, and no progress dialog is shown.
        if (res == null) {
            return;
        }

        showProgressDialog(this);
        // Sends the phrase's value and id, and the returned list becomes the new adapter data, so
        // the rows shown afterwards are whatever the server returns.
        CommonPhraseRequest.getPhrasesByChatId(this, res.getChatValue(), res.getChatId(), null, 100, new IHttpRequestListener<CommonPhrasePageListRes>() {
            @Override
            public void onSuccess(CommonPhrasePageListRes resultData, List<CommonPhrasePageListRes> extraData, String requestId) {
                cancelProgressDialog();
                if (resultData != null) {
                    dataList = resultData.getList();
                    mAdaper.setData(resultData.getList());
                }
            }

            @Override
            public void onFail(String code, String message) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 编辑顺序
     *
     * @param position 从列表点击编辑进入新增页面，传入刷新的位置及其他数据；离开本页传入-1（保存后关闭）；
     *                 点击新增按钮传入-2（保存后留在本页，新增完成后在此刷新）
     */
    private void editCommonPhraseSort(final int position) {
        // With no rows there is nothing to order, so no request is sent and neither follow-up
        // runs: the screen does not close and the editor does not open.
        if (InputValidator.isListEmpty(getChangeData())) {
            return;
        }
        showProgressDialog(this);
        CommonPhraseRequest.sortCommonPhrases(this, getChangeData(), new IHttpRequestListener<CommonPhrasePageListRes>() {
            @Override
            public void onSuccess(CommonPhrasePageListRes resultData, List<CommonPhrasePageListRes> extraData, String requestId) {
                cancelProgressDialog();
                // A position of -1 means save and leave, -2 only saves. A position of 0 or more
                // opens the editor for the item at that index.
                if (position >= 0) {
                    if (resultData != null && !InputValidator.isListEmpty(resultData.getList())) {
                        // The item is read from the server's returned list by the adapter row
                        // index, so that list must come back in the order just sent. For example,
                        // dragging row 0 to row 2 and then tapping edit on row 2 should open the
                        // phrase that was dragged.
                        CommonPhraseRes item = resultData.getList().get(position);
                        RequestParams2 requestParams2 = new RequestParams2();
                        requestParams2.put("commonPhrase", item.getChatValue());
                        requestParams2.put("commonPhraseId", item.getChatId());
                        requestParams2.put("commonPhraseSeq", item.getChatSeq());
                        // The edit path passes the phrase's text, id and sequence with isAdded
                        // false; the add button opens the same screen without any parameters.
                        requestParams2.put("isAdded", false);
                        openNewActivityForResult(OnlinetreatActionContants.ACTION_ONLINETREAT_COMMWORDS_ADD_ALTER.val(), 1007, requestParams2);
                    }
                } else if (position == -1) {
                    finish();
                }


            }

            @Override
            public void onFail(String code, String message) {
                cancelProgressDialog();
                // Any failed save closes the screen, whatever position code was passed.
                finish();
            }
        });
    }

    private List<EditChatSortDto> getChangeData() {
        // Adds one entry per adapter row in display order, with chatNo set to the row index, so
        // rows [A, B, C] become (A,0), (B,1), (C,2). An empty adapter gives an empty list, never
        // null.
        List<EditChatSortDto> changeList = new ArrayList<EditChatSortDto>();
        if (!InputValidator.isListEmpty(mAdaper.getData())) {
            for (int i = 0; i < mAdaper.getData().size(); i++) {
                EditChatSortDto editChatSortDto = new EditChatSortDto();
                editChatSortDto.setChatId(mAdaper.getData().get(i).getChatId());
                editChatSortDto.setChatNo(i);
                changeList.add(editChatSortDto);
            }
        }
        return changeList;
    }


    /**
     * 常用语编辑完成刷新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the editor under request 1007 reloads the list; any other result
        // leaves it as it was.
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            getCommonList();
            return;
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller, including the close that follows a failed
        // save.
        setResult(RESULT_OK);
        super.finish();

    }

    @Override
    protected void onDestroy() {
        // Dismisses a delete dialog that is still open so its window does not outlive the
        // activity.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroy();

    }
}
