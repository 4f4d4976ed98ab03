/*
 * Shows a doctor's follow-up visit package settings and saves the edits back to the server. On
 * layout it loads the package and builds one card for each of the first three entries. A fourth
 * entry goes into a fixed custom card, where the visit count can also be edited. Each card's
 * edited state lives in its own JSONObject in revisitSetList; field listeners write into these
 * objects, and the save request sends them as a JSONArray with the current status. The back key
 * compares these objects with the loaded data and asks for confirmation when they differ.
 */
package com.wellebex.user.fragment;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.callback.BackConfirmListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocRevisitRes;
import com.wellebex.bridge.response.doctor.DocRevisitSetRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.json.RequestParams2;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives back presses through BackConfirmListener so unsaved edits can be confirmed before
 * leaving.
 */
public class UserRevisitSetFragment extends WellebexBaseFragment implements BackConfirmListener {

    @InjectView private TextView adviceNameText;
    @InjectView private ToggleButton adviceToggleButton;
    @InjectView private TextView adviceSaveText;

    @InjectView private LinearLayout revisitSetLayout;
    @InjectView private LinearLayout revisitDynamicLayout;

    @InjectView private LinearLayout customRevisitLayout;
    @InjectView private CustomEditText customRevisitEtCount;
    @InjectView private CustomEditText customRevisitEtPrice;
    @InjectView private TextView customRevisitCheckBox;
    @InjectView private LinearLayout adviceSaveLL;

    /**
     * Package as loaded from the server; it stays unchanged while the user edits, so checkIsModify
     * can compare the edits against it.
     */
    private DocRevisitRes docRevisitRes;

    /**
     * Edited state of the custom card; it is added to revisitSetList so saving and validation
     * treat it like the other cards.
     */
    private JSONObject customJsonObj = new JSONObject();
    /**
     * One JSONObject per shown card, in server order: the dynamic cards first, then the custom
     * card last. checkIsModify pairs entry i with server entry i.
     */
    private List<JSONObject> revisitSetList = new ArrayList<>();

    // 更新状态
    private String dcbStatusTmp;
    // 保存的json字段
    private static final String DCBS_ID = "dcbsId";
    /**
     * Missing values are stored under these keys as -1, so the checks below can tell an empty
     * field from a real count or price.
     */
    private static final String REVISIT_TIMES = "revisitTimes";
    private static final String CHECKED_STATUS = "checkedStatus";
    private static final String REVISIT_PRICE = "revisitPrice";

