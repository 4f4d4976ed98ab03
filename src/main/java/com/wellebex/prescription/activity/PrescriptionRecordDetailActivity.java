/*
 * Shows one prescription record. It reads the prescription id and related ids from the launching
 * Intent, fetches the record, and fills a RecyclerView. The list's header holds review, payment
 * and patient details, and its footer holds the medical order and the fee. The review status and
 * pay status decide which header texts and bottom buttons (continue, modify, nullify, add-reason)
 * appear. While review is pending (status 0 or 7), a one-second countdown runs and each response
 * schedules another fetch six seconds later. Buttons send delete or bind requests, or open other
 * screens with a parameter map. A posted PrescriptionSummaryRes event closes the screen, and
 * onDestroy clears both handlers.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.bridge.response.prescription.PrescriptionPreviewDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.SimpleDrugListAdapter;
import com.wellebex.prescription.dialog.ReasonsForSupplementaryDrugUseDialog;
import com.wellebex.prescription.listener.PrescriptionReviewListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity passes itself to SimpleDrugListAdapter as a PrescriptionReviewListener, so the
 * adapter can call reviewPrescription to open the prescription preview.
 */
public class PrescriptionRecordDetailActivity extends WellebexBaseActivity implements PrescriptionReviewListener {

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * The header and footer are inflated in initAdapter and handed to the adapter. The view fields
     * below are looked up from them, not injected.
     */
    private View header;
    private View footer;

    private TextView prpIdTV;
    private RelativeLayout reviewStatusRL;
    private TextView reviewStatusHeadTV;
    private TextView reviewDocInfoHeadHintTV;
    private TextView reviewDocInfoHeadTV;
    private TextView reviewStatusTimeTV;

    private TextView payStatusTV;
    private ImageView payStatusArrowIV;
    private View payStatusLL;

    private TextView patNameTV;
    private TextView patSexTV;
    private TextView patAgeTV;
    private TextView resultTV;

    private LinearLayout addDrugLL;
    private EditText medicalOrderCET;
    private TextView medicalOrderTV;
    private LinearLayout medicalOrderLL;

    private RelativeLayout fastPrescriptionPriceRL;
    private TextView fastPrescriptionPriceSetTV;

    /**
     * These ids start from the Intent extras. setViewData later overwrites pscriptId, batchNo and
     * accessVisitId from each response, and overwrites patId when the response has one.
     */
    private Long consId;// 会话id
    private Long usId;
    private Long pscriptId;
    private Long patId;
    private String accessVisitId;
    private Long batchNo;
    private String consType;
    /**
     * When true, nullifying sends accessVisitId to bindPrescriptionToBatch; otherwise it sends
     * null for that argument.
     */
    private boolean source = false;
    private ActionMenuItemView toolbarPreviewBtn;
    /**
     * Latest fetched record, null until the first successful fetch. The button click handlers read
     * it, and they are only attached after it is assigned.
     */
    private OltPrescriptionOIVo detailRes;

    /**
     * Filled from the same "source" extra as source.
     */
    private boolean isShowNullify;

    @InjectView
    private RecyclerView drugListRV;

    @InjectView
    private SwipeRefreshLayout drugListSRL;
    private SimpleDrugListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @InjectView
    private View diseaseLL;
    @InjectView
    private View patientDiseaseDivider;

    @InjectView
    private ImageView prpNullifyIV;
    @InjectView
    private TextView prpNullifyTV;// 作废按钮
    @InjectView
    private TextView prpModifyTV;// 修改按钮
    @InjectView
    private TextView prpContinueTV;// 继续开方按钮
    @InjectView
    private LinearLayout prpHandleLL;// 底部操作按钮

    /**
     * The rows handed to the adapter: a placeholder flagged to show patient info, then each group
     * that holds real items.
     */
    private ArrayList<PrescriptionDrugInfoRes> medList = new ArrayList<>();
    /**
     * Each group list gets a title-only item in initAdapter before any real items, so a size above
     * 1 means the group has content.
     */
    private List<PrescriptionDrugInfoRes> drugTmpList = new ArrayList<>();
    private List<PrescriptionDrugInfoRes> goodsTmpList = new ArrayList<>();
    private List<PrescriptionDrugInfoRes> productsTmpList = new ArrayList<>();

