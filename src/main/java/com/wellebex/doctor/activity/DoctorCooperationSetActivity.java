/*
 * Lets a doctor view and edit cooperation settings: referral, group consult, charging as consult,
 * the consult fee and the referral department. initLayout registers for user status, starts
 * loading the doctor's business info, seeds the fee spinner and attaches the click handlers.
 * setViewData fills the toggles and fee from the response and keeps it in prpDocBizRes, which the
 * toggle handlers later read to restore server values. backConfirmEvent checks the department and
 * fee, turns the toggles into 0/1 flags and posts the update; a successful save finishes the
 * screen. A logout also finishes the screen, and onDestroy unregisters the listener.
 */
package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.doctor.PrpDocBizRes;
import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.dialog.DoctorSectSelectDialog;
import com.wellebex.doctor.entity.CooperationPriceRes;
import com.wellebex.doctor.view.DoctorCooperationPriceSpinner;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 医生协作设置
 */
public class DoctorCooperationSetActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View referralOfficeLayout;
    @InjectView
    private TextView referralOfficeText;
    @InjectView
    private View referralOtherLayout;
    @InjectView
    private TextView referralIntroText;
    @InjectView
    private ToggleButton groupConsultToggle;
    @InjectView
    private DoctorCooperationPriceSpinner groupConsultPriceSpinner;
    @InjectView
    private View chargeLayout;
    @InjectView
    private ToggleButton chargeTB;
    @InjectView
    private TextView groupConsultIntroText;

    @InjectView
    private CustomEditText groupConsultPriceEdit;

    @InjectView
    private View groupConsultPriceLayout;
    @InjectView
    private View groupConsultPriceSetLayout;
    @InjectView
    private View consultHosConsFeeLayout;
    @InjectView
    private TextView consultHosConsFeeTV;

    /**
     * Options shown in the fee spinner. initSpinner and setPriceData both put the custom-price
     * entry with key "-1" last.
     */
    private List<CooperationPriceRes> priceList = new LinkedList<CooperationPriceRes>();

    @InjectView
    private ToggleButton referralToggle;

    /**
     * Last settings loaded from the server, stored by setViewData. The toggle and intro handlers
     * read it to restore or show server values.
     */
    private PrpDocBizRes prpDocBizRes;

    /**
     * Selected department id; null means none chosen. backConfirmEvent refuses to save while
     * referral is on, the server requires a department and this is null.
     */
    private Long sectId;
    /**
     * Fee as text. It can come from a spinner key, the custom edit box, the hospital fee or the
     * server fee. When empty it blocks saving unless the fee is restricted.
     */
    private String serviceFeeStr;
    /**
     * Fee actually sent. It is only parsed from serviceFeeStr when that text is non-empty, so
     * otherwise it keeps its previous value.
     */
    private Double serviceFee;
    /**
     * These three 0/1 flags are written only in backConfirmEvent, just before savePrpDocBizHttp
     * sends them.
     */
    private int enableReferral;
    private int enableConsult;
    private int chargeAsConsult;
    /**
     * True from the start of a load until setViewData receives a non-null response. While it is
     * true, the back action just finishes without validating or saving.
     */
    private boolean viewError;
    /**
     * True when the hospital fixes the consult fee. The spinner is then hidden and the empty-fee
     * check is skipped.
     */
    private boolean restrictConsFeeFlag;

    private DoctorSectSelectDialog doctorSectDialog;
    /**
     * Departments for the hospital. It stays null until getSectListHttp succeeds.
     */
    private List<ReferralSectionRes> sectList;

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // A logout closes this screen, since its data belongs to the logged-in doctor.
        finish();
    }

    /**
     * viewError is set before the request, so backing out during a load, or after a failed load,
     * leaves without saving. The fail view's retry click simply calls this method again.
     */
    private void getPrpDocBizHttp() {
        startProgress();
        viewError = true;
        ReferralRequest2.loadDoctorBizInfo(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<PrpDocBizRes>() {
            @Override
            public void onSuccess(PrpDocBizRes object, List<PrpDocBizRes> objects, String resultMsg) {
                endProgress();
                setViewData(object);
            }

            @Override
            public void onFail(String errorType, String resultMsg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getPrpDocBizHttp();
                    }
                });
            }
        });
    }

    private void getPriceListHttp() {
        AppSystemRequestManager.loadEnumText(this, SystemEnums.EnumType.PRP_SERVICE_FEE.getEnumType(),
                new IHttpRequestListener<String>() {
                    @Override
                    public void onSuccess(String data, List<String> datas, String resultMsg) {
                        // If this request fails, the spinner keeps only the custom entry seeded by
                        // initSpinner.
                        setPriceData(data);
                    }

                    @Override
                    public void onFail(String errorType, String resultMsg) {

                    }
                });
    }

    /**
     * With silent true the list is only prefetched into sectList, with no progress dialog and no
     * picker. With silent false a progress dialog shows, and the picker opens if the list is
     * non-empty.
     */
    private void getSectListHttp(final boolean silent) {
        if (!silent) {
            showProgressDialog(this);
        }
        ReferralRequestManager.loadReferralSections(this, DocInfoManager.getInstance().getHosId(), 1, new IHttpRequestListener<ReferralSectionRes>() {
            @Override
            public void onSuccess(ReferralSectionRes data, List<ReferralSectionRes> datas, String resultMsg) {
                cancelProgressDialog();
                sectList = datas;
                // For example, the silent prefetch from setViewData stores the list but never
                // opens the dialog. A non-silent call that returns an empty list also opens
                // nothing.
                if (!silent && !InputValidator.isListEmpty(datas)) {
                    showSectDialog();
                }
            }

            @Override
            public void onFail(String errorType, String resultMsg) {
                cancelProgressDialog();

            }
        });
    }


    /**
     * Sends the values prepared by backConfirmEvent. On failure the progress dialog closes and the
     * screen stays open with the user's edits.
     */
    private void savePrpDocBizHttp() {
        showProgressDialog(this);
        ReferralRequest2.updateDoctorSettings(this, enableReferral, enableConsult, chargeAsConsult, serviceFee, sectId,
                new IHttpRequestListener<PrpDocBizRes>() {
                    @Override
                    public void onSuccess(PrpDocBizRes object, List<PrpDocBizRes> objects, String resultMsg) {
                        cancelProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(String errorType, String resultMsg) {
                        cancelProgressDialog();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_cooperation_set;
    }


    @Override
    protected void initLayout() {
        // Views are set up before the load starts, so setViewData can fill them when the response
        // arrives.
        statusBarHeight = 0;
        setToolBar(wellebexToolBar);
        // Back presses go through the confirm mode; saving happens in the overridden
        // backConfirmEvent.
        setBackAwayMode(BackAwayContants.Confirm);
        // Matched by unRegister in onDestroy.
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        getPrpDocBizHttp();
        initSpinner();
        initViewOnClickListener();
    }


    /**
     * Starts the spinner with only the custom entry, so it has something to show before the fee
     * options arrive. The custom-price edit row stays hidden until that entry is picked.
     */
    private void initSpinner() {
        groupConsultPriceSetLayout.setVisibility(View.GONE);
        CooperationPriceRes price = new CooperationPriceRes();
        price.setKey("-1");
        price.setValue(getString(R.string.wellebex_doctor_group_consult_price_custom_hint));
        priceList.add(price);
        groupConsultPriceSpinner.setPriceList(priceList);
        groupConsultPriceSpinner.setOnSelectedListener(new DoctorCooperationPriceSpinner.PriceSelectedListener() {
            @Override
            public void onPriceSelected(CooperationPriceRes price) {
                if (price != null) {
                    serviceFeeStr = price.getKey();
                    // Choosing the "-1" entry clears serviceFeeStr, so a fee must be typed before
                    // saving. Picking, say, key "50" sets serviceFeeStr to "50" and hides the edit
                    // row.
                    if ("-1".equalsIgnoreCase(serviceFeeStr)) {
                        serviceFeeStr = null;
                        groupConsultPriceSetLayout.setVisibility(View.VISIBLE);
                    } else {
                        groupConsultPriceSetLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        getPriceListHttp();
    }

    private void initViewOnClickListener() {
        referralToggle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Turning referral off throws away the department and fee picked in this session
                // and restores the server's serviceFee and sectId.
                if (referralToggle.isToggleOn()) {
                    referralToggle.setToggleOff();
                    referralOfficeLayout.setVisibility(View.GONE);
                    chargeLayout.setVisibility(View.GONE);
                    // This row is shared by referral and group consult, so it stays visible while
                    // the other toggle is still on.
                    referralOtherLayout.setVisibility(groupConsultToggle.isToggleOn() ? View.VISIBLE : View.GONE);
                    serviceFeeStr = prpDocBizRes.getServiceFee() != null ? String.valueOf(prpDocBizRes.getServiceFee()) : null;
                    sectId = prpDocBizRes.getSectId();
                    referralOfficeText.setText(prpDocBizRes.getSectName());
                    // The spinner text is reset only when the fee is not hospital-restricted,
                    // because in that case the spinner is hidden.
                    if (!restrictConsFeeFlag) {
                        // Without a server fee the spinner goes back to its hint.
                        String unitPrice = serviceFeeStr == null ? null : getString(R.string.wellebex_common_money_perffix_china_hint) + serviceFeeStr + getString(R.string.wellebex_doctor_group_consult_price_per_unit_hint);
                        groupConsultPriceSpinner.setText(unitPrice);
                        groupConsultPriceSetLayout.setVisibility(View.GONE);
                    }
                } else {
                    referralToggle.setToggleOn();
                    referralOtherLayout.setVisibility(View.VISIBLE);
                    chargeLayout.setVisibility(View.VISIBLE);
                    // The department row appears only when the server says a department must be
                    // set up.
                    if (prpDocBizRes.getNeedSetupSect() != null && prpDocBizRes.getNeedSetupSect() == 1) {
                        referralOfficeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        groupConsultToggle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (groupConsultToggle.isToggleOn()) {
                    groupConsultToggle.setToggleOff();
                    referralOtherLayout.setVisibility(referralToggle.isToggleOn() ? View.VISIBLE : View.GONE);
                    // Turning consult off restores the server fee but leaves the department choice
                    // alone.
                    serviceFeeStr = prpDocBizRes.getServiceFee() != null ? String.valueOf(prpDocBizRes.getServiceFee()) : null;
                } else if (prpDocBizRes.getCanEnableConsult() != null && prpDocBizRes.getCanEnableConsult() == 1) {
                    groupConsultToggle.setToggleOn();
                    referralOtherLayout.setVisibility(View.VISIBLE);
                } else {
                    groupConsultToggle.setToggleOff();
                    showNoPowerDialog();
                }
            }
        });

        //为EditText设置过滤器
        groupConsultPriceEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    //校验拼接后的金额，不合法则去掉最后输入的字符
                    String input = source.toString();
                    String amount = dest.toString() + input;
                    if (!InputValidator.isDecimalAmountLoose(amount, 5)) {
                        return source.subSequence(start, end - 1);
                    }
                    return source;

                } catch (Exception e) {

                }
                return null;
            }
        }});

        groupConsultPriceEdit.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String s) {
                // Typed text becomes the fee, trimmed, so whitespace alone counts as empty in the
                // save check.
                serviceFeeStr = s.trim();
            }
        });

        // Both intro links open the article module, with a local title and the URL the server
        // supplied.
        groupConsultIntroText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("articleTitle", getString(R.string.wellebex_doctor_group_consult_intro_hint));
                params.put("articleUrl", prpDocBizRes.getConsIntro());
                openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
            }
        });

        referralIntroText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("articleTitle", getString(R.string.wellebex_doctor_referral_intro_hint));
                params.put("articleUrl", prpDocBizRes.getReferralIntro());
                openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
            }
        });

        // Tapping the department opens the picker, first loading the list if it is still empty.
        referralOfficeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSectDialog();
            }
        });
    }


    /**
     * A null response shows the empty view and leaves viewError true, so back exits without
     * saving.
     */
    private void setViewData(PrpDocBizRes object) {
        if (object == null) {
            setViewByStatus(EMPTY_VIEW);
            return;
        }
        setViewByStatus(SUCCESS_VIEW);
        viewError = false;
        prpDocBizRes = object;
        sectId = prpDocBizRes.getSectId();
        // The server flags are Integers; null or any value other than 1 counts as off.
        if (prpDocBizRes.getEnableReferral() != null && prpDocBizRes.getEnableReferral() == 1) {
            referralToggle.setToggleOn();
            if (prpDocBizRes.getNeedSetupSect() != null && prpDocBizRes.getNeedSetupSect() == 1) {
                referralOfficeLayout.setVisibility(View.VISIBLE);
                // Prefetches departments silently so that a later tap can open the picker at once.
                getSectListHttp(true);
            } else {
                referralOfficeLayout.setVisibility(View.GONE);
            }
            referralOtherLayout.setVisibility(View.VISIBLE);
            chargeLayout.setVisibility(View.VISIBLE);
        } else {
            referralToggle.setToggleOff();
            referralOfficeLayout.setVisibility(View.GONE);
            chargeLayout.setVisibility(View.GONE);
        }
        referralOfficeText.setText(prpDocBizRes.getSectName());

        // An enabled consult also shows the shared row, even when referral is off.
        if (prpDocBizRes.getEnableConsult() != null && prpDocBizRes.getEnableConsult() == 1) {
            groupConsultToggle.setToggleOn();
            referralOtherLayout.setVisibility(View.VISIBLE);
        } else {
            groupConsultToggle.setToggleOff();
        }

        if (prpDocBizRes.getChargeAsConsult() != null && prpDocBizRes.getChargeAsConsult() == 1) {
            chargeTB.setToggleOn();
        } else {
            chargeTB.setToggleOff();
        }

        // Restriction needs the flag to be 1 and a non-null hosConsFee. For example, flag 1 with
        // hosConsFee 80.0 puts "80.0" into serviceFeeStr and hides the spinner, while flag 1 with
        // a null hosConsFee falls through to serviceFee.
        if (prpDocBizRes.getRestrictConsFeeFlag() != null && prpDocBizRes.getRestrictConsFeeFlag() == 1 && prpDocBizRes.getHosConsFee() != null) {            /* 是否受医院标准约束，0：不受，1：受 */
            this.restrictConsFeeFlag = true;
            serviceFeeStr = String.valueOf(prpDocBizRes.getHosConsFee());
            String hosPrice = serviceFeeStr + getString(R.string.wellebex_doctor_group_consult_price_unit_hint);
            consultHosConsFeeTV.setText(hosPrice);
            consultHosConsFeeLayout.setVisibility(View.VISIBLE);
            groupConsultPriceSpinner.setVisibility(View.GONE);
        } else if (prpDocBizRes.getServiceFee() != null) {
            serviceFeeStr = String.valueOf(prpDocBizRes.getServiceFee());
            String unitPrice = getString(R.string.wellebex_common_money_perffix_china_hint) + serviceFeeStr + getString(R.string.wellebex_doctor_group_consult_price_per_unit_hint);
            groupConsultPriceSpinner.setText(unitPrice);
            // The formatted server fee is also given to the spinner as its initial price.
            groupConsultPriceSpinner.setInitPrice(unitPrice);
        }
    }


    /**
     * Clears the list first, so repeated calls neither duplicate options nor keep the seeded
     * custom entry twice. The map entries are sorted by CooperationPriceRes's natural order, and
     * the custom "-1" entry is appended afterwards so it stays last.
     */
    private void setPriceData(String data) {
        priceList.clear();
        Map<String, String> dataMap = CommonUtils.parseStringToMap(data);
        Iterator<String> it = dataMap.keySet().iterator();
        CooperationPriceRes priceRes;
        while (it.hasNext()) {
            String key = it.next();
            priceRes = new CooperationPriceRes();
            priceRes.setKey(key);
            priceRes.setValue(dataMap.get(key));
            priceList.add(priceRes);
        }
        Collections.sort(priceList);
        CooperationPriceRes price = new CooperationPriceRes();
        price.setKey("-1");
        price.setValue(getString(R.string.wellebex_doctor_group_consult_price_custom_hint));
        priceList.add(price);

        groupConsultPriceSpinner.setPriceList(priceList);
    }


    /**
     * Checks run in order: a load error leaves at once, then the department, then the fee; each
     * failed check shows a toast and keeps the screen open.
     */
    @Override
    protected void backConfirmEvent() {
        if (viewError) {
            finish();
            return;
        }

        // For example, referral on, needSetupSect 1 and no department picked shows the
        // office-empty toast; with referral off, a missing department is allowed.
        if (referralToggle.isToggleOn() && prpDocBizRes.getNeedSetupSect() != null && prpDocBizRes.getNeedSetupSect() == 1 && sectId == null) {
            ToastHelper.show(this, R.string.wellebex_doctor_referral_office_empty_hint);
            return;
        }
        // The fee is required only when at least one service is on and the hospital does not fix
        // the fee. With both toggles off, an empty fee still saves.
        if (!restrictConsFeeFlag && (referralToggle.isToggleOn() || groupConsultToggle.isToggleOn()) && TextUtils.isEmpty(serviceFeeStr)) {
            ToastHelper.show(this, R.string.wellebex_doctor_group_consult_price_empty_hint);
            return;
        }

        enableReferral = referralToggle.isToggleOn() ? 1 : 0;
        enableConsult = groupConsultToggle.isToggleOn() ? 1 : 0;
        chargeAsConsult = chargeTB.isToggleOn() ? 1 : 0;
        // Passes 2 and the parsed fee to CommonUtils.formatNumber and converts the result back to
        // a Double.
        if(!TextUtils.isEmpty(serviceFeeStr)) {
            serviceFee = Double.valueOf(CommonUtils.formatNumber(2, Double.parseDouble(serviceFeeStr)));
        }
        savePrpDocBizHttp();
    }

    /**
     * A notice with one positive button; its callbacks only defer to the default behaviour.
     */
    private void showNoPowerDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(R.string.wellebex_doctor_group_consult_no_power_hint);
        builder.positiveText(R.string.wellebex_doctor_cooperation_sure_hint);
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }
        });

        builder.show();
    }

    /**
     * An empty or null list triggers a non-silent load, which calls back here when departments
     * arrive. The dialog is built once with the list it sees first.
     */
    private void showSectDialog() {
        if (InputValidator.isListEmpty(sectList)) {
            getSectListHttp(false);
        } else {
            if (doctorSectDialog == null) {
                String title = getString(R.string.wellebex_doctor_sect_select_hint);
                doctorSectDialog = new DoctorSectSelectDialog(this, title, sectList, new DoctorSectSelectDialog.OnSectSelectListener() {
                    @Override
                    public boolean onSectSelected(ReferralSectionRes section) {
                        doctorSectDialog.cancel();
                        // Stores the picked id and shows its name; backConfirmEvent sends this id.
                        sectId = section.getSectId();
                        referralOfficeText.setText(section.getSectName());
                        return false;
                    }
                });
            }
            // Avoids showing the same dialog twice on repeated taps.
            if (!doctorSectDialog.isShowing()) {
                doctorSectDialog.show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the register call in initLayout before the activity is torn down.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
