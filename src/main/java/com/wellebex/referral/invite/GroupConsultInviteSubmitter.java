/*
 * Sends a group consultation invite from a toolbar submit button. The constructor stores the
 * consult id in the shared ReferralSession, setupToolbar hooks the submit item to read the trimmed
 * reason text, and submitInvite posts it with the doctor list behind a progress dialog. On success
 * the response's attachCode goes into the session, the invite-success screen opens and this
 * activity finishes; on failure only the dialog closes.
 */
package com.wellebex.referral.invite;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.referral.R;
import com.wellebex.referral.session.ReferralSession;

import java.util.List;

public class GroupConsultInviteSubmitter {

    private BaseActivity activity;
    private long consultId;
    private List<DocVoRes> doctors;

    public GroupConsultInviteSubmitter(BaseActivity activity, long consultId, List<DocVoRes> doctors) {
        this.activity = activity;
        this.consultId = consultId;
        this.doctors = doctors;
        // Set at construction, before any submit, so later screens that read the singleton see
        // this consult; a newer instance overwrites it.
        ReferralSession.getInstance().setTicketId(consultId);
    }

    public void setupToolbar(Toolbar toolbar, final EditText inputView) {
        // Clearing first keeps repeated calls from stacking a second submit item.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.wellebex_menu_submit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.toolbarSubmitBtn) {
                    String inviteReason = inputView.getText().toString().trim();
                    submitInvite(inviteReason);
                }
                return false;
            }
        });
    }

    private void submitInvite(String inviteReason) {
        if (activity == null) return;
        activity.showProgressDialog(activity);
        ReferralRequest.inviteDoctors(activity, consultId, inviteReason, doctors, new IHttpRequestTimeListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> resultList, String message, String code, String attachCode) {
                activity.cancelProgressDialog();
                ReferralSession.getInstance().setDeptName(attachCode);
                //进入邀请成功页面
                activity.openNewActivity(ReferralActionContants.ACTION_GROUP_CONSULT_INVITE_SUCCESS.val());
                // Finishing here means back navigation from the success screen does not return to
                // this one.
                activity.finish();
            }
            @Override
            public void onFail(String s, String s1) {
                // No message is shown; the user stays here and can submit again.
                activity.cancelProgressDialog();
            }
        });
    }
}
