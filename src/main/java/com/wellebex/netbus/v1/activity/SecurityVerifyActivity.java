/*
 * Displays a security-verification notice using a SecurityVerifyInfoEntity read from the launching
 * intent. The toolbar label is fixed, and the title and HTML subject come from the entity when
 * present. Both back controls share one listener that closes the screen. The overridden finish
 * cancels WellebexSecurityManager's pending callback before closing, so every close also clears
 * that callback.
 */
package com.wellebex.netbus.v1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.entity.SecurityVerifyInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexSecurityManager;
import com.wellebex.netbus.v1.util.UdbUtil;

/**
 * 安全验证提示的activity
 * */
public class SecurityVerifyActivity extends Activity {

    private ImageView backIV;
    private TextView toolbarTV;
    private TextView titleTV;
    private TextView subjectTV;
    private TextView backTV;


    private SecurityVerifyInfoEntity verifyInfoEntity;


    /**
     * Shared by backIV and backTV. Either one simply closes the screen through the overridden
     * finish.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 获取传入的bundle数据
     * */
    private boolean getBundleData(){

        Intent intent = getIntent();
        // True for any intent, even one without the extra. A null entity just leaves the title and
        // subject untouched.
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
        backIV.setOnClickListener(clickListener);
        backTV.setOnClickListener(clickListener);
    }

    /**
     * 初始化数据
     * */
    private void initViewData(){

        toolbarTV.setText(R.string.wellebex_security_verify_label);
        if(verifyInfoEntity != null){
            titleTV.setText(verifyInfoEntity.getTitle());
            String subject = verifyInfoEntity.getSubject();
            if(UdbUtil.isEmpty(subject)){
                subjectTV.setText("");
            } else{
                // Only escaped quotes are unescaped here, and no name is substituted, before the
                // subject is rendered as HTML.
                subject = subject.replace("\\\"", "\"");
                subjectTV.setText(Html.fromHtml(subject));
            }
        }
    }

    @Override
    public void finish() {
        // Cancelled before super.finish so the manager's pending callback is dropped whenever this
        // notice closes.
        WellebexSecurityManager.getInstance().cancelCallBack();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.wellebex_activity_security_verify);

        backIV = (ImageView) findViewById(R.id.backIV);
        toolbarTV = (TextView) findViewById(R.id.toolbarTV);
        titleTV = (TextView) findViewById(R.id.titleTV);
        subjectTV = (TextView) findViewById(R.id.subjectTV);
        backTV = (TextView) findViewById(R.id.backTV);

        // When there is no intent, the back buttons get no listener and the texts keep their
        // layout values.
        if(getBundleData()){
            initViewData();
            initListener();
        }
    }

}
