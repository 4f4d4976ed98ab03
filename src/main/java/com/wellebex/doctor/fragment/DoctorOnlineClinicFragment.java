package com.wellebex.doctor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.ListRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.response.olt.OltOrderListRes;
import com.wellebex.bridge.response.olt.OltOrderRes;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.viewholder.DoctorOnlineClinicViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.enums.DocOnlineUserStatus;
import com.wellebex.doctor.holder.IntHolder;
import com.wellebex.doctor.order.OrderUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * *     desc   : 在线列表，Tab上面
 * * </>
 */
public class DoctorOnlineClinicFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    @InjectView
    private RefreshAndMoreListView onlineClinicListView;

    private PageLoader<OltOrderRes> pageListDataModel;
    private PagedListAdapter<OltOrderRes> mAdapter;

    @SuppressWarnings("unused")
    private int consTypeCode;
    private int fragmentTab;
    private String emptyTextHint;
    private Integer status = null;
    private View emptyView;
    private TextView wellebexEmptyText;
    private int PAGE_SIZE;// 列表每页请求数据大小
    private boolean isInit;
    List<OltOrderRes> oltOrderResList = new ArrayList<>();
    /**
     * Keys are consIds and values are message times, both stored as strings. The whole map is sent
     * with each sort upload.
     */
    private Map<String, String> messageTimeMap = new HashMap<>(); // 消息时间队列
    private boolean needRefresh;
    private int dataTotal = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_doctor_online_clinic;
    }

    @Override
    protected void initLayout() {
        EventBus.getDefault().register(this);
        // Order matters: getBundleData sets fragmentTab, and initViewData uses it to set PAGE_SIZE
        // and emptyTextHint, which initListAdapter then reads. If the adapter were set up first,
        // PageLoader would get a page size of 0 and the hint would be null.
        getBundleData();
        initViewData();
        initListAdapter();
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentTab = bundle.getInt("tabPosition", 0);
        }
    }

    private void initListAdapter() {
        View divideView = LayoutInflater.from(mParent).inflate(
                R.layout.wellebex_include_doctor_thick_divide_horizontal, null, false);
        AbsListView loadMoreListView = onlineClinicListView.getLoadMoreView();
        // The divider is added as a header only when the load-more view is a ListView. This shifts
        // item positions by one.
        if (loadMoreListView != null && (loadMoreListView instanceof ListView)) {
            ((ListView) onlineClinicListView.getLoadMoreView()).addHeaderView(divideView);
        }
        pageListDataModel = new PageLoader<OltOrderRes>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<OltOrderRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<OltOrderRes>() {
            @Override
            public ViewHolder<OltOrderRes> createViewHolder(int pos) {
                return new DoctorOnlineClinicViewHolder(mParent);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        onlineClinicListView.setPagedListDataModel(pageListDataModel);
        onlineClinicListView.setAdapter(mAdapter);
        onlineClinicListView.setOnItemClickListener(itemClickListener);

        // 空数据提示
        emptyView = getActivity().getLayoutInflater().inflate(
                R.layout.wellebex_view_doctor_online_clinic_empty, null);
        wellebexEmptyText = (TextView) emptyView.findViewById(R.id.wellebexEmptyText);
        wellebexEmptyText.setText(emptyTextHint);
        // The empty view stays hidden until the first load finishes, so the hint does not appear
        // before any data arrives.
        emptyView.setVisibility(View.INVISIBLE);
        onlineClinicListView.setEmptyView(emptyView, null);
    }

    private void initViewData() {
        // 根据不同的tabPosition值来判断页面原型
        if (fragmentTab == 0) {
            // status is sent as the list filter in every getOltOrderList request.
            status = 5;
            emptyTextHint = getString(R.string.wellebex_doctor_online_clinic_ing_empty_hint);
            // The first tab asks for up to 1000 orders in a single page. The second tab uses the
            // configured page size.
            PAGE_SIZE = 1000;
        } else {
            status = 2;
            emptyTextHint = getString(R.string.wellebex_doctor_online_clinic_finish_empty_hint);
            PAGE_SIZE = getResources().getInteger(R.integer.wellebex_doctor_config_page_size);
        }
    }

    @Override
    public void loadData(int pageIndex, int pageSize, final boolean actionFlag) {
        OltOrderRequest.getOltOrderList(mParent,status,pageIndex, pageSize,
                new IHttpRequestListener<OltOrderListRes>() {
                    @Override
                    public void onSuccess(OltOrderListRes oltOrderListRes,
                                          List<OltOrderListRes> oltOrderResResList,
                                          String description) {
                        ArrayList<String> orderIds = new ArrayList<String>();
                        if (oltOrderListRes != null
                                && !InputValidator.isListEmpty(oltOrderListRes.getList())) {
                            // 第一个Tab收集订单id
                            if (fragmentTab == 0) {
                                OrderUtils.collectOrderIds(
                                        oltOrderListRes.getList(), orderIds);
                            }
                            // This replaces the list rather than appending to it, so
                            // oltOrderResList holds only the most recently received page. The
                            // ClassTypeEvent handler reorders only that page.
                            oltOrderResList = oltOrderListRes.getList();
                            dataTotal = oltOrderListRes.getTotal();
                            pageListDataModel.setPageData(oltOrderListRes.getList(),
                                    oltOrderListRes.getTotal(), actionFlag);
                        } else {
                            pageListDataModel.setPageData(null, 0, actionFlag);
                        }
                        mAdapter.notifyDataSetChanged();
                        onlineClinicListView.loadMoreFinish(pageListDataModel.isEmpty(),
                                pageListDataModel.isEnd());
                        emptyView.setVisibility(View.VISIBLE);
                        // Only the first tab touches local messages. Roles other than OLT are
                        // excluded by identity id. When the response is empty, orderIds is empty
                        // too.
                        if (fragmentTab == 0) {
                            List<RoleResDB> roles = MessageDao
                                    .queryRoles();
                            List<Integer> excludeRoels = new ArrayList<Integer>();
                            if (roles != null && roles.size() > 0) {
                                for (int i = 0; i < roles.size(); i++) {
                                    if (!MessageClassType.OLT
                                            .getClassType().equals(
                                                    roles.get(i).getRole())) {
                                        excludeRoels.add(roles.get(i)
                                                .getIdentityId());
                                    }
                                }
                            }
                            // 用订单id和非图文角色处理本地消息
                            MessageDao.markAllReadExcept(
                                    orderIds, excludeRoels);
                        }
                    }

                    @Override
                    public void onFail(String error, String errorCode) {
                        // A failed load rolls back the page that was requested, so the list keeps
                        // the items it already showed.
                        pageListDataModel.rollback();
                        mAdapter.notifyDataSetChanged();
                        onlineClinicListView.loadMoreFinish(pageListDataModel.isEmpty(),
                                pageListDataModel.isEnd());
                        // 第一页 错误 显示空布局 非第一页 不显示空布局
                        emptyView.setVisibility(actionFlag ? View.VISIBLE : View.INVISIBLE);
                    }
                });
    }

    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View v,
                                      int position, long id) {
            Object item = parent.getItemAtPosition(position);
            // A header divider may occupy position 0, so getItemAtPosition can return something
            // other than an order. Those clicks are ignored.
            if (item == null || !(item instanceof OltOrderRes)) {
                return;
            }
            OltOrderRes orderRes = (OltOrderRes) item;
            RequestParams2 params = new RequestParams2();
            params.put("patName", orderRes.getPatName());
            params.put("consId", (null == orderRes.getRegId()) ? "" : String.valueOf(orderRes.getRegId()));
            params.put("consType", UserEnums.ConsType.Olt.getCodeName());
            // An order with no status is treated as waiting and opens the wait-receive page.
            int userStatus = DocOnlineUserStatus.WAITTING.getCode();
            if (orderRes.getStatus() != null) {
                userStatus = orderRes.getStatus();
            }
            if (userStatus == DocOnlineUserStatus.END.getCode()
                    || userStatus == DocOnlineUserStatus.END_EXCEPTION.getCode()
                    || userStatus == DocOnlineUserStatus.END_REFUSE.getCode()) {
                // 已结束聊天
                params.put("SessionStatus", OnlineSessionEnums.Session_Over.getCode());
                // 进入聊天页面
				mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);

            } else if (userStatus == DocOnlineUserStatus.WAITTING.getCode()) {
				// 等待接单页面
                // 等待接单
                params.put("orderId", (null == orderRes.getRegId()) ? "" : String.valueOf(orderRes.getRegId()));
                params.put("consStatus", orderRes.getStatus());
                params.put("patId", orderRes.getPatId());
                params.put("hosId", DocInfoManager.getInstance().getHosId());
                mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_WAIT_RECEIVE.val(), params);
            } else {
                // 进入会话中聊天
                params.put("SessionStatus", OnlineSessionEnums.Online_Session.getCode());// 会话中
                // 进入聊天页面
				mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            }
            // The chosen page opens in a new activity, and onResume reloads the list when the user
            // returns.
            needRefresh = true;
            // 未读消息排序
            if (!messageTimeMap.isEmpty()) {
                // Uploads the cached message times without reloading, because onResume already
                // reloads.
                upDateNMLMessageSort(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from adding entries while the pending message times
        // are flushed.
        EventBus.getDefault().unregister(this);
        // 界面被销毁，发送消息排序请求
        if (!messageTimeMap.isEmpty()) {
            upDateNMLMessageSort(false);
        }
        super.onDestroy();
    }

    public void onEventMainThread(IntHolder tabType) {
        // The list loads lazily, once, the first time the IntHolder value matches this fragment's
        // tab position.
        if (fragmentTab == tabType.getValue() && !isInit) {
            isInit = true;
            onlineClinicListView.autoLoadData();
        }
    }

    @Override
    public void onResume() {
        if (needRefresh) {
            needRefresh = false;
			onlineClinicListView.autoLoadData(); // 数据刷新
        }
        super.onResume();
    }

    public void onEventMainThread(ClassTypeEvent event) {
        if (null == event) {
            return;
        }
        // 接收图文的消息
        if (null != event && event.getClassType() == MessageClassType.OLT
                && event.isReceived()) {
            // This is set even when the item is reordered locally, so the next onResume still
            // reloads from the server.
            needRefresh = true;
            if (!TextUtils.isEmpty(event.getConsId())) {
                // 缓存本地，防止修改原始数据
                List<OltOrderRes> copyList = new ArrayList<OltOrderRes>();
                copyList.addAll(oltOrderResList);
                Long id = Long.valueOf(event.getConsId());
                // With an empty list nothing is searched, and the page data is reset to the empty
                // copy using the last known total.
                if (!InputValidator.isListEmpty(copyList)) {
                    boolean isNewMessage = true;
                    for (int i = 0; i < copyList.size(); i++) {
                        // The consId from the event is parsed with Long.valueOf, so a non-numeric
                        // id throws NumberFormatException. It is matched against getRegId, the
                        // same value sent as consId when an item is clicked.
                        if (copyList.get(i).getRegId().equals(id)) {
                            oltOrderResList.clear();// 清空之前的该表指针指向
                            int msgCount = copyList.get(i).getUnReadNum();
                            OltOrderRes dataItem = copyList.get(i);
                            // A matching order gets one more unread message and moves to index 0.
                            // Its message time is recorded under the consId for the next sort
                            // upload.
                            dataItem.setUnReadNum(msgCount + 1);
                            copyList.remove(dataItem);
                            copyList.add(0, dataItem);
                            isNewMessage = false;
                            messageTimeMap.put(String.valueOf(id), String.valueOf(event.getMessageTime()));
                            break;
                        }
                    }
                    // 之前不存在的消息，重新请求接口
                    if (isNewMessage) {
                        upDateNMLMessageSort(true);
                        return;
                    }
                }
                oltOrderResList = copyList;
                mAdapter.clearItems();
                // actionFlag true makes this a first-page load, so it replaces the items cleared
                // just above instead of adding to them.
                pageListDataModel.setPageData(oltOrderResList, dataTotal, true);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 消息时间排序
     */
    private void upDateNMLMessageSort(final boolean needRefresh) {
        // Passes the application instead of mParent, because this call is also made from onDestroy
        // after the fragment is gone.
        ConsultationRequest.sendImOrderTimes(AppManager.getInstance().getApplication(),messageTimeMap,
                MessageClassType.OLT.getConsType(),new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> aBooleans, String description) {
                // The needRefresh parameter shadows the field. Both callbacks reload the same way,
                // so the result of the upload does not change what happens next.
                if (needRefresh) {
                    onlineClinicListView.autoLoadData();
                }
            }

            @Override
            public void onFail(String error, String errorCode) {
                if (needRefresh) {
                    onlineClinicListView.autoLoadData();
                }
            }
        });
    }


    /**
     * 标记需要刷新列表
     */
    public void onEventMainThread(ListRefreshEvent event) {
        // This only marks the list as stale. The reload happens on the next onResume.
        needRefresh = true;
    }
}
