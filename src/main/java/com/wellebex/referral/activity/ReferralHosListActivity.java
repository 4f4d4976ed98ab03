/*
 * Hosts ReferralHosFragment and owns the list of chosen hospitals it works on. initLayout reads
 * source and referralType from the intent and passes them on as fragment arguments, and any
 * referralTransfer list in the intent seeds the selection. The fragment reports each checkbox
 * change through onSelectHos, which updates the list and pushes it back with setSelectedHosText;
 * getHosList and clearHosList read and reset it. For any source other than 1001, a complete button
 * returns the list as the activity result, and logout closes the screen.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.response.referral.ReferralHosRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.fragment.ReferralHosFragment;
import com.wellebex.referral.listener.HosSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 转诊医院列表：1001 转诊医院直接进入（点击医院进入科室列表），
 * 1002 转诊选择医院、2001 集团会诊选择医院（勾选医院，完成时以 "referralTransfer" 返回）
 */
public class ReferralHosListActivity extends WellebexBaseActivity implements IUserStatusListener, HosSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;

    private int source;
    private int referralType;
    // 已选医院，保留调用方传入的科室和医生
    private ArrayList<ReferralTransfer> selectHosList = new ArrayList<>();
    private ReferralHosFragment hosFragment;

    Toolbar.OnMenuItemClickListener menuItemOnclickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarCompleteBtn) {
                Intent data = new Intent();
                // Entries that came in through the intent are never rebuilt, so their sections and
                // doctors travel back unchanged in the result.
                data.putParcelableArrayListExtra("referralTransfer", selectHosList);
                setResult(RESULT_OK, data);
                finish();
            }
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_hos_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        Intent intent = getIntent();
        source = intent.getIntExtra("source", -1);
        referralType = intent.getIntExtra("referralType", -1);
        ArrayList<ReferralTransfer> transfers = intent.getParcelableArrayListExtra("referralTransfer");
        if (transfers != null) {
            selectHosList.addAll(transfers);
        }
        // Only 1001 browses without choosing, so it gets its own title and no complete menu; every
        // other value, including the -1 default, selects.
        if (source == 1001) {
            setTitle(R.string.wellebex_referral_address_books_hos_name);
        } else {
            setTitle(R.string.wellebex_referral_sel_hos_name);
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_complete);
            wellebexToolBar.setOnMenuItemClickListener(menuItemOnclickListener);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        bundle.putInt("referralType", referralType);
        hosFragment = new ReferralHosFragment();
        hosFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.hosFrameLayout, hosFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the risk of that add being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 勾选医院加入已选列表（已选的保留其科室和医生），取消勾选则移除
     */
    @Override
    public void onSelectHos(ReferralHosRes hos) {
        boolean found = false;
        Iterator<ReferralTransfer> iterator = selectHosList.iterator();
        while (iterator.hasNext()) {
            // Every matching entry is visited, so on uncheck all duplicates of that hospital are
            // removed. Example: entries A and B, with B unchecked: B is found and removed, and
            // nothing is added.
            if (iterator.next().getToHosId().equals(hos.getHosId())) {
                found = true;
                if (!hos.isChecked()) {
                    iterator.remove();
                }
            }
        }
        // A checked hospital that is not yet present is appended with only its id and name; one
        // already present keeps its existing entry.
        if (hos.isChecked() && !found) {
            ReferralTransfer transfer = new ReferralTransfer();
            transfer.setToHosId(hos.getHosId());
            transfer.setToHosName(hos.getHosName());
            transfer.setChecked(true);
            selectHosList.add(transfer);
        }
        hosFragment.setSelectedHosText(selectHosList);
    }

    /**
     * 已选医院，供列表勾选
     */
    public List<ReferralHosRes> getHosList() {
        List<ReferralHosRes> hosList = new ArrayList<>();
        for (ReferralTransfer transfer : selectHosList) {
            // Each rebuilt item is marked checked, so the fragment can show the current selection.
            hosList.add(new ReferralHosRes(transfer.getToHosId(), transfer.getToHosName(), true));
        }
        return hosList;
    }

    public void clearHosList() {
        selectHosList.clear();
        hosFragment.setSelectedHosText(selectHosList);
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
