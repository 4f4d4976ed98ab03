/*
 * Lets the user edit a patient's tags in two tag clouds: the patient's own tags and the full tag
 * list, where each map value marks a tag as selected. initLayout reads the patient id, wires the
 * toolbar save button and the cloud listeners, then loads all tags. The response fills allTagList
 * with every tag's status and tagList with the patient's current tags. Clicks, edits and deletes
 * do not contact the server; they only record pending changes in three lists, and the save button
 * is enabled while any of them has an entry. Saving sends those lists in one request and closes
 * the screen on success, returning a tagModify flag to the caller.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.request.TagRequest;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PatientTagDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Patient id from the starting intent, or -666 when the extra is absent.
     */
    private long patId;

    /**
     * Ids of tags the patient had at load time that are to be dropped; created lazily, and null
     * and empty both mean nothing pending, as isEdit tests with isListEmpty.
     */
    private List<Long> removeTagIds;
    /**
     * Typed names that match no tag in allLabelList, sent by name because they have no id.
     */
    private List<String> addTagNames;
    /**
     * Ids of known tags to attach to the patient.
     */
    private List<Long> addTagIds;

    @InjectView
    private TagCloudEditView patLabelTcv;

    //allTagList所有标签
    private LinkedHashMap<String, Boolean> allTagList;
    /**
     * Full tag list from the last load, used to look up a tag's id by name; stays null when the
     * load returns no tags.
     */
    private List<TagVoRes> allLabelList;

    //tagList患者的标签
    private LinkedHashMap<String, Boolean> tagList;
    /**
     * Built on the first back press with pending changes and then reused; dismissed in onDestroy.
     */
    private MaterialDialog saveRemindDialog;
    @InjectView
    private TagCloudEditView allLabelTcv;
    //拥有的标签
    private List<TagVoRes> patLabelList;
    //顶部的bar
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Returns false even after handling save, so the click is not reported as consumed.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.toolbarSaveBtn) {

                updataPatTagListHttps();
            }

            return false;
        }
    };
    /**
     * Looked up after the save menu is inflated in initLayout; setSaveMenu needs it non-null, so
     * it cannot run before that.
     */
    private ActionMenuItemView saveMenu;
    TagCloudEditView.OnTagClickListener onTagClickListener = new TagCloudEditView.OnTagClickListener() {

        @Override
        public void onTagClick(View tagView, int pos, String tag) {
            if (tagView.getId() == R.id.patLabelTcv) {

            } else if (tagView.getId() == R.id.allLabelTcv) {
                if (tagView instanceof TagCloudEditView) {
                    long tagId = getTagIdForName(tag, allLabelList);
                    // The tag is already in the patient cloud, so this click deselects it: cancel
                    // a pending addition if there is one, otherwise queue a removal. The else
                    // branch mirrors this for selecting. For a tag with id 5 that the patient
                    // lacks, the first click adds 5 to addTagIds; the second finds it in tagList
                    // and in addTagIds and removes it, leaving nothing pending.
                    if (tagList.containsKey(tag)) {
                        if (!InputValidator.isListEmpty(addTagIds) && addTagIds.contains(tagId)) {
                            addTagIds.remove(tagId);
                        } else {
                            if (InputValidator.isListEmpty(removeTagIds)) {
                                removeTagIds = new ArrayList<Long>();
                            }
                            removeTagIds.add(tagId);
                        }
                    } else {
                        if (!InputValidator.isListEmpty(removeTagIds) && removeTagIds.contains(tagId)) {
                            removeTagIds.remove(tagId);
                        } else {
                            if (InputValidator.isListEmpty(addTagIds)) {
                                addTagIds = new ArrayList<Long>();
                            }
                            addTagIds.add(tagId);
                        }
                    }

                    // The full cloud is flipped first because updateTagList reads the new
                    // selection back from allTagList to decide whether the patient cloud keeps the
                    // tag.
                    refreshTagList((TagCloudEditView) tagView, tag, allTagList);
                    updateTagList(patLabelTcv, tag, tagList);
                    setSaveMenu(isEdit());
                }
            }
        }
    };

    /**
     * Returns true when any non-null entry has exactly this name; a null or empty list gives
     * false.
     */
    private boolean isExsitTag(String tag, List<TagVoRes> listTagVo) {
        if (InputValidator.isListEmpty(listTagVo)) {
            return false;
        }
        for (TagVoRes tagVo : listTagVo) {
            if (tagVo != null && tagVo.getTagName().equals(tag)) {
                return true;
            }
        }

        return false;
    }

    //选中标签
    TagCloudEditView.OnEditDoneListener onEditDoneListener = new TagCloudEditView.OnEditDoneListener() {
        @Override
        public void onEditDone(View tagView, String tag) {
            if (tagView.getId() == R.id.patLabelTcv) {
                if (tagView instanceof TagCloudEditView) {
                    // A tag the patient did not have at load time is queued as an addition; one
                    // they had only needs any pending removal undone.
                    if (!isExsitTag(tag, patLabelList)) {
                        //如果是新增的,判读是不是在已有的标签组里,在则保存id,不在则保存name
                        if (isExsitTag(tag, allLabelList)) {
                            if (InputValidator.isListEmpty(addTagIds)) {
                                addTagIds = new ArrayList<Long>();
                            }
                            addTagIds.add(getTagIdForName(tag, allLabelList));
                        } else {
                            if (InputValidator.isListEmpty(addTagNames)) {
                                addTagNames = new ArrayList<String>();
                            }
                            addTagNames.add(tag);
                        }
                    } else {
                        //如果不是新增的而是已有的
                        if (!InputValidator.isListEmpty(removeTagIds) && removeTagIds.contains(getTagIdForName(tag, patLabelList))) {
                            removeTagIds.remove(getTagIdForName(tag, patLabelList));
                        }

                    }

                    // Marks the tag selected in the full cloud; brand-new names are not keys of
                    // allTagList, so nothing changes for them.
                    selectTag(allLabelTcv, tag, allTagList);
                }
                // Runs for every edit in the patient cloud, so the button follows whatever isEdit
                // now reports.
                setSaveMenu(isEdit());
            }
        }
    };

    //删除标签
    TagCloudEditView.OnDeleteClickListener onDeleteClickListener = new TagCloudEditView.OnDeleteClickListener() {

        @Override
        public void onDeleteClick(View tagView, String tag) {
            if (tagView.getId() == R.id.patLabelTcv) {
                if (tagView instanceof TagCloudEditView) {
                    // Clears the tag's selection in the full cloud, since addTag stores false.
                    addTag(allLabelTcv, tag, allTagList);
                    // Only tags the patient had at load time need a removal sent; a tag added
                    // during this session just has its pending addition cancelled below.
                    if (isExsitTag(tag, patLabelList)) {
                        if (InputValidator.isListEmpty(removeTagIds)) {
                            removeTagIds = new ArrayList<Long>();
                        }
                        removeTagIds.add(getTagIdForName(tag, patLabelList));
                    }

                    if (isExsitTag(tag, allLabelList)) {
                        Long tagId = getTagIdForName(tag, allLabelList);
                        if (!InputValidator.isListEmpty(addTagIds) && addTagIds.contains(tagId)) {
                            addTagIds.remove(tagId);
                        }
                    } else {
                        if (!InputValidator.isListEmpty(addTagNames) && addTagNames.contains(tag)) {
                            addTagNames.remove(tag);
                        }
                    }

                    setSaveMenu(isEdit());
                }
            }

        }
    };
    /**
     * Linear search returning the id of the first entry with this name; null when the list is null
     * or empty or no entry matches.
     */
    private Long getTagIdForName(String tag, List<TagVoRes> listTag) {
        Long tagId = null;
        if (InputValidator.isListEmpty(listTag)) {
            return tagId;
        }

        for (TagVoRes vo : listTag) {
            if (vo != null && vo.getTagName().equals(tag)) {
                tagId= vo.getTagId();
                break;
            }
        }

        return tagId;
    }

    /**
     * Sets the tag to true and redraws the cloud only when it is already a key; unknown names are
     * ignored.
     */
    private void selectTag(TagCloudEditView tagCloudView, String tag, LinkedHashMap<String, Boolean> tagList) {
        if (tagList == null) {
            return;
        }

        if (tagList.containsKey(tag)) {
            tagList.put(tag, true);
            tagCloudView.refreshDatas(tagList);
        }

    }

    /**
     * Same as selectTag but stores false, clearing the selection.
     */
    private void addTag(TagCloudEditView tagCloudView, String tag, LinkedHashMap<String, Boolean> tagList) {
        if (tagList == null) {
            return;
        }

        if (tagList.containsKey(tag)) {
            tagList.put(tag, false);
            tagCloudView.refreshDatas(tagList);
        }

    }

    /**
     * Enables or disables the save item and switches its text color resource to match.
     */
    private void setSaveMenu(boolean isUse) {
        saveMenu.setEnabled(isUse);
        if (isUse) {
            saveMenu.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            saveMenu.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));

        }
    }

    /**
     * Sends the three pending lists as they stand, so a list never created goes as null. On
     * success finish reports tagModify as true because the lists are still filled; on failure only
     * the progress dialog closes and the pending lists stay, so saving can be retried.
     */
    private void updataPatTagListHttps() {

        showProgressDialog(this);
        //-666为未传入patId时的默认值
        TagRequest.updatePatientTags(this, patId == -666 ? null : patId, addTagNames, removeTagIds, addTagIds, new IHttpRequestListener<TagVoRes>() {
            @Override
            public void onSuccess(TagVoRes data, List<TagVoRes> listData, String msg) {
                cancelProgressDialog();
                finish();
            }

            @Override
            public void onFail(String errorNo, String msg) {
                cancelProgressDialog();
            }
        });

    }

    /**
     * Flips the stored Boolean for the tag; tagName must be a key of the map, because unboxing a
     * missing value fails.
     */
    private void refreshTagList(TagCloudEditView tagCloudView, String tagName, LinkedHashMap<String, Boolean> tagList) {

        tagList.put(tagName, !tagList.get(tagName));

        tagCloudView.refreshDatas(tagList);

    }

    /**
     * Keeps the patient cloud in step with the full cloud: after refreshTagList flips tag "A" to
     * false in allTagList, a tag present here is removed; a tag not yet here is put in as true.
     */
    private void updateTagList(TagCloudEditView tagCloudView, String tagName, LinkedHashMap<String, Boolean> tagList) {

        if (tagList.containsKey(tagName)) {
            // Reads the selection from the field allTagList, not from the tagList parameter.
            Boolean isCheckTag = allTagList.get(tagName);
            if (isCheckTag) {
                tagList.put(tagName, isCheckTag);
            } else {
                tagList.remove(tagName);
            }

        } else {
            tagList.put(tagName, true);
        }

        tagCloudView.refreshDatas(tagList);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_tag_detail_a1;
    }

    @Override
    protected void backConfirmEvent() {
        //有修改时提醒保存
        if (InputValidator.isListEmpty(removeTagIds) && InputValidator.isListEmpty(addTagNames) && InputValidator.isListEmpty(addTagIds)) {
            finish();
        } else {
            if (saveRemindDialog == null) {
                saveRemindDialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                        .contentGravity(GravityEnum.CENTER)
                        .content(R.string.wellebex_pat_tag_save_remind_dialag_text)
                        .cancelable(false)
                        .positiveText(R.string.wellebex_common_sure_hint)
                        .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                        .negativeText(R.string.wellebex_common_cancel_hint)
                        .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // Saves; the screen closes only if the request succeeds.
                                updataPatTagListHttps();

                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("tagModify", false);
                                intent.putExtras(bundle);
                                PatientTagDetailActivity.this.setResult(RESULT_OK, intent);
                                // Calls super.finish directly, skipping the overridden finish,
                                // which would report tagModify as true while the lists still hold
                                // entries.
                                PatientTagDetailActivity.super.finish();
                            }
                        }).build();
            }

            if (!saveRemindDialog.isShowing()) {
                saveRemindDialog.show();
            }
        }


    }

    /**
     * True when any of the three pending lists has an entry.
     */
    private boolean isEdit() {
        return (!InputValidator.isListEmpty(removeTagIds) || !InputValidator.isListEmpty(addTagNames) || !InputValidator.isListEmpty(addTagIds));
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives the tagModify flag.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("tagModify", isEdit());
        intent.putExtras(bundle);
        PatientTagDetailActivity.this.setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Paired with unRegister in onDestroy; a logout closes this screen through onUserLogout.
        WellebexUserManager.getInstance().register(this);
        setBackAwayMode(BackAwayContants.Confirm);
        // initBundleData fails only when there is no intent; the menu, listeners and load are then
        // skipped.
        if (initBundleData()) {
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
            wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
            saveMenu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
            // Disabled until the first change is recorded.
            setSaveMenu(false);
            patLabelTcv.setOnTagClickListener(onTagClickListener);
            allLabelTcv.setOnTagClickListener(onTagClickListener);
            patLabelTcv.setOnDeleteClickListener(onDeleteClickListener);
            patLabelTcv.setOnEditDoneListener(onEditDoneListener);
            // The load starts after the listeners are set.
            getAllLabelListHttps();
        }
    }

    private void getAllLabelListHttps() {
        showProgressDialog(this);
        TagRequest.getPatientTags(this, patId, new IHttpRequestListener<TagVoRes>() {
            @Override
            public void onSuccess(TagVoRes data, List<TagVoRes> listData, String msg) {
                cancelProgressDialog();

                List<TagVoRes> patTagList = new ArrayList<TagVoRes>();
                // With no tags returned both clouds get empty maps, while allTagList, tagList and
                // the label lists stay unset.
                if (InputValidator.isListEmpty(listData)) {
                    patLabelTcv.setTags(new LinkedHashMap<String, Boolean>());
                    allLabelTcv.setTags(new LinkedHashMap<String, Boolean>());
                } else {
                    allTagList = new LinkedHashMap<String, Boolean>();
                    tagList = new LinkedHashMap<String, Boolean>();
                    for (TagVoRes vo : listData) {
                        // A true status means the patient has the tag: the full map keeps it as
                        // selected, and the patient map lists it with false.
                        allTagList.put(vo.getTagName(), vo.getStatus());
                        if (vo.getStatus()) {
                            patTagList.add(vo);
                            tagList.put(vo.getTagName(), false);
                        }
                    }
                    setPatLabelList(patTagList);
                    // Passes 8 as the patient cloud's maximum tag length before its tags are set.
                    patLabelTcv.setMaxTagLength(8);
                    patLabelTcv.setTags(tagList);
                    setAllLabelList(listData);
                    allLabelTcv.setTags(allTagList);
                }

            }

            @Override
            public void onFail(String errorNo, String msg) {
                cancelProgressDialog();
            }
        });
    }

    public void setAllLabelList(List<TagVoRes> allLabelList) {
        this.allLabelList = allLabelList;
    }

    public void setPatLabelList(List<TagVoRes> patLabelList) {
        this.patLabelList = patLabelList;
    }

    private boolean initBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to -666 when the extra is missing; true is returned whenever an intent
            // exists.
            patId = intent.getLongExtra("patId", -666);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and dismisses the dialog so it does not outlive the activity.
        WellebexUserManager.getInstance().unRegister(this);
        if (saveRemindDialog != null) {
            saveRemindDialog.dismiss();
            saveRemindDialog = null;
        }
        super.onDestroy();
    }
}
