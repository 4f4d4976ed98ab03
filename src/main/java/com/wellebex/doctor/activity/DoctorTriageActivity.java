/*
 * Collects a doctor's triage for one consultation (a short summary, present and past history,
 * images, a severity level and recommended doctors) and submits it to the server. Intent extras
 * supply the consultation id and type, the starting summary text and whether a receive step must
 * run first. initLayout wires the views and then loads severity levels into a row of single-choice
 * views. Text watchers copy trimmed field text into editTextMap, and picker screens return images
 * and doctors through onActivityResult; checkMustData re-evaluates the send button after these
 * changes. Sending may first call a receive endpoint chosen by consType, and only its success
 * leads to the submit, which posts two events, opens the chat screen and finishes.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.entity.PatientDegreeEntity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.ConsultationChangedEvent;
import com.wellebex.bridge.event.TriageSubmittedEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.OnlineChatImageDbUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.adapter.TriageDoctorAdapter;
import com.wellebex.doctor.adapter.TriageImageAdapter;
import com.wellebex.doctor.entity.DocVoResBean;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.gridview.CustomGridView;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 *
 * @desc: 分诊界面
 */
public class DoctorTriageActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Keys into editTextMap. They are also set as EditText tags, so each TriageTextWatcher can
     * read which map entry it owns.
     */
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_DISEASE = "disease";
    private static final String KEY_PASTHISTORY = "pastHistory";
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText suitET;// 病情描述文本框
    @InjectView
    private TextView suitNumTV;// 已输入字数
    @InjectView
    private EditText historyNowET;// 现病史文本框
    @InjectView
    private TextView historyNowNumTV;// 已输入字数
    @InjectView
    private EditText historyAgoET;// 过往史文本框
    @InjectView
    private TextView historyAgoNumTV;// 已输入字数
    @InjectView
    private LinearLayout severityLayout;// 病情程度容器
    @InjectView
    private CustomGridView docImageGV;// 展示的图片
    @InjectView
    private CustomGridView docListGV;// 展示的推荐医生
    @InjectView
    private TextView docTriageSendBtn;// 发送分诊信息

    private String consType;// 会话类型
    /**
     * Null when the intent carries no consId; getBundleData maps the -1 default to null.
     */
    private Long consId;// 会话id
    /**
     * These four defaults stay in force for any value whose resource lookup in initViewData is
     * skipped or throws.
     */
    private int imageMaxLimit = 9;// 图片最大数量
    private int docMaxLimit = 5;// 推荐医生最大数量
    private int summaryLen = 20;// 病情描述字数上限
    private int otherLen = 500;// 其他项字数上限

    private TriageImageAdapter imageAdapter;// 添加及展示图片的适配器
    private TriageDoctorAdapter docAdapter;// 展示推荐医生的适配器
    private List<PatientDegreeEntity> degreeList = new ArrayList<>();// 病情程度集合
    /**
     * Null until the severity list loads. It then takes the code of the first sorted level and,
     * later, the code of whichever level is tapped. checkMustData requires it to be set.
     */
    private Integer degree;
    private String patWords;
    private ArrayList<String> imageList = new ArrayList<>();// 选择的图片路径
    /**
     * Kept parallel to docList, so index i in both refers to the same doctor. onActivityResult
     * rebuilds it in the same order, and deleteDoc removes the same index from both.
     */
    private ArrayList<Long> docIdList = new ArrayList<>();// 选择的医生id
    private ArrayList<DocVoResBean> docList = new ArrayList<>();// 展示的医生数据
    /**
     * Holds only non-empty trimmed values. A missing key means that field is blank, so a size
     * above zero means at least one of the three fields has text.
     */
    private Map<String, String> editTextMap = new HashMap<>();// 输入框的值

    private boolean triageNeedReceive = false;// 分诊前是否需要接诊，true需要先调用接诊接口

    /**
     * Any one text field is enough. For example, text only in past history, one doctor and a
     * degree enable the button, while an empty summary does not block it.
     */
    private void checkMustData() {
        boolean enable = editTextMap.size() != 0 && !InputValidator.isListEmpty(docIdList) && degree != null;
        setViewEnable(docTriageSendBtn, enable);
    }

    /**
     * Returns false only when there is no intent. Missing extras simply leave null, -1 or false.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            consType = intent.getStringExtra("consType");
            long longConsId = intent.getLongExtra("consId", -1);
            consId = longConsId == -1 ? null : longConsId;
            triageNeedReceive = intent.getBooleanExtra("triageNeedReceive", false);
            patWords = intent.getStringExtra("patWords");
            return true;
        } else {
            return false;
        }
    }

    /**
     * @desc: 初始化视图数据
     */
    private void initViewData() {
        // 初始化限制数量
        try {
            // The lookups run in order inside one try. If the second lookup throws, imageMaxLimit
            // keeps its resource value, and the three later fields keep their field defaults.
            imageMaxLimit = getResources().getInteger(R.integer.wellebex_doctor_triage_image_max_limit);
            docMaxLimit = getResources().getInteger(R.integer.wellebex_doctor_triage_doc_max_limit);
            summaryLen = getResources().getInteger(R.integer.wellebex_doctor_triage_summary_input_length);
            otherLen = getResources().getInteger(R.integer.hs_doc_triage_other_input_length);
        } catch (Exception e) {
        }

        // 初始化图片适配器
        imageAdapter = new TriageImageAdapter(this, imageList, imageMaxLimit);
        // 初始化图片展示GridView
        docImageGV.setAdapter(imageAdapter);
        // Short clicks open the picker only from the untagged add cell. Long clicks act only on
        // tagged image cells.
        docImageGV.setOnItemClickListener(imageItemClickListener);
        docImageGV.setOnItemLongClickListener(imageItemLongClickListener);

        // 初始化医生适配器
        docAdapter = new TriageDoctorAdapter(this, docList, docMaxLimit, deleteListener);
        // 初始化推荐医生展示的GridView
        docListGV.setAdapter(docAdapter);
        docListGV.setOnItemClickListener(docItemClickListener);

        docTriageSendBtn.setOnClickListener(viewClickListener);

        // 初始化病情描述文本框
        suitET.setTag(KEY_SUMMARY);
        suitET.addTextChangedListener(new EditTextWatcher(suitET));
        suitET.addTextChangedListener(new TriageTextWatcher(suitET));
        suitET.setText(patWords);
        setNum(suitET.getText().toString().trim(), suitNumTV, summaryLen);

        // 初始化现病史文本框
        historyNowET.setTag(KEY_DISEASE);
        historyNowET.addTextChangedListener(new EditTextWatcher(historyNowET));
        historyNowET.addTextChangedListener(new TriageTextWatcher(historyNowET));
        // The history fields start empty, so their counters start at zero out of otherLen.
        setNum("", historyNowNumTV, otherLen);

        // 初始化过往史文本框
        historyAgoET.setTag(KEY_PASTHISTORY);
        historyAgoET.addTextChangedListener(new EditTextWatcher(historyAgoET));
        historyAgoET.addTextChangedListener(new TriageTextWatcher(historyAgoET));
        setNum("", historyAgoNumTV, otherLen);

        // degree is still null here, so the button starts disabled until a severity level loads
        // and a doctor is chosen.
        checkMustData();
    }

    /**
     * <p>
     * Description: 接诊
     */
    private void receiveTreatHttps() {
        showProgressDialog(this);
        // The comparison ignores case. TRIAGE, PHA_NML and INTERNET go to setTreatmentType, OLT
        // goes to completeOltOrder, and every other type, including a null consType, falls to
        // confirmConsultation. All three paths report to receiveTreatListener.
        if (MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType) || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType) || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)) {
            InternetTreatmentRequest.setTreatmentType(this, consId, consType, receiveTreatListener);
        } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
            OltOrderRequest.completeOltOrder(this, consId, receiveTreatListener);
        } else {
            ConsultationRequest.confirmConsultation(this, consId, consType, receiveTreatListener);
        }
    }

    private void setNum(String str, EditText editText, int limit) {
        // Because EditText extends TextView, calls that pass one of the EditTexts pick this
        // overload. It swaps in the matching counter. An unrecognised field maps to null, and the
        // TextView overload then returns without doing anything.
        setNum(str, editText == suitET ? suitNumTV : editText == historyNowET ? historyNowNumTV : editText == historyAgoET ? historyAgoNumTV : null, limit);
    }

    /**
     * Description: 设置TextView可用
     *
     * @param view
     * @param isEnable true可用，false不可用
     */
    private void setViewEnable(View view, boolean isEnable) {
        if (view != null) {
            view.setEnabled(isEnable);
        }
    }

    /**
     * Description: 设置TextView是否选中
     *
     * @param view
     * @param isEnable true选中，false取消选中
     */
    private void setViewSelected(View view, boolean isEnable) {
        if (view != null) {
            view.setSelected(isEnable);
        }
    }

    /**
     * <p>
     * Description: 提交分诊信息
     */
    private void submitTriageInfoHttp() {
        showProgressDialog(this);
        // editTextMap.get returns null for a blank field, so blank sections are sent as null. On
        // failure only the dialog closes, and all input stays on screen so the user can send
        // again.
        DoctorRequestManager.submitConsultation(this, consId, editTextMap.get(KEY_SUMMARY), editTextMap.get(KEY_DISEASE), editTextMap.get(KEY_PASTHISTORY), imageList, docIdList, degree,
                new IHttpRequestListener<Boolean>() {

                    @Override
                    public void onSuccess(Boolean data, List<Boolean> content, String rspMsg) {
                        cancelProgressDialog();
                        // Both events are posted before the chat screen opens. finish then removes
                        // this screen, so Back does not return to a triage that was already
                        // submitted.
                        EventBus.getDefault().post(new ConsultationChangedEvent());
                        EventBus.getDefault().post(new TriageSubmittedEvent());
                        RequestParams2 requestParams = new RequestParams2();
                        requestParams.put("consId", String.valueOf(consId));
                        requestParams.put("consType", consType);
                        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), requestParams);
                        finish();
                    }

                    @Override
                    public void onFail(String rspMsg, String rspCode) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Passed to the doctor adapter. The position it reports is an index into docList.
     */
    public interface DeleteListener {
        public void onDelete(int position);

    }

    /**
     * Position equal to the doctor count is the trailing add cell while the count is at most
     * docMaxLimit, and it gets no dialog. With two doctors, position 2 is the add cell, and
     * position 1 asks before removing the second doctor. Both paths return false.
     */
    public boolean deleteDoc(final int position) {
        // 添加按钮不弹出删除提示
        if (position == docIdList.size() && docIdList.size() < docMaxLimit + 1) {
            return false;
        }
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).content(R.string.wellebex_doctor_triage_delete_doc_hint).positiveText(R.string.wellebex_common_yes_hint).negativeText(R.string.wellebex_common_no_hint)
                .positiveColor(getResources().getColor(R.color.wellebex_app_color_text)).negativeColor(getResources().getColor(R.color.wellebex_app_color_text)).callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                // The same index is removed from both lists to keep them parallel.
                docIdList.remove(position);
                docList.remove(position);
                // With no doctors left, the item height goes back to a square cell, undoing the
                // 1.5 × width height set in onActivityResult.
                if (docList.size() == 0) {
                    int width = docListGV.getItemWidth();
                    docListGV.setItemHeight(width);
                }
                docAdapter.notifyDataSetChanged();
                // Removing the last doctor disables the send button again.
                checkMustData();

                super.onPositive(dialog);
            }
        }).show();
        return false;
    }

    @Override
    public void finish() {
        // Every exit goes through this override, including the logout-driven finish, so the
        // keyboard is hidden before the screen closes.
        CommonUtils.hideSoftInput(this);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_triage;
    }

    public void getSeriousDegreeHttp() {
        startProgress();

        // The server returns the levels as one string, which CommonUtils.parseStringToMap turns
        // into code-to-name pairs. Empty data shows the empty view instead.
        AppSystemRequestManager.loadEnumText(this, SystemEnums.EnumType.TRIAGE_ILL_LEVEL.getEnumType(), new IHttpRequestListener<String>() {

            @Override
            public void onSuccess(String data, List<String> content, String rspMsg) {
                endProgress();
                if (!StringUtils.isEmpty(data)) {
                    Map<String, String> map = CommonUtils.parseStringToMap(data);
                    Iterator<Entry<String, String>> entries = map.entrySet().iterator();
                    while (entries.hasNext()) {
                        PatientDegreeEntity degree = new PatientDegreeEntity();
                        Entry<String, String> entry = entries.next();
                        // The sentinel survives only when parseInt throws, so entries whose keys
                        // are not integers are skipped.
                        int code = -666;
                        try {
                            code = Integer.parseInt(entry.getKey());
                        } catch (Exception e) {
                        }
                        // 无法解析的等级跳过
                        if (code == -666) {
                            continue;
                        }
                        degree.setCode(code);
                        degree.setName(entry.getValue());
                        degreeList.add(degree);
                    }
                    if (!InputValidator.isListEmpty(degreeList)) {
                        // 初始化病情程度
                        Collections.sort(degreeList);
                        for (int i = 0; i < degreeList.size(); i++) {
                            final PatientDegreeEntity entity = degreeList.get(i);
                            final TextView severityView = (TextView) getLayoutInflater().inflate(R.layout.wellebex_include_doctor_triage_severity, null);
                            String text = "";
                            if (!StringUtils.isEmpty(entity.getName())) {
                                text = entity.getName();
                            }
                            severityView.setText(text);
                            // The Integer code is stored on the view, and the click handler reads
                            // it back into degree.
                            severityView.setTag(entity.getCode());
                            severityView.setOnClickListener(new SafeClickListener() {

                                @Override
                                public void onSingleClick(View v) {
                                    // All children are cleared before this one is selected, so
                                    // exactly one level appears selected at a time.
                                    if (severityLayout.getChildCount() > 0) {
                                        for (int i = 0; i < severityLayout.getChildCount(); i++) {
                                            setViewSelected(severityLayout.getChildAt(i), false);
                                        }
                                    }
                                    setViewSelected(severityView, true);
                                    degree = (Integer) severityView.getTag();
                                }
                            });
                            if (i == 0) {
                                setViewSelected(severityView, true);
                                degree = (Integer) severityView.getTag();
                            }
                            severityLayout.addView(severityView);
                        }
                    }
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String rspMsg, String rspCode) {
                endProgress();
                // The retry view calls this method again, which repeats the request from scratch.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {

                    @Override
                    public void onSingleClick(View v) {
                        getSeriousDegreeHttp();
                    }
                });
            }
        });
    }

    @Override
    protected void initLayout() {
        statusBarHeight = 0;
        setToolBar(wellebexToolBar);
        // Registration lets onUserLogout close this screen. onDestroy unregisters it.
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        // initWholeView runs first so the injected views exist before initViewData and the
        // severity request touch them.
        if (getBundleData()) {
            initViewData();
            getSeriousDegreeHttp();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with result 18 is the doctor picker, and request code 1 with result 17 is
        // the image picker. Any other combination, or a null intent, is ignored.
        if (requestCode == 2 && resultCode == 18 && data != null) {
            ArrayList<DocVoResBean> tmpList = data.getParcelableArrayListExtra("doctorList");
            // An empty returned list keeps the current doctors, but checkMustData still runs.
            if (!InputValidator.isListEmpty(tmpList)) {
                // 动态设置推荐医生GridView展示高度
                int width = docListGV.getItemWidth();
                // Doctor cells become taller than wide. For example, an item width of 200 gives a
                // height of 300.
                docListGV.setItemHeight((int) (width * (1.5)));
                // docList is replaced by the returned list, and the adapter learns of it through
                // setDocs. docIdList is rebuilt in the same order, so the two lists stay parallel.
                docList = tmpList;
                docIdList.clear();
                for (DocVoResBean docRes : docList) {
                    docIdList.add(docRes.getDocId());
                }
                docAdapter.setDocs(docList);
            }
            checkMustData();
        } else if (requestCode == 1 && resultCode == 17 && data != null) {
            // The returned list replaces imageList, so later long-click removals and the submit
            // use the picker's selection.
            imageList = data.getStringArrayListExtra("imageList");
            imageAdapter.setImagePaths(imageList);
        }
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // A logout ends this triage screen.
        finish();
    }

    private void setNum(String str, TextView textView, int limit) {
        if (textView == null) {
            return;
        }
        // The counter uses the string resource with the current length and the limit, for example
        // 12 and 20.
        textView.setText(getString(R.string.hs_common_input_number_label, str.length(), limit));
    }

    /**
     * On success the receive dialog closes and submitTriageInfoHttp opens its own dialog. On
     * failure no submit happens; ConsultationChangedEvent is still posted and the screen stays
     * open.
     */
    IHttpRequestTimeListener<Boolean> receiveTreatListener = new IHttpRequestTimeListener<Boolean>() {

        @Override
        public void onSuccess(Boolean data, List<Boolean> content, String rspMsg, String serverTime, String serviceTime) {
            cancelProgressDialog();
            submitTriageInfoHttp();
        }

        @Override
        public void onFail(String rspMsg, String rspCode) {
            EventBus.getDefault().post(new ConsultationChangedEvent());
            cancelProgressDialog();
        }
    };

    /**
     * The key is read from the tag only once, in the constructor, so the tag must be set before
     * the watcher is created; otherwise the key stays null.
     */
    private class TriageTextWatcher implements TextWatcher {
        private String key;
        private EditText mEditText;

        TriageTextWatcher(EditText editText) {
            mEditText = editText;
            if (editText.getTag() != null && editText.getTag() instanceof String) {
                key = (String) editText.getTag();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str;
            if (s != null) {
                // Text is trimmed, so whitespace-only input counts as blank and removes the key
                // from the map.
                str = s.toString().trim();
            } else {
                str = "";
            }
            if (str.length() > 0) {
                editTextMap.put(key, str);
            } else if (editTextMap.containsKey(key)) {
                editTextMap.remove(key);
            }
            checkMustData();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check reads the field itself rather than s, and it compares the trimmed length.
            // Surrounding spaces therefore never count toward the limit, and a cut keeps the
            // trimmed text.
            String str = mEditText.getText().toString().trim();
            int limit;
            // Only the summary field uses summaryLen. Both history fields share otherLen.
            if (mEditText == suitET) {// 设置病情描述字数上限
                limit = summaryLen;
            } else {
                limit = otherLen;
            }
            if (str.length() > limit) {
                // setText re-enters this watcher with the cut text. That text is within the limit,
                // so the nested call does not cut again. With limit 20 and 25 trimmed chars, the
                // first 20 are kept, the cursor goes to 20 and the counter shows 20.
                str = str.substring(0, limit);
                mEditText.setText(str);
                Selection.setSelection(mEditText.getText(), limit);
            }
            setNum(str, mEditText, limit);
        }
    }

    private SafeItemClickListener imageItemClickListener = new SafeItemClickListener() {

        @Override
        public void onSingleItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Image cells carry a tag. A null tag marks the add cell, which is the only cell that
            // reacts here.
            Object tag = view.getTag();
            // 不是图片点击事件
            if (tag == null) {
                // 获取图片列表数据
                List<?> images = OnlineChatImageDbUtils.findAllImageRes();
                // 点击了添加按钮，跳转选择图片界面
                if (!InputValidator.isListEmpty(images)) {
                    Intent intent = new Intent(DoctorActionContants.ACTION_DOCTOR_IMAGE_CHOOSE.val());
                    // The picker receives the limit and the current selection, so it can start
                    // from what is already chosen.
                    intent.putExtra("imageMaxLimit", imageMaxLimit);
                    intent.putStringArrayListExtra("imageList", imageList);
                    startActivityForResult(intent, 1);
                } else {// 无图片，提示
                    ToastHelper.show(DoctorTriageActivity.this, R.string.wellebex_doctor_triage_image_empty_hint);
                }
            }
        }
    };

    private AdapterView.OnItemLongClickListener imageItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Untagged cells, meaning the add cell, get no dialog. Both paths return false, so the
            // long click is not reported as consumed.
            Object tag = view.getTag();
            // 不是图片长点击事件
            if (tag == null) {
                return false;
            }
            new MaterialDialog.Builder(DoctorTriageActivity.this).theme(Theme.LIGHT).content(R.string.wellebex_doctor_triage_delete_image_hint).positiveText(R.string.wellebex_common_yes_hint).negativeText(R.string.wellebex_common_no_hint)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_text)).negativeColor(getResources().getColor(R.color.wellebex_app_color_text)).callback(new MaterialDialog.ButtonCallback() {

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Removes the path at the clicked position and redraws the grid. The send
                    // button state is not affected, because images are not required.
                    imageList.remove(position);
                    imageAdapter.notifyDataSetChanged();
                    super.onPositive(dialog);
                }
            }).show();
            return false;
        }
    };

    private SafeItemClickListener docItemClickListener = new SafeItemClickListener() {

        @Override
        public void onSingleItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // 小于最大限制时点击添加
            if (position == docIdList.size() && docIdList.size() < docMaxLimit + 1) {
                Intent intent = new Intent(DoctorActionContants.ACTION_DOCTOR_SEL_DOCTOR.val());
                intent.putExtra("docMaxLimit", docMaxLimit);
                // The picker gets the hospital id from DocInfoManager and the current doctors, and
                // it replies with request code 2.
                intent.putExtra("hosId", DocInfoManager.getInstance().getHosId());
                intent.putParcelableArrayListExtra("doctorList", docList);
                startActivityForResult(intent, 2);
            }
        }
    };

    DeleteListener deleteListener = new DeleteListener() {

        @Override
        public void onDelete(int position) {
            // Adapter delete taps take the same confirm-and-remove path as deleteDoc.
            deleteDoc(position);
        }

    };

    private SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // 分诊
            if (view.getId() == R.id.docTriageSendBtn) {
                // When triageNeedReceive is true, the receive call must succeed before the submit
                // runs. Otherwise the submit runs directly.
                if (triageNeedReceive) {
                    receiveTreatHttps();
                } else {
                    submitTriageInfoHttp();
                }
            }
        }
    };
}
