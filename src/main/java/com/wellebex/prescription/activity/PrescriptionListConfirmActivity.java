/*
 * Shows a read-only confirmation screen for a prescription assembled earlier, with patient name,
 * age and sex, joined diagnosis names, an optional signature image and the drug rows, all read
 * from Intent extras in getBundleData before any view is filled. Tapping confirm either asks for a
 * template name and hands off to PrescriptionSubmitter, or runs the sign-check chain getCAStyle,
 * then checkDocOpenCASign, then a password or auth-code dialog, which ends in
 * submitPrescriptionHttp. The submit response is posted on EventBus, may remove a matching
 * consultation record, and decides whether a payment-code screen or a send-result screen opens
 * before the activity finishes. The activity registers with WellebexUserManager in initLayout,
 * unregisters in onDestroy and closes itself on logout.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.dialog.CASignPassWordDialog;
import com.wellebex.bridge.dialog.FastPrescriptionAddPriceDialog;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.event.LongHolder;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.casign.CAOpenStyleVO;
import com.wellebex.bridge.response.casign.DocCAInfo;
import com.wellebex.bridge.response.doctor.InsVo;
import com.wellebex.bridge.response.doctor.OpmDocPscriptBiz;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionPreviewDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.PrescriptionDrugListComfirmAdapter;
import com.wellebex.prescription.dialog.TemplateDialog;
import com.wellebex.prescription.listener.PrescriptionReviewListener;
import com.wellebex.prescription.submit.PrescriptionSubmitter;
import com.wellebex.json.RequestParams2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callback roles: user login status, preview requests from the drug list adapter,
 * auth code entry from FastPrescriptionAddPriceDialog, and password success from
 * CASignPassWordDialog.
 */
public class PrescriptionListConfirmActivity extends WellebexBaseActivity implements IUserStatusListener, PrescriptionReviewListener, FastPrescriptionAddPriceDialog.OnAddListener, CASignPassWordDialog.OnCheckSuccessListener {


    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View patSexAgeLL;
    @InjectView
    private TextView patSexTV;
    @InjectView
    private TextView patAgeTV;
    @InjectView
    private TextView patNameTV;
    @InjectView
    private CheckBox prpSetTemplateCB;
    @InjectView
    private TextView prpConfirmTV;
    @InjectView
    private TextView resultTV;
    @InjectView
    private SwipeRefreshLayout drugListSRL;

    /**
     * 数据来源。
     */
    private int source;

    @InjectView
    private RecyclerView drugListRV;

    /**
     * Shown in the header and sent unchanged in both the preview and the submit requests.
     */
    private String patName;

    private String patPhone;

    /**
     * 患者年龄
     */
    private String patAgeStr;
    /**
     * 患者性别
     */
    private int patSex;
    /**
     * 患者id
     */
    private long patId;
    private String idCardNo;
    /**
     * 问诊单号
     */
    private long consId;
    /**
     * 处方单号
     */
    private Long pscriptId;
    /**
     * 开药人id
     */
    private long usId;
    /**
     * 是否需要添加电子印章
     */
    private boolean needDoctorSignature;

    @InjectView
    private ImageView docSignatureIV;

    @InjectView
    private View docSignatureLL;

    /**
     * Read only by getBundleData, where it fills results and icdCodes when neither of those extras
     * was supplied.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList;

    /**
     * Replaced by the "drugDataList" extra; showMenuBar and reviewPrescription scan these rows for
     * the drug label title, and the adapter displays them.
     */
    public ArrayList<PrescriptionDrugUsageBackRes> medList = new ArrayList<PrescriptionDrugUsageBackRes>();
    @InjectView
    private View diseaseSignDivider;
    /**
     * Created in initViewData; buildDrugArray(false) supplies the drug payload for both preview
     * and submit, and submit() is the template-save path.
     */
    private PrescriptionSubmitter presenter;
    /**
     * Read from the "prescriptionType" extra and forwarded to both preview and submit requests.
     */
    private String prescriptionType;
    /**
     * Built in initListAdapter with this activity as callback, so a successful password check
     * reaches checkSucess.
     */
    private CASignPassWordDialog caDialog;
    /**
     * Built on the first showCheckAuthCodeDialog call and reused afterwards; the entered code
     * arrives through onAdd.
     */
    private FastPrescriptionAddPriceDialog authDialog;
    /**
     * Diagnosis names, shown space-joined in resultTV and sent as the diagnosis list; kept in the
     * same order as icdCodes.
     */
    public ArrayList<String> results = new ArrayList<>();
    /**
     * Read from the "medicalOrderCET" extra and displayed read-only in the list footer.
     */
    private String medicalOrder;
    private PrescriptionDrugListComfirmAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Footer row hidden in initListAdapter; its click starts the drug search screen with request
     * code 65.
     */
    private LinearLayout addDrugLL;

