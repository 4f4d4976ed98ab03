/*
 * Manages the CA signature settings, with three text rows that open other screens and two toggles
 * for password-free authorization of normal and of timed-out prescriptions. When the
 * R.bool.wellebex_isphar_app resource is true, the current flags are fetched and mirrored onto the
 * toggles. Tapping a toggle only opens the password dialog and records in whichTBsettd which
 * toggle was tapped. The change itself happens in the dialog callback: setTBStatus flips that
 * toggle and its flag, then openNoPwd sends both flags with the entered password. If the request
 * fails, the flip is reversed, so the toggle and flag return to their previous values.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.response.casign.CaAuthSignVo;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;
import com.wellebex.user.dialog.PrivacyFreeAuthDialog;

import java.util.List;

/**
 * CA签名
 */
public class UpdateCASignActivity extends WellebexBaseActivity implements PrivacyFreeAuthDialog.AuthCallback {

    @InjectView()
    private Toolbar wellebexToolBar;

    @InjectView()
    private TextView signStyleTV;

    @InjectView()
    private TextView updataSignPwdTV;

    @InjectView()
    private TextView forgetSignPwdTV;//忘记密码

    @InjectView()
    private ToggleButton noProblemPreTB;

    @InjectView()
    private ToggleButton defaultPassOvertimeTB;

    @InjectView()
    private LinearLayout noPwdAuthLL;

    /**
     * Holds 0 or 1 once loaded, and -1 until then; openNoPwd sends both flags, so a flag that was
     * never loaded or tapped goes out as -1.
     */
    private Integer normalPscUnpassAuth=-1;//免密授权处方没问题，是否无需校验签名口令

    private Integer timeoutPscUnpassAuth=-1;//免密授权处方咨询超时，是否默认通过

    /**
     * Created once in initViewListener with this activity as its callback, so checkAutnAggrement
     * and checkSucess below are driven by this dialog.
     */
    private PrivacyFreeAuthDialog myDialog;    //免密授权输入密码弹层

