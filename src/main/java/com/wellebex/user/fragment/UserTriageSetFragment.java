/*
 * Shows whether the triage consultation service is open and lets the user toggle it. The fragment
 * arguments supply a consultation record and a display name. When the record has no docId32, the
 * record is fetched from the server for its consType; otherwise it is shown as given. A switch
 * click flips the switch at once, keeps the target status in dcbStatusTmp and sends it to the
 * server. Success broadcasts that status and finishes the host activity, while failure restores
 * the switch. Tapping the name text opens an article screen at the record's introduction URL.
 */
package com.wellebex.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserTriageSetFragment extends WellebexBaseFragment {

    @InjectView
    private ToggleButton adviceToggleButton;

    @InjectView
    private TextView adviceNameText;

    /**
     * Starts as the argument record and is replaced by whatever setViewData receives, so the intro
     * link uses the fetched record once one arrives.
     */
    private DocConsBizRes docConsBizRes;

    private String adviceName;
    private String dcbStatusTmp;//需要设置的状态

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_triage_set;
    }

    @Override
    protected void initLayout() {
        initWholeView();
        // Must run before initViewData, which chooses between fetching and showing based on the
        // record read here. With no arguments the record stays null and the empty view is shown.
        getBundleData();
        initViewData();
        initViewListener();

    }


    private void getBundleData() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            docConsBizRes=bundle.getParcelable("consRes");
            adviceName=bundle.getString("adviceName");
        }


    }

    private void initViewListener() {
        adviceToggleButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The switch is flipped before the request, so it shows the target state while
                // saving. dcbStatusTmp holds that target both for the request and for the failure
                // handler.
                if (adviceToggleButton.isToggleOn()) {
                    //需要关闭
                    dcbStatusTmp = UserEnums.DcbStatus.STOPPED.getStatus();
                    adviceToggleButton.setToggleOff();
                } else {
                    //需要打开
                    dcbStatusTmp = UserEnums.DcbStatus.NORMAL.getStatus();
                    adviceToggleButton.setToggleOn();
                }
                saveConsBizInfoHttp();
            }
        });

        adviceNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens until a record is loaded, since the article URL comes from it.
                if (docConsBizRes != null) {
                    RequestParams2 params = new RequestParams2();
                    params.put("articleTitle", getString(R.string.wellebex_user_service_intro_hint));
                    params.put("articleUrl", docConsBizRes.getIntroductionUrl());
                    mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
                }

            }
        });


    }




    private void saveConsBizInfoHttp() {
        mParent.showProgressDialog(mParent);
        // Sends the triage consult type code with the pending status. The progress dialog shown
        // just before is cancelled in both callbacks.
        DoctorRequestManager.saveConsSetting(mParent,UserEnums.ConsType.TRIAGE_CONSULT.getCodeName(),dcbStatusTmp,null,null,null, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean obj, List<Boolean> aryData, String strMsg) {
                mParent.cancelProgressDialog();
                // Posts the new status for other screens, then closes the activity. On failure
                // the progress dialog is hidden and the switch goes back to its previous state.
                EventBus.getDefault().post(new UserConsBizEvent(UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS,dcbStatusTmp));
                mParent.finish();
            }

            @Override
            public void onFail(String strKey, String strMsg) {
                mParent.cancelProgressDialog();
                // A pending STOPPED status means the switch was on before the click, so it is
                // turned back on. Any other pending value turns it back off.
                if (UserEnums.DcbStatus.STOPPED.getStatus().equals(dcbStatusTmp)) {
                    adviceToggleButton.setToggleOn();
                } else {
                    adviceToggleButton.setToggleOff();
                }
            }
        });

    }




    private void initViewData(){

        // A record without docId32 is refreshed from the server by its consType. A null record, or
        // one that has a docId32, goes straight to setViewData, where null yields the empty view.
        if (docConsBizRes!=null&& TextUtils.isEmpty(docConsBizRes.getDocId32())){
            getDocStatusHttp();

        }else {
            setViewData(docConsBizRes);

        }



    }

    private void getDocStatusHttp(){
        startProgress();
        DoctorRequestManager.getConsBiz(mParent,docConsBizRes.getConsType(), new IHttpRequestListener<DocConsBizRes>() {
            @Override
            public void onSuccess(DocConsBizRes obj, List<DocConsBizRes> aryData, String strMsg) {
                endProgress();
                setViewData(obj);
            }

            @Override
            public void onFail(String strKey, String strMsg) {
                endProgress();
                // The failure view becomes a retry button that repeats the same request, keeping
                // the original record's consType.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getDocStatusHttp();
                    }
                });

            }
        });
    }

    private void  setViewData(DocConsBizRes docConsBizRes){
        // The name label is set before the null check, so it is filled even when the empty view is
        // shown.
        adviceNameText.setText(getString(R.string.wellebex_user_function_open_something_hint, adviceName));
        this.docConsBizRes = docConsBizRes;
        if (docConsBizRes == null) {
            setViewByStatus(EMPTY_VIEW);
            return;
        }
        setViewByStatus(SUCCESS_VIEW);

        // Only a status equal to NORMAL, ignoring case, shows the switch on; any other value,
        // including null, shows it off.
        if (UserEnums.DcbStatus.NORMAL.getStatus().equalsIgnoreCase(docConsBizRes.getDcbStatus())) {
            adviceToggleButton.setToggleOn();
        } else {
            adviceToggleButton.setToggleOff();
        }



    }


}
