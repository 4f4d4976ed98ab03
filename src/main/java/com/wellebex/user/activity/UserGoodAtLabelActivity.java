/*
 * Lets the user view, add and delete their "good at" labels, then hands the resulting label names
 * back to the caller. The intent extra "goodAtLabelFrom" picks the mode. For the IdentityAudit
 * source, labels come from the intent's string list and edits stay in memory, with at most 5
 * labels and duplicates dropped. For any other source, labels are loaded through
 * GoodAtLabelRequestManager, and each add or delete is sent to the server, whose returned list
 * replaces the local one. allLabelList and the tag view are kept in step through setGoodAtDatas,
 * and finish reports hasGootAtLabel and the names to the caller.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.request.GoodAtLabelRequestManager;
import com.wellebex.bridge.response.goodat.GoodAtLabelRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.user.R;
import com.wellebex.user.enums.GoodAtSourceEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 特长标签
 */
public class UserGoodAtLabelActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private EditText myLabelEt;
    @InjectView
    private TagCloudEditView allLabelTcv;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * 保存提示弹出窗
     */
    private MaterialDialog saveRemindDialog;
    /**
     * 保存菜单按钮
     */
    private ActionMenuItemView saveMenu;
    /**
     * 所有擅长标签
     */
    private List<GoodAtLabelRes> allLabelList;
    /**
     * 标签展现
     */
    private LinkedHashMap<String, Boolean> tagList;
    /**
     * 擅长标签集合
     */
    private ArrayList<String> goodAtStrList;
    /**
     * 是否拥有擅长标签
     */
    private boolean hasGootAtLabel = false;
    /**
     * 擅长标签是否加载失败
     */
    private boolean loadLabelsFailed = false;
    /**
     * 当前来源
     */
    private int fromSource;

    /**
     * 删除标签
     *
     * @param labelsRes 删除的标签
     */
    private void deleteGoodAtLabel(GoodAtLabelRes labelsRes) {
        // The label is removed by equals on the object, which works here because the caller passes
        // an element it found in this same list.
        if (!InputValidator.isListEmpty(allLabelList)) {
            allLabelList.remove(labelsRes);
        }
        // After the removal the tag view is rebuilt from what is left, or cleared when the last
        // label is gone.
        if (InputValidator.isListEmpty(allLabelList)) {
            hasGootAtLabel = false;
            allLabelTcv.setTags(new LinkedHashMap<String, Boolean>());
        } else {
            hasGootAtLabel = true;
            setGoodAtDatas(allLabelList);
        }
    }

    /**
     * 删除个人擅长的标签
     *
     * @param labelId   标签ID
     * @param labelName 标签名称
     */
    private void deleteGoodAtLabelHttps(Long labelId, String labelName) {
        // The progress dialog is cancelled in both callbacks, so it never stays up after the
        // request ends.
        showProgressDialog(this);
        GoodAtLabelRequestManager.deleteGoodAtLabel(this, labelName, labelId, new IHttpRequestListener<GoodAtLabelRes>() {
            @Override
            public void onSuccess(GoodAtLabelRes object, List<GoodAtLabelRes> list, String requestString) {
                cancelProgressDialog();
                // The server returns the remaining labels after the delete. The tag view and
                // allLabelList are rebuilt from it, and cleared when none remain.
                if (InputValidator.isListEmpty(list)) {//没有擅长标签
                    hasGootAtLabel = false;
                    setAllLabelList(list);
                    allLabelTcv.setTags(new LinkedHashMap<String, Boolean>());
                    setCustomEmptyView(null);
                } else {//有擅长标签
                    hasGootAtLabel = true;
                    setGoodAtDatas(list);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure allLabelList and the tags are left as they were, and the server's
                // message is shown.
                cancelProgressDialog();
                ToastHelper.show(UserGoodAtLabelActivity.this, msg);
            }
        });
    }

    /**
     * 获取跳转过来的数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (null != intent) {
            // If the extra is missing, fromSource is -666, and initData compares it with the
            // IdentityAudit code to choose the mode.
            fromSource = intent.getIntExtra("goodAtLabelFrom", -666);
            // This may be null. initData treats null the same as an empty list.
            goodAtStrList = intent.getStringArrayListExtra("goodAtLabelList");
        }
    }

    /**
     * 获取医生设置的擅长标签列表
     */
    private void getGoodAtLabelListHttps() {
        showProgressDialog(this);
        GoodAtLabelRequestManager.getGoodAtLabels(this, new IHttpRequestListener<GoodAtLabelRes>() {
            @Override
            public void onSuccess(GoodAtLabelRes object, List<GoodAtLabelRes> list, String requestString) {
                // allLabelList is replaced even when the list is null or empty, so finish then
                // sends hasGootAtLabel false and no names.
                cancelProgressDialog();
                setAllLabelList(list);
                if (InputValidator.isListEmpty(list)) {//没有擅长标签
                    hasGootAtLabel = false;
                    setCustomEmptyView(null);
                } else {//有擅长标签
                    hasGootAtLabel = true;
                    // The map is keyed by label name in list order, and every value is false. Two
                    // labels with the same name show as one tag.
                    tagList = new LinkedHashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        tagList.put(list.get(i).getLabelName(), false);
                    }
                    allLabelTcv.setTags(tagList);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgressDialog();
                // allLabelList stays null after a failed load. With this flag set, finish closes
                // without setting a result, so the caller keeps its own labels.
                loadLabelsFailed = true;
                ToastHelper.show(UserGoodAtLabelActivity.this, msg);
            }
        });
    }

    //初始化标签数据
    private void initData() {
        // In server mode the view fills in asynchronously. In IdentityAudit mode it is built at
        // once from the names passed in.
        if (fromSource != GoodAtSourceEnum.IdentityAudit.getCode()) {
            getGoodAtLabelListHttps();//获取擅长标签
        } else {
            if (InputValidator.isListEmpty(goodAtStrList)) {//没有擅长标签
                hasGootAtLabel = false;
            } else {//有擅长标签
                hasGootAtLabel = true;
                // Labels built here carry only a name and no ID, which is why deletes in this mode
                // stay local.
                allLabelList = new ArrayList<>();

                tagList = new LinkedHashMap<>();
                for (int i = 0; i < goodAtStrList.size(); i++) {
                    tagList.put(goodAtStrList.get(i), false);
                    GoodAtLabelRes labelsRes = new GoodAtLabelRes();
                    labelsRes.setLabelName(goodAtStrList.get(i));
                    allLabelList.add(labelsRes);
                }
                allLabelTcv.setTags(tagList);
            }
        }
    }

    /**
     * 保存个人擅长标签
     */
    private void saveGoodAtLabelHttps() {
        showProgressDialog(this);
        // The typed label is sent with a null ID, and on success the server returns the full
        // updated list.
        GoodAtLabelRequestManager.addGoodAtLabel(this, myLabelEt.getText().toString().trim(), null, new IHttpRequestListener<GoodAtLabelRes>() {
            @Override
            public void onSuccess(GoodAtLabelRes object, List<GoodAtLabelRes> list, String requestString) {
                cancelProgressDialog();
                // The input is cleared only on success. On failure the typed text stays, so the
                // user can retry.
                myLabelEt.setText("");

                if (InputValidator.isListEmpty(list)) {//没有擅长标签
                    hasGootAtLabel = false;
                    setCustomEmptyView(null);
                } else {//有擅长标签
                    hasGootAtLabel = true;
                    setGoodAtDatas(list);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 保存标签
     */
    private void saveGoodAtLabels() {
        // This aliases the field, so the add below changes allLabelList in place. When the field
        // is null, the new list becomes allLabelList through setGoodAtDatas.
        List<GoodAtLabelRes> tempAllLabelList = allLabelList;
        if (null == tempAllLabelList) {
            tempAllLabelList = new ArrayList<>();
        }

        boolean isRepeat = false;
        String newLabel = myLabelEt.getText().toString().trim();
        // The duplicate check is an exact, case-sensitive match against the trimmed input. For
        // example, "Cardiology" typed again is silently discarded, and no toast is shown.
        for (GoodAtLabelRes labelsRes : tempAllLabelList) {
            if (labelsRes.getLabelName() != null && labelsRes.getLabelName().equals(newLabel)) {
                isRepeat = true;
                break;
            }
        }

        if (isRepeat) {
            myLabelEt.setText("");
            return;
        }
        // Only this local mode enforces the limit. With 5 labels already, a sixth is refused and
        // its text is cleared.
        if (tempAllLabelList.size() == 5) {//最多添加5个标签
            ToastHelper.show(this, "最多添加5个标签。");
            myLabelEt.setText("");
            return;
        } else {
            GoodAtLabelRes labelsRes = new GoodAtLabelRes();
            labelsRes.setLabelName(newLabel);
            tempAllLabelList.add(labelsRes);
        }

        if (InputValidator.isListEmpty(tempAllLabelList)) {
            hasGootAtLabel = false;
        } else {
            hasGootAtLabel = true;
            setGoodAtDatas(tempAllLabelList);
        }
        myLabelEt.setText("");
    }

    private void setAllLabelList(List<GoodAtLabelRes> allLabelList) {
        this.allLabelList = allLabelList;
    }

    /**
     * 设置标签列表
     *
     * @param list 标签列表
     */
    private void setGoodAtDatas(List<GoodAtLabelRes> list) {
        // allLabelList becomes the given list itself, so a later local add or delete changes the
        // same list.
        setAllLabelList(list);
        //标签展现
        tagList = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            tagList.put(list.get(i).getLabelName(), false);
        }
        allLabelTcv.setTags(tagList);
    }

    /**
     * 设置保存菜单按钮状态
     *
     * @param canClick 是否可点击
     */
    private void setSaveMenu(boolean canClick) {
        // Enabled state and text color change together: 87% black when clickable, 54% black when
        // disabled.
        saveMenu.setEnabled(canClick);
        if (canClick) {
            saveMenu.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            saveMenu.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        }
    }

    /**
     * 保存返回确认提示
     */
    @Override
    protected void backConfirmEvent() {
        String labelText = myLabelEt.getText().toString().trim();
        // With blank input there is nothing unsaved, so the screen closes at once. Otherwise the
        // user must confirm before the typed text is lost.
        if ((fromSource == GoodAtSourceEnum.IdentityAudit.getCode() && "".equals(myLabelEt.getText().toString())) || labelText.length() == 0) {
            finish();
        } else {
            if (null == saveRemindDialog) {
                // The dialog is built once, on first need, and reused. It cannot be cancelled by
                // tapping outside, so one of its two buttons must be pressed.
                saveRemindDialog = new MaterialDialog
                        .Builder(this)
                        .theme(Theme.LIGHT)
                        .contentGravity(GravityEnum.CENTER)
                        .content(R.string.wellebex_user_good_at_save_remind)
                        .cancelable(false)
                        .positiveText(R.string.wellebex_common_sure_hint)
                        .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                        .negativeText(R.string.wellebex_common_cancel_hint)
                        .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dailog) {
                                // Confirming closes the screen without saving the typed text.
                                // finish still returns the labels already in allLabelList.
                                finish();
                            }

                            @Override
                            public void onNegative(MaterialDialog dailog) {
                                saveRemindDialog.dismiss();
                            }
                        }).build();
            }
            // This check stops a second show when back is pressed again while the dialog is open.
            if (!saveRemindDialog.isShowing()) {
                saveRemindDialog.show();
            }
        }
    }

    /**
     * Every exit, including logout and the dialog's confirm, goes through here. So the caller
     * receives RESULT_OK with the current labels, unless the load failed and no labels are known.
     */
    @Override
    public void finish() {
        CommonUtils.hideSoftInput(UserGoodAtLabelActivity.this);
        // Closing without setResult leaves the caller's result as cancelled.
        if (loadLabelsFailed && allLabelList == null) {
            super.finish();
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The flag is sent on its own, because the name list below is added only when labels
        // exist.
        bundle.putBoolean("goodAtLabel", hasGootAtLabel);

        if (!InputValidator.isListEmpty(allLabelList)) {
            // The list is created on the first label, so with no labels the "goodAtLabelList"
            // extra is left out. For example, labels "A" and "B" give goodAtLabel=true and
            // goodAtLabelList=["A","B"].
            ArrayList<String> strArrays = null;
            for (GoodAtLabelRes labelsRes : allLabelList) {
                if (strArrays == null) {
                    strArrays = new ArrayList<>();
                }
                strArrays.add(labelsRes.getLabelName());
            }
            bundle.putStringArrayList("goodAtLabelList", strArrays);
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * 菜单处理事件
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            // Only the save button is handled. The save path depends on the mode: a server
            // request, or a local add.
            if (itemId == R.id.toolbarSaveBtn) {
                if (fromSource != GoodAtSourceEnum.IdentityAudit.getCode()) {
                    saveGoodAtLabelHttps();
                } else {
                    saveGoodAtLabels();
                }
            }
            // Returning false reports the click as not consumed.
            return false;
        }
    };

    /**
     * 删除标签
     */
    TagCloudEditView.OnDeleteClickListener onDeleteClickListener = new TagCloudEditView.OnDeleteClickListener() {
        @Override
        public void onDeleteClick(View view, String str) {
            // The first label whose name equals the tapped tag text is chosen. If no name matches,
            // nothing is deleted.
            if (view.getId() == R.id.allLabelTcv) {
                GoodAtLabelRes goodAtLabel = null;
                for (GoodAtLabelRes labelsRes : allLabelList) {
                    if (labelsRes.getLabelName().equals(str)) {
                        goodAtLabel = labelsRes;
                        break;
                    }
                }
                if (null == goodAtLabel) {
                    return;
                }
                if (fromSource != GoodAtSourceEnum.IdentityAudit.getCode()) {
                    // Server mode deletes by the stored ID and name. Local mode removes the object
                    // itself.
                    deleteGoodAtLabelHttps(goodAtLabel.getLabelId(), goodAtLabel.getLabelName());
                } else {
                    deleteGoodAtLabel(goodAtLabel);
                }
            }
        }
    };

    //------------------------------------------super-----------------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_good_at_label_a1;
    }

    @Override
    protected void initLayout() {
        // This registration is paired with unRegister in onDestroy, so logout events reach this
        // screen only while it exists.
        WellebexUserManager.getInstance().register(this);
        setToolBar(wellebexToolBar);//设置标题栏
        setBackAwayMode(BackAwayContants.Confirm);//按键退出模式
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        // The save item can be looked up only after inflateMenu. It starts disabled because the
        // input is empty.
        saveMenu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
        setSaveMenu(false);

        // Two watchers are attached: this one, and a second that enables save whenever the trimmed
        // text is not empty.
        myLabelEt.addTextChangedListener(new EditTextWatcher(myLabelEt));

        myLabelEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.toString().trim().length() > 0) {
                    setSaveMenu(true);
                } else {
                    setSaveMenu(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        allLabelTcv.setOnDeleteClickListener(onDeleteClickListener);//实现删除标签接口

        // The intent must be read first, because initData depends on fromSource and goodAtStrList.
        getBundleData();//获取跳转过来的数据
        initData();//初始化标签数据
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        if (saveRemindDialog != null) {
            // Dismissing here stops the dialog from outliving the activity, and the reference is
            // dropped.
            saveRemindDialog.dismiss();
            saveRemindDialog = null;
        }
        super.onDestroy();
    }

    //------------------------------------用户状态监听---------------------------------------------

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // On logout the screen closes through finish, so the caller still receives the current
        // labels unless the load failed.
        finish();
    }

}
