/*
 * Collects a name and ID card number, validates them, and submits them as a user-info update
 * before face verification. A shared TextWatcher copies both fields into name and idCard on every
 * edit and enables the next button only when both are non-empty. Clicking next runs checkInfo.
 * Only when both checks pass does it call UserRequestManager.updateUserInfoRes. On success the
 * face-verify confirmation screen opens with the entered name and this screen closes. Each close
 * in this class goes through the overridden finish, which cancels the security manager's callback.
 */
package com.wellebex.netbus.v1.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.manager.WellebexSecurityManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.util.UdbUtil;

import java.util.List;

public class UpdateUserInfoActivity extends Activity{

    private ImageView backIV;
    private TextView toolbarTV;
    private EditText nameET;
    private EditText idCardET;
    private TextView nextTV;

    /**
     * Copies of the two fields, refreshed by textWatcher. checkInfo and the request read these
     * rather than the EditTexts.
     */
    private String name;
    private String idCard;


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            name = nameET.getText().toString();
            idCard = idCardET.getText().toString();

            if(UdbUtil.isEmpty(name)
                    || UdbUtil.isEmpty(idCard)) {
                nextTV.setEnabled(false);
            } else{
                nextTV.setEnabled(true);
            }

        }
    };


    /**
     * The name is checked first. The first failing check shows its toast and returns false, so at
     * most one toast appears per click.
     */
    private boolean checkInfo(){

        if(!UdbUtil.vailName(name)){
            UdbUtil.showCustomToast(this , getString(R.string.wellebex_real_name_name_toast));
            return false;
        }

        if(!UdbUtil.vaildCardId(idCard)){
            UdbUtil.showCustomToast(this , getString(R.string.wellebex_real_name_idcard_toast));
            return false;
        }

        return true;
    }

    private void updateUserInfo(){

        if(checkInfo()){

            // Only the ID card and name are supplied. The six preceding arguments are passed as
            // null.
            UserRequestManager.updateUserInfoRes(this, null, null, null, null, null, null, idCard, name, new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result, List<Boolean> resultList, String responseStr) {

                    // The confirmation screen is opened before finishing, so cancelCallBack in the
                    // overridden finish runs after that call.
                    WellebexSecurityManager.getInstance().openFaceVerifyComfrimActivity(name);
                    UpdateUserInfoActivity.this.finish();
                }

                // On failure this screen stays open with the entered values, so next can be
                // pressed again.
                @Override
                public void onFail(String kind, String message) {

                }
            });
        }
    }

    @Override
    public void finish() {
        // Runs for the back button and after a successful update, cancelling the manager callback
        // in both cases.
        WellebexSecurityManager.getInstance().cancelCallBack();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.wellebex_activity_user_info_update);

        backIV = (ImageView) findViewById(R.id.backIV);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbarTV = (TextView) findViewById(R.id.toolbarTV);
        toolbarTV.setText(R.string.wellebex_real_name_verify_label);

        nameET = (EditText) findViewById(R.id.nameET);
        // The same watcher is attached to both fields, so an edit in either one re-evaluates
        // whether next is enabled.
        nameET.addTextChangedListener(textWatcher);

        idCardET = (EditText) findViewById(R.id.idCardET);
        idCardET.addTextChangedListener(textWatcher);

        nextTV = (TextView) findViewById(R.id.nextTV);
        nextTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUserInfo();
            }
        });
    }
}
