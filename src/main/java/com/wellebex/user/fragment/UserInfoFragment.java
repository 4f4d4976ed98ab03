/*
 * Shows a doctor's profile. It fetches the detail record over HTTP, fills the head photo and info
 * rows from it, and opens other screens when rows are tapped. initLayout sets up the image options
 * and click listeners, then starts the request. The success callback stores the record in
 * docDetailInfoRes and renders it, while a failure or a null record switches to the base
 * fragment's fail or empty view. The record is saved into and restored from the instance state
 * bundle, and results from the good-at and head-photo screens update the shown rows through
 * onActivityResult.
 */
package com.wellebex.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocDetailInfoRes;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.StringUtils;
import com.wellebex.app.AppManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.user.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONObject;

public class UserInfoFragment extends WellebexBaseFragment {

    @InjectView
    private RoundedImageView userRoundImageHead;
    @InjectView
    private LinearLayout userRlHeadView;
    @InjectView
    private View userSectionDivider;
    @InjectView
    private CustomDetailInfoView userNameView,
            userWorkPointView,
            userSectionView,
            userMedLevelView;
    @InjectView
    private CustomDetailInfoView userSummaryView;
    @InjectView
    private CustomDetailInfoView userGoodAtView;
    @InjectView
    private CustomDetailInfoView userAuthStatusView;
    @InjectView
    private CustomDetailInfoView userQRView;
    private DisplayImageOptions imageOption;
    /**
     * Profile record from the last successful request or from restored state. It stays null until
     * one of those sets it, and both the render path and the head-photo result path read it.
     */
    private DocDetailInfoRes docDetailInfoRes;
    /**
     * Routes taps from the four rows bound in initViewListener by comparing the clicked view with
     * each field. The summary and QR rows open screens without waiting for a result. The good-at
     * and head-photo rows use request codes 800 and 1007, which onActivityResult matches.
     */
    View.OnClickListener viewOnClickListener = new SafeClickListener() {
        /**
         * 单次点击事件回调方法
         */
        @Override
        public void onSingleClick(View v) {
            if (v == userSummaryView) {
                mParent.openNewActivity(UserActionContants.ACTION_USER_SUMMARY.val());
            } else if (v == userGoodAtView) {
                Intent intent = new Intent(UserActionContants.ACITON_USER_GOOD_AT_LABEL.val());
                intent.setPackage(mParent.getPackageName());
                mParent.startActivityFromFragment(UserInfoFragment.this, intent, 800);
            } else if (v == userRlHeadView) {
                Intent intent = new Intent(UserActionContants.ACTION_USER_MODIFY_HEAD_PHOTO.val());
                // Passes the current head photo URL under the extra "image", read from the stored
                // profile record.
                intent.putExtra("image", docDetailInfoRes.getHeadPhoto());
                intent.setPackage(mParent.getPackageName());
                mParent.startActivityFromFragment(UserInfoFragment.this, intent, 1007);
            } else if (v == userQRView) {
                RequestParams2 params = new RequestParams2();
                // The QR screen is asked for the add-patient code type.
                params.put("qrCodeType", BridgeContants.UserQRCodeBizType.ADD_PATIENT.getCode());
                mParent.openNewActivity(UserActionContants.ACTION_USER_QR_CODE.val(), params);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_info_a1;
    }

    @Override
    protected void initLayout() {
        initWholeView();
        initViewData();
        initViewListener();
        // Runs after the setup calls, because the success path uses imageOption and the bound
        // rows.
        getDocDetailInfoHttp();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Brings back the record that onSaveInstanceState saved under the same key, before the
        // superclass call runs.
        if (savedInstanceState != null) {
            docDetailInfoRes = savedInstanceState.getParcelable("DOC_DETAI_LINFO_RES");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Good-at screen result. The boolean extra goodAtLabel picks the edited or not-edited
        // hint, and a missing extra counts as false.
        if (requestCode == 800 && data != null) {
            boolean hasValue = data.getBooleanExtra("goodAtLabel", false);
            userGoodAtView.setContentText(getString(hasValue ? R.string.wellebex_user_has_edit_hint : R.string.wellebex_user_no_edit_hint));
        } else if (requestCode == 1007 && data != null) {
            String headPhoto = data.getStringExtra("headPhoto");
            if (!StringUtils.isBlank(headPhoto)) {
                DocInfoManager.getInstance().setHeadPhoto(headPhoto);
                docDetailInfoRes.setHeadPhoto(headPhoto);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(docDetailInfoRes.getHeadPhoto(), userRoundImageHead, imageOption);
                    }
                }, 1500L);

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Reads the resume held by DocInfoManager on every resume, not the fetched record, so the
        // row reflects that shared value after returning from the summary screen.
        if (!StringUtils.isEmpty(DocInfoManager.getInstance().getResume())) {
            userSummaryView.setContentText(getString(R.string.wellebex_user_has_edit_hint));
        } else {
            userSummaryView.setContentText(getString(R.string.wellebex_user_no_edit_hint));
        }
        super.onResume();
    }

    /**
     * 初始化View对象, 设置属性
     */
    private void initViewData() {
        // Default doctor drawable, used by the image loader for the head photo.
        imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
    }

    /**
     * Switches to the success view and, when a record is present, fills each row. The QR row's
     * visibility is set from a boolean resource whether or not a record exists.
     */
    private void displaySucessView() {
        setViewByStatus(SUCCESS_VIEW);
        if (docDetailInfoRes != null) {
            ImageLoader.getInstance().displayImage(docDetailInfoRes.getHeadPhoto(), userRoundImageHead, imageOption);
            userNameView.setContentText(docDetailInfoRes.getDocName());
            userWorkPointView.setContentText(docDetailInfoRes.getHosName());
            userSectionView.setContentText(docDetailInfoRes.getSectName());
            userMedLevelView.setContentText(docDetailInfoRes.getMediLevelName());
            // Only whether the resume is empty is shown, not its text.
            if (!StringUtils.isEmpty(docDetailInfoRes.getResume())) {
                userSummaryView.setContentText(getString(R.string.wellebex_user_has_edit_hint));
            } else {
                userSummaryView.setContentText(getString(R.string.wellebex_user_no_edit_hint));
            }
            // Only a null label value reads as not edited; any non-null value shows the edited
            // hint.
            userGoodAtView.setContentText(getString(null == docDetailInfoRes.getGoodAtLabels() ? R.string.wellebex_user_no_edit_hint : R.string.wellebex_user_has_edit_hint));
            // A missing license status hides the auth row entirely. "Y" in any letter case shows
            // the authed hint, and every other value shows the not-authed hint.
            if (docDetailInfoRes.getLicenseStatus() == null) {
                userAuthStatusView.setVisibility(View.GONE);
            } else {
                if ("Y".equalsIgnoreCase(docDetailInfoRes.getLicenseStatus())) {
                    userAuthStatusView.setContentText(getString(R.string.wellebex_user_authed_hint));
                } else {
                    userAuthStatusView.setContentText(getString(R.string.wellebex_user_no_auth_hint));
                }
            }

        }

        boolean isShowQRCode = getResources().getBoolean(R.bool.wellebex_app_bar_code);
        userQRView.setVisibility(isShowQRCode ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows progress, then asks DoctorRequestManager for the detail record. Both callbacks end the
     * progress before changing the view.
     */
    private void getDocDetailInfoHttp() {
        this.startProgress();
        IHttpRequestListener<DocDetailInfoRes> iHttpRequestListener = new IHttpRequestListener<DocDetailInfoRes>() {

            @Override
            public void onSuccess(DocDetailInfoRes data,
                                  List<DocDetailInfoRes> pageDataList, String tag) {
                endProgress();
                // A null payload on success is treated as no data and shows the empty view instead
                // of the profile.
                if (data != null) {
                    docDetailInfoRes = data;
                    displaySucessView();
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
                endProgress();
                // The fail view retries by calling this method again, which restarts progress and
                // sends the request anew.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getDocDetailInfoHttp();
                    }
                });

            }
        };
        DoctorRequestManager.getDocDetailInfo(mParent, iHttpRequestListener);
    }

    private void initViewListener() {
        userSummaryView.setOnClickListener(viewOnClickListener);
        userGoodAtView.setOnClickListener(viewOnClickListener);
        userRlHeadView.setOnClickListener(viewOnClickListener);
        userQRView.setOnClickListener(viewOnClickListener);
        // When wellebex_isphar_app is true, the section row and its divider are hidden and the
        // work-point row is retitled.
        if (getResources().getBoolean(R.bool.wellebex_isphar_app)) {
            userSectionView.setVisibility(View.GONE);
            userSectionDivider.setVisibility(View.GONE);
            userWorkPointView.setTitleText(getResources().getString(R.string.wellebex_user_info_work_place_hint));
        }


    }

    /**
     * 显示大图
     */
    private void showBigImageActivity() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(docDetailInfoRes.getHeadPhoto() == null ? "" : docDetailInfoRes.getHeadPhoto(),
                    docDetailInfoRes.getBodyPhoto() == null ? "" : docDetailInfoRes.getBodyPhoto());
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        RequestParams2 params = new RequestParams2();
        params.put("image", jsonObject.toString());
        mParent.openNewActivity(UserActionContants.ACTION_USER_IMAGE_SHOWER.val(), params);
        mParent.overridePendingTransition(R.anim.wellebex_anim_head_in, R.anim.wellebex_anim_stick);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onActivityCreated, or the record is lost on
        // recreation.
        outState.putParcelable("DOC_DETAI_LINFO_RES", docDetailInfoRes);
        super.onSaveInstanceState(outState);
    }

}
