/*
 * Shows a face-verification confirmation screen filled from a SecurityVerifyInfoEntity passed in
 * the launching intent. onCreate registers with EventBus, binds the views, and populates the
 * title, HTML subject and remaining-attempts count only when an intent exists. Submit starts face
 * verification through WellebexSecurityManager in one of two ways, chosen by a boolean resource.
 * Every exit in this class goes through the overridden finish, which cancels the manager's pending
 * callback first. A posted FinishActivityEvent closes the screen from elsewhere until onDestroy
 * unregisters it.
 */
package com.wellebex.netbus.v1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.entity.SecurityVerifyInfoEntity;
import com.wellebex.netbus.v1.event.FinishActivityEvent;
import com.wellebex.netbus.v1.manager.WellebexSecurityManager;
import com.wellebex.netbus.v1.util.UdbUtil;

import de.greenrobot.event.EventBus;

public class FaceVerifyConfirmActivity extends Activity {

    private ImageView backIV;
    private TextView toolbarTV;
    private TextView titleTV;
    private TextView subjectTV;
    private TextView timesTV;
    private TextView submitTV;
    private TextView backTV;
    private ProgressBar progressPB;
    private LinearLayout progressLL;

    /**
     * Boxed and set only in initViewData. Its submit listener is attached only after initViewData
     * has run, so the unboxing in onSubmitClick does not see null.
     */
    private Boolean useYidun;//是否使用了易盾 否则使用的是 ali

    private SecurityVerifyInfoEntity verifyInfoEntity;


    private void onBackClick(View view){
        doFinishEvent();
    }

    private void onBackTextClick(View view){
        doFinishEvent();
    }

    private void onSubmitClick(View view){

        // The false branch disables both back controls and submit and shows the progress row while
        // initAliYunFaceVerify runs. Nothing in this class re-enables them, so the screen closes
        // through a FinishActivityEvent.
        if(!useYidun) {

            backIV.setEnabled(false);
            backTV.setEnabled(false);
            submitTV.setEnabled(false);
            progressLL.setVisibility(View.VISIBLE);
            WellebexSecurityManager.getInstance().initAliYunFaceVerify();
        } else {

            // The true branch closes this screen right away. Because finish is overridden,
            // cancelCallBack runs immediately after this verification is started.
            WellebexSecurityManager.getInstance().initAliYidunFaceVerify();
            finish();
        }
    }

    private void doFinishEvent(){
        finish();
    }

    /**
     * 获取传入的bundle数据
     * */
    private boolean getBundleData(){

        Intent intent = getIntent();
        // Returns true whenever an intent exists, even if the extra keyed by the entity's class
        // name is absent. In that case verifyInfoEntity stays null, and initViewData leaves the
        // texts unset.
        if(intent != null){
            verifyInfoEntity = intent.getParcelableExtra(SecurityVerifyInfoEntity.class.getName());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化事件监听
     * */
    private void initListener(){
        backIV.setOnClickListener(view -> onBackClick(view));
        backTV.setOnClickListener(view -> onBackTextClick(view));
        submitTV.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * 初始化数据
     * */
    private void initViewData(){

        // Read here, before initListener runs, so the flag is set before submit can be clicked.
        useYidun = getResources().getBoolean(R.bool.hs_use_yidun_face);

        toolbarTV.setText(R.string.wellebex_security_verify_label);
        if(verifyInfoEntity != null){
            titleTV.setText(verifyInfoEntity.getTitle());
            String subject = verifyInfoEntity.getSubject();
            if(UdbUtil.isEmpty(subject)){
                subjectTV.setText("");
            } else{

                // Each %s in the subject is replaced by the name only when a name is present. For
                // example, "Verify %s" with name "AB" becomes "Verify AB". Backslash-escaped
                // quotes are then turned into plain quotes before the HTML is parsed.
                if(!UdbUtil.isEmpty(verifyInfoEntity.getName())){
                    subject = subject.replace("%s", verifyInfoEntity.getName());
                }
                subject = subject.replace("\\\"", "\"");
                subjectTV.setText(Html.fromHtml(subject));
            }

            // A null attempt count is shown as 0 in the formatted remaining-times string.
            Integer times = verifyInfoEntity.getTime() == null ? 0 : verifyInfoEntity.getTime().intValue();
            timesTV.setText(getString(R.string.wellebex_security_residue_times, times));
        }
    }

    /**
     * Back image, back text, the second submit branch and FinishActivityEvent all arrive here, so
     * the manager callback is cancelled on each of these exits.
     */
    @Override
    public void finish() {
        WellebexSecurityManager.getInstance().cancelCallBack();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered before the views are bound, so a FinishActivityEvent posted during setup can
        // already close the screen. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        setContentView(R.layout.wellebex_activity_face_verify_notice);

        backIV = (ImageView) findViewById(R.id.backIV);
        toolbarTV = (TextView) findViewById(R.id.toolbarTV);
        titleTV = (TextView) findViewById(R.id.titleTV);
        subjectTV = (TextView) findViewById(R.id.subjectTV);
        timesTV = (TextView) findViewById(R.id.timesTV);
        submitTV = (TextView) findViewById(R.id.submitTV);
        backTV = (TextView) findViewById(R.id.backTV);
        progressPB = (ProgressBar) findViewById(R.id.progressPB);
        progressLL = (LinearLayout) findViewById(R.id.progressLL);


        // Without an intent, no data is shown and none of the three buttons gets a click listener.
        if(getBundleData()){
            initViewData();
            initListener();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus invokes this on the main thread for each posted FinishActivityEvent.
     */
    public void onEventMainThread(FinishActivityEvent event){

        finish();
    }

}
