/*
 * Shows the members of one patient tag and lets the user either create a new tag or change the
 * members of an existing one. A positive tagId from the intent selects view mode: members are
 * fetched from the server when the screen resumes, and each addition or removal is sent to the
 * server at once. Any other tagId selects new-tag mode: members stay in the local list and are
 * sent with the typed name only when the toolbar save button is pressed. Members are picked in
 * another screen started with request code 601, and the list it returns replaces the shown one.
 * Successful server changes post a Flag(true) on EventBus, and a Toggle event marks the list for
 * reloading on the next resume.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.TagRequestManager;
import com.wellebex.bridge.response.tag.TagDetailRes;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.ListUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.entity.TagDetailResBean;
import com.wellebex.patient.flag.Availability;
import com.wellebex.patient.flag.Flag;
import com.wellebex.patient.flag.Toggle;
import com.wellebex.patient.viewholder.PatientTagMemberViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 类描述：设置标签成员页面
 * 
 * @see WellebexBaseActivity
 */
public class PatientTagMemberActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private View patNewTagMemberLayout;
    @InjectView
    private ListView patTagMemberListView;
    private EditText patTagNameInput; // 标签名称
    private TextView patTagMemberHint; // 成员个数提示
    private View patTagNameLayout;
    private TextView patTagNameLimitHint;
    @InjectView
    private Toolbar wellebexToolBar;

    private boolean showBottom = true; // 是否显示底部"添加成员"布局
    private PageLoader<TagDetailRes> pageListDataModel;
    private PagedListAdapter<TagDetailRes> mAdapter;

    private Long tagId;// 标签ID，小于等于0表示新建标签
    private String title;
    private int inputMaxLen; // TagName最大长度
    /**
     * Assigned only in new-tag mode, and setMenuItemEnable is reached only from new-tag paths,
     * where this view exists.
     */
    private ActionMenuItemView actionMenuItemView;
    /**
     * Read from resources to size the PageLoader, but every load below puts the whole response
     * into a single page sized to the data.
     */
    private int PAGE_SIZE;
    /**
     * Cleared in onResume just before a fetch, and set again by a Toggle event or by entering view
     * mode.
     */
    private boolean needRefresh; // 是否需要刷新列表

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_tag_member;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        // The intent must be read first: initListAdapter depends on showBottom, and initViewData
        // depends on tagId and title, and also on the header views that initListAdapter creates.
        getBundleData(); // 获取Intent传过来的参数
        initListAdapter(); // 初始化ListView
        initViewData(); // 初始化界面数据
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout, so this screen stops getting user-status
        // and EventBus callbacks once destroyed.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(final Availability availability) {
        availability.isAvailable();
        throw null;
    }

    // 获取Intent传过来的参数
    private void getBundleData() {
        final Intent intent = getIntent();
        if (null != intent) {
            title = intent.getStringExtra("activityTitle");
            // Falls back to -1 when the extra is absent, and any value of 0 or below counts as
            // new-tag mode.
            tagId = intent.getLongExtra("tagId", -1);
            showBottom = intent.getBooleanExtra("showBottom", true);
        }
    }

    // 初始化ListView
    private void initListAdapter() {
        // The header holds the name input and the member count, and it is added to the list as its
        // first row.
        final View headerView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_patient_tag_member_header, null, false);
        patTagNameLayout = headerView.findViewById(R.id.patTagNameLayout);
        patTagNameInput = (EditText) headerView.findViewById(R.id.patTagNameInput);
        patTagMemberHint = (TextView) headerView.findViewById(R.id.patTagMemberHint);
        patTagNameLimitHint = (TextView) headerView.findViewById(R.id.patTagNameLimitHint);
        // The header takes position 0, so list positions are one higher than data indexes; for the
        // header row, getItemAtPosition in the listeners below returns null, and the null and
        // instanceof checks skip it.
        patTagMemberListView.addHeaderView(headerView);
        // 分页加载
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_config_page_size);
        pageListDataModel = new PageLoader<TagDetailRes>(PAGE_SIZE);
        mAdapter = new PagedListAdapter<TagDetailRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<TagDetailRes>() {
            @Override
            public ViewHolder<TagDetailRes> createViewHolder(final int viewType) {
                return new PatientTagMemberViewHolder(PatientTagMemberActivity.this);
            }
        });
        // The adapter and the loader share one paged list, so later reads through
        // mAdapter.getPagedList().getDataList() see whatever the loader last set.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patTagMemberListView.setAdapter(mAdapter);

        // Without the bottom bar the list is read-only: there is no long-press delete and no tap
        // to open details.
        if (!showBottom) { // 如果不显示添加成员按钮，则直接返回
            return;
        }
        patTagMemberListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Object item = patTagMemberListView.getItemAtPosition(position);
                if (null != item && item instanceof TagDetailRes) {
                    showDelConfirmDialog((TagDetailRes) item);
                }
                // Returning true consumes the long press, so the same touch does not also fire the
                // item click.
                return true;
            }
        });
        patTagMemberListView.setOnItemClickListener(new SafeItemClickListener() {

            @Override
            public void onSingleItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Object item = patTagMemberListView.getItemAtPosition(position);
                if (null != item && item instanceof TagDetailRes) {
                    final TagDetailRes bean = (TagDetailRes) item;
                    // Passes the tapped member's fields to the patient detail screen; age is sent
                    // as the display string from getPatAgeStr.
                    final RequestParams2 op = new RequestParams2();
                    op.put("relationId", bean.getRelationId());
                    op.put("patId", bean.getPatId());
                    op.put("patHeadPhoto", bean.getPatHeadPhoto());
                    op.put("patName", bean.getPatName());
                    op.put("patSex", bean.getPatSex());
                    op.put("patAge", bean.getPatAgeStr());
                    openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(), op);
                }
            }
        });
    }

    // 初始化界面数据
    private void initViewData() {
        setTitle(title);

        // Maximum length of the tag name, used by the text watcher below to cut longer input.
        inputMaxLen = getResources().getInteger(R.integer.wellebex_patient_tag_name_max_length);
        // 添加菜单
        if (tagId > 0) { // 查看标签，不需要菜单
            needRefresh = true; // 需要刷新标签成员列表
            patTagNameLayout.setVisibility(View.GONE); // 隐藏标签名称布局
            patTagNameLimitHint.setVisibility(View.GONE);
            patTagNameInput.setEnabled(false);
            // This runs before the text watchers are added below, so setting the title does not
            // trigger the save-button logic, which in view mode would have no actionMenuItemView.
            patTagNameInput.setText(title);
        } else { // 新增标签，需要菜单
            needRefresh = false; // 不需要刷新标签成员列表
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
            wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
            actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
            // Save starts disabled and becomes enabled only when the trimmed name is non-empty and
            // the member list has entries.
            setMenuItemEnable(false);
            patTagNameInput.requestFocus();
        }

        // The bottom add-member bar opens the picker; it is hidden when showBottom is false.
        patNewTagMemberLayout.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        patNewTagMemberLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(final View v) {
                startPatientStoredActivityForResult();
            }
        });

        // 只有编辑框输入不为空且有成员时保存按钮才可用
        patTagNameInput.addTextChangedListener(new EditTextWatcher(patTagNameInput));
        patTagNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Trimmed, so a name made only of spaces counts as empty and keeps save disabled.
                final String inputName = patTagNameInput.getText().toString().trim();
                if (inputName.length() <= 0) { // 输入内容为空
                    setMenuItemEnable(false);
                } else {
                    // For example, with a limit of 10 and the trimmed input "abcdefghijkl" (12
                    // characters), the field is reset to "abcdefghij" and the cursor is put at 10.
                    if (inputName.length() > inputMaxLen) { // 输入超过了最大长度，不能再手动添加了
                        // setText runs onTextChanged again with the shortened text, which is now
                        // within the limit, so this adds exactly one extra pass; spaces at the
                        // ends are also dropped by this reset.
                        patTagNameInput.setText(inputName.substring(0, inputMaxLen));
                        // setText moves the cursor back to the start, so it is put at the end
                        // again.
                        Selection.setSelection(patTagNameInput.getText(), inputMaxLen);
                    }

                    // With a valid name, save still depends on the list having members.
                    if (ListUtil.isListEmpty(mAdapter.getPagedList().getDataList())) { // 列表为空，不用保存
                        setMenuItemEnable(false);
                    } else {
                        setMenuItemEnable(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        // 获取一共有多少成员
        final List<TagDetailRes> allList = mAdapter.getPagedList().getDataList();
        int total = 0;
        if (null != allList) {
            total = allList.size();
        }
        patTagMemberHint.setText(getString(R.string.wellebex_pat_tag_member_hint, total));
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(final MenuItem item) {
            if (item.getItemId() == R.id.toolbarSaveBtn) {
                saveTagMember();
            }
            return false;
        }
    };

    // 新增标签
    private void saveTagMember() {
        final List<TagDetailRes> allList = mAdapter.getPagedList().getDataList();
        // Not trimmed here, but the watcher already keeps save disabled while the trimmed name is
        // empty.
        final String inputName = patTagNameInput.getText().toString();
        if (inputName.length() <= 0) {
            ToastHelper.show(this, R.string.wellebex_pat_tag_name_empty_hint);
            return;
        }

        if (ListUtil.isListEmpty(allList)) {
            ToastHelper.show(this, R.string.wellebex_pat_tag_member_empty_hint);
            return;
        }

        // Members with a null patId are skipped, so the id array can be shorter than the list.
        final JSONArray patIds = new JSONArray();
        for (final TagDetailRes bean : allList) {
            if (null != bean.getPatId()) {
                patIds.put(bean.getPatId());
            }
        }
        getSaveTagMemberHttp(inputName, patIds);
    }

    // 设置保存按钮可用性
    private void setMenuItemEnable(final boolean enable) {
        // Besides the enabled flag, the text colour changes to show the state.
        if (enable) { // 可用
            actionMenuItemView.setEnabled(true);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            actionMenuItemView.setEnabled(false);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        }
    }

    // 获取当前标签成员
    private void getTagDetailHttp() {
        // The progress dialog is closed in both callbacks.
        showProgressDialog(this);
        TagRequestManager.getTagDetail(this, tagId, new IHttpRequestListener<TagDetailRes>() {
            @Override
            public void onSuccess(final TagDetailRes bean, final List<TagDetailRes> data, final String sessionId) {
                cancelProgressDialog();
                // An empty or null response leaves the current list and count unchanged.
                if (!ListUtil.isListEmpty(data)) {
                    // The whole response becomes one page of size data.size(), replacing any
                    // earlier list.
                    pageListDataModel.setPageData(data, data.size(), true);
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                    mAdapter.notifyDataSetChanged();
                    patTagMemberHint.setText(getString(R.string.wellebex_pat_tag_member_hint, data.size()));
                }
            }

            @Override
            public void onFail(final String requestUrl, final String errorMessage) {
                cancelProgressDialog();
            }
        });
    }

    // 跳转添加成员页
    private void startPatientStoredActivityForResult() {
        // Converts the shown members into TagDetailResBean for the picker, replacing null
        // relationId, patId and age with 0 and a null sex with -1.
        final List<TagDetailRes> list = mAdapter.getPagedList().getDataList();
        final List<TagDetailResBean> beanList = new ArrayList<TagDetailResBean>();
        final RequestParams2 op = new RequestParams2();
        if (!ListUtil.isListEmpty(list)) {
            /**
             * 查询当前标签所有成员,分离出页面bean model
             */
            for (final TagDetailRes bean : list) {
                final TagDetailResBean goBean = new TagDetailResBean();
                goBean.setRelationId(null != bean.getRelationId() ? bean.getRelationId() : 0);
                goBean.setPatId(null != bean.getPatId() ? bean.getPatId() : 0);
                goBean.setPatName(bean.getPatName());
                goBean.setPatHeadPhoto(bean.getPatHeadPhoto());
                goBean.setPatAge(null != bean.getPatAge() ? bean.getPatAge() : 0);
                goBean.setPatAgeStr(bean.getPatAgeStr());
                goBean.setPatSex(null != bean.getPatSex() ? bean.getPatSex() : -1);
                beanList.add(goBean);
            }
            // The extra is added only when there are members, so the picker gets no
            // "tagMemberList" when the list is empty.
            op.put("tagMemberList", beanList);
        }
        // The same request code 601 is checked in onActivityResult.
        openNewActivityForResult(PatientActionContants.ACTION_PATIENT_SELECT.val(), 601, op);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == 601) {
            if (null != intent) {
                final List<TagDetailResBean> beanList = (List<TagDetailResBean>) intent.getSerializableExtra("tagMemberList");
                final List<TagDetailRes> list = new ArrayList<TagDetailRes>();
                // A missing or empty selection leaves the current list as it is.
                if (!ListUtil.isListEmpty(beanList)) { // 选中了患者
                    final JSONArray jsonArray = new JSONArray();
                    for (final TagDetailResBean bean : beanList) {
                        final TagDetailRes detailBean = new TagDetailRes();
                        detailBean.setRelationId(bean.getRelationId());
                        detailBean.setPatId(bean.getPatId());
                        detailBean.setPatName(bean.getPatName());
                        detailBean.setPatHeadPhoto(bean.getPatHeadPhoto());
                        detailBean.setPatSex(bean.getPatSex());
                        detailBean.setPatAge(bean.getPatAge());
                        detailBean.setPatAgeStr(bean.getPatAgeStr());
                        list.add(detailBean);
                        jsonArray.put(bean.getPatId());
                    }
                    // 设置适配器
                    pageListDataModel.setPageData(list, list.size(), true);
                    mAdapter.notifyDataSetChanged();
                    patTagMemberHint.setText(getString(R.string.wellebex_pat_tag_member_hint, list.size()));

                    // In view mode the ids are sent to the server at once. In new-tag mode save is
                    // only enabled here, and only when a name has been typed.
                    if (tagId > 0) {
                        getAddTagMemberHttp(tagId, jsonArray); // 查看标签，批量添加成员
                    } else if (tagId <= 0 && !TextUtils.isEmpty(patTagNameInput.getText().toString())) {
                        setMenuItemEnable(true);
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    // 删除标签成员
    private void patDeleteTask(final TagDetailRes bean) {
        // In new-tag mode nothing exists on the server yet, so removal only changes the local
        // list.
        if (tagId <= 0) { // 新增标签直接删除成员即可
            removeTagMember(bean);
            final List<TagDetailRes> allList = mAdapter.getPagedList().getDataList();
            final String inputName = patTagNameInput.getText().toString();
            // Removal can only disable save, never enable it; for example, removing the last
            // member disables save even with a name typed.
            if (ListUtil.isListEmpty(allList) || TextUtils.isEmpty(inputName)) { // 列表为空或者没有标签名称，不用保存
                setMenuItemEnable(false);
            }
        } else {
            // In view mode the row is removed only after the server confirms.
            getRemoveTagMemberHttp(bean); // 查看标签，需要真正删除标签成员
        }
    }

    // 删除标签成员
    private void removeTagMember(final TagDetailRes bean) {
        // Removes the entry from the shared data list by equals, then the count is read again from
        // the same list.
        mAdapter.getPagedList().getDataList().remove(bean);
        mAdapter.notifyDataSetChanged();
        patTagMemberHint.setText(getString(R.string.wellebex_pat_tag_member_hint, mAdapter.getPagedList().getDataList().size()));
    }

    /*************************** HTTP请求 *********************************/
    // 新增标签
    private void getSaveTagMemberHttp(final String tagName, final JSONArray patIds) {
        // On success the new tag is announced and the screen closes; on failure the screen stays
        // open with the name and members kept, so the user can save again.
        showProgressDialog(this);
        TagRequestManager.createTag(this, tagName, patIds, new IHttpRequestListener<TagVoRes>() {

            @Override
            public void onSuccess(final TagVoRes tagVoRes, final List<TagVoRes> queryAllData, final String sessionId) {
                cancelProgressDialog();
                EventBus.getDefault().post(new Flag(true)); // 通知外层需要刷新列表
                finish();
            }

            @Override
            public void onFail(final String requestUrl, final String errorMessage) {
                cancelProgressDialog();
            }
        });
    }

    // 添加标签成员
    private void getAddTagMemberHttp(final long relationId, final JSONArray patIds) {
        // The caller passes tagId as relationId, and every selected patId is sent in one request.
        showProgressDialog(this);
        TagRequestManager.addTagMembers(this, relationId, patIds, new IHttpRequestListener<Boolean>() {

            @Override
            public void onSuccess(final Boolean bean, final List<Boolean> data, final String sessionId) {
                cancelProgressDialog();
                EventBus.getDefault().post(new Flag(true)); // 通知外层需要刷新列表
            }

            @Override
            public void onFail(final String requestUrl, final String errorMessage) {
                cancelProgressDialog();
                // The local list already shows the picked members, so after a failure it is
                // reloaded from the server to match what was actually saved.
                Toast.makeText(PatientTagMemberActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                getTagDetailHttp(); // 重新获取服务端的标签成员
            }
        });

    }

    // 删除标签成员
    private void getRemoveTagMemberHttp(final TagDetailRes bean) {
        // A member without a patId cannot be removed on the server, so the request is skipped and
        // the row stays.
        if (bean.getPatId() == null) {
            return;
        }
        showProgressDialog(this);
        final JSONArray patIds = new JSONArray();
        patIds.put(bean.getPatId());
        TagRequestManager.removeTagMembers(this, tagId, patIds, new IHttpRequestListener<Boolean>() {

            @Override
            public void onSuccess(final Boolean result, final List<Boolean> data, final String sessionId) {
                cancelProgressDialog();
                removeTagMember(bean); // 删除标签成员
                EventBus.getDefault().post(new Flag(true)); // 通知外层需要刷新列表
            }

            @Override
            public void onFail(final String requestUrl, final String errorMessage) {
                cancelProgressDialog();
            }
        });
    }

    private void showDelConfirmDialog(final TagDetailRes bean) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(getString(R.string.wellebex_pat_delete_ask_hint));
        builder.positiveText(getString(R.string.wellebex_common_sure_hint));
        builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onNegative(final MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(final MaterialDialog dialog) {
                // patDeleteTask decides by tagId whether removal is local only or goes through the
                // server.
                patDeleteTask(bean);
                super.onPositive(dialog);
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        // The flag is cleared before fetching, so each Toggle event or view-mode entry leads to
        // only one reload.
        if (needRefresh) { // 需要刷新标签成员列表
            needRefresh = false;
            getTagDetailHttp();
        }
        super.onResume();
    }

    /**
     * The Toggle event only sets a flag; the reload happens at the next onResume, not at once.
     */
    public void onEventMainThread(final Toggle toggle) {
        if (toggle.getEnabled()) {
            needRefresh = true; // 需要刷新标签成员列表
        }
    }

    /*************************** 用户状态处理 *********************************/
    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {// 用户登出
        // The screen closes when the user logs out.
        finish();
    }
}