    /**
     * Visible only when getDocPscriptBiz reports status 1 and fastPrePrice is non-empty.
     */
    private RelativeLayout fastPrescriptionPriceRL;
    public TextView fastPrescriptionPriceSetTV;

    /**
     * Price string from the intent; parsed with Double.valueOf for display and for submit, where
     * it is sent only if fastPrePriceStatus is 1.
     */
    private String fastPrePrice;
    private EditText medicalOrderCET;
    public TextView medicalOrderTV;
    private LinearLayout medicalOrderLL;
    /**
     * When true, submit passes pscriptId so the request refers to the existing prescription;
     * otherwise that argument is null.
     */
    private boolean modifyPresFlag = false;
    private boolean isHavaDrug = false;
    public ArrayList<String> icdCodes = new ArrayList<>();
    private String consType;
    /**
     * Both review values default to -1 when their extras are absent and are forwarded to submit
     * unchanged.
     */
    private Long sysReviewId;
    private Integer sysReviewResult;
    /**
     * Chooses the post-submit branch: when true, the pay-code screen opens only for source 2002 or
     * a negative patId; when false, the response review status decides.
     */
    private Boolean isDrugReviewSucess = false;
    /**
     * Starts at 0 and becomes 1 only after getDocPscriptBiz returns status 1; gates whether the
     * price is submitted.
     */
    private Integer fastPrePriceStatus = 0;
    /**
     * Passed through from the intent to the submit request.
     */
    private String addDrugReason;
    private View footer;
    /**
     * Set by the template dialog just before presenter.submit(), so the submitter can read the
     * chosen name from this public field.
     */
    public String templateName;
    /**
     * Created on first use and reused; colseTemplateDialog closes it after either submit outcome.
     */
    private TemplateDialog tmplateDialog;


