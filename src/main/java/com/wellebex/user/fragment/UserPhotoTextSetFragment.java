/*
 * Shows and edits the settings of one consultation service: on or off, price, and a
 * free-first-consultation or new-follower gift option, which are saved when the user backs out.
 * initLayout binds views, reads the record and name from the arguments, then requests the patient
 * management mode. Only after that request succeeds are the service status loaded
 * (getDocStatusHttp → setViewData → getDocConsPriceList) and the click listeners attached.
 * Listeners and responses share the pending fields dcbStatusTmp, consPrice, firstConsFreeFlag and
 * freePresentChatFlag. onBackConfirm checks them and sends them in saveConsBizInfoHttp, which
 * posts a UserConsBizEvent and finishes the host on success.
 */
package com.wellebex.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.callback.BackConfirmListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.dialog.EditDialog;
import com.wellebex.bridge.dialog.SysParamDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.doctor.ConsPriceSetVo;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.bridge.response.patient.PatModeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 图文咨询Fragment（文本，电话，视频）
 */
public class UserPhotoTextSetFragment extends WellebexBaseFragment implements BackConfirmListener {

    @InjectView
    private RelativeLayout adviceSelPriceRL;
    @InjectView
    private TextView adviceNameTV;
    @InjectView
    private ToggleButton adviceTB;
    @InjectView
    private TextView advicePriceTV;
    @InjectView
    private TextView advicePriceHintTextTV;
    @InjectView
    private RelativeLayout forFreeRL;
    @InjectView
    private ToggleButton forFreeTB;
    @InjectView
    private RelativeLayout firstAttentionRL;
    @InjectView
    private ToggleButton firstAttentionTB;
    @InjectView
    private TextView firstAttentionTV;

    /**
     * 切换后待保存的状态值，新建个变量
     */
    private String dcbStatusTmp;

    /**
     * 记录初始时状态的toggleButton值
     */
    private boolean isInitToggleOn;

    /**
     * Record passed under "consRes"; setViewData replaces it with the server response, and its
     * introduction URL feeds the adviceNameTV click.
     */
    private DocConsBizRes docConsBizRes;

    /**
     * Name from the "adviceName" argument, inserted into the heading for the Text and
     * INTERNET_TREATMENT types.
     */
    private String adviceName;

    /**
     * Type code taken from the record; it selects the requests, the heading text and which
     * free-option row appears.
     */
    private String consType;

    /**
     * 是否设置首次咨询免费
     */
    private int firstConsFreeFlag;

    /**
     * 是否设置新关注赠送
     */
    private int freePresentChatFlag;

    /**
     * 价格列表dialog
     */
    private SysParamDialog priceListDialog;

    /**
     * 设置价格dialog
     */
    private EditDialog setPriceDialog;

    /**
     * Entries for the price dialog, appended by initPriceListData; the dialog is built with this
     * same list object.
     */
    private List<SysParamEntity> priceList = new LinkedList<>();

    /**
     * Read from a boolean resource; when true the first-consultation-free row is hidden while
     * listeners are set up.
     */
    private boolean isPharmacist;

    /**
     * Mode from getPatModes, 1 when the response or its field is null; in setViewData, 2 shows the
     * new-follower gift row and any other value shows the first-consultation-free row.
     */
    private int currentMode;

