/*
 * Builds a new drug order or goods order for one patient and submits it to the server. It reads
 * the patient and consultation data from the launching Intent. The user adds items through a
 * picker screen opened with request code 65, and items with the same drug code are merged. The
 * bizType value read at start decides the titles and labels, whether prescription pictures are
 * fetched, and the type and saleType sent on submit. initLayout must call getBundleData before
 * initViewData, because the view setup reads bizType, patName and consId. The screen registers
 * with the user manager so a logout closes it, and unregisters in onDestroy.
 */
package com.wellebex.prescription.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.contants.BridgeContants.BridgeActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionPicVo;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.DrugUsageViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DrugOrderCreateActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView drugAddText;
    @InjectView
    private TextView patientNameText;
    @InjectView
    private ListView drugListView;
    @InjectView
    private TextView addDrugTV;
    @InjectView
    private TextView drugOrderEmptyText;
    @InjectView
    private View prpImageLayout;
    @InjectView
    private ReferralImageGridView imageGridView;

    /**
     * Never null after getBundleData. The two FAST_PRP_* values mean prescription mode, and any
     * other value means goods mode.
     */
    private BizTypeEnums bizType;
    private long patId;//患者ID
    private long usId;//用户Id
    private String patName;//患者名称
    private String patPhoneNo;//患者电话
    private String consType;//就诊类型
    /**
     * Set to -1 when the extra is missing. It is used to fetch prescription pictures and is sent
     * as mainCons only when positive.
     */
    private long consId;

    private ListDataAdapter<PrescriptionDrugUsageBackRes> mAdapter;
    /**
     * Shared by add, long-press delete, the back confirmation and submit. Each drug code appears
     * at most once, because picking a duplicate raises its pack count instead.
     */
    private List<PrescriptionDrugUsageBackRes> drugList = new ArrayList<>();

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A default of -1 marks a missing id, and submitDrugOrderHttp turns any non-positive
            // id into null.
            consId = intent.getLongExtra("consId", -1);
            patId = intent.getLongExtra("patId", -1);
            usId = intent.getLongExtra("usId", -1);
            patName = intent.getStringExtra("patName");
            patPhoneNo = intent.getStringExtra("phone");
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            consType = intent.getStringExtra("consType");
        }
        // The fallback keeps every later bizType comparison working when the extra is missing or
        // the Intent is null.
        bizType = bizType == null ? BizTypeEnums.FAST_PRP_FROM_IM : bizType;
    }

    /**
     * 获取处方单图片
     */
    private void getDrugOrderImageHttp() {
        //获取成功后，显示到imageGridView控件上
        showProgressDialog(this);
        PrescriptionRequest.getOltPrescriptionPic(this, consId, new IHttpRequestListener<OltPrescriptionPicVo>() {
            @Override
            public void onSuccess(OltPrescriptionPicVo result, List<OltPrescriptionPicVo> resultList, String msg) {
                cancelProgressDialog();
                // The picture area is made visible only when at least one picture comes back. With
                // an empty list, or on failure, it stays as the layout defines it.
                if (!InputValidator.isListEmpty(resultList)) {
                    prpImageLayout.setVisibility(View.VISIBLE);
                    setImageAdapter(resultList);
                }
            }

            @Override
            public void onFail(String code, String message) {
                cancelProgressDialog();
            }
        });

    }

    private void initViewData() {
        // FAST_PRP_FROM_IM or FAST_PRP_FROM_NAVI gets the prescription title, and every other
        // bizType gets the goods title.
        setTitle(bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI ? R.string.wellebex_prescription_drug_order_name : R.string.wellebex_prescription_goods_order_name);
        drugAddText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty list blocks submission with a toast, so the server never receives an
                // order with no items.
                if (InputValidator.isListEmpty(drugList)) {
                    ToastHelper.show(DrugOrderCreateActivity.this, getString(R.string.wellebex_prescription_no_drug_hint));
                } else {
                    //开立处方单以及商品单
                    submitDrugOrderHttp();
                }
            }
        });
        patientNameText.setText(patName);
        // The adapter must exist before refreshDrugList or onActivityResult calls
        // mAdapter.setItems.
        setDrugListAdapter();

        // Only prescription modes fetch the pictures attached to the consultation.
        if (bizType == BizTypeEnums.FAST_PRP_FROM_IM
                || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) {//如果是快速诊疗的话，获取处方单图片
            getDrugOrderImageHttp();
        }
    }

    /**
     * Shows either the list or the empty text, then hands the same list object back to the adapter
     * so it redraws after any add or delete.
     */
    private void refreshDrugList() {
        if (InputValidator.isListEmpty(drugList)) {
            drugListView.setVisibility(View.GONE);
            drugOrderEmptyText.setVisibility(View.VISIBLE);
        } else {
            drugListView.setVisibility(View.VISIBLE);
            drugOrderEmptyText.setVisibility(View.GONE);
        }
        mAdapter.setItems(drugList);
    }


    private void setDrugListAdapter() {
        mAdapter = new ListDataAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionDrugUsageBackRes>() {

            @Override
            public ViewHolder<PrescriptionDrugUsageBackRes> createViewHolder(int viewType) {
                return new DrugUsageViewHolder();
            }
        });
        drugListView.setAdapter(mAdapter);
        addDrugTV.setText(bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI ? R.string.wellebex_prescription_add_med_hint : R.string.wellebex_prescription_add_goods_hint);
        addDrugTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                //打开“添加药品”列表，选择药品后返回该药品数据，并在该界面展示
                RequestParams2 params = new RequestParams2();
                // Tells the picker to return the drug without usage details. The result arrives in
                // onActivityResult.
                params.put("addDrugWithUsage", false);//新增时不带用法信息
                params.put("bizType", bizType);
                // Request code 65 must match the case in onActivityResult, or picked drugs are
                // silently dropped.
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_ADD_DRUGS.val(),
                        65, params);
            }
        });
        //设置长按删除事件
        drugListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new MaterialDialog.Builder(DrugOrderCreateActivity.this).theme(Theme.LIGHT)
                        .content(R.string.wellebex_prescription_delete_drug_hint)
                        .positiveText(R.string.wellebex_common_yes_hint)
                        .negativeText(R.string.wellebex_common_no_hint)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog materialDialog) {
                                // The position was captured when the dialog opened, so it is
                                // checked against the current size before removing. This avoids an
                                // out-of-range removal if the list shrank in the meantime.
                                if (position < drugList.size()) {
                                    drugList.remove(position);
                                    refreshDrugList();
                                }
                            }
                        }).show();
                // Returning true consumes the long press.
                return true;
            }
        });
        drugOrderEmptyText.setText(bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI ? R.string.wellebex_prescription_no_list : R.string.wellebex_prescription_no_goods_list);
    }

    /**
     * Wraps each picture URL in a ReferralTicketRes so the referral image adapter can be reused.
     * The adapter gets a count equal to the number of pictures.
     */
    private void setImageAdapter(List<OltPrescriptionPicVo> list) {
        List<ReferralTicketRes> imageList = new ArrayList<>();
        for (OltPrescriptionPicVo x : list) {
            ReferralTicketRes ticketRes = new ReferralTicketRes();
            ticketRes.setResUrl(x.getPicUrl());
            imageList.add(ticketRes);
        }
        ReferralImageAdapter adapter = new ReferralImageAdapter(this, imageList, imageList.size());
        imageGridView.setAdapter(adapter);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转大图展示页面
                if (view.getTag() instanceof ReferralTicketRes) {
                    RequestParams2 params = new RequestParams2();
                    params.put("imageUrl", ((ReferralTicketRes) view.getTag()).getResUrl());
                    openNewActivity(BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), params);
                }
            }
        });
    }


    /**
     * 开立处方单以及商品单
     */
    private void submitDrugOrderHttp() {
        showProgressDialog(this);
        // Each item is sent as its drug code plus its pack count, under the key minPackNum.
        JSONArray jsonArray = new JSONArray();
        for (PrescriptionDrugUsageBackRes x : drugList) {
            RequestParams2 item = new RequestParams2();
            item.put("drugCode", x.getDrugCode());
            item.put("minPackNum", x.getPackNum());
            jsonArray.put(item);
        }
        // Type is 0 for prescription modes and 1 otherwise. For example, FAST_GOODS_FROM_NAVI
        // gives type 1 and saleType 1, while FAST_PRP_FROM_IM gives type 0 and saleType null.
        int type = bizType == BizTypeEnums.FAST_PRP_FROM_IM
                || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI ? 0 : 1;
        Integer saleType = null;
        if (bizType == BizTypeEnums.FAST_GOODS_FROM_IM) {
            saleType = 0;
        } else if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI) {
            saleType = 1;
        }
        // This local shadows the field. The -1 default, or any non-positive id, becomes null so no
        // id is sent.
        Long patId = null;
        if (this.patId > 0) {
            patId = this.patId;
        }
        Long usId = null;
        if (this.usId > 0) {
            usId = this.usId;
        }
        // The consultation id is sent as a string, so 1024 becomes "1024", and it is null when
        // absent.
        String mainCons = null;
        if (this.consId > 0) {
            mainCons = String.valueOf(consId);
        }
        PrescriptionRequest.submitPrescriptionForm(this, type, saleType, patName, patPhoneNo, patId, usId, mainCons, consType, jsonArray, new IHttpRequestListener<PrescriptionSummaryRes>() {
            @Override
            public void onSuccess(PrescriptionSummaryRes result, List<PrescriptionSummaryRes> resultList, String msg) {
                cancelProgressDialog();
                // The summary is posted on the default EventBus before any navigation, so
                // subscribers learn of the new order.
                EventBus.getDefault().post(result);
                //如果是诊所购药，点击提交直接打开扫码付识别界面
                if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI) {
                    Intent intent_chart = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_CODE.val());
                    intent_chart.putExtra("qrCode", result.getSign());
                    intent_chart.putExtra("alipayqrCode", result.getAlipaySign());
                    intent_chart.putExtra("bizType", bizType);
                    if (!InputValidator.isListEmpty(result.getPscriptIds())) {
                        // Copies the boxed id list into a long array, which the Intent extra
                        // accepts.
                        long[] ids = new long[result.getPscriptIds().size()];
                        for (int i = 0; i < result.getPscriptIds().size(); i++) {
                            ids[i] = result.getPscriptIds().get(i);
                        }
                        intent_chart.putExtra("pscriptIds", ids);
                    }
                    intent_chart.putExtra("pscriptId", result.getPscriptId());

                    startActivity(intent_chart);
                }
                // Any successful submit closes this screen whatever the mode. On failure the
                // screen stays open with the list intact so the user can retry.
                finish();
            }

            @Override
            public void onFail(String code, String message) {
                cancelProgressDialog();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_drug_order_create;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        // This registration is paired with unRegister in onDestroy, and the callbacks below react
        // to login state.
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initViewData();
    }

    @Override
    protected void backConfirmEvent() {
        // With no items the screen closes at once. Otherwise a dialog asks the user before the
        // unsaved items are discarded.
        if (InputValidator.isListEmpty(drugList)) {
            finish();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.content(getString(R.string.wellebex_prescription_back_hint));
            builder.positiveText(R.string.wellebex_common_sure_hint);
            builder.negativeText(R.string.wellebex_common_cancel_hint);
            builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
            builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    finish();
                    super.onPositive(dialog);
                }
            });
            builder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 65:
                // A null parcel leaves the list unchanged.
                PrescriptionDrugUsageBackRes drugUsage = data.getParcelableExtra("drugUsageData");
                if (drugUsage != null) {
                    boolean isAdd = true;
                    for (PrescriptionDrugUsageBackRes x : drugList) {
                        // A drug already in the list has its pack count raised by one rather than
                        // being added again. For example, a second pick of a drug with pack count
                        // 1 leaves one row with count 2, and the returned object is dropped.
                        if (x.getDrugCode().equals(drugUsage.getDrugCode())) {
                            x.setPackNum(x.getPackNum() + 1);
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        drugList.add(drugUsage);
                    }
                    refreshDrugList();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        // Logout closes the screen directly and skips the back confirmation, even with unsaved
        // items.
        super.finish();
    }

    /**
     * Login needs no action here.
     */
    @Override
    public void onUserLogin() {
    }
}
