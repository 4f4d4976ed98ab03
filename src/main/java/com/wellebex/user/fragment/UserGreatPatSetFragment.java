/*
 * Shows and changes whether the GREAT_PAT consultation service is in NORMAL or STOPPED status,
 * using a toggle. The data comes from the "consRes" parcelable argument; when that object has an
 * empty doctor ID, it is fetched from the server instead. setViewData then shows the empty or the
 * loaded view. Tapping the toggle flips it at once and saves the new status, kept in dcbStatusTmp
 * between the click and the save callbacks. Success posts a UserConsBizEvent and closes the host
 * activity; failure flips the toggle back.
 */
package com.wellebex.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserGreatPatSetFragment extends WellebexBaseFragment {

    @InjectView
    private TextView adviceNameText;
    @InjectView
    private ToggleButton adviceToggleButton;

    private String dcbStatusTmp; // 待保存的服务状态
    private DocConsBizRes docConsBizRes;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_great_pat_set;
    }

    @Override
    protected void initLayout() {
        initWholeView();
        // Arguments are read before initViewData because that method branches on docConsBizRes.
        getBundleData();
        initViewData();
        initViewListener();
    }

    /**
     * 获取从上一个页面传过来的数据
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            docConsBizRes = bundle.getParcelable("consRes");
        }
    }

    private void initViewData() {
        // A fetch happens only when an argument exists but its docId32 is empty. A missing
        // argument passes null to setViewData, which shows the empty view.
        if (docConsBizRes != null && TextUtils.isEmpty(docConsBizRes.getDocId32())) {
            // 医生ID为空时从服务器获取状态
            getDocStatusHttp();
        } else {
            setViewData(docConsBizRes);
        }
    }

    private void initViewListener() {
        adviceToggleButton.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Reads the current state before flipping: on becomes STOPPED and off, off becomes
                // NORMAL and on. The save follows immediately.
                if (adviceToggleButton.isToggleOn()) {
                    dcbStatusTmp = UserEnums.DcbStatus.STOPPED.getStatus();
                    adviceToggleButton.setToggleOff();
                } else {
                    dcbStatusTmp = UserEnums.DcbStatus.NORMAL.getStatus();
                    adviceToggleButton.setToggleOn();
                }

                saveConsBizInfoHttp();
            }
        });
        adviceNameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the service introduction article only once data is loaded, passing the
                // title string and the introduction URL.
                if (docConsBizRes != null) {
                    RequestParams2 params = new RequestParams2();
                    params.put("articleTitle", getString(R.string.wellebex_user_service_intro_hint));
                    params.put("articleUrl", docConsBizRes.getIntroductionUrl());
                    mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
                }
            }
        });
    }

    private void getDocStatusHttp() {
        startProgress();
        DoctorRequestManager.getConsBiz(mParent, UserEnums.ConsType.GREAT_PAT.getCodeName(), new IHttpRequestListener<DocConsBizRes>() {
            @Override
            public void onSuccess(DocConsBizRes docConsBizRes, List<DocConsBizRes> list, String s) {
                endProgress();
                setViewData(docConsBizRes);
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
                // The failure view's click retries the same fetch, which shows the progress view
                // again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getDocStatusHttp();
                    }
                });
            }
        });
    }

    private void saveConsBizInfoHttp() {
        mParent.showProgressDialog(mParent);
        DoctorRequestManager.saveConsSetting(mParent, UserEnums.ConsType.GREAT_PAT.getCodeName(), dcbStatusTmp, null, null, null, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isSucess, List<Boolean> list, String s) {
                mParent.cancelProgressDialog();
                // The event carries the status just saved, and the screen then closes.
                EventBus.getDefault().post(new UserConsBizEvent(UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS, dcbStatusTmp));
                mParent.finish();
            }

            @Override
            public void onFail(String s, String s1) {
                mParent.cancelProgressDialog();
                // Rolls back the optimistic flip: a pending NORMAL means the toggle was switched
                // on, so it goes back off, and vice versa.
                if (UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp)) {
                    adviceToggleButton.setToggleOff();
                } else {
                    adviceToggleButton.setToggleOn();
                }
            }
        });
    }

    /**
     * 设置各组件的数据
     */
    private void setViewData(DocConsBizRes docConsBizRes) {
        // The label is set before the null check, so it appears in both the empty and the loaded
        // view. The field is replaced even with null, which turns off the intro-article click.
        adviceNameText.setText(getString(R.string.wellebex_user_funcation_open_hint));
        this.docConsBizRes = docConsBizRes;
        if (docConsBizRes == null) {
            setViewByStatus(EMPTY_VIEW);
            return;
        }

        setViewByStatus(SUCCESS_VIEW);
        // Case-insensitive match; any other status, including null, shows the toggle off.
        if (UserEnums.DcbStatus.NORMAL.getStatus().equalsIgnoreCase(docConsBizRes.getDcbStatus())) {
            adviceToggleButton.setToggleOn();
        } else {
            adviceToggleButton.setToggleOff();
        }
    }
}
