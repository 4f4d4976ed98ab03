/*
 * Runs the same invite flow as GroupConsultInviteSubmitter: the constructor sets the session
 * ticket id, the toolbar submit posts the trimmed reason, and success stores attachCode and opens
 * the success screen. It adds bindInviteInfo, which shows who sent the invite on a consultation
 * detail and opens the invite-reason screen when tapped. The activity passed in is used for
 * dialogs, navigation and finishing.
 */
package com.wellebex.referral.invite;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.referral.R;
import com.wellebex.referral.session.ReferralSession;

import java.util.List;

/**
 * Desc:会诊邀请
 */

public class GroupConsultInviter {

    private BaseActivity activity;
    private long          consultId;
    private List<DocVoRes> doctors;

    public GroupConsultInviter(BaseActivity activity, long consultId, List<DocVoRes> doctors) {
        this.activity = activity;
        this.consultId = consultId;
        this.doctors = doctors;
        // Writes the consult id into the ReferralSession singleton as soon as the object is made,
        // replacing whatever ticket id was there.
        ReferralSession.getInstance().setTicketId(consultId);

    }

    public void setupToolbar(Toolbar toolbar, final EditText inputView) {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.wellebex_menu_submit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.toolbarSubmitBtn) {
                    String inviteReason = inputView.getText().toString().trim();
                    submitInvite(inviteReason);
                }
                // Returning false reports the click as not consumed, after the submit has already
                // started.
                return false;
            }
        });
    }

    private void submitInvite(String inviteReason) {
        if (activity == null) return;
        activity.showProgressDialog(activity);
        ReferralRequest.inviteDoctors(activity, consultId, inviteReason, doctors, new IHttpRequestTimeListener<Boolean>() {

            @Override public void onSuccess(Boolean result, List<Boolean> resultList, String message, String code, String attachCode) {
                activity.cancelProgressDialog();
                // attachCode from the response is kept in the session as the dept name before the
                // next screen opens.
                ReferralSession.getInstance().setDeptName(attachCode);
                //进入邀请成功页面

                activity.openNewActivity(ReferralActionContants.ACTION_GROUP_CONSULT_INVITE_SUCCESS.val());
                activity.finish();
            }

            @Override public void onFail(String s, String s1) {
                activity.cancelProgressDialog();
            }
        });
    }

    //设置发起的邀请信息
    public void bindInviteInfo(View layout, TextView tvInfo, final GroupConsultDetailRes detail) {
        // Returns with nothing changed when layout or detail is null.
        if (layout == null || detail == null) return;
        // The layout is hidden when there is no inviting doctor id; the text and click handler
        // below are still set on the hidden layout.
        layout.setVisibility(detail.getInviteDocId() == null ? View.GONE : View.VISIBLE);

        // Yields 由A-B医生邀请 for section name A and doctor name B; StringBuffer appends a null part
        // as the text null.
        String info = new StringBuffer("由").append(detail.getInviteDocSectName()).append("-").append(detail.getInviteDocName())
            .append("医生邀请").toString().trim();
        tvInfo.setText(info);

        layout.setOnClickListener(new SafeClickListener() {

            @Override public void onSingleClick(View v) {
                RequestParams2 requestParams2 = new RequestParams2();
                // The invite description travels under the key inviteReason to the invite-reason
                // screen.
                requestParams2.put("inviteReason",detail.getInviteDesc());
                activity.openNewActivity(ReferralActionContants.ACTION_GROUP_CONSULT_INVITE_REASON.val(),requestParams2);

            }
        });

    }

}
