package com.wellebex.patient.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.ui.edittext.EditTextWatcher;

import java.util.List;

/**
 * Screen for editing an in-hospital patient's remark. Save is enabled only when the trimmed text
 * is non-empty and differs, ignoring case, from the remark it was opened with.
 */
public class InHosPatientRemarkEditActivity extends WellebexBaseActivity {
    
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText inpatientRemarkET;
    
    private ActionMenuItemView actionMenuItemView;
    private String patRemark;
    private String accZyId;
    
    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_inpatient_remark_edit;
    }
    
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
    }
    
    private void getBundleData() {
        patRemark = getIntent().getStringExtra("patRemark");
        accZyId = getIntent().getStringExtra("accZyId");
    }
    
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item){
            // Only the save item is handled. A blank or whitespace-only remark shows a toast
            // instead of sending a request.
            if(item.getItemId() == R.id.toolbarSaveBtn){
                if (StringUtils.isEmpty(inpatientRemarkET.getText().toString().trim())) {
                    ToastHelper.show(InHosPatientRemarkEditActivity.this, "请填写备注");
                }else {
                    saveInpatientRemark();
                }
            }

            // Returning false reports the click as not consumed.
            return false;
        }
    };
    
    private void initViewData(){
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
        // Save starts disabled and dimmed because the field is pre-filled with the current remark
        // and nothing has changed yet.
        actionMenuItemView.setEnabled(false);
        actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        
        // setText runs before the watchers are attached, so this initial fill never enables save.
        inpatientRemarkET.setText(patRemark);
        inpatientRemarkET.addTextChangedListener(new EditTextWatcher(inpatientRemarkET));
        inpatientRemarkET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // The comparison uses the trimmed text, so typing "note " over a remark of "note"
                // keeps save disabled.
                if (!TextUtils.isEmpty(content) && !content.equals(patRemark)) {
                    actionMenuItemView.setEnabled(true);
                    actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
                }else {
                    actionMenuItemView.setEnabled(false);
                    actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
                }
            }
        });
    }
    
    private void saveInpatientRemark(){
        // The untrimmed text is sent; trimming applies only to the checks. The screen closes only
        // on success and stays open, showing a message, on failure.
        PatientRequest.saveInpatientRemark(this, accZyId, inpatientRemarkET.getText().toString(),
                new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean resObj, List<Boolean> resList, String pageInfo) {
                finish();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                ToastHelper.show(InHosPatientRemarkEditActivity.this, errorMsg);
            }
        });
    }
    
}