    /**
     * Reset to -1 when the update request ends, on success and on failure alike.
     */
    private Integer whichTBsettd=-1;//判断是哪个ToggleButton 0<->normalUnpassAuth  1<->timeoutPassAuth

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_update_casign;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initViewListener();
        // The free-auth section is shown and loaded only when the R.bool.wellebex_isphar_app
        // resource is true. Otherwise both flags stay -1.
        if (getResources().getBoolean(R.bool.wellebex_isphar_app)) {
            noPwdAuthLL.setVisibility(View.VISIBLE);
            getDocCaSignInfo();
        } else {
            noPwdAuthLL.setVisibility(View.GONE);
        }
    }


    /**
     * 查询CA签名信息
     */
    private void getDocCaSignInfo() {
        // The progress indicator is ended in both callbacks, so a failed query leaves the toggles
        // as the layout set them.
        startProgress();
        CaSignRequest.getCaAuthSign(this, new IHttpRequestListener<CaAuthSignVo>() {
            @Override
            public void onSuccess(CaAuthSignVo caAuthSignVo, List<CaAuthSignVo> list, String s) {
                endProgress();
                // A null body or a null flag leaves that field at -1. A value other than 0 or 1 is
                // stored but does not move the toggle.
                if (caAuthSignVo != null) {
                    if (caAuthSignVo.getNormalPscUnpassAuth() != null) {//处方是否免密授权 0：否 1：是
                        normalPscUnpassAuth = caAuthSignVo.getNormalPscUnpassAuth();
                        if (normalPscUnpassAuth == 0) {
                            noProblemPreTB.setToggleOff();
                        } else if (normalPscUnpassAuth == 1) {
                            noProblemPreTB.setToggleOn();
                        }
                    }
                    if (caAuthSignVo.getTimeoutPscUnpassAuth() != null) {//超时处方是否免密授权 0：否 1：是
                        timeoutPscUnpassAuth = caAuthSignVo.getTimeoutPscUnpassAuth();
                        if (timeoutPscUnpassAuth == 0) {
                            defaultPassOvertimeTB.setToggleOff();
                        } else if (timeoutPscUnpassAuth == 1) {
                            defaultPassOvertimeTB.setToggleOn();
                        }
                    }
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
            }
        });

    }

    private void initViewListener() {
        signStyleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-style row opens the prescription signature screen with bizType
                // SET_PRP_SIGN.
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("bizType", BizTypeEnums.SET_PRP_SIGN);
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(), requestParams2);
            }
        });

        updataSignPwdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewActivity(UserActionContants.ACTION_USER_UPDATE_CASIGN_PWD.val());
            }
        });

        forgetSignPwdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewActivity(UserActionContants.ACTION_USER_CASIGN_FORGET_PWD_PHONE.val());
            }
        });
        // The dialog is built and given its callback before any toggle listener is attached, so a
        // tap always finds a dialog that reports back here.
        myDialog = new PrivacyFreeAuthDialog(this);

        myDialog.setCallback(this);
        noProblemPreTB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog == null) {
                    myDialog = new PrivacyFreeAuthDialog(UpdateCASignActivity.this);
                }
                // whichTBsettd is set right after show() and before the user can confirm, so the
                // callback can tell which toggle was tapped.
                myDialog.show();
                whichTBsettd = 0;
            }
        });

        defaultPassOvertimeTB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog == null) {
                    myDialog = new PrivacyFreeAuthDialog(UpdateCASignActivity.this);
                }
                myDialog.show();
                whichTBsettd = 1;
            }
        });
    }

    @Override
    public void checkAutnAggrement(String articleUrl) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("articleUrl", articleUrl);
        requestParams.put("articleTitle", "CA签名免密授权协议");
        openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(), requestParams);
    }

    @Override
    public void checkSucess(boolean authAgreement, String signPswd) {
        //只有校验通过且勾选授权协议，才可发送请求
        if (authAgreement) {
            setTBStatus();
            openNoPwd(signPswd);
        }
    }


    private void openNoPwd(String signPwd) {
        showProgressDialog(this);
        CaSignRequest.setPscUnpassAuth(this, signPwd, normalPscUnpassAuth, timeoutPscUnpassAuth, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                cancelProgressDialog();
                whichTBsettd = -1;

            }

            // Undoes setTBStatus using the stored flag. Example: the toggle was off, so
            // setTBStatus set normalPscUnpassAuth to 1. On failure it goes back to 0 and the
            // toggle is turned off again.
            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
                if (whichTBsettd == 0) {//改变的是正常无问题处方免密授权
                    if (normalPscUnpassAuth == 0) {
                        normalPscUnpassAuth = 1;
                        noProblemPreTB.setToggleOn();
                    } else if (normalPscUnpassAuth == 1) {
                        normalPscUnpassAuth = 0;
                        noProblemPreTB.setToggleOff();
                    }
                }

                if (whichTBsettd == 1) {               //改变的是超时处方默认通过
                    if (timeoutPscUnpassAuth == 0) {
                        timeoutPscUnpassAuth = 1;
                        defaultPassOvertimeTB.setToggleOn();
                    } else if (timeoutPscUnpassAuth == 1) {
                        timeoutPscUnpassAuth = 0;
                        defaultPassOvertimeTB.setToggleOff();
                    }
                }

                whichTBsettd = -1;
            }
        });
    }

    /**
     * Flips the tapped toggle, taking the new flag from the toggle's current state rather than
     * from the stored field: a toggle that is on becomes off with flag 0, and one that is off
     * becomes on with flag 1. With whichTBsettd at -1, nothing changes.
     */
    private void setTBStatus() {
        if (whichTBsettd == 0) {//改变的是正常无问题处方免密授权
            //根据之前的情况重新赋值
            if (noProblemPreTB.isToggleOn()) {
                normalPscUnpassAuth = 0;
                noProblemPreTB.setToggleOff();
            } else {
                normalPscUnpassAuth = 1;
                noProblemPreTB.setToggleOn();
            }
        } else if (whichTBsettd == 1) {               //改变的是超时处方默认通过
            //根据之前的情况重新赋值
            if (defaultPassOvertimeTB.isToggleOn()) {
                timeoutPscUnpassAuth = 0;
                defaultPassOvertimeTB.setToggleOff();
            } else {
                timeoutPscUnpassAuth = 1;
                defaultPassOvertimeTB.setToggleOn();
            }
        }
    }
}
