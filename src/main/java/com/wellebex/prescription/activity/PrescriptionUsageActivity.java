/*
 * Lets a prescriber set how one drug is taken (dose per time, frequency, route, days, total and a
 * timing remark) and hands the filled PrescriptionDrugUsageBackRes back to the caller through
 * setResult. initLayout runs getIntentData, which picks new mode when only drugData is passed or
 * edit mode when only drugUsageData is passed. getConfigHttp then loads the frequency, route and
 * remark lists, and initViewData fills the views and builds the three picker dialogs before
 * initViewListener wires them. usageData, dfCode and the three lists are shared by the pickers,
 * the search results in onActivityResult and the confirm button. Once listeners are attached,
 * every change to dose or days reruns calculateTotal, which rewrites the total field.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.drug.DrugFrequencyVo;
import com.wellebex.bridge.response.drug.DrugInfoVo;
import com.wellebex.bridge.response.drug.DrugUsageVo;
import com.wellebex.bridge.response.drug.DrugUseRemarkVo;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.dialog.DrugUsageDialog;
import com.wellebex.ui.edittext.CustomEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 药品用法用量
 */
public class PrescriptionUsageActivity extends WellebexBaseActivity {


    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView usageDrugNameTv;
    @InjectView
    private TextView usageDrugSpecTv;
    /**
     * Dose per time; initEditViewRules limits it to five characters and two decimals, and every
     * change reruns calculateTotal.
     */
    @InjectView
    private CustomEditText usageEachDosageEt;
    @InjectView
    private TextView usageEachDosageUnitTv;
    @InjectView
    private TextView usageFrequencyTv;
    /**
     * Number of days; setFrequenceData resets it to the chosen frequency's day span, and each
     * change reruns calculateTotal and toggles usageNoticeTV.
     */
    @InjectView
    private EditText usageDayAddEt;
    @InjectView
    private TextView addDaysTV;
    @InjectView
    private TextView reduceDaysTV;
    /**
     * Total to dispense; calculateTotal overwrites it, but the user may still type here, and the
     * confirm button rounds whatever is typed up to a whole number.
     */
    @InjectView
    private CustomEditText usageTotalEt;
    @InjectView
    private TextView usageTotalUnitTv;
    @InjectView
    private TextView usageBtnSure;

    /**
     * Shown while the day count is 7 or more, hidden when it is lower or the field is empty.
     */
    @InjectView
    private TextView usageNoticeTV;

    @InjectView
    private TextView usgaeDrugModeTv;

    /**
     * Shows the chosen timing remark or the time hint string; confirm turns the hint into an empty
     * remark.
     */
    @InjectView
    private TextView usageTimeTv;

    @InjectView
    private CustomEditText usageRemarksEt;

    /**
     * Record built up by the pickers and the confirm button and returned as the result; in edit
     * mode it arrives in the intent, in new mode initViewData creates it from drugData.
     */
    private PrescriptionDrugUsageBackRes usageData;

    /**
     * Drug being prescribed; getIntentData accepts it only when no usage record is passed, so it
     * is null in edit mode.
     */
    private PrescriptionDrugsListRes drugData;
    /**
     * Empty until getConfigHttp replaces them with the loaded lists; picker positions index these
     * lists in the same order as the dialog titles built from them.
     */
    private List<DrugUsageVo> usageList = new ArrayList<>();
    private List<DrugFrequencyVo> frequencyList = new ArrayList<>();
    private List<DrugUseRemarkVo> remarkList = new ArrayList<>();

    /**
     * Built in initViewData; initViewListener attaches listeners to them without a null check, so
     * it must run after they exist.
     */
    private DrugUsageDialog frequencyDialog;
    private DrugUsageDialog usageDialog;
    private DrugUsageDialog remarkDialog;
    /**
     * Current frequency code; confirm uses it to require day counts that are multiples of 7, 3 or
     * 2.
     */
    private String dfCode;

    private boolean isEditMode;
    /**
     * List index sent back as drugPosition in edit mode; -1 when the intent carries none.
     */
    private int position;

