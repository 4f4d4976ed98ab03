/*
 * Shows the signed-in user's profile and a switchable share code built from a response object
 * passed in the fragment arguments. Up to three tabs exist: the mini-program code is loaded as an
 * image from a URL, while the WeChat and Alipay codes are generated locally as QR bitmaps from
 * text. initLayout reads the arguments first, then fills the views, picks a default tab and wires
 * the tab clicks. The counter qrRequestId is shared by every tab switch and every QR generation,
 * so only the newest request's bitmap reaches the image view.
 */
package com.wellebex.user.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.response.doctor.DocQrCodeRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.qrcode.QrCodeTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.user.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserQRCodeFragment extends WellebexBaseFragment implements QrCodeTask.QrTaskListener {



    private DisplayImageOptions userImageOption;
    private int qrCodeType;
    private int fragmentTab;
    /**
     * Read from the "qrCodeRes" argument; initViewData dereferences it without a null check, so
     * the arguments must carry it.
     */
    private DocQrCodeRes docQrCodeRes;
    /**
     * Generation counter: each tab switch increments it, and a generated QR bitmap is shown only
     * if the value captured at its start still matches.
     */
    private int qrRequestId;
    @InjectView
    private ImageView userQRCode;
    @InjectView
    private TextView hosName;
    @InjectView
    private TextView userName;
    @InjectView
    private TextView sectName;
    @InjectView
    private TextView userMedlevel;
    @InjectView
    private TextView userQRCodeText;
    @InjectView
    private TextView userQRCodeDesc;
    @InjectView
    private TextView alipayPayTv;
    @InjectView
    private TextView smallProceduresTv;
    @InjectView
    private TextView weinxinPayTv;
    @InjectView
    private RoundedImageView userRoundImageHead;
    @InjectView
    private LinearLayout weinxinPayLayout;
    @InjectView
    private LinearLayout alipayPayLayout;
    @InjectView
    private LinearLayout smallProceduresLayout;
    @InjectView
    private TextView tableCardTV;
    @InjectView
    private LinearLayout tableCardLL;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_qr_code;
    }

    @Override
    protected void initLayout() {
        // Must run before initViewData, which reads docQrCodeRes filled in here.
        getBundleData();
        initViewData();
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if(null != bundle){
            // Both ints fall back to -1 when the key is absent; with no bundle at all they keep
            // their default of 0.
            fragmentTab = bundle.getInt("tabPosition", -1);
            qrCodeType = bundle.getInt("qrCodeType", -1);
            docQrCodeRes = bundle.getParcelable("qrCodeRes");
        }
    }

    private void initViewData() {
        DocInfoManager docInfo = DocInfoManager.getInstance();
        userImageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
        ImageLoader.getInstance().displayImage(docInfo.getHeadPhoto(), userRoundImageHead, userImageOption);
        userName.setText(docInfo.getDocName());
        hosName.setText(docInfo.getHosName());

        /**************************************************************
         * 如果是药剂师处理方式
         *************************************************************/
        if (getResources().getBoolean(R.bool.wellebex_isphar_app)) {
            // A boolean resource selects the pharmacist build: the table-card entry and the
            // department and level rows are hidden, and the pharmacist hint text is used.
            tableCardLL.setVisibility(View.GONE);
            sectName.setVisibility(View.GONE);
            userMedlevel.setVisibility(View.GONE);
            userQRCodeDesc.setText(R.string.wellebex_user_scan_barcode_add_phar_des_hint);
        } else {
            /**************************************************************
             * 如果是医生app处理方式
             *************************************************************/
            sectName.setText(docInfo.getSectName());
            // Doctor build: department and medical level come from DocInfoManager, and the doctor
            // hint text is used.
            userMedlevel.setText(docInfo.getMedLevelName());
            userQRCodeDesc.setText(R.string.wellebex_user_scan_barcode_add_doc_des_hint);
        }

        // Each tab is shown only when its source in docQrCodeRes is non-null; the three checks are
        // independent.
        if (docQrCodeRes.getQrFriending() != null) {
            weinxinPayLayout.setVisibility(View.VISIBLE);
        } else {
            weinxinPayLayout.setVisibility(View.GONE);
        }

        if (docQrCodeRes.getAlipayQrFriending() != null) {
            alipayPayLayout.setVisibility(View.VISIBLE);
        } else {
            alipayPayLayout.setVisibility(View.GONE);
        }

        if (docQrCodeRes.getMiniProgramQrCode() != null) {
            smallProceduresLayout.setVisibility(View.VISIBLE);
        } else {
            smallProceduresLayout.setVisibility(View.GONE);
        }


        // 默认优先展示小程序码，其次微信二维码，最后支付宝二维码
        if (docQrCodeRes.getMiniProgramQrCode() != null) {
            // At most one default tab is selected, in the order mini-program, WeChat, Alipay. For
            // example, with the mini-program code null and both others set, only creatWXCode runs;
            // with all three null, none runs and the image keeps its layout content.
            creatSmallProduct();
        }

        if (docQrCodeRes.getMiniProgramQrCode() == null && docQrCodeRes.getQrFriending() != null) {
            creatWXCode();
        }

        if (docQrCodeRes.getMiniProgramQrCode() == null && docQrCodeRes.getQrFriending() == null && docQrCodeRes.getAlipayQrFriending() != null) {
            creatALpayCode();
        }

        weinxinPayTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                creatWXCode();
            }
        });

        alipayPayTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                creatALpayCode();
            }
        });
        smallProceduresTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatSmallProduct();
            }
        });
        tableCardTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table-card article URL is the formatted string resource filled with the
                // product code, passed as "articleUrl" to the table-card apply action.
                String articleUrl = getString(R.string.wellebex_qrcode_url_tablecard, getString(R.string.wellebex_app_prdcode));
                RequestParams2 requestParams = new RequestParams2();
                requestParams.put("articleUrl",articleUrl);
                mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_TABLE_CARD_APPLY.val(),requestParams);

            }
        });
    }

    /**
     * Incrementing the counter makes any QR generation still running discard its bitmap, so it
     * cannot replace the mini-program image loaded next. The null branch clears the image if this
     * is reached through the tab click without a source.
     */
    private void creatSmallProduct() {
        qrRequestId++;
        if (docQrCodeRes.getMiniProgramQrCode() != null) {
            ImageLoader.getInstance().displayImage(docQrCodeRes.getMiniProgramQrCode(), userQRCode);
        } else {
            userQRCode.setImageBitmap(null);
        }
        smallProceduresTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_selected_text_color));
        alipayPayTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_unselect_text_color));
        weinxinPayTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_unselect_text_color));
        smallProceduresTv.setBackgroundResource(R.drawable.wellebex_user_paycode_bg);
        weinxinPayTv.setBackgroundResource(0);
        alipayPayTv.setBackgroundResource(0);
    }

    private void creatALpayCode() {
        // Stops a pending mini-program image load on the same view, which would otherwise land
        // after the generated code and overwrite it.
        ImageLoader.getInstance().cancelDisplayTask(userQRCode);
        qrRequestId++;
        if (docQrCodeRes.getAlipayQrFriending() != null) {
            createQrCode(docQrCodeRes.getAlipayQrFriending());
        } else {
            userQRCode.setImageBitmap(null);
        }
        alipayPayTv.setBackgroundResource(R.drawable.wellebex_user_paycode_bg);
        smallProceduresTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_unselect_text_color));
        alipayPayTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_selected_text_color));
        weinxinPayTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_unselect_text_color));
        weinxinPayTv.setBackgroundResource(0);
        smallProceduresTv.setBackgroundResource(0);

    }

    private void creatWXCode() {
        // Same order as the Alipay tab: cancel the URL load, invalidate older QR tasks, then start
        // a new one or clear the image.
        ImageLoader.getInstance().cancelDisplayTask(userQRCode);
        qrRequestId++;
        if (docQrCodeRes.getQrFriending() != null) {
            createQrCode(docQrCodeRes.getQrFriending());
        } else {
            userQRCode.setImageBitmap(null);
        }
        smallProceduresTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_unselect_text_color));
        alipayPayTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_unselect_text_color));
        weinxinPayTv.setTextColor(getResources().getColor(R.color.hs_user_share_code_tab_selected_text_color));
        weinxinPayTv.setBackgroundResource(R.drawable.hs_user_weixin_paycode_bg);
        alipayPayTv.setBackgroundResource(0);
        smallProceduresTv.setBackgroundResource(0);
    }

    /**
     * Size comes from dimension resources cast to int, so fractional pixels are truncated. The
     * current counter is captured before the asynchronous task starts. Example: tapping WeChat
     * (counter 1) then Alipay (counter 2) before the first task ends; the WeChat task finishes,
     * sees 1 != 2 and drops its bitmap.
     */
    private void createQrCode(String codeContent) {
        int codeWidth = (int) getResources().getDimension(R.dimen.wellebex_dimen_user_barcode_width);
        int codeHeight = (int) getResources().getDimension(R.dimen.wellebex_dimen_user_barcode_height);
        final int requestId = qrRequestId;
        QrCodeTask loadQrTask = new QrCodeTask(mParent, new QrCodeTask.QrTaskListener() {
            @Override
            public void onQrTaskStart() {
                UserQRCodeFragment.this.onQrTaskStart();
            }

            @Override
            public void onQrTaskSuccess(Bitmap bitmap) {
                if (requestId == qrRequestId) {
                    UserQRCodeFragment.this.onQrTaskSuccess(bitmap);
                }
            }

            @Override
            public void onQrTaskFail() {
                // Failure is forwarded without the counter check, which is harmless while the
                // fragment's fail handler does nothing.
                UserQRCodeFragment.this.onQrTaskFail();
            }
        }, codeContent, SystemEnums.QRCodeTypeEnum.QR.getCodeType(), codeWidth, codeHeight, 0);
        loadQrTask.execute(0);
    }

    @Override
    public void onQrTaskStart() {

    }

    @Override
    public void onQrTaskSuccess(Bitmap bitmap) {
        try {
            // Any exception from setting the bitmap is logged through the app logger instead of
            // propagating out of the task callback.
            userQRCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }

    }

    @Override
    public void onQrTaskFail() {

    }



}
