/*
 * Hosts a section-picking fragment and keeps the list of sections the user has checked, then
 * returns that list as the activity result when the toolbar's complete button is tapped. The
 * fragment class is created by reflection from a string resource. Each selection it reports
 * through onConsultSectionSelect updates the shared list in place, and the whole list is pushed
 * back to the fragment for display. The activity registers with the user manager in initLayout and
 * unregisters in onDestroy, and it finishes on logout.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralSectionEntity;
import com.wellebex.referral.fragment.ConsultSectionSelectFragment;
import com.wellebex.referral.listener.ConsultSectionSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConsultSectionListActivity extends WellebexBaseActivity implements IUserStatusListener, ConsultSectionSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Fetched lazily on the first initFragment call and reused after that.
     */
    private FragmentManager fragmentManager; //fragment的管理者
    /**
     * Created once and never reassigned, only changed in place, so the cast to ArrayList when
     * building the result is valid and the fragment always gets the same instance.
     */
    private List<ReferralSectionEntity> selectSectionList = new ArrayList<>();
    private ActionMenuItemView actionMenuItemView;   // 完成按钮
    private ConsultSectionSelectFragment consultSectionSelectFragment;

    /**
     * 选择科室当点击完成按钮时将选中的科目列表返回
     */
    Toolbar.OnMenuItemClickListener menuItemOnclickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarCompleteBtn) {
                Intent data = new Intent();
                data.setPackage(getPackageName());
                // The key matches the one ConsultationDocListActivity reads for request code 17.
                // An empty list is a valid result.
                data.putParcelableArrayListExtra("consultSectionList", (ArrayList<? extends Parcelable>) selectSectionList);
                setResult(RESULT_OK, data);
                finish();
            }
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_consult_section_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Paired with unRegister in onDestroy, so logout callbacks stop once the activity is
        // destroyed.
        WellebexUserManager.getInstance().register(this);
        setTitle(R.string.wellebex_referral_sel_sect_name); //初始化标题

        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_complete);// 添加完成toolBar菜单
        wellebexToolBar.setOnMenuItemClickListener(menuItemOnclickListener);
        // The lookup follows inflateMenu because the complete button comes from that menu.
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarCompleteBtn);
        // The button starts enabled, so the user can finish with no sections checked and return an
        // empty list.
        setMenuItemEnable(true);
        initFragment(R.id.consultSectionLayout, R.string.wellebex_referral_consult_section_list_select_fragment);
    }

    /**
     * 初始化fragment
     *
     * @param parentResId   父容器的id
     * @param fragmentResId fragment的class路径id
     */
    private void initFragment(int parentResId, int fragmentResId) {
        try {
            // The resource holds a fully qualified class name. Class.forName plus newInstance
            // needs a public no-argument constructor. Any failure is caught below and logged, so
            // no fragment is shown and consultSectionSelectFragment stays null.
            String fragmentStr = getResources().getString(fragmentResId);
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = (Fragment) Class.forName(fragmentStr).newInstance();

            if (fragment instanceof ConsultSectionSelectFragment) {
                consultSectionSelectFragment = (ConsultSectionSelectFragment) fragment;
            }
            // A freshly created instance has not been added yet, so the replace branch is the one
            // taken here.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.replace(parentResId, fragment);
            }
            // This commits even after the activity state has been saved, instead of throwing
            // IllegalStateException. The transaction may then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError(e);
        }
    }

    /**
     * 功能：设置完成按钮状态
     */
    private void setMenuItemEnable(boolean enabled) {
        actionMenuItemView.setEnabled(enabled);
        // Switches between the enabled and disabled text colors so the look matches the clickable
        // state.
        actionMenuItemView.setTextColor(enabled ? getResources().getColor(R.color.wellebex_app_color_87_black)
                : getResources().getColor(R.color.wellebex_app_color_54_black));
    }

    /**
     * 功能：选中或取消科室时更新已选科室列表
     */
    @Override
    public void onConsultSectionSelect(ReferralSectionEntity entity) {
        // Matching is by child section id. A checked entity whose id is already listed marks the
        // listed copy checked, and an unchecked one removes it. Any checked entity without a match
        // is appended. Example: [A, B], uncheck B gives [A]; then check C gives [A,
        // C].
        Iterator<ReferralSectionEntity> consultSectionEntity = selectSectionList.iterator();
        // Stays true only when no listed entry matched the incoming id.
        boolean isContains = true;
        while (consultSectionEntity.hasNext()) {
            ReferralSectionEntity referralSectionEntity = consultSectionEntity.next();
            if (entity.isChecked()) {
                if (referralSectionEntity.getChildSectionId().equals(entity.getChildSectionId())) {
                    referralSectionEntity.setChecked(true);
                    isContains = false;
                    break;
                }
            } else {
                if (referralSectionEntity.getChildSectionId().equals(entity.getChildSectionId())) {
                    consultSectionEntity.remove();
                    isContains = false;
                    break;
                }
            }
        }
        if (isContains && entity.isChecked()) {
            selectSectionList.add(entity);
        }
        // Null when reflection failed or produced another fragment type, so the display update is
        // skipped.
        if(consultSectionSelectFragment != null) {
            consultSectionSelectFragment.setSelectedSectText(selectSectionList);
        }
    }


    /**
     * Empties the shared list in place, keeping the same instance that the fragment and the result
     * use, and refreshes the fragment's text.
     */
    public void clearSectList() {
        if (selectSectionList != null) {
            selectSectionList.clear();
        }
        if(consultSectionSelectFragment != null) {
            consultSectionSelectFragment.setSelectedSectText(selectSectionList);
        }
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
