/*
 * Shows one patient comment passed in through the Parcelable extra "docComment": its date, an
 * avatar text derived from the patient name, the name, label tags and the comment text. initLayout
 * reads the extra before filling the views. initViewData dereferences the bean directly, so the
 * extra must be present. The activity registers with the user manager to close on logout and
 * unregisters in onDestroy.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.entity.DocCommentResBean;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.tageditview.TagCloudEditView;

/**
 *@Description 评论详情
 */
public class DoctorCommentDetailActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView patDateText;
    @InjectView
    private TextView patLogo;
    @InjectView
    private TextView patNameText;
    @InjectView
    private TextView patSummaryText;
    @InjectView
    private TagCloudEditView patLabelView;
    private DocCommentResBean commentResBean;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_comment_detail;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     *@Description(数据获取)
     */
    private void getBundleData(){
        Intent intent=getIntent();
        if(null!=intent){
            commentResBean = intent.getParcelableExtra("docComment");
        }
    }

    /**
     *@Description(界面更新)
     */
    private void initViewData(){
        patDateText.setText(commentResBean.getCmtDate());
        String patName=commentResBean.getPatName();
        // The avatar text is only replaced for a non-empty name; otherwise patLogo keeps whatever
        // the layout set.
        if(!TextUtils.isEmpty(patName)){
            String patPrefix= CommonUtils.getAvatarText(patName);
            patLogo.setText(patPrefix);
        }
        patNameText.setText(patName);
        // The tag view is hidden for an empty label list and otherwise filled with the labels
        // converted to a map.
        if(InputValidator.isListEmpty(commentResBean.getCmtLabelList())){
            patLabelView.setVisibility(View.GONE);
        }else{
            patLabelView.setVisibility(View.VISIBLE);
            patLabelView.setTags(CommonUtils.toBooleanMap(commentResBean.getCmtLabelList()));
        }
        patSummaryText.setVisibility(TextUtils.isEmpty(commentResBean.getCmtContent())?View.GONE:View.VISIBLE);
        // The text is built even when the view is hidden; with null content, append writes the
        // word "null" after the "患者评价：" prefix, but that case is already hidden above.
        StringBuffer patientSummary=new StringBuffer();
        patientSummary.append("患者评价：").append(commentResBean.getCmtContent());
        patSummaryText.setText(patientSummary.toString());
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }
}