    @InjectView
    private TextView addDrugReaionTV;// 补充用药理由按钮
    private ReasonsForSupplementaryDrugUseDialog mDailog;

    @InjectView
    private View payStatusOrderIdDivider;

    @InjectView
    private View prpIdRL;

    /**
     * Delay in milliseconds (6 * 1000 = 6000) between detail re-fetches while the review is
     * pending.
     */
    private static final int RETRY_TIME_interval = 6 * 1000;
    /**
     * Holds the pending re-fetch runnables. onDestroy removes all of them.
     */
    private Handler reTryHandler = new Handler();

    /**
     * Seconds left in the review countdown. The 300 default is replaced by the seconds computed
     * from the server's expiry time before the countdown starts.
     */
    private int recLen = 300;
    /**
     * While true, fetches show and hide the progress indicator, and the next pending-review
     * response may start the countdown. The response that starts the countdown sets it to false,
     * and setAddDrugReasion sets it back to true.
     */
    private boolean firstStartTimer = true;
    /**
     * Ensures the drug rows are grouped and loaded only on the first successful fetch.
     */
    private boolean firstAddDrug = true;
    Handler handler = new Handler();
    /**
     * Countdown tick. Each run decrements recLen, reposts itself one second later, then updates
     * the label. Example with recLen 2: the first tick shows 1; the second sets 0, hides the label
     * and writes 0; the third returns at the guard without reposting, which ends the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Also stops a chain started with zero or a negative value, for example when the
            // expiry time is already past the response time.
            if (recLen <= 0) {
                return;
            }
            recLen--;
            handler.postDelayed(this, 1000);
            if (recLen == 0) {
                reviewStatusTimeTV.setVisibility(View.GONE);
            }
            reviewStatusTimeTV.setText(String.format(getResources().getString(R.string.hs_prescription_review_used_time), String.valueOf(recLen)));
        }
    };



    /**
     * Dispatches clicks from the four bottom buttons by view id. These buttons get this listener
     * only in setViewData.
     */
    private SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.prpNullifyTV) {
                // Nullify asks for confirmation first. The bind step in nullifyPrescriptionHttp
                // runs only from the delete request's success callback. The Boolean it returns is
                // not checked.
                new MaterialDialog.Builder(PrescriptionRecordDetailActivity.this)
                        .theme(Theme.LIGHT)
                        .content(R.string.wellebex_prescription_nullify_content)
                        .positiveText(android.R.string.yes)
                        .negativeText(android.R.string.cancel)
                        .callback(new MaterialDialog.ButtonCallback() {

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                PrescriptionRequest.deletePrescription(PrescriptionRecordDetailActivity.this, pscriptId, new IHttpRequestListener<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean bWhetherDeleteSucced, List<Boolean> mList, String paramName) {
                                        nullifyPrescriptionHttp();
                                    }

                                    @Override
                                    public void onFail(String errorCode, String errorMsg) {
                                        ToastHelper.show(PrescriptionRecordDetailActivity.this,
                                                getString(R.string.wellebex_prescription_button_notnullifytip_hint));
                                    }
                                });

                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                            }
                        })
                        .show();
            } else if (v.getId() == R.id.prpContinueTV) {
                // Continue opens the prescription list with modifyFlag false, passing consId along
                // with the patient fields copied from detailRes.
                RequestParams2 params = new RequestParams2();
                params.put("patId", patId);
                params.put("usId", usId);
                params.put("patName", detailRes.getPatName());
                params.put("age", detailRes.getPatAgeDesc());
                params.put("sex", detailRes.getPatSex());
                params.put("phone", detailRes.getPatPhoneNo());
                params.put("modifyFlag", false);
                params.put("pscriptId", detailRes.getPscriptId() + "");
                params.put("consId", consId);
                params.put("consType", consType);
                params.put("showFastPrice", detailRes.getPrescriptionFee());
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(), params);
            } else if (v.getId() == R.id.prpModifyTV) {
                // Modify deletes the prescription first and opens the prescription list with
                // modifyFlag true only when the delete succeeds. Unlike continue, it does not pass
                // consId.
                PrescriptionRequest.deletePrescription(PrescriptionRecordDetailActivity.this, pscriptId, new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bWhetherDeleteSucced, List<Boolean> mList, String paramName) {
                        RequestParams2 params = new RequestParams2();
                        params.put("patId", patId);
                        params.put("usId", usId);
                        params.put("patName", detailRes.getPatName());
                        params.put("age", detailRes.getPatAgeDesc());
                        params.put("sex", detailRes.getPatSex());
                        params.put("phone", detailRes.getPatPhoneNo());
                        params.put("modifyFlag", true);
                        params.put("pscriptId", detailRes.getPscriptId() + "");
                        params.put("consType", consType);
                        params.put("showFastPrice", detailRes.getPrescriptionFee());
                        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(), params);

                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastHelper.show(PrescriptionRecordDetailActivity.this,
                                getString(R.string.wellebex_prescription_button_notmodifytip_hint));
                    }
                });
            } else if (v.getId() == R.id.addDrugReaionTV) {
                // Creates the dialog only if setViewData has not already made one. A dialog made
                // here has no reason listener attached.
                if (mDailog == null) {
                    mDailog = new ReasonsForSupplementaryDrugUseDialog(PrescriptionRecordDetailActivity.this);
                }
                mDailog.show();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_prescription_activity_prp_record_detail;
    }

    /**
     * Reads the screen's context from the Intent and returns true only when a nonzero pscriptId
     * was read. Missing extras default to 0 for usId, pscriptId and consId, and to -666 for
     * batchNo and patId.
     */
    public boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getBooleanExtra("source", false);
            usId = intent.getLongExtra("usId", 0L);
            pscriptId = intent.getLongExtra("pscriptId", 0L);
            accessVisitId = intent.getStringExtra("accessVisitId");
            batchNo = intent.getLongExtra("batchNo", -666);
            patId = intent.getLongExtra("patId", -666);
            isShowNullify = intent.getBooleanExtra("source", false);
            consType = intent.getStringExtra("consType");
            consId = intent.getLongExtra("consId", 0L);
        }

        if (0 != pscriptId) {
            return true;
        }
        return false;
    }

    @Override
    protected void initLayout() {

        // Order matters: the toolbar and views are set up before getBundleData, and the adapter
        // and its header/footer must exist before initViewData starts the fetch that writes into
        // them.
        setToolBar(wellebexToolBar);
        // Paired with the unregister in onDestroy. It lets onEventMainThread receive
        // PrescriptionSummaryRes events while the screen lives.
        EventBus.getDefault().register(this);
        initWholeView();
        if (getBundleData()) {
            initAdapter();
            initViewData();
            // When the wellebex_isphar_app boolean resource is true, the whole bottom button bar
            // is hidden, whatever setViewData later does to the individual buttons.
            if (getResources().getBoolean(R.bool.wellebex_isphar_app)) {
                prpHandleLL.setVisibility(View.GONE);
            }


        } else {
            // Without a nonzero pscriptId, no request is made and only the empty view is shown.
            setViewByStatus(EMPTY_VIEW);
        }


    }

    @Override
    protected void onDestroy() {
        // Removing the countdown tick and every queued re-fetch keeps delayed callbacks from
        // touching views or sending requests after the activity is gone.
        EventBus.getDefault().unregister(this);
        // 停止倒计时和审核状态轮询
        handler.removeCallbacks(runnable);
        reTryHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Sets up the list and inflates the footer and header, caching their child views for
     * setViewData. It then seeds each item group with its title row.
     */
    private void initAdapter() {
        drugListSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
        // The refresh spinner's end offset is 24dp converted to pixels with the current display
        // metrics.
        drugListSRL.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Pull-to-refresh is turned off. Updates come from the polling in setViewData or the retry
        // on the fail view.
        drugListSRL.setEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new SimpleDrugListAdapter(this, this);
        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mAdapter);

        //处方单尾
        footer = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_list_drug_footer, drugListRV, false);

        medicalOrderCET = (EditText) footer.findViewById(R.id.medicalOrderCET);
        medicalOrderTV = (TextView) footer.findViewById(R.id.medicalOrderTV);
        addDrugLL = (LinearLayout) footer.findViewById(R.id.addDrugLL);
        // The footer is read-only here: the add-drug row and the medical-order edit field are
        // hidden, and the fee row stays hidden until setViewData sees a fee.
        addDrugLL.setVisibility(View.GONE);
        medicalOrderLL = (LinearLayout) footer.findViewById(R.id.medicalOrderLL);
        medicalOrderCET.setEnabled(false);
        medicalOrderCET.setVisibility(View.GONE);

        fastPrescriptionPriceRL = (RelativeLayout) footer.findViewById(R.id.fastPrescriptionPriceRL);
        fastPrescriptionPriceSetTV = (TextView) footer.findViewById(R.id.fastPrescriptionPriceSetTV);
        fastPrescriptionPriceSetTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        fastPrescriptionPriceRL.setVisibility(View.GONE);
        mAdapter.setFooterView(footer);

        header = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_detail_include_header, drugListRV, false);
        reviewStatusRL = (RelativeLayout) header.findViewById(R.id.reviewStatusRL);
        reviewStatusHeadTV = (TextView) header.findViewById(R.id.reviewStatusHeadTV);
        reviewDocInfoHeadHintTV = (TextView) header.findViewById(R.id.reviewDocInfoHeadHintTV);
        reviewDocInfoHeadTV = (TextView) header.findViewById(R.id.reviewDocInfoHeadTV);
        reviewStatusTimeTV = (TextView) header.findViewById(R.id.reviewStatusTimeTV);

        prpIdTV = (TextView) header.findViewById(R.id.prpIdTV);
        payStatusTV = (TextView) header.findViewById(R.id.payStatusTV);
        patNameTV = (TextView) header.findViewById(R.id.patNameTV);
        resultTV = (TextView) header.findViewById(R.id.resultTV);
        patSexTV = (TextView) header.findViewById(R.id.patSexTV);
        patAgeTV = (TextView) header.findViewById(R.id.patAgeTV);

        payStatusLL = (View) header.findViewById(R.id.payStatusLL);
        payStatusArrowIV = (ImageView) header.findViewById(R.id.payStatusArrowIV);

        mAdapter.setHeaderView(header);

        // Title-only items that head each group. They are also why loadMedList checks for a size
        // above 1.
        PrescriptionDrugInfoRes drugItem = new PrescriptionDrugInfoRes();
        drugItem.setItemTitle(getString(R.string.wellebex_prescription_item_type_drug_label));
        drugTmpList.add(drugItem);

        PrescriptionDrugInfoRes goodsItem = new PrescriptionDrugInfoRes();
        goodsItem.setItemTitle(getString(R.string.wellebex_prescription_item_type_goods_label));
        goodsTmpList.add(goodsItem);

        PrescriptionDrugInfoRes productItem = new PrescriptionDrugInfoRes();
        productItem.setItemTitle(getString(R.string.wellebex_prescription_item_type_health_label));
        productsTmpList.add(productItem);
    }

    private void initViewData() {
        getPrescriptionDetail();
    }

    /**
     * Rebuilds the adapter rows from scratch. Example: with 2 drugs, no goods and 1 health
     * product, the rows are placeholder, drug title, drug, drug, health title, product. The goods
     * group is skipped because it holds only its title.
     */
    private void loadMedList() {
        medList.clear();
        PrescriptionDrugInfoRes item = new PrescriptionDrugInfoRes();
        item.setShowHeadPatInfo(true);
        medList.add(item);

        if (drugTmpList.size() > 1) {
            medList.addAll(drugTmpList);
        }
        if (goodsTmpList.size() > 1) {
            medList.addAll(goodsTmpList);
        }
        if (productsTmpList.size() > 1) {
            medList.addAll(productsTmpList);
        }
        mAdapter.refreshDataList(medList);
    }

    /**
     * Fetches the record with the FAST_PRP consultation type code. A null result shows the empty
     * view. Otherwise the success view is shown and setViewData uses the server's response
     * timestamp. A failure shows the fail view, and tapping it repeats this fetch.
     */
    public void getPrescriptionDetail() {
        if (firstStartTimer) {
            startProgress();
        }
        PrescriptionRequest.getOltPrescriptionWithTimeout(this, UserEnums.ConsType.FAST_PRP.getCodeName(), pscriptId, new IHttpRequestTimeListener<OltPrescriptionOIVo>() {
            @Override
            public void onSuccess(OltPrescriptionOIVo result, List<OltPrescriptionOIVo> mList, String paramName,String isLastTry,String responseTimeStamp) {
                if(firstStartTimer) {
                    // Polling fetches made after the countdown has started skip the progress
                    // indicator, so the screen is not blocked every six seconds.
                    endProgress();
                }
                if (result == null) {
                    setViewByStatus(EMPTY_VIEW);
                    return;
                }
                setViewByStatus(SUCCESS_VIEW);

                detailRes = result;

                // The server's timestamp is the countdown's "now", so the remaining seconds do not
                // depend on the device clock.
                setViewData(responseTimeStamp);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if(firstStartTimer) {
                    endProgress();
                }
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getPrescriptionDetail();
                    }
                });
            }
        });
    }

    // 获取处方单预览
    private void getPrescriptionPreviewDetail() {
        // Opens the preview screen with one value: the URL when present, otherwise the HTML. If
        // the result has neither, the preview screen still opens with no data. Only a null result
        // shows the no-data toast, and a failure only dismisses the dialog.
        showProgressDialog(PrescriptionRecordDetailActivity.this);

        PrescriptionRequest.getPrescriptionPreview(this, null, pscriptId, null, null, null, null,null,null, new IHttpRequestListener<PrescriptionPreviewDetailRes>() {
            @Override
            public void onSuccess(PrescriptionPreviewDetailRes result, List<PrescriptionPreviewDetailRes> mList, String paramName) {
                cancelProgressDialog();
                if (result != null) {
                    RequestParams2 params = new RequestParams2();
                    if (result.getUrl() != null) {
                        params.put("prescriptionPreviewData", result.getUrl());
                    } else if (result.getHtml() != null && result.getUrl() == null) {
                        params.put("prescriptionPreviewData", result.getHtml());
                    }

                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PREVIEW.val(), params);
                } else {
                    ToastHelper.show(PrescriptionRecordDetailActivity.this, getString(R.string.wellebex_prescription_preview_no_data));
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Saves the reason entered in the dialog as the prescription remark, then re-fetches the
     * record. Resetting firstStartTimer lets a pending-review response restart the countdown from
     * the server's new expiry time.
     */
    private void setAddDrugReasion(String reasion) {
        showProgressDialog(PrescriptionRecordDetailActivity.this);
        PrescriptionRequest.updatePrescriptionRemark(this, pscriptId, reasion, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> mList, String paramName) {
                getPrescriptionDetail();
                firstStartTimer = true;
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Applies a fetched record to the screen. The review status picks the header text and button
     * visibility. The footer, the cached ids and the patient fields are then updated, and a
     * nullified record or the pay status can further override the buttons. The list is built on
     * the first call only, and listeners are attached on every call.
     */
    private void setViewData(String responseTimeStamp) {
        Integer reviewResult = detailRes.getReviewStatus();
        if(reviewResult != null){
            // The Integer is unboxed here. A null status is handled by the else branch.
            switch (reviewResult) {
                // Statuses 0 and 7 are treated as pending review: the reviewer info, all four
                // buttons and the pay row are hidden, and the countdown label is shown.
                case 0:
                case 7:
                    reviewStatusHeadTV.setText(detailRes.getReviewStatusDesc());
                    reviewStatusHeadTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
                    reviewDocInfoHeadHintTV.setVisibility(View.GONE);
                    reviewDocInfoHeadTV.setVisibility(View.GONE);
                    reviewStatusTimeTV.setVisibility(View.VISIBLE);
                    String expireTime = detailRes.getReviewExpireTime();
                    // Stays "0" when there is no expiry time or either timestamp fails to parse.
                    String lastSecond = "0";
                    if(!TextUtils.isEmpty(expireTime)){
                        // Both strings must match this pattern. Example: an expiry five minutes
                        // after the response time gives a difference of 300000 ms, so lastSecond
                        // becomes "300".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date d1 = sdf.parse(responseTimeStamp);
                            Date d2 = sdf.parse(expireTime);
                            long diff = d2.getTime() - d1.getTime();
                            lastSecond = String.valueOf(diff/1000);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Starts the countdown only once per firstStartTimer cycle, so later polls do
                    // not reset it. Removing any queued tick first keeps two chains from
                    // decrementing recLen together.
                    if (firstStartTimer && !TextUtils.isEmpty(expireTime)) {
                        firstStartTimer = false;
                        recLen = Integer.parseInt(lastSecond);
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                    }
                    prpContinueTV.setVisibility(View.GONE);
                    prpModifyTV.setVisibility(View.GONE);
                    prpNullifyTV.setVisibility(View.GONE);
                    addDrugReaionTV.setVisibility(View.GONE);
                    payStatusLL.setVisibility(View.GONE);
                    break;
                // Status 1 shows the rejection reason and offers both modify and the add-reason
                // button.
                case 1:
                    reviewStatusTimeTV.setVisibility(View.GONE);
                    prpContinueTV.setVisibility(View.GONE);
                    prpModifyTV.setVisibility(View.VISIBLE);
                    prpNullifyTV.setVisibility(View.GONE);
                    addDrugReaionTV.setVisibility(View.VISIBLE);
                    payStatusLL.setVisibility(View.GONE);
                    reviewStatusHeadTV.setText(detailRes.getReviewStatusDesc());
                    reviewStatusHeadTV.setTextColor(getResources().getColor(R.color.wellebex_prescription_pretrial_dialog_stop_color));

                    reviewDocInfoHeadHintTV.setVisibility(View.VISIBLE);
                    reviewDocInfoHeadTV.setVisibility(View.VISIBLE);
                    reviewDocInfoHeadHintTV.setText(getResources().getString(R.string.hs_prescription_review_fail_reasion_lable));
                    reviewDocInfoHeadTV.setText(detailRes.getReviewRejectReason());
                    break;
                // Status 8 shows the same rejection header as status 1 but offers only modify.
                case 8:
                    reviewStatusTimeTV.setVisibility(View.GONE);
                    reviewStatusHeadTV.setText(detailRes.getReviewStatusDesc());
                    reviewStatusHeadTV.setTextColor(getResources().getColor(R.color.wellebex_prescription_pretrial_dialog_stop_color));

                    reviewDocInfoHeadHintTV.setVisibility(View.VISIBLE);
                    reviewDocInfoHeadTV.setVisibility(View.VISIBLE);
                    reviewDocInfoHeadHintTV.setText(getResources().getString(R.string.hs_prescription_review_fail_reasion_lable));
                    reviewDocInfoHeadTV.setText(detailRes.getReviewRejectReason());

                    prpContinueTV.setVisibility(View.GONE);
                    prpModifyTV.setVisibility(View.VISIBLE);
                    prpNullifyTV.setVisibility(View.GONE);
                    addDrugReaionTV.setVisibility(View.GONE);
                    payStatusLL.setVisibility(View.GONE);
                    break;
                // Any other status: the bottom buttons depend on pay status. A known pay status
                // other than 2 shows all three, and null or 2 shows only continue. The reviewer
                // line joins only the non-empty fields, each followed by two spaces, so a name
                // "A", an empty level and a workplace "B" give "A  B  ".
                default:

                    reviewStatusTimeTV.setVisibility(View.GONE);
                    if (detailRes.getPayStatus() != null && detailRes.getPayStatus() != 2) {
                        prpContinueTV.setVisibility(View.VISIBLE);
                        prpModifyTV.setVisibility(View.VISIBLE);
                        prpNullifyTV.setVisibility(View.VISIBLE);
                    } else {
                        prpContinueTV.setVisibility(View.VISIBLE);
                        prpModifyTV.setVisibility(View.GONE);
                        prpNullifyTV.setVisibility(View.GONE);
                    }
                    prpModifyTV.setTextColor(getResources().getColor(R.color.wellebex_prescription_adddrug_word_bg));
                    prpModifyTV.setBackground(getResources().getDrawable(R.drawable.wellebex_prescription_stroke_lightprimary));
                    addDrugReaionTV.setVisibility(View.GONE);
                    reviewStatusHeadTV.setText(detailRes.getReviewStatusDesc());

                    reviewDocInfoHeadHintTV.setVisibility(View.VISIBLE);
                    reviewDocInfoHeadTV.setVisibility(View.VISIBLE);
                    reviewDocInfoHeadHintTV.setText(getResources().getString(R.string.hs_prescription_review_doc_name));
                    StringBuffer reviewDocInfo = new StringBuffer()
                            .append(TextUtils.isEmpty(detailRes.getReviewPhaName()) ? "" : detailRes.getReviewPhaName() + "  ")
                            .append(TextUtils.isEmpty(detailRes.getReviewPhaMediLevelName()) ? "" : detailRes.getReviewPhaMediLevelName() + "  ")
                            .append(!TextUtils.isEmpty(detailRes.getReviewPhaWorkPlace()) ? detailRes.getReviewPhaWorkPlace() + "  " : "");
                    reviewDocInfoHeadTV.setText(reviewDocInfo.toString());

                    break;
            }
            // 审核中时定时刷新详情
            if(reviewResult == 0 || reviewResult == 7){
                // Schedules a single re-fetch. Each response that is still pending schedules the
                // next one, so polling ends as soon as a response arrives with another status.
                reTryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPrescriptionDetail();
                    }
                }, RETRY_TIME_interval);
            }
        }else{
            // A null review status uses the same button rules as the default branch but shows a
            // fixed approved text and hides the reviewer info.
            reviewStatusTimeTV.setVisibility(View.GONE);
            if (detailRes.getPayStatus() != null && detailRes.getPayStatus() != 2) {
                prpContinueTV.setVisibility(View.VISIBLE);
                prpModifyTV.setVisibility(View.VISIBLE);
                prpNullifyTV.setVisibility(View.VISIBLE);
            } else {
                prpContinueTV.setVisibility(View.VISIBLE);
                prpModifyTV.setVisibility(View.GONE);
                prpNullifyTV.setVisibility(View.GONE);
            }
            prpModifyTV.setTextColor(getResources().getColor(R.color.wellebex_prescription_adddrug_word_bg));
            prpModifyTV.setBackground(getResources().getDrawable(R.drawable.wellebex_prescription_stroke_lightprimary));
            addDrugReaionTV.setVisibility(View.GONE);
            reviewStatusHeadTV.setText("审核通过");
            reviewStatusHeadTV.setVisibility(View.VISIBLE);

            reviewDocInfoHeadHintTV.setVisibility(View.GONE);
            reviewDocInfoHeadTV.setVisibility(View.GONE);
            reviewDocInfoHeadHintTV.setText(getResources().getString(R.string.hs_prescription_review_doc_name));
        }

        // A non-empty medical order is shown in the footer. Otherwise the whole medical-order
        // block is hidden.
        if (!TextUtils.isEmpty(detailRes.getMedicalOrder())) {
            medicalOrderTV.setVisibility(View.VISIBLE);
            medicalOrderTV.setText(detailRes.getMedicalOrder());

        } else {
            medicalOrderLL.setVisibility(View.GONE);
        }

        if (detailRes.getPrescriptionFee() != null) {
            fastPrescriptionPriceRL.setVisibility(View.VISIBLE);
            // The fee is shown with a ￥ prefix, formatted by CommonUtils.formatNumber with 2 as
            // its first argument.
            fastPrescriptionPriceSetTV.setText("￥" + CommonUtils.formatNumber(2, detailRes.getPrescriptionFee()));
        } else {
            fastPrescriptionPriceRL.setVisibility(View.GONE);
        }
        // Copies the ids from the response so later delete, bind, preview and remark requests use
        // the server's values. patId keeps its Intent value when the response has none.
        pscriptId = detailRes.getPscriptId();
        if (detailRes.getPatId() != null) {
            patId = detailRes.getPatId();
        }
        batchNo = detailRes.getBatchNo();
        accessVisitId = detailRes.getAccessVisitId();

        patNameTV.setText(detailRes.getPatName());
        patSexTV.setText(CommonUtils.genderToText(detailRes.getPatSex()));
        patAgeTV.setText(detailRes.getPatAgeDesc());

        // A nullified record (abolition 1) overrides the button choices made above: only continue
        // stays visible, and the pay row shows the nullified text without an arrow.
        if (detailRes.getAbolition() == 1) {
            prpNullifyIV.setVisibility(View.VISIBLE);
            payStatusTV.setText(R.string.wellebex_pay_status_prpnullify_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);
            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.GONE);
            prpNullifyTV.setVisibility(View.GONE);
        } else {
            // Otherwise the pay status decides the pay text, and a paid status can still reduce
            // the buttons to continue only.
            handlePayStatusDes(detailRes.getPayStatus());
        }

        prpIdTV.setText(detailRes.getAccPscriptId());
        resultTV.setText(detailRes.getResult());
        // Rows are grouped and loaded once. Later polls refresh the header fields but not the
        // list.
        if (firstAddDrug) {
            createDataList();
            loadMedList();
            firstAddDrug = false;
        }

        // Listeners are attached only after detailRes is set, which the continue and modify
        // handlers need.
        prpNullifyTV.setOnClickListener(viewClickListener);
        prpContinueTV.setOnClickListener(viewClickListener);
        prpModifyTV.setOnClickListener(viewClickListener);
        addDrugReaionTV.setOnClickListener(viewClickListener);
        // Replaces any earlier dialog on each call with one whose entered text is saved through
        // setAddDrugReasion.
        mDailog = new ReasonsForSupplementaryDrugUseDialog(PrescriptionRecordDetailActivity.this);
        mDailog.setListener(new ReasonsForSupplementaryDrugUseDialog.ReasonListener() {

            @Override
            public void onReasonEntered(String text) {
                setAddDrugReasion(text);

            }
        });
    }

    /**
     * Maps the pay status to the header pay row. 0 (unpaid) shows an emphasised text and arrow and
     * makes the row open the pay-code screen. 1 (paid) reduces the buttons to continue only. 2
     * shows a time-out text. Null or any other value shows an unknown text. Every branch except 0
     * clears the text's compound drawables.
     */
    private void handlePayStatusDes(Integer payStatus) {
        if (payStatus == null) {
            payStatusTV.setText(R.string.wellebex_common_unnknow_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);
        } else if (payStatus == 0) {
            payStatusArrowIV.setVisibility(View.VISIBLE);
            payStatusTV.setText(R.string.wellebex_pay_status_not_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_emphasis));
            payStatusLL.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    //点击未缴费，跳转缴费二维码页面
                    RequestParams2 postData = new RequestParams2();
                    // The pay-code screen gets the prescription id, both sign values from the
                    // record and the FAST_PRP_FROM_NAVI business type. All are read from detailRes
                    // when the row is clicked.
                    postData.put("pscriptId", detailRes.getPscriptId());
                    postData.put("qrCode", detailRes.getSign());
                    postData.put("alipayqrCode", detailRes.getAlipaySign());
                    postData.put("bizType", BizTypeEnums.FAST_PRP_FROM_NAVI);
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_CODE.val(), postData);
                }
            });
        } else if (payStatus == 1) {
            payStatusTV.setText(R.string.wellebex_pay_status_success_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);
            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.GONE);
            prpNullifyTV.setVisibility(View.GONE);
        } else if (payStatus == 2) {
            payStatusTV.setText(R.string.wellebex_pay_status_time_out_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);

        } else {
            payStatusTV.setText(R.string.wellebex_common_unnknow_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);

        }
    }

    /**
     * Second step of nullifying, run only after a successful delete. On success it switches the
     * screen to the nullified state locally, with the same view changes as setViewData's abolition
     * branch, without re-fetching. A failure only dismisses the progress dialog.
     */
    private void nullifyPrescriptionHttp() {
        showProgressDialog(PrescriptionRecordDetailActivity.this);
        PrescriptionRequest.bindPrescriptionToBatch(this, source ? accessVisitId : null, batchNo, pscriptId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> mList, String paramName) {
                cancelProgressDialog();
                prpNullifyIV.setVisibility(View.VISIBLE);
                payStatusTV.setText(R.string.wellebex_pay_status_prpnullify_hint);
                payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
                payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                payStatusArrowIV.setVisibility(View.GONE);
                prpContinueTV.setVisibility(View.VISIBLE);
                prpModifyTV.setVisibility(View.GONE);
                prpNullifyTV.setVisibility(View.GONE);

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 根据处方类型构建处方单列表项目
     */
    private void createDataList() {

        // Sorts the record's items into groups after their title rows: type 1 goes to goods, type
        // 2 to health products, and a null or any other type to drugs. Example: types [1, null, 3]
        // give one goods item and two drug items.
        for (PrescriptionDrugInfoRes drugItem : detailRes.getDetailList()) {
            if (drugItem.getType() != null && drugItem.getType() == 1) {
                goodsTmpList.add(drugItem);
            } else if (drugItem.getType() != null && drugItem.getType() == 2) {
                productsTmpList.add(drugItem);
            } else {
                drugTmpList.add(drugItem);
            }
        }
    }

    /**
     * Called through PrescriptionReviewListener; it opens the preview for the current pscriptId.
     */
    @Override
    public void reviewPrescription() {
        getPrescriptionPreviewDetail();
    }

    /**
     * EventBus delivers this on the main thread for any posted PrescriptionSummaryRes, and the
     * screen closes whatever the event's content.
     */
    public void onEventMainThread(PrescriptionSummaryRes summaryRes) {
        finish();
    }
}
