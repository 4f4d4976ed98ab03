/*
 * Shows the signed-in user's account balance and links to income records, withdrawal records and
 * the withdrawal screen. Every onResume refetches income data through getIncomeHttp. A successful
 * response is kept in incomeRes and rendered by setViewData. The screen registers with
 * WellebexUserManager in initLayout, unregisters in onDestroy, and closes itself when the user
 * logs out.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocIncomeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;

import java.util.List;

public class AccountBalanceActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView balanceTV;

    @InjectView
    private TextView withdrawTV;

    @InjectView
    private View incomeRecordLL;

    @InjectView
    private TextView incomeRecordTV;

    @InjectView
    private View cashOutRecordLL;

    @InjectView
    private TextView cashOutRecordTV;

    private DocIncomeRes incomeRes;

    /**
     * The progress dialog is dismissed on both paths. A failure leaves the previously shown text
     * unchanged and shows no message.
     */
    private void getIncomeHttp() {
        showProgressDialog(this);
        DoctorRequestManager.getDocIncome(AccountBalanceActivity.this, false, new IHttpRequestListener<DocIncomeRes>() {
            @Override
            public void onSuccess(DocIncomeRes docIncomeRes, List<DocIncomeRes> list, String s) {
                cancelProgressDialog();
                incomeRes = docIncomeRes;
                setViewData();
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    private void initToolBar() {
        setToolBar(wellebexToolBar, R.drawable.wellebex_common_arrow_back_white);
        wellebexToolBar.setBackgroundResource(android.R.color.transparent);
        getTitleView().setTextColor(getResources().getColor(android.R.color.white));
        setTitle(R.string.wellebex_user_account_balance_hint);
    }

    private void initViewData() {
        getIncomeHttp();
    }

    private void initViewListener() {
        incomeRecordLL.setOnClickListener(viewClickListener);
        cashOutRecordLL.setOnClickListener(viewClickListener);
        withdrawTV.setOnClickListener(viewClickListener);
    }

    /**
     * Set as a field initialiser, so it already exists when initViewListener attaches it during
     * initLayout. Views are compared by reference, so a tap on any other view does nothing.
     */
    SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == incomeRecordLL) {
                openNewActivity(UserActionContants.ACTION_USER_INCOME_RECORD.val());
            } else if (v == cashOutRecordLL) {
                openNewActivity(UserActionContants.ACTION_USER_WITHDRAW_RECORD.val());
            } else if (v == withdrawTV) {
                openNewActivity(UserActionContants.ACTION_USER_WITHDRAW_CASH.val());
            }
        }
    };

    /**
     * Before the first successful response, there is nothing to show. The no-income hint appears
     * only when balance and total income are both null. If only balance is null, 0.0 is formatted
     * instead; for example, a null balance with a total income of 50 shows the money prefix
     * followed by the formatted 0.0.
     */
    private void setViewData() {
        if (null == incomeRes) return;
        if (incomeRes.getBalance() == null && incomeRes.getTotalIncome() == null) {
            balanceTV.setText(getString(R.string.wellebex_user_have_no_income_hint));
        } else {
            double dut = incomeRes.getBalance() == null ? 0.0 : incomeRes.getBalance();
            balanceTV.setText(getString(R.string.wellebex_common_money_perffix_china_hint) + CommonUtils.formatNumber(2, dut));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_account_balance;
    }

    @Override
    protected void initLayout() {
        initToolBar();
        WellebexUserManager.getInstance().register(AccountBalanceActivity.this);
        initViewListener();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(AccountBalanceActivity.this);
        super.onDestroy();
    }

    /**
     * Runs on every return to the screen, so the balance is refetched each time, such as after
     * coming back from the withdrawal screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initViewData();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