    /**
     * 检查每次用量输入框
     *
     * @return 是否合法
     */
    private boolean checkEachDosage() {
        String eachDosage = usageEachDosageEt.getText().toString().trim();
        // Empty text and values under 0.00001 show their own toast and fail; the confirm button
        // then shows a second toast on top.
        if (TextUtils.isEmpty(eachDosage)) {
            ToastHelper.show(this, R.string.wellebex_prescription_usage_toast_eachDosage);
            return false;
        } else {
            try {
                // Text that Double cannot parse lands in the empty catch below, so the method
                // still returns true.
                Double dosageValue = Double.valueOf(eachDosage);
                // The 0.00001 floor treats 0, 0.0 and 0.00 alike as zero.
                if (dosageValue < 0.00001) {
                    ToastHelper.show(this, R.string.wellebex_prescription_usage_toast_eachDosage_zero);
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * 计算总量
     *
     * @return
     */
    private int calculateTotal() {
        try {
            // Any exception while parsing, such as an empty day field, ends in the outer catch and
            // returns 0 without touching the total field.
            Double eachDosageTv = Double.valueOf(usageEachDosageEt.getText().toString().trim());
            Integer day = Integer.valueOf(usageDayAddEt.getText().toString().trim());
            if (usageData != null && usageData.getDfDayNum() != null && usageData.getDrugDosageNum() != null) {
                // Both the frequency's day span and the drug's dosage amount must be known and
                // non-zero; otherwise nothing is written and 0 is returned.
                if (usageData.getDfDayNum() != 0 && 0 != usageData.getDrugDosageNum()) {
                    //每次用量*每天用法*天数
                    eachDosageTv = eachDosageTv * usageData.getDfExecuteNum();

                    //保证整数，除7天，3天，2天
                    int stepFreq = 0;
                    try {
                        // Integer division counts only whole periods: 10 days at a 7-day span
                        // gives 1, and the 3 leftover days add nothing.
                        stepFreq = day / usageData.getDfDayNum();
                    } catch (Exception e) {
                        return 0;
                    }

                    Double total = stepFreq * eachDosageTv;

                    //向上取整
                    try {
                        // The amount is divided by the per-unit dosage, rounded to two places and
                        // raised to whole units, then divided by units per pack and rounded to two
                        // places again. Example: total 10.5 with dosage 0.25 gives 42.00, ceil 42;
                        // 42 over 12 per pack gives 3.50. A zero divisor throws
                        // ArithmeticException, caught below to return 0.
                        BigDecimal divide = new BigDecimal(new BigDecimal(Math.ceil(new BigDecimal(Double.toString(total)).divide(new BigDecimal(Double.toString(usageData.getDrugDosageNum())), 2, BigDecimal.ROUND_HALF_UP).doubleValue())).divide(new BigDecimal(Double.toString(usageData.getDrugApperanceNum())), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        // Raised to whole packs, so 3.50 becomes 4 and is written to the total
                        // field; no watcher sits on that field, so writing it does not call back
                        // into this method.
                        BigDecimal roundUp = new BigDecimal(Math.ceil(divide.doubleValue()));
                        int result = roundUp.intValue();
                        String tempResult = String.valueOf(result);
                        usageTotalEt.setText(tempResult);
                        return result;
                    } catch (Exception e) {
                        return 0;
                    }
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 检查总量
     *
     * @return
     */
    private boolean checkToal() {
        // Same pattern as checkEachDosage: empty text or a value under 0.00001 fails with a toast,
        // while unparseable text passes.
        String totalStr = usageTotalEt.getText().toString().trim();
        if (TextUtils.isEmpty(totalStr)) {
            ToastHelper.show(this, R.string.wellebex_prescription_usage_toast_total);
            return false;
        } else {
            try {
                Double totalValue = Double.valueOf(totalStr);
                if (totalValue < 0.00001) {
                    ToastHelper.show(this, R.string.wellebex_prescription_usage_toast_total_zero);
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }


    /**
     * DfCode 转为DfName
     *
     * @param code
     */
    private String dfCodeToDfName(String code) {

        // Returns the name of the first frequency whose code matches, or null when the loaded list
        // has none; code must not be null since equals is called on it.
        for (int i = 0; i < frequencyList.size(); i++) {
            if (code.equals(frequencyList.get(i).getDfCode())) {
                return frequencyList.get(i).getDfName();
            }
        }
        return null;
    }

    /**
     * DfName 转为dfcode
     *
     * @param name
     */
    private String dfNameToDfcode(String name) {
        // Reverse of dfCodeToDfName: first match by name wins, null when absent, and name must not
        // be null.
        for (int i = 0; i < frequencyList.size(); i++) {
            if (name.equals(frequencyList.get(i).getDfName())) {
                return frequencyList.get(i).getDfCode();
            }
        }
        return null;
    }

    /**
     * 初始化输入框输入规则
     *
     * @param editText
     * @param maxLength
     */
    private void initEditViewRules(final EditText editText, final int maxLength) {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    //删除等特殊字符，直接返回
                    if ("".equals(source.toString())) {
                        // Returning null from an InputFilter keeps the proposed text as it is.
                        return null;
                    }
                    String dValue = dest.toString();
                    // A leading dot typed into an empty field is dropped by returning an empty
                    // replacement.
                    if (".".equals(source.toString()) && "".equals(dValue)) {
                        return "";
                    }

                    if (!TextUtils.isEmpty(editText.getText())) {
                        // Once the field holds maxLength characters any insertion is refused,
                        // while deletions already passed above; with maxLength 5, "12.34" takes no
                        // more characters.
                        if (editText.getText().length() >= maxLength) {
                            return "";
                        }
                    }

                    // split drops a trailing empty piece, so "12." has one part and is not
                    // limited, while "12.3" has the fraction "3".
                    String[] splitArray = dValue.split("\\.");

                    if (splitArray.length > 1) {
                        String dotValue = splitArray[1];
                        // diff is the fraction length minus one, so input is cut once the fraction
                        // already has two digits: after "1.2" diff is 0 and "5" is kept, after
                        // "1.25" diff is 1 and a one-character insert is cut to nothing.
                        int diff = dotValue.length() + 1 - 2;
                        if (diff > 0) {
                            return source.subSequence(start, end - diff);
                        }
                    }
                } catch (Exception e) {

                }
                // Also reached after an exception, so any failure inside the filter accepts the
                // input unchanged.
                return null;
            }
        };
        // setFilters replaces any filters the field already had, so this one filter carries both
        // the length cap and the decimal rule.
        editText.setFilters(new InputFilter[]{inputFilter});
    }


    /**
     * 初始化更新视图数据
     */
    private void initViewData() {
        // Frequency titles are codes, not names, so the frequency dialog works in codes and its
        // selection is turned back into a name through dfCodeToDfName.
        final List<String> frequencyTitleList = new ArrayList<>();
        final List<String> usageTitleList = new ArrayList<>();
        // Code lists serve only to find the drug's default route and remark by code in new mode.
        List<String> usageCodeList = new ArrayList<>();
        final List<String> remarkTitleList = new ArrayList<>();
        List<String> remarkCodeList = new ArrayList<>();
        for (DrugFrequencyVo drugFrequencyVo : frequencyList) {
            frequencyTitleList.add(drugFrequencyVo.getDfCode());
        }
        for (DrugUsageVo drugUsageVo : usageList) {
            usageTitleList.add(drugUsageVo.getDrugUsageName());
            usageCodeList.add(drugUsageVo.getDrugUsageCode());
        }
        for (DrugUseRemarkVo drugUseRemarkVo : remarkList) {
            remarkTitleList.add(drugUseRemarkVo.getUseRemark());
            remarkCodeList.add(drugUseRemarkVo.getUseRemarkCode());
        }


        // Edit mode: stored names pick the preselected rows, and a stored value missing from the
        // current list leaves its index at -1.
        if (isEditMode) {

            int frequencyEditItem = -1;
            int usageEditItem = -1;
            int remarkEditItem = -1;

            for (int i = 0; i < frequencyList.size(); i++) {
                if (frequencyList.get(i).getDfName().equals(usageData.getDfName())) {
                    frequencyEditItem = i;
                    break;
                } else {
                    frequencyEditItem = -1;
                }
            }

            for (int i = 0; i < usageList.size(); i++) {
                if (usageList.get(i).getDrugUsageName().equals(usageData.getUsage())) {
                    usageEditItem = i;
                    break;
                } else {
                    usageEditItem = -1;
                }
            }

            for (int i = 0; i < remarkList.size(); i++) {
                if (remarkList.get(i).getUseRemark().equals(usageData.getUseRemark())) {
                    remarkEditItem = i;
                    break;
                } else {
                    remarkEditItem = -1;
                }
            }

            // When the stored frequency is still in the config, its executions and day span are
            // refreshed from it, since calculateTotal reads both.
            if (frequencyEditItem != -1) {
                usageData.setDfExecuteNum(frequencyList.get(frequencyEditItem).getDfExecuteNum());
                usageData.setDfDayNum(frequencyList.get(frequencyEditItem).getDfDayNum());
            }


            // Views are filled before initViewListener adds the text watchers, so this fill does
            // not recalculate and the stored total stays as it was.
            usageDrugNameTv.setText(usageData.getDrugName());
            usageDrugSpecTv.setText(getString(R.string.wellebex_prescription_drug_spec_label) + (TextUtils.isEmpty(usageData.getDrusSpec()) ? "" : usageData.getDrusSpec()));
            usageEachDosageEt.setText(usageData.getEachDosage());
            usageEachDosageUnitTv.setText(usageData.getEachDosageUnit());
            usageFrequencyTv.setText(usageData.getDfName());
            dfCode = usageData.getDfCode();
            usageDayAddEt.setText(usageData.getUseDay());
            usageTotalEt.setText(usageData.getTotal());
            usageTotalUnitTv.setText(usageData.getDrugPackingUnit());
            usgaeDrugModeTv.setText(usageData.getUsage());
            usageRemarksEt.setText(usageData.getRemark());

            frequencyDialog = new DrugUsageDialog(this, frequencyEditItem, dfCode, getString(R.string.wellebex_prescription_usage_toast_usage_frequency), BizTypeEnums.USAGE_FREQUENCE, frequencyTitleList);
            usageDialog = new DrugUsageDialog(this, usageEditItem, usgaeDrugModeTv.getText().toString().trim(), getString(R.string.wellebex_prescription_usage_toast_usage_administration), BizTypeEnums.USAGE_DRUG, usageTitleList);

            // A remark that is neither in the list nor stored shows the hint; a stored remark
            // missing from the list is still shown, with no row preselected.
            if (-1 == remarkEditItem && TextUtils.isEmpty(usageData.getUseRemark())) {
                usageTimeTv.setText(getString(R.string.wellebex_prescription_usage_time_hint));
                remarkEditItem = -1;
            } else {
                if (remarkEditItem < 0) {
                    remarkEditItem = -1;
                }
                usageTimeTv.setText(usageData.getUseRemark());
            }
            remarkDialog = new DrugUsageDialog(this, remarkEditItem, usageTimeTv.getText().toString().trim(), getString(R.string.wellebex_prescription_usage_toast_usage_time), BizTypeEnums.USAGE_REMARK, remarkTitleList);
            initViewListener();
        } else {
            // New mode: a fresh record is seeded from the drug's name, code, spec, dosage amount
            // and units.
            if (usageData == null) {
                usageData = new PrescriptionDrugUsageBackRes();
                usageData.setDrugName(drugData.getDrugChemName());
                usageData.setDrugCode(drugData.getDrugCode());
                usageData.setDrusSpec(drugData.getDrugSpec());
                usageData.setDrugDosageNum(drugData.getDrugDosageNum());
                usageData.setEachDosageUnit(drugData.getDrugDosageUnit());
                usageData.setTotalUnit(drugData.getDrugApperanceUnit());
                usageData.setDrugApperanceNum(drugData.getDrugApperanceNum());
            }

            usageDrugNameTv.setText(drugData.getDrugChemName());
            usageDrugSpecTv.setText(getString(R.string.wellebex_prescription_drug_spec_label) + (TextUtils.isEmpty(drugData.getDrugSpec()) ? "" : drugData.getDrugSpec()));
            // Dose per time defaults to the doctor's last dose when it is present and non-zero,
            // otherwise to the drug's dosage amount.
            usageEachDosageEt.setText(((null != drugData.getDocLatestOneDosage()) && (0 != drugData.getDocLatestOneDosage())) ? (drugData.getDocLatestOneDosage() + "") : (drugData.getDrugDosageNum() + ""));

            usageEachDosageUnitTv.setText(drugData.getDrugDosageUnit());
            //总量单位
            usageTotalUnitTv.setText(drugData.getDrugPackingUnit());
            usageData.setDismounting(drugData.getDismounting());
            usageData.setDrugPackingUnit(drugData.getDrugPackingUnit());
            usageData.setType(drugData.getType());
            usageData.setDrugApperanceUnit(drugData.getDrugApperanceUnit());


            // Indices stay 0 when no default code is given and become -1 only when a default code
            // is given but absent from the loaded list.
            int frequencyIndex = 0;
            int usageIndex = 0;
            int remarkIndex = 0;

            if (drugData != null && !TextUtils.isEmpty(drugData.getDefaultFrequencyCode())) {
                // frequencyTitleList holds codes, so the default frequency is looked up by code
                // here.
                frequencyIndex = frequencyTitleList.indexOf(drugData.getDefaultFrequencyCode());
            }

            if (drugData != null && !TextUtils.isEmpty(drugData.getDefaultUsageCode())) {
                usageIndex = usageCodeList.indexOf(drugData.getDefaultUsageCode());
            }

            if (drugData != null && !TextUtils.isEmpty(drugData.getDefaultRemarkCode())) {
                remarkIndex = remarkCodeList.indexOf(drugData.getDefaultRemarkCode());
            }


            if (drugData != null && !TextUtils.isEmpty(drugData.getDefaultFrequencyCode())) {
                // A default code missing from the list falls back to the first row for the label
                // and dfCode, while the dialog built below still receives -1.
                dfCode = frequencyList.get(-1 == frequencyIndex ? 0 : frequencyIndex).getDfCode();
                usageFrequencyTv.setText(frequencyList.get(-1 == frequencyIndex ? 0 : frequencyIndex).getDfName());
            } else {
                usageFrequencyTv.setText(this.getString(R.string.wellebex_prescription_usage_frequency_hint));
            }

            if (drugData != null && !TextUtils.isEmpty(drugData.getDefaultUsageCode())) {
                usgaeDrugModeTv.setText(usageList.get(-1 == usageIndex ? 0 : usageIndex).getDrugUsageName());
            } else {
                usgaeDrugModeTv.setText(this.getString(R.string.wellebex_prescription_usage_administration_mode_hint));
            }


            if (drugData != null && !TextUtils.isEmpty(drugData.getDefaultRemarkCode())) {
                // A remark already on the record wins over the default remark row.
                if (TextUtils.isEmpty(usageData.getUseRemark())) {
                    usageTimeTv.setText(remarkList.get(-1 == remarkIndex ? 0 : remarkIndex).getUseRemark());
                } else {
                    usageTimeTv.setText(usageData.getUseRemark());
                }
            } else {
                usageTimeTv.setText(this.getString(R.string.wellebex_prescription_usage_time_hint));
            }

            frequencyDialog = new DrugUsageDialog(this, frequencyIndex, dfCode, getString(R.string.wellebex_prescription_usage_toast_usage_frequency), BizTypeEnums.USAGE_FREQUENCE, frequencyTitleList);
            usageDialog = new DrugUsageDialog(this, usageIndex, usgaeDrugModeTv.getText().toString().trim(), getString(R.string.wellebex_prescription_usage_toast_usage_administration), BizTypeEnums.USAGE_DRUG, usageTitleList);
            remarkDialog = new DrugUsageDialog(this, remarkIndex, usageTimeTv.getText().toString().trim(), getString(R.string.wellebex_prescription_usage_toast_usage_time), BizTypeEnums.USAGE_REMARK, remarkTitleList);
            // Watchers are attached before the frequency defaults below write the day field, so
            // that write already triggers calculateTotal through the day watcher, and the explicit
            // call repeats it.
            initViewListener();

            if (-1 != frequencyIndex) {
                usageData.setDfCode(frequencyList.get(frequencyIndex).getDfCode());
                usageData.setDfName(frequencyList.get(frequencyIndex).getDfName());
                usageData.setDfExecuteNum(frequencyList.get(frequencyIndex).getDfExecuteNum());
                usageData.setDfExecuteTime(frequencyList.get(frequencyIndex).getDfExecuteTime());
                usageData.setDfDayNum(frequencyList.get(frequencyIndex).getDfDayNum());
                usageDayAddEt.setText("" + frequencyList.get(frequencyIndex).getDfDayNum());
                calculateTotal();
            }


        }

        // Rules are installed after the fields were filled above, so those initial values are not
        // filtered; from here on both fields take at most five characters and two decimals.
        initEditViewRules(usageEachDosageEt, 5);
        initEditViewRules(usageTotalEt, 5);

    }


    /**
     * 开医嘱天数增减
     */
    SafeClickListener drugDaysListener = new SafeClickListener() {

        @Override
        public void onSingleClick(View view) {
            if (!TextUtils.isEmpty(usageDayAddEt.getText())) {
                Integer day = Integer.parseInt(usageDayAddEt.getText().toString());
                // Adding is allowed while the count is below 90, so it stops at 90, the most the
                // confirm check accepts. Reducing stops at 0.
                if (view == addDaysTV && day < 90) {
                    day++;
                } else if (view == reduceDaysTV && day > 0) {
                    day--;
                }
                usageDayAddEt.setText("" + day);
            }
        }
    };

    /**
     * 初始化视图监听器
     */
    private void initViewListener() {

        //判断天数显示提示文字
        if (!TextUtils.isEmpty(usageDayAddEt.getText())) {
            // Sets the notice once for the initial day count, because the watcher added below only
            // reacts to later changes.
            Integer day = Integer.parseInt(usageDayAddEt.getText().toString());
            if (day >= 7) {
                usageNoticeTV.setVisibility(View.VISIBLE);
            } else {
                usageNoticeTV.setVisibility(View.GONE);
            }
        } else {
            usageNoticeTV.setVisibility(View.GONE);
        }

        //用法频率选择器
        usageFrequencyTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shows the picker only when it is not already showing.
                if (null != frequencyDialog && !frequencyDialog.isShowing()) {
                    frequencyDialog.show();
                }
            }
        });

        //给药途径选择器
        usgaeDrugModeTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != usageDialog && !usageDialog.isShowing()) {
                    usageDialog.show();
                }
            }
        });

        //使用时间选择器
        usageTimeTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != remarkDialog && !remarkDialog.isShowing()) {
                    remarkDialog.show();
                }
            }
        });