    /**
     * Only the confirm button is handled: a checked template box routes through the name dialog,
     * otherwise the CA sign-check chain starts.
     */
    private SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == prpConfirmTV) {
                if (prpSetTemplateCB.isChecked()) {
                    // The dialog and its listener are created once, so later confirms reuse the
                    // same callback.
                    if (tmplateDialog == null) {
                        tmplateDialog = new TemplateDialog(PrescriptionListConfirmActivity.this, new TemplateDialog.ConfirmListener() {

                            @Override
                            public void onConfirm(String name) {
                                templateName = name;
                                // This path hands submission to PrescriptionSubmitter and does not
                                // go through the getCAStyle checks in this class.
                                presenter.submit();
                            }
                        });
                    }
                    tmplateDialog.show();


                } else {
                    // Starts the three-step sign check that ends in submitPrescriptionHttp.
                    getCAStyle();
                }
            }
        }
    };


    /**
     * Answers checkMedInsHttp; a true result opens the success screen with a title and the fixed
     * paramCode before the activity closes.
     */
    private IHttpRequestListener<InsVo> InsVoOnRequestListener = new IHttpRequestListener<InsVo>() {
        @Override
        public void onSuccess(InsVo perfectInfo, List<InsVo> list, String otherMsg) {
            cancelProgressDialog();
            if (perfectInfo != null) {
                if (perfectInfo.isResult()) {
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.put("activityTtitle", getString(R.string.wellebex_prescription_send_success_name));
                    requestParams.put("paramCode", "DCT_INS_INTR_PRES_SUCCESS");
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SEND_SUCCESS.val(), requestParams);
                }
            }
            // Runs for every success response, including null or false results, so the activity
            // always closes here.
            finish();
        }

        @Override
        public void onFail(String code, String msg) {
            cancelProgressDialog();
            finish();
        }
    };


    /**
     * Three outcomes: service open and committed asks for the auth code; open but not committed
     * opens the CA application screen without submitting; anything else, including a null
     * response, submits directly.
     */
    private IHttpRequestListener<DocCAInfo> DocCAInfoOnRequestListener = new IHttpRequestListener<DocCAInfo>() {
        @Override
        public void onSuccess(DocCAInfo perfectInfo, List<DocCAInfo> list, String otherMsg) {

            if (perfectInfo != null && perfectInfo.getIsOpenService() && perfectInfo.getIsCommited()) {
                showCheckAuthCodeDialog();
            } else if (perfectInfo != null && perfectInfo.getIsOpenService() && !perfectInfo.getIsCommited()) {
                // No submission happens in this branch; the activity stays open behind the
                // application screen.
                openNewActivity(UserActionContants.ACTION_USER_APPLY_CASIGN.val());

            } else {
                submitPrescriptionHttp();
            }
        }

        @Override
        public void onFail(String code, String msg) {

        }
    };

    /**
     * Second step of the sign check, reached from getCAStyle when the sign model is not 5.
     */
    public void checkDocOpenCASign() {
        CaSignRequest.getDocCAInfo(this, DocCAInfoOnRequestListener);
    }

    /**
     * Requests the insurance list; the response goes to InsVoOnRequestListener, which finishes the
     * activity on any outcome.
     */
    private void checkMedInsHttp() {
        DoctorRequestManager.getInsVoList(this, InsVoOnRequestListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_list_confirm;
    }

    /**
     * Order matters: getBundleData must run before initListAdapter, which reads medicalOrder, and
     * before initViewData, which reads patient fields and loads medList; showMenuBar runs last
     * because it scans medList.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initWholeView(R.id.drugListSRL, R.string.wellebex_prescription_no_list, false);
        getEmptyTextView().setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        getBundleData();
        initListAdapter();
        initViewData();
        showMenuBar();
    }

    /**
     * Builds the password dialog, the non-refreshing list with its footer, and then starts the
     * fast-price request.
     */
    private void initListAdapter() {
        caDialog = new CASignPassWordDialog(this);
        caDialog.setCallback(this);
        drugListSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
        // Places the refresh spinner 24dp from the top, converted to pixels for the current screen
        // density.
        drugListSRL.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // 列表不需要下拉刷新功能
        drugListSRL.setEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mAdapter = new PrescriptionDrugListComfirmAdapter(this, this);
        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mAdapter);

        // Inflated against the list but not attached, so the adapter alone places it through
        // setFooterView.
        footer = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_list_drug_footer, drugListRV, false);
        addDrugLL = (LinearLayout) footer.findViewById(R.id.addDrugLL);
        addDrugLL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SEARCH_DRUGS.val(), 65);
            }
        });

        fastPrescriptionPriceRL = (RelativeLayout) footer.findViewById(R.id.fastPrescriptionPriceRL);
        fastPrescriptionPriceRL.setVisibility(View.GONE);
        fastPrescriptionPriceSetTV = (TextView) footer.findViewById(R.id.fastPrescriptionPriceSetTV);
        // Removes any compound drawable so the price row reads as display-only.
        fastPrescriptionPriceSetTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        medicalOrderCET = (EditText) footer.findViewById(R.id.medicalOrderCET);
        medicalOrderTV = (TextView) footer.findViewById(R.id.medicalOrderTV);
        // The editable field is hidden; the medical order is only shown as text.
        medicalOrderCET.setVisibility(View.GONE);
        medicalOrderLL = (LinearLayout) footer.findViewById(R.id.medicalOrderLL);
        // A blank or whitespace-only order hides the whole medical order row.
        if (TextUtils.isEmpty(medicalOrder.trim())) {
            medicalOrderLL.setVisibility(View.GONE);
        } else {
            medicalOrderTV.setText(medicalOrder);
        }
        addDrugLL.setVisibility(View.GONE);
        medicalOrderLL = (LinearLayout) footer.findViewById(R.id.medicalOrderLL);
        mAdapter.setFooterView(footer);
        // Asynchronous; its callback only toggles footer price views and records
        // fastPrePriceStatus.
        getFastPrescriptionPrice();
    }

    /**
     * 获取急速处方的信息
     */
    private void getFastPrescriptionPrice() {
        // On status 1 the status is stored and the price row shown formatted with a yuan sign when
        // a price was passed in; any other status or a null body hides the row.
        DoctorRequestManager.getDocPscriptBiz(this, new IHttpRequestListener<OpmDocPscriptBiz>() {
            @Override
            public void onSuccess(OpmDocPscriptBiz opmDocPscriptBiz, List<OpmDocPscriptBiz> opmDocPscriptBizs, String otherMsg) {
                if (opmDocPscriptBiz != null && opmDocPscriptBiz.getStatus() == 1) {
                    fastPrePriceStatus = opmDocPscriptBiz.getStatus();
                    if (!TextUtils.isEmpty(fastPrePrice)) {
                        fastPrescriptionPriceRL.setVisibility(View.VISIBLE);
                        fastPrescriptionPriceSetTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        fastPrescriptionPriceSetTV.setText("￥" + CommonUtils.formatNumber(2, Double.valueOf(fastPrePrice)));
                    } else {
                        fastPrescriptionPriceRL.setVisibility(View.GONE);
                    }
                } else {
                    fastPrescriptionPriceRL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Fills header views, joins diagnoses, shows the signature if requested, and hands medList to
     * the adapter.
     */
    private void initViewData() {
        presenter = new PrescriptionSubmitter(this);
        patNameTV.setText(patName);
        // Age and sex stay visible if either is known; both hide only when age is empty and sex is
        // still the -1 default.
        if (!TextUtils.isEmpty(patAgeStr) || patSex >= 0) {
            patAgeTV.setText(patAgeStr);
            patSexTV.setText(CommonUtils.genderToText(patSex));
        } else {
            patAgeTV.setVisibility(View.GONE);
            patSexTV.setVisibility(View.GONE);
        }
        if (!InputValidator.isListEmpty(results)) {
            // Joins with a space after each name, then drops the last character: ["A","B"] gives
            // "A B " and then "A B".
            StringBuffer buffer = new StringBuffer();
            for (String result : results) {
                buffer.append(result).append(" ");
            }
            String newString = buffer.toString();
            newString = newString.substring(0, newString.length() - 1);
            resultTV.setText(newString);
        }
        prpConfirmTV.setOnClickListener(viewOnClickListener);

        // The signature comes from the cache key "doctorSignature" and is shown only when the
        // intent asked for it.
        if (needDoctorSignature) {
            showDocSignature(CacheHelper.getString("doctorSignature"));
        }
        loadMedList();
    }


    /**
     * Copies every extra into fields, substituting defaults for absent ones, then derives
     * diagnosis names and codes when needed.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            isDrugReviewSucess = intent.getBooleanExtra("isDrugReviewSucess", false);
            isHavaDrug = intent.getBooleanExtra("isHaveDrug", false);
            modifyPresFlag = intent.getBooleanExtra("modifyFlag", false);
            medicalOrder = intent.getStringExtra("medicalOrderCET");
            prescriptionType = intent.getStringExtra("prescriptionType");
            // Defaults to -666 when absent; later code only compares it with 2002.
            source = intent.getIntExtra("source", -666);

            patName = intent.getStringExtra("patName");
            patPhone = intent.getStringExtra("phone");
            patAgeStr = intent.getStringExtra("age");
            patSex = intent.getIntExtra("sex", -1);
            patId = intent.getLongExtra("patId", 0);
            idCardNo = intent.getStringExtra("idCardNo");
            consId = intent.getLongExtra("consId", 0);
            // The prescription id arrives as text; missing or empty gives null, and non-numeric
            // text would throw NumberFormatException from Long.parseLong.
            String pscriptIdStr = intent.getStringExtra("pscriptId");
            if (TextUtils.isEmpty(pscriptIdStr)) {
                pscriptId = null;
            } else {
                pscriptId = Long.parseLong(pscriptIdStr);
            }
            usId = intent.getLongExtra("usId", 0);
            needDoctorSignature = intent.getBooleanExtra("needDoctorSignature", false);
            diseaseSelList = intent.getParcelableArrayListExtra("diagnosisList");
            medList = intent.getParcelableArrayListExtra("drugDataList");
            results = intent.getStringArrayListExtra("results");
            icdCodes = intent.getStringArrayListExtra("icdCodes");
            consType = intent.getStringExtra("consType");
            // getLongExtra yields -1 when the extra is missing, which is then boxed, so this field
            // is not null after this line.
            sysReviewId = intent.getLongExtra("sysReviewId", -1);
            sysReviewResult = intent.getIntExtra("sysReviewResult", -1);
            fastPrePrice = intent.getStringExtra("fastPrePrice");
            addDrugReason = intent.getStringExtra("addDrugReason");
        }
        // Runs only when a diagnosis list exists and both results and icdCodes are empty or
        // absent; entries are added pairwise so index i of results matches index i of icdCodes.
        if (!InputValidator.isListEmpty(diseaseSelList) && InputValidator.isListEmpty(results) && InputValidator.isListEmpty(icdCodes)) {
            results = new ArrayList<String>();
            icdCodes = new ArrayList<>();
            for (PrescriptionDiagnosisListRes pdl : diseaseSelList) {
                results.add(pdl.getIcdName());
                icdCodes.add(pdl.getIcdCode());
            }
        }
    }

    /**
     * 展示电子签名。
     *
     * @param docSignature 电子签名base64码
     */
    private void showDocSignature(String docSignature) {
        // An empty string leaves the signature row and divider untouched; otherwise the base64
        // text is decoded into bytes and then into a bitmap, and BitmapFactory returns null for
        // bytes that are not an image.
        if (!TextUtils.isEmpty(docSignature)) {
            docSignatureLL.setVisibility(View.VISIBLE);
            diseaseSignDivider.setVisibility(View.VISIBLE);
            byte[] bitmapArray = Base64.decode(docSignature, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            docSignatureIV.setImageBitmap(bitmap);
        }
    }

    /**
     * 加载药品列表
     */
    private void loadMedList() {
        // Hands the whole list to the adapter in one refresh.
        mAdapter.refreshDataList(medList);
    }

    /**
     * 列表中含药品时显示预览菜单
     */
    private void showMenuBar() {
        // Drug rows are recognised by comparing each item title with the drug label string; the
        // preview menu is added only when at least one matches.
        boolean isHaveDrugLabel = false;
        for (PrescriptionDrugUsageBackRes prescriptionDrugUsageBackRes : medList) {
            if (getString(R.string.wellebex_prescription_drug_label).equals(prescriptionDrugUsageBackRes.getItemTitle())) {
                isHaveDrugLabel = true;
                break;
            }
        }
        if (isHaveDrugLabel) {
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_preview);
            wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.toolbarPreviewBtn) {
                        getPrescriptionPreviewDetail();
                    }
                    // Returning false leaves the click unconsumed for any further menu handling.
                    return false;
                }
            });
        }
    }

    /**
     * 药品预览
     */
    private void getPrescriptionPreviewDetail() {
        // Sends the current patient data, diagnoses and drug payload to the preview endpoint,
        // passing null for the third argument.
        showProgressDialog(this);
        PrescriptionRequest.getPrescriptionPreview(this, prescriptionType, null, patName,
                patPhone, patAgeStr, CommonUtils.genderToText(patSex), results,
                presenter.buildDrugArray(false), new IHttpRequestListener<PrescriptionPreviewDetailRes>() {

                    @Override
                    public void onSuccess(PrescriptionPreviewDetailRes res, List<PrescriptionPreviewDetailRes> list, String otherMsg) {
                        cancelProgressDialog();
                        if (res != null) {
                            RequestParams2 requestParams = new RequestParams2();
                            // The URL wins when present; HTML is used only when there is no URL,
                            // and if both are null the preview screen opens without preview data.
                            if (res.getUrl() != null) {
                                requestParams.put("prescriptionPreviewData", res.getUrl());
                            } else if (res.getHtml() != null && res.getUrl() == null) {
                                requestParams.put("prescriptionPreviewData", res.getHtml());
                            }
                            openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PREVIEW.val(), requestParams);
                        } else {
                            ToastHelper.show(PrescriptionListConfirmActivity.this, getString(R.string.wellebex_prescription_preview_no_data));
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * 显示填写授权码的对话框
     */
    private void showCheckAuthCodeDialog() {
        // Created once with listener set, then reused on later calls.
        if (authDialog == null) {
            authDialog = new FastPrescriptionAddPriceDialog(this, "授权签名", "请输入授权码", 1);
            authDialog.setListener(this);
        }
        authDialog.show();
    }


    @Override
    public void onAdd(String authCode, boolean isStore) {
        checkAuthCode(authCode);
    }

    /**
     * 验证授权码
     *
     * @param authCode
     */
    private void checkAuthCode(String authCode) {
        // Submits only when the server returns TRUE; false or null keeps the dialog open so
        // another code can be tried.
        CaSignRequest.verifyAuthPwd(this, authCode, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean flag, List<Boolean> list, String otherMsg) {
                if (!Boolean.TRUE.equals(flag)) {
                    return;
                }
                if (authDialog != null) {
                    authDialog.dismiss();
                }
                submitPrescriptionHttp();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * 打开CA签名,是否采用授权码或密码签名。
     */
    private void getCAStyle() {
        // First step of the sign check: sign model 5 opens the password dialog, and any other
        // model or a null response moves on to checkDocOpenCASign.
        CaSignRequest.getCAOpenStyle(this, new IHttpRequestListener<CAOpenStyleVO>() {

            @Override
            public void onSuccess(CAOpenStyleVO res, List<CAOpenStyleVO> list, String msg) {
                if (res != null && res.getDocSignModel().intValue() == 5) {
                    // Normally already built in initListAdapter, so this creation runs only if
                    // that dialog is missing.
                    if (caDialog == null) {
                        caDialog = new CASignPassWordDialog(PrescriptionListConfirmActivity.this);
                    }
                    caDialog.show();
                } else {
                    checkDocOpenCASign();
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }


    /**
     * 密码验证成功
     */
    @Override
    public void checkSucess(String passWord, String authMode) {
        // Submits only when both the password and the auth mode are non-empty.
        if (!TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(authMode)) {
            submitPrescriptionHttp();
        }
    }


    /**
     * 提交处方。
     */
    private void submitPrescriptionHttp() {
        // Zero or negative ids become null before sending, e.g. patId 0 sends null while consId
        // 123 sends "123".
        showProgressDialog(this);
        Double fastPrePriceValue = null;
        if (fastPrePriceStatus == 1 && !TextUtils.isEmpty(fastPrePrice)) {
            fastPrePriceValue = Double.valueOf(fastPrePrice);
        }
        Long patIdLong = patId > 0 ? patId : null;
        Long usIdLong = usId > 0 ? usId : null;
        String consIds = consId > 0 ? String.valueOf(consId) : null;
        // Appends the unit only when it is not already present after the first character: "30"
        // becomes "30岁", "30岁" stays as is, and an empty age becomes null.
        String patAgeWithUnit = TextUtils.isEmpty(patAgeStr) ? null : patAgeStr.indexOf("岁") > 0 ? patAgeStr : patAgeStr + "岁";
        // The drug payload and the medical order text are read from the current views and
        // submitter at submit time.
        PrescriptionRequest.submitPrescription(this, usIdLong, consType, patIdLong, patName,
                patPhone, null, patAgeWithUnit, patSex, null, prescriptionType, results, icdCodes, consIds, modifyPresFlag ? pscriptId : null,
                presenter.buildDrugArray(false), medicalOrderTV.getText().toString(), sysReviewId, sysReviewResult, fastPrePriceValue, addDrugReason, new IHttpRequestListener<PrescriptionSummaryRes>() {

                    @Override
                    public void onSuccess(PrescriptionSummaryRes res, List<PrescriptionSummaryRes> list, String otherMsg) {
                        cancelProgressDialog();
                        // The whole response is broadcast so any subscriber can react to the new
                        // prescription.
                        EventBus.getDefault().post(res);
                        //问诊处方：通知问诊单，并移除该问诊对应的记录
                        if (consId != 0) {

                            // Posts consId in a LongHolder, then removes the first cached
                            // prescription info whose id equals consId and posts a false
                            // NullableBooleanHolder; break stops the index loop right after the
                            // removal.
                            LongHolder longHolder = new LongHolder();
                            longHolder.setValue(consId);
                            EventBus.getDefault().post(longHolder);
                            if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionInfos())) {
                                for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionInfos().size(); i++) {
                                    if (consId == ConsultationManager.getInstance().getPrescriptionInfos().get(i).getPrescriptionId().longValue()) {
                                        ConsultationManager.getInstance().getPrescriptionInfos().remove(ConsultationManager.getInstance().getPrescriptionInfos().get(i));
                                        NullableBooleanHolder nullableBooleanHolder = new NullableBooleanHolder();
                                        nullableBooleanHolder.setValue(false);
                                        EventBus.getDefault().post(nullableBooleanHolder);
                                        break;
                                    }
                                }
                            }
                        }

                        // Closed before navigating so the dialog is not left attached to a
                        // finishing activity.
                        colseTemplateDialog();

                        if (isDrugReviewSucess) {
                            // Pay-code screen receives both QR strings and the single id; the id
                            // list is unboxed into a long array, e.g. [11, 12] becomes {11, 12},
                            // and is omitted when empty.
                            if (source == 2002 || patId < 0) {
                                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_CODE.val());
                                intent.putExtra("qrCode", res.getSign());
                                intent.putExtra("alipayqrCode", res.getAlipaySign());
                                long[] pscriptIds = null;
                                if (!InputValidator.isListEmpty(res.getPscriptIds())) {
                                    pscriptIds = new long[res.getPscriptIds().size()];
                                    for (int i = 0; i < res.getPscriptIds().size(); i++) {
                                        pscriptIds[i] = res.getPscriptIds().get(i);
                                    }
                                    intent.putExtra("pscriptIds", pscriptIds);
                                }
                                intent.putExtra("pscriptId", res.getPscriptId());
                                startActivity(intent);
                            }
                        } else {
                            // A null review status takes the same pay-code route; otherwise the
                            // send-result screen opens with source and prescription id.
                            if (res.getReviewStatus() == null) {
                                if (source == 2002 || patId < 0) {
                                    Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_CODE.val());
                                    intent.putExtra("qrCode", res.getSign());
                                    intent.putExtra("alipayqrCode", res.getAlipaySign());
                                    long[] pscriptIds = null;
                                    if (!InputValidator.isListEmpty(res.getPscriptIds())) {
                                        pscriptIds = new long[res.getPscriptIds().size()];
                                        for (int i = 0; i < res.getPscriptIds().size(); i++) {
                                            pscriptIds[i] = res.getPscriptIds().get(i);
                                        }
                                        intent.putExtra("pscriptIds", pscriptIds);
                                    }
                                    intent.putExtra("pscriptId", res.getPscriptId());
                                    startActivity(intent);
                                }
                            } else {
                                RequestParams2 requestParams2 = new RequestParams2();
                                requestParams2.put("source", source);
                                requestParams2.put("pscriptId", res.getPscriptId());
                                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SEND_RESULT.val(), requestParams2);
                            }
                        }

                        // Every success path closes this screen, whether or not another screen
                        // opened.
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On failure the activity stays open, with progress hidden and template
                        // dialog closed so the user can retry.
                        cancelProgressDialog();
                        colseTemplateDialog();
                    }
                });
    }


    @Override
    public void reviewPrescription() {
        boolean isHaveDrugLabel = false;
        for (PrescriptionDrugUsageBackRes prescriptionDrugUsageBackRes : medList) {
            if (getString(R.string.wellebex_prescription_drug_label).equals(prescriptionDrugUsageBackRes.getItemTitle())) {
                isHaveDrugLabel = true;
                break;
            }
        }
        if (isHaveDrugLabel) {
            getPrescriptionPreviewDetail();
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initLayout so the manager stops notifying this activity.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    private void colseTemplateDialog() {
        // Cancels only a dialog that exists and is on screen.
        if (tmplateDialog != null && tmplateDialog.isShowing()) {
            tmplateDialog.cancel();
        }
    }


    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes this screen directly.
        super.finish();
    }


}
