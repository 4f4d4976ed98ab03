/*
 * Shows a fixed list of doctors passed in through the "doctorList" extra, with a header giving how
 * many of them are checked. No network request is made: the list is shown as received. Tapping a
 * doctor opens the doctor detail screen with the bottom area flagged on. The activity registers
 * with the user manager in initLayout, unregisters in onDestroy and finishes on logout.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.GroupConsultDoctorViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;

/**
 * 功能：群体会诊医生列表
 */
public class GroupConsultDocListActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ListView groupConsultDoctorListView;

    @InjectView
    private TextView groupConsultDoctorSelectText;

    private ListDataAdapter<DocVoRes> doctorListAdapter;    // 列表适配器
    /**
     * Filled only from the intent. initViewData and updateDoctorSelectCount iterate it, so the
     * extra must be present.
     */
    private ArrayList<DocVoRes> intentDocList; // 传进来的医生列表

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_group_consult_doc_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // The intent data has to be read before initViewData, which builds the adapter from it.
        getBundleData();
        initViewData();
    }

    /**
     * 获取传递过来的intent数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentDocList = intent.getParcelableArrayListExtra("doctorList");
        }
    }

    private void initViewData() {
        // 创建列表适配器
        doctorListAdapter = new ListDataAdapter<>();
        // 添加布局与holder对应处理类
        doctorListAdapter.setHolderCreator(new ViewHolderCreator<DocVoRes>() {
            @Override
            public ViewHolder<DocVoRes> createViewHolder(int viewType) {
                return new GroupConsultDoctorViewHolder();
            }
        });
        // The adapter gets the same list that the selection count is computed from.
        doctorListAdapter.addItems(intentDocList);
        groupConsultDoctorListView.setAdapter(doctorListAdapter);
        groupConsultDoctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object itemObject = adapterView.getItemAtPosition(position);
                if (itemObject != null && itemObject instanceof DocVoRes) {
                    DocVoRes item = (DocVoRes) itemObject;
                    RequestParams2 params = new RequestParams2();
                    // Unlike the paged doctor list, this screen passes only the doctor's id and
                    // name plus showBottom, and opens detail without asking for a result.
                    params.put("docId", item.getDocId());
                    params.put("docName", item.getDocName());
                    params.put("showBottom", true);
                    openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(), params);
                }
            }
        });
        // The count is computed once here. Nothing else in this activity recomputes it.
        updateDoctorSelectCount();
    }

    /**
     * 更新已选择医生数量显示
     */
    private void updateDoctorSelectCount() {
        // Counts only doctors flagged checked. For example, three doctors with two checked format
        // the hint with 2.
        int selectCount = 0;
        for (DocVoRes res : intentDocList) {
            if (res.isChecked()) {
                selectCount++;
            }
        }
        groupConsultDoctorSelectText.setText(getString(R.string.wellebex_referral_consult_doctor_select_hint, selectCount));
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }
}