        // Dereferenced without a null check; initViewData builds all three dialogs before calling
        // this method.
        frequencyDialog.setListener(new DrugUsageDialog.UsageSelectListener() {
            @Override
            public void onUsageSelected(int position, String content) {
                // content is a frequency code because the dialog titles are codes, and position
                // indexes frequencyList in the same order.
                dfCode = content;
                usageFrequencyTv.setText(dfCodeToDfName(dfCode));
                // setFrequenceData also resets the day field to the frequency's day span and
                // recalculates the total.
                setFrequenceData(frequencyList.get(position));
            }

            @Override
            public void onSearchClick() {
                //打开用药频次搜索界面
                RequestParams2 requestParams2 = new RequestParams2();
                // The search screen gets the kind of list and the current code; its result comes
                // back to onActivityResult under request code 17.
                requestParams2.put(BizTypeEnums.class.getName(), BizTypeEnums.USAGE_FREQUENCE);
                if (null != usageData) {
                    requestParams2.put("usageSelData", PrescriptionUsageActivity.this.usageData.getDfCode());
                }
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE_SEARCH.val(), 17, requestParams2);
            }
        });

        usageDialog.setListener(new DrugUsageDialog.UsageSelectListener() {
            @Override
            public void onUsageSelected(int position, String content) {
                setDrugUsageData(usageList.get(position));
            }

            @Override
            public void onSearchClick() {
                //打开给药途径搜索界面
                RequestParams2 requestParams2 = new RequestParams2();
                // Route search comes back under request code 18 and gets the current route name as
                // its preselection.
                requestParams2.put(BizTypeEnums.class.getName(), BizTypeEnums.USAGE_DRUG);
                if (null != usageData) {
                    requestParams2.put("usageSelData", PrescriptionUsageActivity.this.usageData.getUsage());
                }
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE_SEARCH.val(), 18, requestParams2);
            }
        });

        remarkDialog.setListener(new DrugUsageDialog.UsageSelectListener() {
            @Override
            public void onUsageSelected(int position, String content) {
                // Label and record are both updated; confirm later rereads the remark from the
                // label but keeps the code set here.
                usageTimeTv.setText(content);
                if (null == usageData) {
                    usageData = new PrescriptionDrugUsageBackRes();
                }
                usageData.setUseRemark(remarkList.get(position).getUseRemark());
                usageData.setUseRemarkCode(remarkList.get(position).getUseRemarkCode());

            }

            // Remark search opens no screen, so this click does nothing.
            @Override
            public void onSearchClick() {

            }
        });

        usageEachDosageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the dose recalculates the total, which, when calculateTotal
                // succeeds, overwrites any total the user typed.
                calculateTotal();
            }
        });

        usageDayAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculates before refreshing the notice, which follows the same 7-day rule as
                // the initial check.
                calculateTotal();

                //判断天数显示提示文字
                if (!TextUtils.isEmpty(usageDayAddEt.getText())) {
                    Integer day = Integer.parseInt(usageDayAddEt.getText().toString());
                    if (day >= 7) {
                        usageNoticeTV.setVisibility(View.VISIBLE);
                    } else {
                        usageNoticeTV.setVisibility(View.GONE);
                    }
                } else {
                    usageNoticeTV.setVisibility(View.GONE);
                }
            }
        });


        addDaysTV.setOnClickListener(drugDaysListener);
        reduceDaysTV.setOnClickListener(drugDaysListener);
        //确认按钮
        usageBtnSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Check order: dose, frequency chosen, days present, non-zero and at most 90, days
                // fitting the frequency, total, route chosen; the first failure shows a toast and
                // returns.
                String eachDosageStr = usageEachDosageEt.getText().toString().trim();
                String dayStr = usageDayAddEt.getText().toString().trim();
                String totalStr = usageTotalEt.getText().toString().trim();
                if (!checkEachDosage()) {
                    ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_eachDosage_content);
                    return;
                }
                //判断是否已选择用药频次
                if ((null != usageData && !TextUtils.isEmpty(usageData.getDefaultFrequencyCode()) || !getString(R.string.wellebex_prescription_usage_toast_frequency_content).equals(usageFrequencyTv.getText().toString().trim()))) {
                    if (TextUtils.isEmpty(dayStr)) {
                        ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_day_content);
                        return;
                    } else if (Integer.valueOf(dayStr) == 0) {
                        ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_sureday);
                        return;
                    } else if (Integer.valueOf(dayStr) > 90) {
                        ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_day_beyonethirty);
                        return;
                    }
                    // Weekly and twice-weekly codes need whole weeks, so 10 days is rejected and
                    // 14 accepted; Q3D needs multiples of 3, QOD multiples of 2, and other codes
                    // have no such rule.
                    if (("QW".equals(dfCode) || "BIW".equals(dfCode))) {
                        if (Integer.valueOf(dayStr) % 7 != 0) {
                            ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_day_seven);
                            return;
                        }
                    } else if (("Q3D".equals(dfCode))) {
                        if (Integer.valueOf(dayStr) % 3 != 0) {
                            ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_day_three);
                            return;
                        }
                    } else if ("QOD".equals(dfCode)) {
                        if (Integer.valueOf(dayStr) % 2 != 0) {
                            ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_day_two);
                            return;
                        }
                    }

                    if (!checkToal()) {
                        ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_total_content);
                        return;
                    }
                    // Route check follows the frequency check's pattern but reads drugData's
                    // default route code, which exists only in new mode.
                    if ((null != drugData && !TextUtils.isEmpty(drugData.getDefaultUsageCode()) || !getString(R.string.wellebex_prescription_usage_toast_usage_content).equals(usgaeDrugModeTv.getText().toString().trim()))) {

                        usageData.setEachDosage(eachDosageStr);
                        // Converting through Integer drops leading zeros, so "07" is stored as
                        // "7".
                        usageData.setUseDay(Integer.valueOf(dayStr) + "");
                        // A typed fractional total is rounded up, so "2.5" is stored as "3".
                        usageData.setTotal((int) Math.ceil(Double.valueOf(totalStr)) + "");
                        usageData.setRemark(usageRemarksEt.getText().toString().trim());
                        usageData.setUsage(usgaeDrugModeTv.getText().toString().trim());

                        //用法编码为空时使用药品默认用法编码
                        if (null != drugData && !TextUtils.isEmpty(drugData.getDefaultUsageCode()) && TextUtils.isEmpty(usageData.getUsageCode())) {
                            usageData.setUsageCode(drugData.getDefaultUsageCode());
                        }
                        usageData.setDfCode(dfCode);


                        // The time hint means no remark was picked, so an empty remark is stored.
                        if (getString(R.string.wellebex_prescription_usage_time_hint).equals(usageTimeTv.getText().toString().trim())) {
                            usageData.setUseRemark("");
                        } else {
                            usageData.setUseRemark(usageTimeTv.getText().toString().trim());
                        }

                        if (null != drugData && !TextUtils.isEmpty(drugData.getDefaultRemarkCode()) && TextUtils.isEmpty(usageData.getUseRemarkCode())) {
                            usageData.setUseRemarkCode(drugData.getDefaultRemarkCode());
                        }
                        Intent intent = new Intent();
                        // The caller reads the record under drugUsageData and, in edit mode only,
                        // the list index under drugPosition.
                        intent.putExtra("drugUsageData", usageData);
                        if (isEditMode) {
                            intent.putExtra("drugPosition", position);
                        }
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_usage_content);
                        return;
                    }
                } else {
                    ToastHelper.show(PrescriptionUsageActivity.this, R.string.wellebex_prescription_usage_toast_frequency_content);
                    return;
                }
            }
        });
    }

    /**
     * 用法选择器选中数据填充
     *
     * @param usageVo
     */
    private void setDrugUsageData(DrugUsageVo usageVo) {
        // Used by the route picker and the route search result; it creates the record if none
        // exists yet.
        usgaeDrugModeTv.setText(usageVo.getDrugUsageName());
        if (null == usageData) {
            usageData = new PrescriptionDrugUsageBackRes();
        }
        usageData.setUsageCode(usageVo.getDrugUsageCode());
        usageData.setUsage(usageVo.getDrugUsageName());
    }


    /**
     * 频次选择器选择项数据填充
     *
     * @param frequencyVo
     */
    private void setFrequenceData(DrugFrequencyVo frequencyVo) {
        // Copies the frequency's code, name, executions, execution time and day span; the label
        // and dfCode are left to the caller.
        if (null == usageData) {
            usageData = new PrescriptionDrugUsageBackRes();
        }
        usageData.setDfCode(frequencyVo.getDfCode());
        usageData.setDfName(frequencyVo.getDfName());
        usageData.setDfExecuteNum(frequencyVo.getDfExecuteNum());
        usageData.setDfExecuteTime(frequencyVo.getDfExecuteTime());
        usageData.setDfDayNum(frequencyVo.getDfDayNum());
        // Resetting the day field to the day span, e.g. 7 for a weekly frequency, fires the day
        // watcher, which already recalculates; the call below repeats it.
        usageDayAddEt.setText("" + frequencyVo.getDfDayNum());
        calculateTotal();
    }


    /**
     * 获取用法配置信息数据
     */
    public void getConfigHttp() {
        // Loads the frequency, route and remark lists, all three of which must be non-empty for
        // the screen to be filled; otherwise the empty view is shown.
        startProgress();
        PrescriptionRequest.listDrugInfo(this, null, new IHttpRequestListener<DrugInfoVo>() {
            @Override
            public void onSuccess(DrugInfoVo data, List<DrugInfoVo> list, String message) {
                endProgress();
                if (data != null && !InputValidator.isListEmpty(data.getDrugFrequencies()) && !InputValidator.isListEmpty(data.getDrugUsages())
                        && !InputValidator.isListEmpty(data.getDrugUseRemarks()
                )) {
                    // Lists are swapped in before initViewData, which builds the titles and
                    // dialogs from them.
                    usageList = data.getDrugUsages();
                    remarkList = data.getDrugUseRemarks();
                    frequencyList = data.getDrugFrequencies();
                    initViewData();
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String errorInfo) {
                endProgress();
                // The fail view retries by calling this method again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getConfigHttp();
                    }
                });
            }
        });
    }

    /**
     * Exactly one of drugData and drugUsageData must be present: only drugData means new mode,
     * only the usage record means edit mode, and both or neither returns false.
     */
    public boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            //获取传递数据
            drugData = intent.getParcelableExtra("drugData");
            usageData = intent.getParcelableExtra("drugUsageData");
            position = intent.getIntExtra("drugPosition", -1);
        }
        if (drugData != null && usageData == null) {
            isEditMode = false;
            return true;
        } else if (drugData == null && usageData != null) {
            isEditMode = true;
            return true;
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_usage_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();

        // Config is fetched only for a valid intent; otherwise the empty view is shown and no
        // views are filled.
        if (getIntentData()) {
            getConfigHttp();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the frequency search started from the frequency picker; the returned frequency
        // drives the label, the record, the day field and the dialog selection.
        if (requestCode == 17 && RESULT_OK == resultCode && null != data) {
            DrugFrequencyVo frequencyVo = data.getParcelableExtra("usageSearchData");
            if (null != frequencyVo) {
                dfCode = frequencyVo.getDfCode();
                // dfCodeToDfName looks only in the loaded list, so a code not in it sets null and
                // the label shows empty.
                usageFrequencyTv.setText(dfCodeToDfName(dfCode));
                setFrequenceData(frequencyVo);
                // The dialog is given the code, matching the codes its titles were built from.
                frequencyDialog.selectItem(dfCode);
            }
        } else if (requestCode == 18 && RESULT_OK == resultCode && null != data) {
            // 18 is the route search; the dialog is matched by route name, since its titles are
            // names.
            DrugUsageVo usageVo = data.getParcelableExtra("usageSearchData");
            if (null != usageVo) {
                setDrugUsageData(usageVo);
                usageDialog.selectItem(usageVo.getDrugUsageName());
            }
        }
    }
}
