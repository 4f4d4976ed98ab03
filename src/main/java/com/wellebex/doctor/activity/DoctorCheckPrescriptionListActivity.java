package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.RefreshConsListEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.ConsulationOrderListRes;
import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.viewholder.DoctorCheckPrescriptionViewHolder;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description 待审方处方列表
 */
public class DoctorCheckPrescriptionListActivity extends WellebexBaseActivity
    implements PageLoader.DataLoadListener{

    private String consType;
    /**
     * Read from the intent. When empty, loadData replaces it with NEW and keeps that value for
     * item clicks and later loads.
     */
    private String consStatus;
    private PageLoader<ConsulationOrderRes> pagedListDataModel;
    private PagedListAdapter<ConsulationOrderRes> mAdapter;

    /**
     * Stays null for the CONSULTING list because the menu isn't inflated there.
     * refreshMessageBadge relies on this null.
     */
    private BadgeView messageBadge;

    @InjectView private Toolbar wellebexToolBar;
    @InjectView private RefreshAndMoreListView refreshListView;

    @Override
    public void onDestroy() {
        // Paired with the registration in initLayout. It runs before super so no events reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getTag() {
        // The toolbar menu opens another instance of this same activity, so a timestamp keeps the
        // two instances' tags distinct.
        return new StringBuffer(super.getTag()).append("_").append(System.currentTimeMillis()).toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_check_prescription_list;
    }

    /**
     * Any refresh event reloads the list from the first page.
     */
    public void onEventMainThread(RefreshConsListEvent event){
        refreshListView.autoLoadData();
    }

    @Override
    public void onResume() {
        // Reloads every time the screen returns to the foreground, so lists reflect changes made
        // in screens opened from here.
        refreshListView.autoLoadData();
        super.onResume();
    }

    public void onEventMainThread(ClassTypeEvent event) {
        // Only MEDICINE class events affect the badge. Other types are ignored.
        if (event!=null && event.getClassType() == MessageClassType.MEDICINE) {
            refreshMessageBadge();
        }
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        EventBus.getDefault().register(this);
        initWholeView(R.id.refreshListView);
        // Must run before initViewData, which chooses the title and menu from consStatus.
        getBundleData();
        initListAdapter();
        initViewData();
    }

    /**
     *@Description(跳转数据获取)
     */
    private void getBundleData(){
        Intent intent=getIntent();
        if(null!=intent){
            consType =intent.getStringExtra("consType");
            consStatus =intent.getStringExtra("consStatus");
            String consMessage= intent.getStringExtra("consTitle");
            if(!TextUtils.isEmpty(consMessage)){
                setTitle(consMessage);
            }
        }
    }

    private void initListAdapter(){
        pagedListDataModel=new PageLoader<>(1000);
        pagedListDataModel.setListener(this);
        mAdapter=new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<ConsulationOrderRes>() {
            @Override
            public ViewHolder<ConsulationOrderRes> createViewHolder(int position) {
                return new DoctorCheckPrescriptionViewHolder(DoctorCheckPrescriptionListActivity.this);
            }
        });
        // Adapter and loader share one paged list, so loader updates are what the adapter renders.
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        refreshListView.setPagedListDataModel(pagedListDataModel);
        refreshListView.setAdapter(mAdapter);
        refreshListView.setOnItemClickListener(itemClickListener);
    }

    /**
     *@Description(主界面更新)
     */
    private void initViewData(){
        // The CONSULTING list gets a fixed title and no menu. Any other status, including a
        // missing one, gets the menu with a badge.
        if(MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equalsIgnoreCase(consStatus)){
            setTitle(getString(R.string.wellebex_doctor_checking_prescription_hint));
        }else{
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_prescription);
            wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);
            ActionMenuItemView actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarMenuBtn);
            messageBadge = new BadgeView(this,actionMenuItemView);
            messageBadge.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
            messageBadge.setGravity(Gravity.CENTER);
            messageBadge.setTextSize(10f);
            // The badge stays hidden until refreshMessageBadge finds unread messages.
            messageBadge.hide();
            refreshMessageBadge();
        }
    }

    Toolbar.OnMenuItemClickListener toolBarBtnClickListener=new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarMenuBtn){
                RequestParams2 map = new RequestParams2();
                map.put("consType", consType);
                // The menu always opens the CONSULTING list for the same consType.
                map.put("consStatus", MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus());
                openNewActivity(DoctorActionContants.ACTION_DOCTOR_CHECK_PRESCRIPTION_LIST.val(), map);
            }
            return false;
        }
    };

    private SafeItemClickListener itemClickListener=new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object objReadRecord = parent.getItemAtPosition(position);
            if (objReadRecord != null && objReadRecord instanceof ConsulationOrderRes) {
                ConsulationOrderRes record = (ConsulationOrderRes) objReadRecord;
                // NEW orders open the waiting-to-receive screen and CONSULTING orders open the
                // chat. Clicks in lists with any other status do nothing.
                if(MessageEnums.ConsulationStatusEnum.NEW.getStatus().equalsIgnoreCase(consStatus)) {
                    if (record.getConsId()!=null) {
                        RequestParams2 map = new RequestParams2();
                        //设置跳转参数
                        map.put("patId", record.getPatId());
                        map.put("orderId", record.getConsId());
                        map.put("consType", record.getConsType());
                        map.put("hosId", DocInfoManager.getInstance().getHosId());
                        map.put("consStatus", record.getConsStatus());
                        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_WAIT_RECEIVE.val(), map);
                    }
                }else if(MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equalsIgnoreCase(consStatus)) {
                    // The row's unread count is cleared only when marking as read succeeds. The
                    // posted event also refreshes this screen's own badge.
                    if(MessageDao.markReadByConsId(String.valueOf(record.getConsId()))){
                        record.setUnReadNum(0);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MEDICINE));
                    }
                    if (record.getConsId()!=null) {
                        RequestParams2 map = new RequestParams2();
                        map.put("consId", String.valueOf(record.getConsId()));
                        map.put("consType", record.getConsType());
                        map.put("isVerbosePat",record.getIsVerbosePat());
                        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), map);
                    }
                }
            }
        }
    };



    @Override
    public void loadData(int page, int count, boolean isRefresh) {
        List<String> list = new ArrayList<String>();
        list.add(consType);
        // Assigned back to the field so the click handler sees the same status this request used.
        consStatus = TextUtils.isEmpty(consStatus) ? MessageEnums.ConsulationStatusEnum.NEW.getStatus() : consStatus;
        ConsultationRequest.getConsultationOrderList(this, null, list, consStatus, null, null, null, null, null, null,
                page, count, new IHttpRequestListener<ConsulationOrderListRes>() {

                    @Override
                    public void onSuccess(ConsulationOrderListRes result, List<ConsulationOrderListRes> list, String events) {
                        setViewByStatus(SUCCESS_VIEW);
                        List<String> consIds = new ArrayList<>();
                        if (result != null && !InputValidator.isListEmpty(result.getList())) {
                            // For each loaded consultation, this sets its unread count, stores a
                            // response record with isReply 0 for the current user, and collects
                            // its id.
                            if(MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(consStatus)) {
                                for (ConsulationOrderRes order : result.getList()) {
                                    order.setUnReadNum(MessageDao.countUnreadByConsId(String.valueOf(order.getConsId())));
                                    ConsulationResponseResDB responseDB = new ConsulationResponseResDB();
                                    responseDB.setConsId(order.getConsId() == null ? "" : String.valueOf(order.getConsId()));
                                    responseDB.setIsReply(0);
                                    responseDB.setUserId(WellebexUserManager.getInstance().getUsId());
                                    MessageDao.saveOrGetConsulationResponse(responseDB);
                                    consIds.add(String.valueOf(order.getConsId()));
                                }
                            }
                            // Passes the server total so the loader can tell when the last page
                            // has been reached.
                            pagedListDataModel.setPageData(result.getList(), result.getTotal(), isRefresh);
                        } else {
                            // A null or empty result is still applied, so a refresh clears rows
                            // left from earlier loads.
                            pagedListDataModel.setPageData(null, 0, isRefresh);
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setPagedList(pagedListDataModel.getPagedList());
                        // Reports empty and end state so the list view stops offering load-more
                        // when nothing is left.
                        refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                        if (MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(consStatus)) {
                            List<RoleResDB> roleResDBs = MessageDao.queryRoles();
                            List<Integer> identityIds = new ArrayList<Integer>();
                            if (!InputValidator.isListEmpty(roleResDBs)) {
                                for (int i = 0; i < roleResDBs.size(); i++) {
                                    // Collects identities whose role is not MEDICINE. They go to
                                    // markAllReadExcept together with this load's consultation
                                    // ids.
                                    if (!MessageClassType.MEDICINE.getClassType().equals(roleResDBs.get(i).getRole())) {
                                        identityIds.add(roleResDBs.get(i).getIdentityId());
                                    }
                                }
                            }
                            MessageDao.markAllReadExcept(consIds, identityIds);
                            MessageDao.markAllNonConsultationRead();
                        }
                    }

                    @Override
                    public void onFail(String errortype, String error) {
                        // Restores the loader's previous page state so a failed page is not
                        // counted as loaded.
                        pagedListDataModel.rollback();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setPagedList(pagedListDataModel.getPagedList());
                        refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Switches back to the list view before reloading, so the refresh
                                // happens on a visible list.
                                setViewByStatus(SUCCESS_VIEW);
                                refreshListView.autoLoadData();
                            }
                        });
                    }
                });
    }


    private void refreshMessageBadge() {
        // the badge only exists when the toolbar menu was inflated
        if (messageBadge == null) {
            return;
        }
        int unreadNum = 0;
        // Unread messages are counted only for the MEDICINE consultation type. For any other type
        // the badge stays hidden.
        if(UserEnums.ConsType.MEDICINE.getCodeName().equalsIgnoreCase(consType)){
            unreadNum = MessageDao.countUnreadByRoleAndDcb(MessageClassType.MEDICINE.getClassType(), "");
        }
        // Counts from 1 to 99 show the number, and 100 or more shows the "99 more" string. For
        // example, 7 shows "7" and 150 shows the capped text. Zero hides the badge and clears its
        // text.
        if ((unreadNum > 0) && (unreadNum < 100)) {
            messageBadge.show();
            messageBadge.setText(unreadNum + "");
        } else if (unreadNum > 99) {
            messageBadge.show();
            messageBadge.setText(getResources().getString(R.string.wellebex_message_num_99_more));
        } else {
            messageBadge.hide();
            messageBadge.setText("");
        }
    }
}