    @Override protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_revisit_set;
    }

    /**
     * Views are set up before loading starts, because the load callback fills these same views.
     */
    @Override protected void initLayout() {
        initWholeView();
        initViewData();
        initViewListener();
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        adviceNameText.setText(getString(R.string.wellebex_user_funcation_open_revisit_hint));
        getDocRevisitSetHttp();
    }

    /**
     * 初始化事件
     */
    private void initViewListener() {
        //开启复诊提醒
        adviceToggleButton.setOnClickListener(new SafeClickListener() {
            @Override public void onSingleClick(View view) {
                // Turning the reminder off hides the cards and saves the stopped status at once;
                // turning it on only shows the cards, and the user must still press save.
                if (adviceToggleButton.isToggleOn()) {
                    dcbStatusTmp = UserEnums.DcbStatus.STOPPED.getStatus();
                    adviceToggleButton.setToggleOff();
                    setRevisitCardVisibility(false);
                    adviceSaveLL.setVisibility(View.GONE);
                    adviceSaveLL.setVisibility(View.GONE);
                    // Sends the current card objects with the stopped status; on success the
                    // screen closes.
                    saveDocRevisitSetHttp();
                } else {
                    // Sets only the pending status here; the loaded status stays as it was, so
                    // checkIsModify sees the difference until saving.
                    dcbStatusTmp = UserEnums.DcbStatus.NORMAL.getStatus();
                    adviceToggleButton.setToggleOn();
                    setRevisitCardVisibility(true);
                    adviceSaveLL.setVisibility(View.VISIBLE);
                }
            }
        });
        //复诊提醒问号事件
        adviceNameText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (docRevisitRes != null) {
                    RequestParams2 params = new RequestParams2();
                    params.put("articleTitle",
                            getString(R.string.wellebex_user_service_intro_hint));
                    params.put("articleUrl",
                            docRevisitRes.getIntroductionUrl());
                    mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
                }
            }
        });
        //编辑查看复诊
        customRevisitEtCount.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
            @Override public void afterTextChanged(String s) {
                // An empty count is stored as -1, which setSaveAdviceStatus and checkRevisitList
                // treat as not filled in.
                if (TextUtils.isEmpty(s.trim())) {
                    setJsonObjectData(customJsonObj, REVISIT_TIMES, -1);
                } else {
                    setJsonObjectData(customJsonObj, REVISIT_TIMES, Integer.valueOf(s.trim()));
                }
                setSaveAdviceStatus();
            }
        });
        customRevisitEtPrice.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
            @Override public void afterTextChanged(String s) {
                if (TextUtils.isEmpty(s.trim())) {
                    setJsonObjectData(customJsonObj, REVISIT_PRICE, -1);
                } else {
                    // For example, "12.5" is stored as the double 12.5; an empty field is stored
                    // as -1.
                    setJsonObjectData(customJsonObj, REVISIT_PRICE, Double.valueOf(s.trim()));
                }
                setSaveAdviceStatus();
            }
        });
        //条件过滤
        customRevisitEtPrice.setFilters(new InputFilter[] {
            new InputFilter() {
                // Runs before each edit is applied to the price field, so it checks the text as it
                // would look after the edit.
                @Override public CharSequence filter(final CharSequence source, final int start,
                                                     final int end, final Spanned dest,
                                                     final int dstart, final int dend) {

                    try {
                        String sourceText = source.toString();
                        String destText = dest.toString();

                        // Validates the text that results from placing the new input at the
                        // cursor, replacing any selected range. If the check fails, the last
                        // character of the input is dropped.
                        if (InputValidator
                                .isDecimalAmountLoose(destText.substring(0, dstart)
                                        + sourceText.substring(start, end) + destText.substring(dend), 5)) {
                            // Returning the source unchanged lets the edit through, e.g. "12.3"
                            // plus a typed "4" gives "12.34", which is checked with 5 as the
                            // second argument.
                            return source;
                        } else {
                            return source.subSequence(start, end - 1);
                        }
                    } catch (Exception e) {
                        // A null result from an InputFilter lets the edit through unchanged, so
                        // any exception during the check does not block typing.
                        return null;
                    }
                }
            }
        });
        //复诊查看点击事件
        customRevisitCheckBox.setOnClickListener(new SafeClickListener() {
            @Override public void onSingleClick(View view) {
                // The checked state is kept in the view tag, which setCheckBox writes; a tag that
                // was never set counts as unchecked.
                if (view.getTag() != null && (Boolean) view.getTag()) {
                    setCheckBox(customRevisitCheckBox, false);
                } else {
                    setCheckBox(customRevisitCheckBox, true);
                }
                // Reads the tag after setCheckBox has updated it, so the JSON gets the new state.
                setJsonObjectData(customJsonObj, CHECKED_STATUS, view.getTag());
                setSaveAdviceStatus();
            }
        });
        //保存
        adviceSaveText.setOnClickListener(new SafeClickListener() {
            @Override public void onSingleClick(View view) {
                // The custom count check runs first, so a count of 3, 5 or 10 shows its dialog
                // before the per-card checks run.
                if (checkCustomCountValid() && checkRevisitList()) {
                    saveDocRevisitSetHttp();
                }
            }
        });
    }

    /**
     * 获取医生复诊套餐
     */
    private void getDocRevisitSetHttp() {
        // Shows the loading state; both callbacks end it before changing the view.
        startProgress();

        DoctorRequestManager.getRevisit(mParent, null, null, new IHttpRequestListener<DocRevisitRes>() {
            @Override
            public void onSuccess(DocRevisitRes model, List<DocRevisitRes> list, String des) {
                endProgress();
                setViewData(model);
            }

            @Override
            public void onFail(String des, String code) {
                endProgress();
                // Tapping the failure view sends the same request again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        getDocRevisitSetHttp();
                    }
                });
            }
        });
    }

    /**
     * 保存医生的复诊套餐
     */
    private void saveDocRevisitSetHttp() {
        // A progress dialog covers the screen until a callback closes it; on failure the screen
        // stays open with the edits kept.
        mParent.showProgressDialog(mParent);

        JSONArray revisitSetJSONArray = new JSONArray();
        for (JSONObject jsonObject : revisitSetList) {
            revisitSetJSONArray.put(jsonObject);
        }

        // Depends on docRevisitRes from a successful load for the package id.
        DoctorRequestManager.updateRevisitSet(mParent, docRevisitRes.getDcbId(), dcbStatusTmp, revisitSetJSONArray,
                new IHttpRequestListener<DocRevisitRes>() {
                    @Override
                    public void onSuccess(DocRevisitRes model, List<DocRevisitRes> list, String des) {
                        mParent.cancelProgressDialog();
                        // Tells listeners the new status before the activity closes.
                        EventBus.getDefault().post(
                                new UserConsBizEvent(UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS, dcbStatusTmp));
                        mParent.finish();
                    }

                    @Override
                    public void onFail(String des, String code) {
                        mParent.cancelProgressDialog();
                    }
                });
    }

    /**
     * 动态创建展示的复诊选项卡片
     */
    private void getRevisitDynamicCard() {
        // Without loaded data or entries no card is built, and revisitSetList stays empty.
        if (docRevisitRes == null || InputValidator.isListEmpty(docRevisitRes.getRevisitSetList()))
            return;

        for (int i = 0; i < docRevisitRes.getRevisitSetList().size(); i++) {
            final DocRevisitSetRes setRes = docRevisitRes.getRevisitSetList().get(i);
            //自定义复诊选项特殊处理
            if (i == 3) {
                // The entry at index 3 fills the custom card instead of a new card, and the break
                // skips any entries after it.
                setCustomCardData(setRes);
                break;
            }
            //infalte复诊选项
            View revisitItemView = View.inflate(mParent, R.layout.wellebex_item_user_revisit_set, null);
            final TextView checkBox = (TextView) revisitItemView.findViewById(R.id.revisitCheckBox);
            TextView revisitOnceCardText = (TextView) revisitItemView.findViewById(R.id.revisitOnceCardText);
            final CustomEditText revisitEtPrice = (CustomEditText) revisitItemView.findViewById(
                    R.id.revisitEtPrice);

            // Each card gets its own JSONObject, which its listeners capture, so their edits stay
            // with that card.
            final JSONObject itemJson = new JSONObject();
            setJsonObjectData(itemJson, DCBS_ID, setRes.getDcbsId());
            setJsonObjectData(itemJson, REVISIT_TIMES, setRes.getRevisitTimes());
            // A missing checked state becomes false and a missing price becomes -1, matching the
            // -1 convention used by the validators.
            setJsonObjectData(itemJson, CHECKED_STATUS,
                    setRes.getCheckedStatus() == null ? false : setRes.getCheckedStatus());
            setJsonObjectData(itemJson, REVISIT_PRICE,
                    setRes.getRevisitPrice() == null ? -1 : setRes.getRevisitPrice());
            //编辑金额
            revisitEtPrice.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
                @Override public void afterTextChanged(String s) {
                    if (TextUtils.isEmpty(s.trim())) {
                        setJsonObjectData(itemJson, REVISIT_PRICE, -1);
                    } else {
                        setJsonObjectData(itemJson, REVISIT_PRICE, Double.valueOf(s.trim()));
                    }
                    setSaveAdviceStatus();
                }
            });
            //条件过滤
            revisitEtPrice.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override public CharSequence filter(final CharSequence source, final int start,
                                                         final int end, final Spanned dest,
                                                         final int dstart, final int dend) {

                        try {
                            String sourceText = source.toString();
                            String destText = dest.toString();

                            // Same check as the custom price filter: the text after the edit must
                            // pass isDecimalAmountLoose with 5 as the second argument.
                            if (InputValidator
                                    .isDecimalAmountLoose(destText.substring(0, dstart)
                                            + sourceText.substring(start, end) + destText.substring(dend), 5)) {
                                return source;
                            } else {
                                return source.subSequence(start, end - 1);
                            }
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
            });

            // Sets the initial look; clicks then read the state from itemJson, not from the view
            // tag.
            setCheckBox(checkBox,
                    setRes.getCheckedStatus() == null ? false : setRes.getCheckedStatus());
            //点击切换选中状态
            checkBox.setOnClickListener(new SafeClickListener() {
                @Override public void onSingleClick(View view) {
                    // Each click toggles the edited state; the loaded setRes stays as loaded, so
                    // checkIsModify sees the change.
                    boolean checked = !itemJson.optBoolean(CHECKED_STATUS);
                    setJsonObjectData(itemJson, CHECKED_STATUS, checked);
                    setCheckBox(checkBox, checked);
                    setSaveAdviceStatus();
                }
            });
            // Joins the count and the unit from the server into the card label, with no space
            // between them.
            revisitOnceCardText.setText(setRes.getRevisitTimes() + setRes.getRevisitUnit());
            if (setRes.getRevisitPrice() != null) {
                String priceString = CommonUtils.formatNumber(2,
                        setRes.getRevisitPrice());
                // Setting the text runs the change listener above, so itemJson gets the parsed
                // value of the formatted price.
                revisitEtPrice.setText(priceString);
            }

            if (!revisitSetList.contains(itemJson)) {
                revisitSetList.add(itemJson);
            }
            revisitDynamicLayout.addView(revisitItemView);
        }
    }

    /**
     * 自定义复诊选项卡操作
     *
     * @param setRes 后台发布的复诊卡实体
     */
    private void setCustomCardData(DocRevisitSetRes setRes) {
        //解析后台发布的复诊卡
        setJsonObjectData(customJsonObj, CHECKED_STATUS,
                setRes.getCheckedStatus() == null ? false : setRes.getCheckedStatus());
        setJsonObjectData(customJsonObj, DCBS_ID, setRes.getDcbsId());
        setJsonObjectData(customJsonObj, REVISIT_PRICE,
                setRes.getRevisitPrice() == null ? -1 : setRes.getRevisitPrice());
        setJsonObjectData(customJsonObj, REVISIT_TIMES,
                setRes.getRevisitTimes() == null ? -1 : setRes.getRevisitTimes());
        // A count of -1 means the custom card has no count yet, so the field is left empty.
        Integer times = setRes.getRevisitTimes();
        if (times != null && times != -1) {
            customRevisitEtCount.setText(String.valueOf(times));
        }
        // The custom price is shown only when it is above zero, e.g. 80.0 is shown with two
        // decimals, while 0 or -1 leaves the field empty.
        if (setRes.getRevisitPrice() != null && setRes.getRevisitPrice() > 0) {
            String priceString = CommonUtils.formatNumber(2,
                    setRes.getRevisitPrice());
            customRevisitEtPrice.setText(priceString);
        }
        setCheckBox(customRevisitCheckBox,
                setRes.getCheckedStatus() != null ? setRes.getCheckedStatus() : false);
        // The custom object is added after the three dynamic objects, keeping its place at index 3
        // in line with the server list.
        if (!revisitSetList.contains(customJsonObj)) {
            revisitSetList.add(customJsonObj);
        }
    }

    /**
     * 状态展示设置
     *
     * @param docRevisitRes 医生复诊套餐实体
     */
    private void setViewData(DocRevisitRes docRevisitRes) {
        // Stored before the null check, so a null result also clears the earlier data and
        // checkIsModify then reports no changes.
        this.docRevisitRes = docRevisitRes;
        if (docRevisitRes == null) {
            setViewByStatus(EMPTY_VIEW);
            return;
        } else {
            setViewByStatus(SUCCESS_VIEW);
        }
        //创建复诊卡片
        getRevisitDynamicCard();
        //保存按钮
        adviceSaveText.setEnabled(false);
        //显示或隐藏复诊卡片
        if (UserEnums.DcbStatus.NORMAL.getStatus().equalsIgnoreCase(docRevisitRes.getDcbStatus())) {
            // The pending status starts equal to the loaded one, so nothing counts as modified
            // until the user acts.
            dcbStatusTmp = UserEnums.DcbStatus.NORMAL.getStatus();
            adviceToggleButton.setToggleOn();
            setRevisitCardVisibility(true);
            adviceSaveLL.setVisibility(View.VISIBLE);
        } else {
            dcbStatusTmp = UserEnums.DcbStatus.STOPPED.getStatus();
            adviceToggleButton.setToggleOff();
            setRevisitCardVisibility(false);
            adviceSaveLL.setVisibility(View.GONE);
        }
        //保存按钮状态
        boolean isCan = false;
        // Initial save state: enabled only if some loaded entry is checked and has a price other
        // than -1; e.g. checked with price 50.0 enables it, checked with price null does not.
        for (int i = 0; docRevisitRes.getRevisitSetList() != null
                && i < docRevisitRes.getRevisitSetList().size(); i++) {
            DocRevisitSetRes setRes = docRevisitRes.getRevisitSetList().get(i);
            if (Boolean.TRUE.equals(setRes.getCheckedStatus()) && setRes.getRevisitPrice() != null
                    && -1 != setRes.getRevisitPrice()) {
                isCan = true;
                break;
            }
        }
        adviceSaveText.setEnabled(isCan);
    }

    /**
     * @param state 是否展示选项卡片
     */
    private void setRevisitCardVisibility(boolean state) {
        revisitSetLayout.setVisibility(state ?View.VISIBLE: View.INVISIBLE);
        customRevisitLayout.setVisibility(state ?View.VISIBLE: View.INVISIBLE);
    }

    /**
     * 保存按钮状态
     */
    private void setSaveAdviceStatus() {
        // Enables save when any card is checked and has a price of 0 or more and a count of 0 or
        // more; e.g. {checked true, price -1} fails, {checked true, price 30.0, times 4} passes.
        boolean isCan = false;
        for (JSONObject jsonObject : revisitSetList) {
            try {
                double price = jsonObject.getDouble(REVISIT_PRICE);
                int revisitTimes = jsonObject.getInt(REVISIT_TIMES);
                // Entries with a missing key throw and are skipped by the empty catch, so they
                // never enable saving.
                if (jsonObject.getBoolean(CHECKED_STATUS) && price >= 0 && revisitTimes >= 0) {
                    isCan = true;
                    break;
                }
            } catch (Exception e) {
            }
        }
        adviceSaveText.setEnabled(isCan);
    }

    /**
     * 自定义复诊次数校验
     *
     * @return 是否通过校验
     */
    private boolean checkCustomCountValid() {
        if (customRevisitEtCount != null) {
            String customString = customRevisitEtCount.getText().toString().trim();
            // Rejects these three exact custom counts with a dialog; any other text, including an
            // empty field, passes.
            if ("3".equals(customString) || "5".equals(customString) || "10".equals(customString)) {
                showDialogConfirm(getString(R.string.wellebex_revisit_custom_times_error_hint), false);
                return false;
            }
        }
        return true;
    }

    /**
     * 点击复诊提交时提示
     *
     * @return 是否通过校验
     */
    private boolean checkRevisitList() {
        boolean isSelect = false;
        for (JSONObject object : revisitSetList) {
            try {
                double price = object.getDouble(REVISIT_PRICE);
                int revisitTimes = object.getInt(REVISIT_TIMES);
                // A checked card needs a price and a count above zero; the first one that fails
                // shows its dialog and stops the check. Unchecked cards are skipped.
                if (object.getBoolean(CHECKED_STATUS) && price <= 0) {
                    showDialogConfirm(getString(R.string.wellebex_revisit_price_empty_hint), false);
                    return false;
                } else if (object.getBoolean(CHECKED_STATUS) && revisitTimes <= 0) {
                    showDialogConfirm(getString(R.string.wellebex_revisit_times_empty_hint), false);
                    return false;
                } else if (object.getBoolean(CHECKED_STATUS)) {
                    isSelect = true;
                }
            } catch (Exception e) {
            }
        }
        // Reached when no card was checked, or when every checked card threw while being read.
        if (!isSelect) {
            //未选中任何复诊方式
            showDialogConfirm(getString(R.string.wellebex_revisit_card_empty_hint), false);
            return false;
        }
        return true;
    }

    /**
     * 复诊和复诊价格选中状态
     *
     * @param view   点击的View
     * @param isTrue false:未选中 true：选中
     */
    private void setCheckBox(View view, boolean isTrue) {
        if (view == null) return;
        if (isTrue) {
            view.setBackgroundResource(R.drawable.wellebex_user_item_check_sel);
        } else {
            view.setBackgroundResource(R.drawable.wellebex_user_item_check_nor);
        }
        // The tag is the only copy of the custom checkbox's state that its click listener reads.
        view.setTag(isTrue);
    }

    private void setJsonObjectData(JSONObject jsonObject, String key, Object value) {
        // Null values are dropped, so a key keeps its old value when null is passed.
        if (jsonObject != null && key != null && value != null) {
            try {
                jsonObject.put(key, value);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 返回确认
     */
    @Override public void onBackConfirm() {
        // With changes, the dialog offers cancel, and only the confirm button closes the screen.
        if (checkIsModify()) {
            showDialogConfirm(getString(R.string.wellebex_revisit_not_save_hint), true);
        } else {
            mParent.finish();
        }
    }

    /**
     * 是否有未保存的修改
     */
    private boolean checkIsModify() {
        //数据未加载时无可保存的修改
        if (docRevisitRes == null) {
            return false;
        }
        // True only when the loaded and pending statuses are equal, or both null; any difference
        // counts as a change at once.
        if ((docRevisitRes.getDcbStatus() == null || docRevisitRes.getDcbStatus().equals(dcbStatusTmp))
                && (dcbStatusTmp == null || dcbStatusTmp.equals(docRevisitRes.getDcbStatus()))) {
            // With the toggle off and the status unchanged, card edits are hidden, so they do not
            // count as changes.
            if (adviceToggleButton.isToggleOn()) {
                for (int i = 0; i < docRevisitRes.getRevisitSetList().size(); i++) {
                    DocRevisitSetRes docRevisitSetRes = docRevisitRes.getRevisitSetList().get(i);
                    JSONObject jsonObject = revisitSetList.get(i);
                    try {
                        // An entry is unchanged when each field matches. A null loaded value
                        // matches only an empty edit: false, or a price not above 0, or a count of
                        // 0 or less. For example, loaded price 50.0 and typed "50" give 50.0,
                        // which matches.
                        if ((docRevisitSetRes.getCheckedStatus() == null
                                || docRevisitSetRes.getCheckedStatus() == jsonObject.getBoolean(
                                CHECKED_STATUS))
                                && (docRevisitSetRes.getCheckedStatus() != null
                                || !jsonObject.getBoolean(CHECKED_STATUS))
                                && (docRevisitSetRes.getRevisitPrice() != null
                                || !(jsonObject.getDouble(REVISIT_PRICE) > 0))
                                && (docRevisitSetRes.getRevisitPrice() == null
                                || jsonObject.getDouble(REVISIT_PRICE) == docRevisitSetRes.getRevisitPrice())
                                && (docRevisitSetRes.getRevisitTimes() == null
                                || jsonObject.getInt(REVISIT_TIMES) == docRevisitSetRes.getRevisitTimes())
                                && (docRevisitSetRes.getRevisitTimes() != null
                                || jsonObject.getInt(REVISIT_TIMES) <= 0)) {
                            continue;
                        }
                        // The first differing card decides the result, so later cards are not
                        // checked.
                        return true;
                    } catch (Exception e) {
                        // A missing key is logged and that card is treated as unchanged.
                        AppManager.getInstance().getLogger().logException(e);
                    }
                }
            }
            return false;
        }
        return true;
    }

    private void showDialogConfirm(String title, boolean isBack) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mParent);
        builder.theme(Theme.LIGHT);
        builder.content(title);
        // Only the back-confirm dialog gets a cancel button; a validation message has just the
        // confirm button.
        if (isBack) builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        builder.positiveText(getString(R.string.wellebex_common_sure_hint));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The confirm button closes the screen only for the back-confirm dialog; otherwise
                // it only closes the dialog.
                if (isBack) mParent.finish();
            }
        });
        builder.show();
    }
}
