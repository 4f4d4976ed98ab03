/*
 * Shows one prescription or goods order fetched by id, splitting its detail lines into a drug
 * section and a goods section that each start with a title row. It also offers continue, modify
 * and nullify actions according to the abolition flag and pay status. initLayout registers
 * listeners, reads the intent extras, builds the adapter with its footer and seeded title rows,
 * then starts the detail request. On success, setViewData stores the result in detailRes, fills
 * the header and status views, builds the sections and wires the buttons; the pay-code and nullify
 * handlers later read detailRes. The screen closes on user logout or when a LongIntHolder event
 * arrives.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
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
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.LongIntHolder;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.bridge.response.prescription.PrescriptionPreviewDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.SimpleDrugListAdapter;
import com.wellebex.prescription.listener.PrescriptionReviewListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方清单
 */
public class PrescriptionFastDetailActivity extends WellebexBaseActivity implements IUserStatusListener, PrescriptionReviewListener {
    /*控件绑定 start*/
    @InjectView
    private Toolbar wellebexToolBar; //顶部标题和更多按钮
    @InjectView
    private SwipeRefreshLayout drugListSRL; //下拉刷新ViewGroup
    @InjectView
    private RecyclerView drugListRV; //列表项
    /*控件绑定 end*/

    /**
     * 药品列表适配器
     */
    private SimpleDrugListAdapter mAdapter;

    /**
     * RecyclerView管理器
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * 查询的id
     */
    private long pscriptId;
    /**
     * Read from the "source" extra, falling back to -666 when the extra is absent.
     */
    private int source;

    /**
     * 处方状态相关的几个控件
     */
    @InjectView
    private View prpIdRL;
    @InjectView
    private TextView prpIdTV;
    @InjectView
    private TextView resultTV;
    @InjectView
    private View payStatusOrderIdDivider;
    @InjectView
    private ImageView payStatusArrowIV;
    @InjectView
    private TextView payStatusTV;
    @InjectView
    private View patientDiseaseDivider;
    @InjectView
    private TextView prpContinueTV;
    @InjectView
    private TextView prpModifyTV;
    @InjectView
    private TextView prpNullifyTV;
    @InjectView
    private ImageView prpNullifyIV;
    @InjectView
    private View payStatusLL;
    @InjectView
    private View diseaseLL;

    /**
     * 处方详情数据以及跳转相关参数
     */
    private OltPrescriptionOIVo detailRes;
    /**
     * Sent with the detail request; when it equals the FAST_GOODS code name, prescription-only
     * rows are hidden and the goods bizType is used for payment.
     */
    private String consType;

    @InjectView
    private TextView patNameTV;
    @InjectView
    private TextView patSexTV;

    @InjectView
    private TextView patAgeTV;

    /**
     * The list handed to the adapter; loadMedList clears and rebuilds it from the two temporary
     * lists.
     */
    private ArrayList<PrescriptionDrugInfoRes> medList = new ArrayList<PrescriptionDrugInfoRes>();

    /**
     * Found in the inflated toolbar menu; a click on it requests the prescription preview.
     */
    private ActionMenuItemView toolbarPreviewBtn;

    /**
     * RecyclerView适配器的footer
     */
    private View footer;

    private LinearLayout addDrugLL;
    private LinearLayout medicalOrderLL;


    /**
     * Disabled and hidden in initAdapter, so the footer shows the doctor's order only through
     * medicalOrderTV.
     */
    private EditText medicalOrderCET;
    private TextView medicalOrderTV;

