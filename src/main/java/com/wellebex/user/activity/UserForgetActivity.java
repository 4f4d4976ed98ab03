/*
 * Runs the three-step registration or password-reset flow (phone input, SMS code, new password),
 * with the mode chosen by the userBizType extra. Each step is a new fragment swapped into one
 * container, and onDoRegisterEvent advances curStep and passes the step's bundle on as the next
 * fragment's arguments. finish is overridden so that back from step 1 or 2 returns to step 0
 * instead of closing. A CloseForgetEvent from EventBus resets the step and then really closes.
 * Registration with EventBus happens in initLayout and is undone in onDestroy.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.user.R;
import com.wellebex.user.listener.RegisterEventListener;
import com.wellebex.user.event.CloseForgetEvent;
import com.wellebex.user.fragment.UserInputPhoneFragment;
import com.wellebex.user.fragment.UserSendSmsFragment;
import com.wellebex.user.fragment.UserSetPasswordFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功能：注册或忘记密码界面
 */
public class UserForgetActivity extends WellebexBaseActivity implements RegisterEventListener {

    @InjectView
    private Toolbar wellebexToolBar;
    private BaseFragment fragment;
    private FragmentManager fragmentManager;
    /**
     * Compared against RegForpswFlowStep codes; only 0 to 2 select a fragment.
     */
    private int curStep = 0; // 第一步

    /**
     * Taken from the last step event and handed back to the first fragment on return.
     */
    private String phoneNum;
    private int userBizType;
    /**
     * True for registration and false for password reset; any other biz type keeps the default
     * true.
     */
    private boolean showAgreement = true;

    @Override
    public void finish() {
        // For example, pressing back on the SMS step (1) resets to 0 and shows the phone input
        // again instead of closing the activity.
        if (curStep == 1 || curStep == 2) {
            try {
                // Must be reset before goBackFirstStep, which reads the field to choose the
                // fragment.
                curStep = 0;
                goBackFirstStep();
            } catch (Exception e) {
                // If the switch throws, the error is logged and the activity stays open.
                AppManager.getInstance().getLogger().logError(e);
            }
        } else {
            super.finish();
        }

    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        EventBus.getDefault().register(this);
        getBundleData();
        initViewData();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            userBizType = intent.getIntExtra("userBizType", 0);
        }
    }

    private void initViewData() {
        // Other codes leave the title unchanged.
        if(userBizType == UserEnums.UserBizType.Register.getCode()){
            setTitle(getString(R.string.wellebex_user_first_login_title_name));
            showAgreement = true;
        }else if(userBizType == UserEnums.UserBizType.Forget.getCode()){
            setTitle(getString(R.string.wellebex_user_forpsw_title_name));
            showAgreement = false;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAgreement",showAgreement);
        bundle.putInt("userBizType",userBizType);
        setSelectedStep(curStep, bundle);
    }


    private void setSelectedStep(int curStep, Bundle bundle) {

        // Advancing past the last step makes curStep 3, which is ignored here. A later finish then
        // closes normally because 3 is neither 1 nor 2.
        if (curStep > 2) {
            return;
        }

        if (curStep == UserEnums.RegForpswFlowStep.InputPhone.getCode()) {
            // A fresh fragment is created on every switch. Its tag is null until added, so the tag
            // comparison below fails and every existing fragment gets removed.
            fragment = new UserInputPhoneFragment();
        } else if (curStep == UserEnums.RegForpswFlowStep.SendSms.getCode()) {
            fragment = new UserSendSmsFragment();
        } else if (curStep == UserEnums.RegForpswFlowStep.SetPassword.getCode()) {
            fragment = new UserSetPasswordFragment();
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        // The tag is the step number as a string, "0" to "2".
        switchFragment(fragment, String.valueOf(curStep));
    }

    /**
     * 切换Fragment
     *
     * @param f
     * @param tag
     */
    private void switchFragment(BaseFragment f, String tag) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.wellebex_anim_fade_in, R.anim.wellebex_anim_fade_out);
        List<Fragment> fragmentLists = fragmentManager.getFragments();
        if (!InputValidator.isListEmpty(fragmentLists)) {
            for (Fragment it : fragmentLists) {
                if (it.getTag().equalsIgnoreCase(f.getTag())) {
                    fragmentTransaction.show(it);
                } else {
                    fragmentTransaction.remove(it);
                }
            }
        }

        // f is always freshly created by setSelectedStep, so it is added here under the step tag.
        if (!f.isAdded()) {
            fragmentTransaction.add(R.id.layout_framelayout, f, tag);
        }
        // Allowing state loss lets a step switch go through after state has been saved, at the
        // cost of that change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_forget_a1;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onDoRegisterEvent(Bundle bundle) {

        // The same bundle becomes the next fragment's arguments, so each step receives the
        // previous step's data.
        this.phoneNum = bundle.getString("phone");

        curStep = curStep + 1;

        setSelectedStep(curStep, bundle);
    }

    public void onEventMainThread(CloseForgetEvent event) {
        // 重置Activity标志位
        curStep = 0;
        // With curStep at 0, the overridden finish calls super.finish and actually closes.
        finish();
    }

    /**
     * 返回第一步
     */
    public void goBackFirstStep() {
        // Rebuilt with the saved phone so the first step can show the number entered earlier.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAgreement",showAgreement);
        bundle.putInt("userBizType",userBizType);
        bundle.putString("phone",phoneNum);
        setSelectedStep(curStep, bundle);
    }
}