    /**
     * Price string sent on save, set from the record, a type default, the price-list response, a
     * list pick or a custom entry; empty makes isValidPrice fail.
     */
    private String consPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_photo_text_set;
    }

    @Override
    protected void initLayout() {
        initWholeView();
        getBundleData();
        // Everything after this waits for the mode response, since setViewData needs currentMode
        // to pick the free-option row.
        getModeTypeHttps();

    }

    /**
     * 获取绑定数据
     */
    private void getBundleData() {
        Bundle bundle = getArguments();

        // Without arguments docConsBizRes stays null and initViewData shows the empty view.
        if (bundle != null) {
            docConsBizRes = bundle.getParcelable("consRes");
            adviceName = bundle.getString("adviceName");
        }
    }

    private void initViewData() {
        if (docConsBizRes != null) {
            consType = docConsBizRes.getConsType();
            // Progress started in getModeTypeHttps is ended by this request's callbacks, or by the
            // else branch below.
            getDocStatusHttp();
        } else {
            endProgress();
            setViewByStatus(EMPTY_VIEW);
        }
    }

    private void initViewListener() {
        isPharmacist = getResources().getBoolean(R.bool.wellebex_isphar_app);

        if (isPharmacist) {
            forFreeRL.setVisibility(View.GONE);
        }


        // Opens the article module with the service-intro title and the record's introduction URL.
        adviceNameTV.setOnClickListener(view -> {
            RequestParams2 params = new RequestParams2();
            params.put("articleTitle", getString(R.string.wellebex_user_service_intro_hint));
            params.put("articleUrl", docConsBizRes.getIntroductionUrl());
            mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
        });

        // Only records the pending status and shows or hides the price row; nothing is sent until
        // onBackConfirm.
        adviceTB.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (adviceTB.isToggleOn()) {
                    dcbStatusTmp = UserEnums.DcbStatus.STOPPED.getStatus();
                    adviceTB.setToggleOff();

                    setPriceLayoutVisible(false);
                } else {
                    dcbStatusTmp = UserEnums.DcbStatus.NORMAL.getStatus();
                    adviceTB.setToggleOn();

                    setPriceLayoutVisible(true);
                }
            }
        });

        // Flag is 1 when on and 0 when off, and is sent as-is on save.
        forFreeTB.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (forFreeTB.isToggleOn()) {
                    forFreeTB.setToggleOff();
                    firstConsFreeFlag = 0;
                } else {
                    firstConsFreeFlag = 1;
                    forFreeTB.setToggleOn();
                }
            }
        });

        firstAttentionTB.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (firstAttentionTB.isToggleOn()) {
                    firstAttentionTB.setToggleOff();
                    freePresentChatFlag = 0;
                } else {
                    freePresentChatFlag = 1;
                    firstAttentionTB.setToggleOn();
                }
            }
        });

        // Cached count for the gift text; null or empty becomes "" so the formatted strings still
        // build.
        String msgNum = CacheHelper.getString(SystemEnums.ParamCode.PAT_MANAGEMENT_PRESENT_MSG_NUM.getParamCode());

        if (StringUtils.isEmpty(msgNum)) {
            msgNum = "";
        }

        firstAttentionTV.setText(getString(R.string.hs_first_attention_gift_hint, msgNum));


        // Effectively-final copy so the anonymous listener below can capture the value.
        String finalMsgNum = msgNum;
        firstAttentionTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                DialogUtils.showStyledSingleButtonDialog(mParent, getString(R.string.hs_first_attention_gift_toast,
                        finalMsgNum, "2", finalMsgNum),
                        getString(R.string.hs_common_i_know_label), null);
            }
        });

        advicePriceTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                showPriceListDialog();
            }
        });

        // Built once; the listener parses the trimmed input, e.g. " 12.5 " gives 12.5, stores the
        // two-decimal formatted value in consPrice and updates the label.
        setPriceDialog = new EditDialog(mParent, getString(R.string.hs_user_service_set_fee_label),
                getString(R.string.hs_user_service_set_fee_hint), 0);
        setPriceDialog.setListener(content -> {
            Double priceD = null;
            // Any parse failure, including empty input, leaves priceD null and shows the error
            // toast below.
            try {
                final double priceDo = Double.parseDouble(content.trim());
                priceD = priceDo;
            } catch (Exception e) {
            }
            if (priceD != null) {
                consPrice = CommonUtils.formatNumber(2, priceD);

                String priceShowD = getString(R.string.wellebex_common_money_perffix_china_hint) + CommonUtils.formatNumber(2, priceD) +
                        getString(R.string.wellebex_user_advice_price_per_unit_hint);
                advicePriceTV.setText(priceShowD);
                // This dialog is only reachable from the price list's confirm view, so
                // priceListDialog already exists here.
                priceListDialog.dismiss();
                setPriceDialog.dismiss();

            } else {
                ToastHelper.show("请输入正确的金额");
            }
        });

    }

    /**
     * An empty price shows its own toast and returns false; otherwise InputValidator decides, and
     * onBackConfirm shows a second toast on failure.
     */
    private boolean isValidPrice() {
        if (TextUtils.isEmpty(consPrice)) {
            ToastHelper.show(mParent, getString(R.string.wellebex_user_service_price_empty_hint));
            return false;
        }


        return InputValidator.isDecimalAmount(consPrice, 5);
    }

    private void setPriceLayoutVisible(boolean isVisible) {
        if (isVisible) {
            adviceSelPriceRL.setVisibility(View.VISIBLE);
        } else {
            adviceSelPriceRL.setVisibility(View.GONE);
        }
    }

    /**
     * 医生状态
     */
    private void getDocStatusHttp() {
        // Success ends progress and fills the screen; failure shows the fail view, whose click
        // repeats this request.
        DoctorRequestManager.getConsBiz(this.mParent, consType, new IHttpRequestListener<DocConsBizRes>() {
            @Override
            public void onSuccess(DocConsBizRes obj, List<DocConsBizRes> objList, String message) {
                endProgress();

                //初始化界面及数据
                setViewData(obj);
            }

            @Override
            public void onFail(String responseCode, String responseMessage) {
                endProgress();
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
        // On failure only the progress dialog closes, so the user stays on the screen and can back
        // out again to retry.
        DoctorRequestManager.saveConsSetting(mParent, consType, dcbStatusTmp, consPrice, firstConsFreeFlag, freePresentChatFlag, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean obj, List<Boolean> objList, String message) {
                mParent.cancelProgressDialog();
                // Carries the pending status so subscribers learn whether the service was turned
                // on or off.
                EventBus.getDefault().post(new UserConsBizEvent(UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS, dcbStatusTmp));
                mParent.finish();
            }

            @Override
            public void onFail(String responseCode, String responseMessage) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * 查询服务价格集合
     */
    private void getDocConsPriceList() {
        DoctorRequestManager.getConsPriceSet(mParent, consType, new IHttpRequestListener<ConsPriceSetVo>() {
            @Override
            public void onSuccess(ConsPriceSetVo obj, List<ConsPriceSetVo> objList, String message) {
                if (obj != null) {
                    // A price already known from the record or type default is kept; the response
                    // only fills an empty one.
                    if (TextUtils.isEmpty(consPrice)) {

                        // Prefer the default price when it appears in the list, otherwise the
                        // list's first entry; e.g. default 30 with list [20, 50] gives "20.0" via
                        // String.valueOf.
                        if (obj.getDefaultPrice() != null) {
                            boolean hasPrice = false;
                            if (!InputValidator.isListEmpty(obj.getPriceList())) {
                                for (int i = 0; i < obj.getPriceList().size(); i++) {
                                    if (obj.getDefaultPrice().equals(obj.getPriceList().get(i))) {
                                        hasPrice = true;
                                        break;
                                    }
                                }
                            }
                            if (hasPrice) {
                                consPrice = String.valueOf(obj.getDefaultPrice());
                            } else if (!InputValidator.isListEmpty(obj.getPriceList())) {
                                consPrice = String.valueOf(obj.getPriceList().get(0));
                            }
                        } else if (!InputValidator.isListEmpty(obj.getPriceList())) {
                            consPrice = String.valueOf(obj.getPriceList().get(0));
                        }
                        if (!TextUtils.isEmpty(consPrice)) {
                            final String priceShowD = getString(R.string.wellebex_common_money_perffix_china_hint) + CommonUtils.formatNumber(2, Double.valueOf(consPrice)) +
                                    getString(R.string.wellebex_user_advice_price_per_unit_hint);
                            advicePriceTV.setText(priceShowD);
                        }
                    }
                    // With set mode 2 only the hint text changes and no entries are added, so the
                    // price dialog has nothing to list from this response.
                    if (obj.getSetMode() == 2) {
                        advicePriceHintTextTV.setText(getResources().getString(R.string.wellebex_user_service_net_treatment_price_hint));
                    } else {
                        initPriceListData(obj.getPriceList());
                    }
                }
            }

            @Override
            public void onFail(String responseCode, String responseMessage) {
            }
        });
    }

    @Override
    public void onBackConfirm() {
        if (dcbStatusTmp == null) {
            // No status was loaded, so there is nothing to save.
            mParent.finish();
            return;
        }
        // An invalid or empty price blocks saving unless the service is being stopped; a stopped
        // service is saved whatever the price.
        if (!isValidPrice()) {
            if (!dcbStatusTmp.equals(UserEnums.DcbStatus.STOPPED.getStatus())) {
                ToastHelper.show(mParent, R.string.wellebex_user_advice_price_valid_hint);
                return;
            }
        }

        saveConsBizInfoHttp();
    }

    /**
     * Each entry's code is String.valueOf of the double, e.g. 20.0 gives "20.0", and that code
     * becomes consPrice when picked; the text adds the currency prefix and unit suffix.
     */
    private void initPriceListData(List<Double> priceList) {
        for (int i = 0; i < priceList.size(); i++) {
            SysParamEntity entity = new SysParamEntity();
            entity.setEnumCode(String.valueOf(priceList.get(i)));
            entity.setEnumText(getString(R.string.wellebex_common_money_perffix_china_hint)
                    + CommonUtils.formatNumber(2, priceList.get(i))
                    + getString(R.string.wellebex_user_advice_price_per_unit_hint));
            this.priceList.add(entity);
        }
    }

    private void getModeTypeHttps() {
        // Progress stays up through the status request; it is ended there, in initViewData's empty
        // branch or on this request's failure.
        startProgress();
        PatientRequest.getPatModes(mParent, new IHttpRequestListener<PatModeRes>() {
            @Override
            public void onSuccess(PatModeRes obj, List<PatModeRes> objList, String message) {
                if (obj == null || obj.getPatManagementModel() == null) {
                    currentMode = 1;
                } else {
                    currentMode = obj.getPatManagementModel();
                }
                initViewData();
                // Listeners are attached only on success; the retry below reruns this request, so
                // a failed first attempt still reaches here once.
                initViewListener();
            }

            @Override
            public void onFail(String responseCode, String responseMessage) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getModeTypeHttps();
                    }
                });
            }
        });
    }

    /**
     * A null response shows the empty view and leaves every pending field, including dcbStatusTmp,
     * unset.
     */
    private void setViewData(DocConsBizRes docConsBizRes) {
        if (docConsBizRes == null) {
            setViewByStatus(EMPTY_VIEW);
            return;
        }
        setViewByStatus(SUCCESS_VIEW);
        this.docConsBizRes = docConsBizRes;

        if (UserEnums.ConsType.Text.getCodeName().equalsIgnoreCase(consType)) {
            adviceNameTV.setText(getString(R.string.wellebex_user_function_open_something_hint, adviceName));
        } else if (UserEnums.ConsType.Tel.getCodeName().equalsIgnoreCase(consType)) {
            adviceNameTV.setText(getString(R.string.wellebex_user_funcation_open_tel_hint));
        } else if (UserEnums.ConsType.Vedio.getCodeName().equalsIgnoreCase(consType)) {
            adviceNameTV.setText(getString(R.string.wellebex_user_funcation_open_video_hint));
        } else if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equalsIgnoreCase(consType)) {
            adviceNameTV.setText(getString(R.string.wellebex_user_function_open_something_hint, adviceName));
        } else if (UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equalsIgnoreCase(consType)) {
            adviceNameTV.setText(getString(R.string.wellebex_user_open_phaphone_text_hint));
            // Pharmacist photo-text has no first-consultation-free option, so its row is hidden.
            forFreeRL.setVisibility(View.GONE);
        }

        // Status matching NORMAL, case-insensitively, starts the toggle on; anything else,
        // including null, starts it off, and the price row follows.
        if (UserEnums.DcbStatus.NORMAL.getStatus().equalsIgnoreCase(docConsBizRes.getDcbStatus())) {
            isInitToggleOn = true;
            adviceTB.setToggleOn();
        } else {
            isInitToggleOn = false;
            adviceTB.setToggleOff();
        }

        setPriceLayoutVisible(isInitToggleOn);
        // Free options apply to every other type; INTERNET_TREATMENT is compared case-sensitively
        // here and case-insensitively in the heading chain above.
        if (!UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType)
                && !UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equalsIgnoreCase(consType)) {

            if (currentMode == 2) {
                forFreeRL.setVisibility(View.GONE);
                firstAttentionRL.setVisibility(View.VISIBLE);
                // The server flags may be null; only an explicit 1 turns the option on, and the
                // field mirrors the toggle so an untouched toggle saves its loaded value.
                if (docConsBizRes.getFreePresentChatFlag() != null && docConsBizRes.getFreePresentChatFlag() == 1) {
                    freePresentChatFlag = 1;
                    firstAttentionTB.setToggleOn();
                } else {
                    freePresentChatFlag = 0;
                    firstAttentionTB.setToggleOff();
                }
            } else {
                firstAttentionRL.setVisibility(View.GONE);
                forFreeRL.setVisibility(View.VISIBLE);
                if (docConsBizRes.getFirstConsFreeFlag() != null && docConsBizRes.getFirstConsFreeFlag() == 1) {
                    firstConsFreeFlag = 1;
                    forFreeTB.setToggleOn();
                } else {
                    firstConsFreeFlag = 0;
                    forFreeTB.setToggleOff();
                }
            }
        } else {
            forFreeRL.setVisibility(View.GONE);
            firstAttentionRL.setVisibility(View.GONE);
        }

        if (docConsBizRes.getConsPrice() != null) {
            // "0.##" drops trailing zeros, e.g. 25.50 gives "25.5" and 30.0 gives "30".
            consPrice = new DecimalFormat("0.##").format(docConsBizRes.getConsPrice());
        } else {
            consPrice = CommonUtils.getDefaultConsPrice(this.docConsBizRes.getConsType());
        }

        if (!TextUtils.isEmpty(consPrice)) {
            final String priceShowD = getString(R.string.wellebex_common_money_perffix_china_hint) + CommonUtils.formatNumber(2, Double.valueOf(consPrice)) +
                    getString(R.string.wellebex_user_advice_price_per_unit_hint);
            advicePriceTV.setText(priceShowD);
        }
        // Requested after consPrice is set, so the list's default only applies when neither the
        // record nor the type default gave a price.
        getDocConsPriceList();

        // Set last; until here dcbStatusTmp is null and onBackConfirm just finishes without
        // saving.
        dcbStatusTmp = docConsBizRes.getDcbStatus();
    }

    /**
     * 展示价格列表弹窗
     */
    private void showPriceListDialog() {
        // Passed to the dialog as a flag; internet-treatment services get false.
        boolean notInternetTreatment = !UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType);

        if (priceListDialog == null) {
            // Created once over the shared priceList; a pick shows the entry's text, stores its
            // code as consPrice and closes the dialog, and the callback returns false.
            priceListDialog = new SysParamDialog(mParent, true, notInternetTreatment, this.getString(R.string.hs_user_service_set_fee_label), priceList, entity -> {
                if (entity != null) {
                    advicePriceTV.setText(entity.getEnumText());
                    consPrice = entity.getEnumCode();
                    priceListDialog.dismiss();
                }
                return false;
            });
        }

        if (!priceListDialog.isShowing()) {
            priceListDialog.show();

            TextView confirmView = priceListDialog.getConfirmView();
            // The confirm button is relabeled as the custom-price action and opens setPriceDialog,
            // whose listener closes both dialogs on valid input.
            confirmView.setText(R.string.hs_user_service_custom_price);
            confirmView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (setPriceDialog != null) setPriceDialog.show();
                }
            });
        }
    }

}