    /**
     * 处方临时列表
     */
    private List<PrescriptionDrugInfoRes> drugTmpList = new ArrayList<PrescriptionDrugInfoRes>();
    /**
     * Index 0 of each temporary list is the title row added in initAdapter, and createDataList
     * appends real items after it, so a size of 1 means the section is empty.
     */
    private List<PrescriptionDrugInfoRes> goodsTmpList = new ArrayList<PrescriptionDrugInfoRes>();

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_fast_detail;
    }

    @Override
    protected void initLayout() {
        // Order matters: getBundleData must run before initViewData because the detail request
        // uses consType and pscriptId, and initAdapter must run before the request so footer and
        // medicalOrderTV exist when setViewData touches them.
        setToolBar(wellebexToolBar);

        // 监听用户状态变化
        WellebexUserManager.getInstance().register(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        initWholeView();
        getBundleData();
        initAdapter();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout so the user manager and EventBus stop
        // calling this activity after it is destroyed.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 获取上页面传送过来的数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave source at -666, pscriptId at 0 and consType at null; all
            // requests in this class use these values as they are.
            source = intent.getIntExtra("source", -666);
            pscriptId = intent.getLongExtra("pscriptId", 0L);
            consType = intent.getStringExtra("consType");
        }
    }

    /**
     * 初始化处方界面的列表项
     */
    private void initAdapter() {
        // 设置下拉刷新样式
        drugListSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
        // Converts 24dp to pixels for the refresh spinner's end offset; at a density of 2.0 this
        // is 48 pixels.
        drugListSRL.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Pull-to-refresh is switched off, so the layout only supplies the spinner styling.
        drugListSRL.setEnabled(false);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        //处方界面适配器
        mAdapter = new SimpleDrugListAdapter(this, this);
        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mAdapter);
        // Inflating with the RecyclerView as parent but attachToRoot false gives the footer proper
        // layout params, while the adapter decides where it is attached.
        footer = LayoutInflater.from(this).inflate(
                R.layout.wellebex_prescription_list_drug_footer, drugListRV,
                false);//用来inflate一个layout文件，并且返回相应的view,尾部
        addDrugLL = (LinearLayout) footer.findViewById(R.id.addDrugLL);//添加药品 LinearLayout
        medicalOrderCET = (EditText) footer.findViewById(R.id.medicalOrderCET);//医嘱信息
        medicalOrderTV = (TextView) footer.findViewById(R.id.medicalOrderTV);//医嘱信息

        // This screen only displays the items, so the add-drug entry in the shared footer layout
        // is hidden.
        addDrugLL.setVisibility(View.GONE);//隐藏添加药品
        medicalOrderLL = (LinearLayout) footer.findViewById(R.id.medicalOrderLL);

        medicalOrderCET.setEnabled(false);
        medicalOrderCET.setVisibility(View.GONE);
        mAdapter.setFooterView(footer);

        // Title-only items with no type; they head each section when loadMedList copies the lists
        // into medList.
        PrescriptionDrugInfoRes preDrug = new PrescriptionDrugInfoRes();
        preDrug.setItemTitle(getString(R.string.wellebex_prescription_item_type_drug_label));
        drugTmpList.add(preDrug);

        PrescriptionDrugInfoRes preGoods = new PrescriptionDrugInfoRes();
        preGoods.setItemTitle(getString(R.string.wellebex_prescription_item_type_goods_label));
        goodsTmpList.add(preGoods);
    }

    /**
     * 创建处方展示列表
     */
    private void createDataList() {
        // Items with type 1 go to the goods list; every other item, including one with a null
        // type, goes to the drug list. For example, types [null, 0, 1] leave the drug list with
        // its title plus 2 items and the goods list with its title plus 1.
        if (!InputValidator.isListEmpty(detailRes.getDetailList())) {
            for (PrescriptionDrugInfoRes drug : detailRes.getDetailList()) {
                if (drug.getType() != null && drug.getType().intValue() == 1) {//物品
                    goodsTmpList.add(drug);
                    continue;
                }
                drugTmpList.add(drug);
            }
        }
    }

    /**
     * 初始化界面Data数据
     */
    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_preview);

        // The menu item view is looked up by id on the toolbar after inflating the menu; it starts
        // hidden and its click opens the preview.
        toolbarPreviewBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarPreviewBtn);
        toolbarPreviewBtn.setText(R.string.wellebex_prescription_fast_detail_label);
        toolbarPreviewBtn.setVisibility(View.GONE);
        toolbarPreviewBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) { //展示处方单
                getPrescriptionPreviewDetail();
            }
        });

        //加载患者相关的列表数据
        getPrescriptionFastDetailHttp();
    }

    /**
     * 获取处方笺详细记录
     */
    private void getPrescriptionFastDetailHttp() {
        // The progress started here is ended in both callbacks; a null result shows the empty view
        // instead of filling the screen.
        startProgress();
        PrescriptionRequest.getOltPrescription(PrescriptionFastDetailActivity.this,
                consType, pscriptId, new IHttpRequestListener<OltPrescriptionOIVo>() {
                    @Override
                    public void onSuccess(OltPrescriptionOIVo res,
                                          List<OltPrescriptionOIVo> list,
                                          String msg) {
                        endProgress();
                        if (res == null) {
                            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                            return;
                        }
                        setViewData(res);
                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {
                        // The failure view gets a click listener that repeats this whole request,
                        // so the user can retry without leaving the screen.
                        endProgress();
                        // 显示重试按钮，重新请求
                        setViewByStatus(WellebexBaseActivity.FAIL_VIEW)
                                .setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        getPrescriptionFastDetailHttp();
                                    }
                                });
                    }
                });
    }

    /**
     * 填充数据
     */
    private void setViewData(final OltPrescriptionOIVo res) {
        setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);

        // Kept in a field because the pay-code click handler and nullifyPrescriptionHttp read it
        // later.
        detailRes = res;

        //设置医嘱信息
        if (!TextUtils.isEmpty(detailRes.getMedicalOrder())) {
            medicalOrderTV.setText(detailRes.getMedicalOrder());
        } else {
            // With no doctor's order the whole footer is hidden, not just its text.
            footer.setVisibility(View.GONE);
        }

        // 读取数据，处方状态显示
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
            // Every abolition value other than 1 falls through to the pay-status rules.
            handlePayStatusDes(res.getPayStatus());
        }

        patNameTV.setText(detailRes.getPatName());//获取患者姓名
        patSexTV.setText(CommonUtils.genderToText(detailRes.getPatSex()));//获取患者性别
        patAgeTV.setText(detailRes.getPatAgeDesc());//获取患者年龄

        // Goods orders hide the prescription id row, both dividers and the disease block; other
        // types show the accepted prescription id and result text.
        if (UserEnums.ConsType.FAST_GOODS.getCodeName().equals(consType)) {
            //商品购买不显示处方相关的信息 处方号，付费状态/处方号<divide>，结果/处方状态<divide>:diseaseTV
            prpIdRL.setVisibility(View.GONE);
            payStatusOrderIdDivider.setVisibility(View.GONE);
            patientDiseaseDivider.setVisibility(View.GONE);
            diseaseLL.setVisibility(View.GONE);
        } else {
            prpIdTV.setText(detailRes.getAccPscriptId());
            resultTV.setText(detailRes.getResult());
        }

        // createDataList must fill the temporary lists before loadMedList copies them into the
        // adapter list.
        createDataList();
        loadMedList();

        // Continue opens the prescription list with modifyFlag false and source 2002, using the
        // captured response; the id is turned into a string by concatenation, so 12345 becomes
        // "12345".
        prpContinueTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                //跳入处方单
                RequestParams2 params = new RequestParams2();
                params.put("patId", res.getPatId());//获取患者id，用于选择处方人
                params.put("patName", res.getPatName());//获取患者姓名
                params.put("age", res.getPatAgeDesc());//获取患者年龄
                params.put("sex", res.getPatSex());//患者性别
                params.put("phone", res.getPatPhoneNo());//获取患者电话
                params.put("modifyFlag", false);//true：修改处方，false：续方
                params.put("pscriptId", res.getPscriptId() + "");//获取处方号
                params.put("source", 2002);
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(), params);
            }

        });

        // Modify first calls deletePrescription with the intent's pscriptId and opens the list
        // with modifyFlag true only in its success callback; on failure a toast appears and the
        // screen stays as it is.
        prpModifyTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) { //修改
                PrescriptionRequest.deletePrescription(PrescriptionFastDetailActivity.this, pscriptId, new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result, List<Boolean> lists, String msg) { //修改
                        RequestParams2 params = new RequestParams2();
                        params.put("patId", res.getPatId());//获取患者id，用于选择处方人
                        params.put("patName", res.getPatName());//获取患者姓名
                        params.put("age", res.getPatAgeDesc());//获取患者年龄
                        params.put("sex", res.getPatSex());//患者性别
                        params.put("phone", res.getPatPhoneNo());//获取患者电话
                        params.put("modifyFlag", true);//true：修改处方，false：续方
                        params.put("pscriptId", res.getPscriptId() + "");//获取处方号
                        params.put("source", 2002);
                        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(), params);
                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {
                        ToastHelper.show(PrescriptionFastDetailActivity.this, getString(R.string.wellebex_prescription_button_notmodifytip_hint));
                    }
                });
            }
        });

        // Nullify asks for confirmation first; on yes it calls deletePrescription and, only if
        // that succeeds, nullifyPrescriptionHttp; on cancel nothing happens.
        prpNullifyTV.setOnClickListener(new SafeClickListener() {//作废
            @Override
            public void onSingleClick(View v) {
                new MaterialDialog.Builder(PrescriptionFastDetailActivity.this)
                        .theme(Theme.LIGHT)
                        .content(R.string.wellebex_prescription_nullify_content)
                        .positiveText(android.R.string.yes)
                        .negativeText(android.R.string.cancel)
                        .callback(new MaterialDialog.ButtonCallback() {

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                PrescriptionRequest.deletePrescription(PrescriptionFastDetailActivity.this, pscriptId, new IHttpRequestListener<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result, List<Boolean> lists, String msg) {
                                        nullifyPrescriptionHttp();
                                    }

                                    @Override
                                    public void onFail(String errorNo, String errorInfo) {
                                        ToastHelper.show(PrescriptionFastDetailActivity.this, getString(R.string.wellebex_prescription_button_notnullifytip_hint));
                                    }
                                });
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {

                            }
                        }).show();
            }
        });

    }

    /**
     * 处理处方的支付状态
     * 处方的支付状态
     * 0：未支付
     * 1：已支付
     * 2：过期
     * null：未知状态
     */
    private void handlePayStatusDes(Integer payStatus) {
        // Only status 0 (unpaid) shows the arrow, makes the pay-status row clickable and shows all
        // three actions; statuses 1 and 2, any other value and null show just the continue action
        // with their own text, and null and unknown values share the same text.
        if (payStatus == null) {
            payStatusTV.setText(R.string.wellebex_common_unnknow_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);

            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.GONE);
            prpNullifyTV.setVisibility(View.GONE);

        } else if (payStatus.intValue() == 0) {
            payStatusArrowIV.setVisibility(View.VISIBLE);
            payStatusTV.setText(R.string.wellebex_pay_status_not_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_emphasis));

            // The click listener is attached only in the unpaid case, so in every other state
            // tapping the row does nothing.
            payStatusLL.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    RequestParams2 params = new RequestParams2();
                    // detailRes is read at click time, not when the listener is created; the
                    // bizType sent depends on whether consType is the goods type.
                    params.put("pscriptId", detailRes.getPscriptId());
                    params.put("qrCode", detailRes.getSign());
                    params.put("alipayqrCode", detailRes.getAlipaySign());

                    params.put("bizType", UserEnums.ConsType.FAST_GOODS.getCodeName().equals(consType)
                            ? BizTypeEnums.FAST_GOODS_FROM_NAVI
                            : BizTypeEnums.FAST_PRP_FROM_NAVI);//免挂号购买药品处方来源
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_CODE.val(), params);
                }
            });

            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.VISIBLE);
            prpNullifyTV.setVisibility(View.VISIBLE);

        } else if (payStatus.intValue() == 1) {
            payStatusTV.setText(R.string.wellebex_pay_status_success_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);

            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.GONE);
            prpNullifyTV.setVisibility(View.GONE);

        } else if (payStatus.intValue() == 2) {//0：未支付,1：已支付, 2：过期
            payStatusTV.setText(R.string.wellebex_pay_status_time_out_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);

            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.GONE);
            prpNullifyTV.setVisibility(View.GONE);

        } else {
            payStatusTV.setText(R.string.wellebex_common_unnknow_hint);
            payStatusTV.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            payStatusTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            payStatusArrowIV.setVisibility(View.GONE);

            prpContinueTV.setVisibility(View.VISIBLE);
            prpModifyTV.setVisibility(View.GONE);
            prpNullifyTV.setVisibility(View.GONE);

        }
    }

    /**
     * 展示处方单
     */
    private void getPrescriptionPreviewDetail() {
        // Requests the preview by pscriptId alone, passing null for every other filter; the dialog
        // is closed in both callbacks.
        showProgressDialog(this);

        // 获取处方单
        PrescriptionRequest.getPrescriptionPreview(PrescriptionFastDetailActivity.this, null,
                pscriptId, null, null, null, null, null, null,
                new IHttpRequestListener<PrescriptionPreviewDetailRes>() {

                    @Override
                    public void onSuccess(PrescriptionPreviewDetailRes res,
                                          List<PrescriptionPreviewDetailRes> list,
                                          String msg) {
                        cancelProgressDialog();

                        if (res != null) {
                            RequestParams2 params = new RequestParams2();
                            // HTML takes priority over the URL; if both are null the preview
                            // screen is still opened, just without a "prescriptionPreviewData"
                            // entry.
                            if (res.getHtml() != null) {
                                params.put("prescriptionPreviewData", res.getHtml());
                            } else if (res.getUrl() != null) {
                                params.put("prescriptionPreviewData", res.getUrl());
                            }
                            openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PREVIEW.val(), params);
                        } else {
                            ToastHelper.show(PrescriptionFastDetailActivity.this, getString(R.string.wellebex_prescription_preview_no_data));
                        }
                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {
                        // A failed preview request only closes the dialog; no message is shown.
                        cancelProgressDialog();
                    }
                });

    }

    /**
     * 作废处方
     */
    private void nullifyPrescriptionHttp() {
        // Nullifies by calling bindPrescriptionToBatch with the visit id, batch number and
        // prescription id from detailRes, so setViewData must have run first.
        showProgressDialog(this);

        // 作废某个处方
        PrescriptionRequest.bindPrescriptionToBatch(PrescriptionFastDetailActivity.this,
                detailRes.getAccessVisitId(), detailRes.getBatchNo(), detailRes.getPscriptId(), new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result,
                                          List<Boolean> lists,
                                          String msg) {
                        cancelProgressDialog();
                        // Updates the views locally to the same state as the abolition branch in
                        // setViewData, instead of reloading the detail.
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
                    public void onFail(String errorNo, String errorInfo) {
                        // On failure the dialog closes and the status views stay unchanged.
                        cancelProgressDialog();
                    }
                });
    }


    /**
     * 加载药品列表
     */
    private void loadMedList() {

        // Clearing first keeps repeated calls from stacking items; a section is added only when
        // its list holds more than the title row.
        medList.clear();//清空药品列表
        if (drugTmpList.size() > 1) {//药品列表
            medList.addAll(drugTmpList);
        }
        if (goodsTmpList.size() > 1) {//物品列表
            medList.addAll(goodsTmpList);
        }

        // The adapter receives the same medList instance on every refresh.
        mAdapter.refreshDataList(medList);//更新药品列表
    }


    /**
     * 监听用户注销
     */
    @Override
    public void onUserLogout() {
        // Logging out closes this screen because its data belongs to the logged-in user.
        super.finish();
    }

    @Override
    public void onUserLogin() {
        //不处理登陆事件
    }


    /**
     * 收到事件后关闭界面
     */
    public void onEventMainThread(LongIntHolder answer) {
        // EventBus 2 calls onEventMainThread methods on the main thread; any LongIntHolder posted
        // while this activity is registered closes it, whatever the event's values.
        finish();
    }


    /**
     * Required by PrescriptionReviewListener, which the adapter is given; this screen takes no
     * action when it is called.
     */
    @Override
    public void reviewPrescription() {
        //什么都不做
    }

}
