/*
 * Shows one prescription's review detail and lets the reviewer pass or reject it, identified by
 * the long "pscriptId" intent extra. initLayout reads the id, loads the detail from the server and
 * fills one ListView: the header holds status, order number and patient, the rows hold drugs, and
 * the footer holds the prescribing doctor, the pharmacist result and the review logs. The review
 * button opens one shared dialog. A pass goes through the CA sign-style check, then the doctor's
 * CA status, then an auth code, before submitReview. A rejection first collects reasons or a
 * remark. For statuses 0 and 7 a Handler counts down the seconds from server time to expiry and
 * reloads the detail once the count reaches zero.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.dialog.CASignPassWordDialog;
import com.wellebex.bridge.dialog.FastPrescriptionAddPriceDialog;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.request.PrescriptionReviewRequest;
import com.wellebex.bridge.response.casign.CAOpenStyleVO;
import com.wellebex.bridge.response.casign.DocCAInfo;
import com.wellebex.bridge.response.prescription.PrescriptionPreviewDetailRes;
import com.wellebex.bridge.response.prescriptionreview.DrugInfo;
import com.wellebex.bridge.response.prescriptionreview.PrescriptionReviewDetailRes;
import com.wellebex.bridge.response.prescriptionreview.ReviewResult;
import com.wellebex.bridge.response.prescriptionreview.ReviewResultVO;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.dialog.ReviewDialog;
import com.wellebex.prescription.entity.PrescriptionReviewFailReasonRes;
import com.wellebex.prescription.viewholder.DrugInfoReviewViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 处方审核详情
 */
public class PrescriptionReviewDetailActivity extends WellebexBaseActivity implements FastPrescriptionAddPriceDialog.OnAddListener, CASignPassWordDialog.OnCheckSuccessListener {

	@InjectView
	private Toolbar wellebexToolBar;

	private ActionMenuItemView toolbarPreviewBtn;

	@InjectView
	private ListView drugList;

	@InjectView
	private TextView subExamineButton;

	/**
	 * Adapter for the drug rows; its items are replaced by each successful detail load in
	 * doSuceeEvent.
	 */
	private ListDataAdapter<DrugInfo> mAdapter;

	private TextView subExamineSuceesButton;

	private TextView subExamineFailButton;

	private TextView dialogCancelText;

	private TagCloudEditView allReasonTcv;

	private EditText addMoreReasonCE;

	/**
	 * Maps each rejection reason label to whether it is selected, keeping insertion order; the tag
	 * cloud is drawn from it and redrawn after every tap.
	 */
	private LinkedHashMap<String, Boolean> diseaseMap = new LinkedHashMap<>();

	private View dialogView;

	private TextView dialogTitleText;

	/**
	 * Review status sent by submitReview: set to 2 when the review dialog opens, and to 1 when the
	 * dialog switches to reject mode.
	 */
	private Integer subReviewStatus;

	/**
	 * Trimmed text of the extra-remark field, read again just before each submit.
	 */
	private String remark;

	/**
	 * Created lazily and reused for both the pass/fail choice and the reject mode; both modes
	 * change the views inside dialogView rather than building a new dialog.
	 */
	private ReviewDialog myDialog;

	//处方id,点击查看预览需要
	private Long pscriptId;

	private TextView reviewDocInfoHint;

	/**
	 * Version returned by the last detail load and sent back unchanged with the review submit.
	 */
	private Integer version;

	private String reviewExpireTime;

	/**
	 * Sent with the submit as 1 when patSessionCheckBox is checked, else 0; recomputed on every
	 * submit.
	 */
	private Integer allowDoubleSign = 0;

	private FastPrescriptionAddPriceDialog authDialog;

	/**
	 * Seconds left before review expiry, decremented once per second by runnable; overwritten by
	 * getTimeDifference when a countdown starts.
	 */
	private int recLen = 60;
	/**
	 * Rejection reasons selected in tap order; joined into one comma-terminated string on submit.
	 */
	List<String> reasonList = new ArrayList<>();

	private TextView statusExplainText;
	private TextView statusText;
	private TextView orderNoText;
	private TextView patNameText;
	private TextView resultText;

	private TextView docNameText;
	private TextView docTitleText;
	private TextView docHosText;
	private TextView docDeptText;

	private RelativeLayout pharReviewResultRL;
	private TextView docReviewStatusTxt;
	private TextView reviewFailReasonHintTextView;
	private TextView reviewFailReasonTextView;
	private ImageView docSignatureIV;
	private TextView reviewDocNameHint;
	private LinearLayout reviewLogsLL;
	private LinearLayout reviewLogsAddLL;
	private Integer reviewResult;//评论结果

	/**
	 * Server "now" time from the last detail response, used as the start of the countdown.
	 */
	private String nowTimeStr;//当前服务器时间

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_prescription_review_detail;
	}

	/**
	 * Order matters: the toolbar and base views come first, and the request and listeners are set
	 * up only when a valid id was found; otherwise only the empty view is shown.
	 */
	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		initWholeView();
		if (getBundleData()) {
			//获取处方审核详情
			getPrescriptionReviewDetail();

			initViewListener();
			return;
		}
		setViewByStatus(EMPTY_VIEW);
	}

	private CASignPassWordDialog caDialog;

	// 初始化事件监听
	private void initViewListener() {
		caDialog = new CASignPassWordDialog(this);
		caDialog.setCallback(this);

		//toolbar初始化
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_preview);

		// The preview button exists only after inflateMenu, so this lookup must follow it or
		// findViewById returns null.
		toolbarPreviewBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarPreviewBtn);
		toolbarPreviewBtn.setText(R.string.wellebex_prescription_first_prescription_menu_btn);

		toolbarPreviewBtn.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				//获取处方预览数据
				getPrescriptionPreviewDetail();
			}
		});
		initMyView();

	}

	/**
	 * Shown only in reject mode; when checked, the rejection goes through the CA flow and is
	 * submitted with allowDoubleSign 1.
	 */
	private CheckBox patSessionCheckBox;

	/**
	 * Builds the list header, footer and review dialog views once and wires the dialog buttons;
	 * the view fields set here are filled later by doSuceeEvent.
	 */
	private void initMyView() {
		mAdapter = new ListDataAdapter<>();
		//数据和视图绑定适配
		mAdapter.setHolderCreator(new ViewHolderCreator<DrugInfo>() {
			@Override
			public ViewHolder<DrugInfo> createViewHolder(int position) {
				return new DrugInfoReviewViewHolder();
			}

		});
		//底部ListView
		View reviewDesView = LayoutInflater.from(PrescriptionReviewDetailActivity.this).inflate(R.layout.wellebex_include_prescription_review_druglist_footer, null);
		docNameText = (TextView) reviewDesView.findViewById(R.id.docNameText);
		docTitleText = (TextView) reviewDesView.findViewById(R.id.docTitleText);
		docHosText = (TextView) reviewDesView.findViewById(R.id.docHosText);
		docDeptText = (TextView) reviewDesView.findViewById(R.id.docDeptText);

		pharReviewResultRL = (RelativeLayout) reviewDesView.findViewById(R.id.pharReviewResultRL);
		docReviewStatusTxt = (TextView) reviewDesView.findViewById(R.id.docReviewStatusTxt);
		reviewFailReasonHintTextView = (TextView) reviewDesView.findViewById(R.id.reviewFailReasonHintTextView);
		reviewFailReasonTextView = (TextView) reviewDesView.findViewById(R.id.reviewFailReasonTextView);
		docSignatureIV = (ImageView) reviewDesView.findViewById(R.id.docSignatureIV);
		reviewDocNameHint = (TextView) reviewDesView.findViewById(R.id.reviewDocNameHint);
		reviewLogsLL = (LinearLayout) reviewDesView.findViewById(R.id.reviewLogsLL);
		reviewLogsAddLL = (LinearLayout) reviewDesView.findViewById(R.id.reviewLogsAddLL);
		reviewDocInfoHint =(TextView) reviewDesView.findViewById(R.id.reviewDocInfoHint);

		// Header and footer are added before setAdapter, which older Android versions require for
		// ListView.
		drugList.addFooterView(reviewDesView);

		//头部ListView
		View reviewHeaderView = LayoutInflater.from(PrescriptionReviewDetailActivity.this).inflate(R.layout.wellebex_include_prescription_review_header, null);
		statusExplainText = (TextView) reviewHeaderView.findViewById(R.id.statusExplainText);
		statusText = (TextView) reviewHeaderView.findViewById(R.id.statusText);
		orderNoText = (TextView) reviewHeaderView.findViewById(R.id.orderNoText);
		patNameText = (TextView) reviewHeaderView.findViewById(R.id.patNameText);
		resultText = (TextView) reviewHeaderView.findViewById(R.id.resultText);

		drugList.addHeaderView(reviewHeaderView);
		drugList.setAdapter(mAdapter);

		//审核对话框按钮
		dialogView = LayoutInflater.from(PrescriptionReviewDetailActivity.this)
				.inflate(R.layout.wellebex_dialog_prereview, null);
		dialogTitleText = (TextView) dialogView.findViewById(R.id.dialogTitleText);
		dialogCancelText = (TextView) dialogView.findViewById(R.id.dialogCancelText);
		subExamineSuceesButton = (TextView) dialogView.findViewById(R.id.subExamineSuceesButton);
		subExamineFailButton = (TextView) dialogView.findViewById(R.id.subExamineFailButton);
		allReasonTcv = (TagCloudEditView) dialogView.findViewById(R.id.allReasonTcv);
		addMoreReasonCE = (EditText) dialogView.findViewById(R.id.addMoreReasonCE);
		patSessionCheckBox = (CheckBox) dialogView.findViewById(R.id.patSessionCheckBox);
		// Resets the shared dialog to the pass/fail choice: the title and both buttons get their
		// texts, the reason views are hidden, and earlier reasons and remark are cleared, so a
		// reopened dialog never carries a previous rejection.
		subExamineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogTitleText.setText(getResources().
                        getString(R.string.wellebex_prescription_review_result_hintText));
				subReviewStatus = 2;
				subExamineSuceesButton.setText(getResources().
                        getString(R.string.wellebex_prescription_review_sucess_hintText));
				subExamineFailButton.setText(getResources().
                        getString(R.string.wellebex_prescription_review_fail_hintText));
				subExamineFailButton.setVisibility(View.VISIBLE);
				allReasonTcv.setVisibility(View.GONE);
				addMoreReasonCE.setVisibility(View.GONE);
				patSessionCheckBox.setVisibility(View.GONE);
				subExamineSuceesButton.setSelected(false);
				reasonList.clear();
				addMoreReasonCE.setText("");
				if (myDialog == null) {
					myDialog = new ReviewDialog(PrescriptionReviewDetailActivity.this, dialogView);
				}
				myDialog.show();
			}
		});
		// Cancelling also unchecks and hides the checkbox, so a later pass never inherits
		// allowDoubleSign 1.
		dialogCancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				subExamineSuceesButton.setSelected(false);
				patSessionCheckBox.setChecked(false);
				patSessionCheckBox.setVisibility(View.GONE);
				if (myDialog != null) {
					myDialog.dismiss();
				}
			}
		});
		// One button serves two roles, told apart by its current text. In reject mode (text equals
		// the submit string) it needs a remark or at least one reason, then takes the CA flow when
		// the checkbox is checked or submits directly otherwise. In choice mode it is a pass and
		// always starts with the CA sign-style check.
		subExamineSuceesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (subExamineSuceesButton.getText().equals(getResources().getString(R.string.wellebex_prescription_review_fail_reason_submit_Text))) {
					remark = addMoreReasonCE.getText().toString().trim();

					if (TextUtils.isEmpty(remark) && InputValidator.isListEmpty(reasonList)) {
						ToastHelper.show(PrescriptionReviewDetailActivity.this, "不通过原因或补充说明需要填写内容");
					}else {
						//审核保存结果
						if (patSessionCheckBox.isChecked()) {
                            getCAStyle(true);
                        }else {
                            setPrescriptionReviewResult();
                        }
						subExamineSuceesButton.setSelected(false);//审核不通过的状态
					}

				}else{
                    //先查看配置，配置弹框则弹框
                    getCAStyle(true);
				}

			}
		});
		subExamineFailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isNotPassEvent();

			}
		});

		// Toggles a reason: the first tap adds it and marks it true, a second tap removes it and
		// marks it false. For example, tapping "A" twice leaves reasonList empty and the map
		// holding A=false.
		allReasonTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, String name) {
                if (InputValidator.isListEmpty(reasonList)) {
                    reasonList.add(name);
                    diseaseMap.put(name, true);
                } else {
                    if (!reasonList.contains(name)) {
                        reasonList.add(name);
                        diseaseMap.put(name, true);
                    } else {
                        reasonList.remove(name);
                        diseaseMap.put(name, false);
                    }
                }
                allReasonTcv.refreshDatas(diseaseMap);

            }

        });

	}

	/**
	 *不通过处方操作事件
	 */
	private void isNotPassEvent() {
		subReviewStatus = 1;
		reasonList.clear();
		//不通过原因
		getPreReviewFailReason();
		dialogTitleText.setText(getResources().getString(R.string.wellebex_prescription_review_fail_reason_hintText));
		subExamineSuceesButton.setText(getResources().getString(R.string.wellebex_prescription_review_fail_reason_submit_Text));
		subExamineSuceesButton.setSelected(true);
		subExamineFailButton.setVisibility(View.GONE);
		addMoreReasonCE.setVisibility(View.VISIBLE);
		patSessionCheckBox.setVisibility(View.VISIBLE);
	}

	// 写入审核结果
	private void setPrescriptionReviewResult() {

        if (patSessionCheckBox.isChecked()) {
            allowDoubleSign = 1;
        }else {
            allowDoubleSign = 0;
        }
        remark = addMoreReasonCE.getText().toString().trim();
        StringBuffer reviewRejectBuffer = null;
        String changedStr = null;

        if (InputValidator.isListEmpty(reasonList)) {
            changedStr = null;
        } else {
            reviewRejectBuffer = new StringBuffer();
            for (int i = 0; i < reasonList.size(); i++) {
                reviewRejectBuffer.append(reasonList.get(i));
                reviewRejectBuffer.append(",");
            }
            changedStr = reviewRejectBuffer.toString();
        }

        // The empty check is repeated here because the CA callbacks reach this method without
        // passing the button handler's check.
        if (subExamineSuceesButton.getText().equals(getResources().getString(R.string.wellebex_prescription_review_fail_reason_submit_Text)) && TextUtils.isEmpty(remark) && TextUtils.isEmpty(changedStr)) {
            ToastHelper.show(PrescriptionReviewDetailActivity.this, "不通过原因或补充说明需要填写内容");
        }else {
            PrescriptionReviewRequest.submitReview(this, pscriptId, subReviewStatus, changedStr, remark, version, allowDoubleSign,
                    new IHttpRequestListener<ReviewResult>() {
                        @Override
                        public void onSuccess(ReviewResult responseModel, List<ReviewResult> responseModelList, String warnMsg) {
                            PrescriptionReviewDetailActivity.this.finish();
                            if (myDialog != null) {
                                myDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFail(String code, String warnMsg) { //请求异常回调
                        }
                    });
        }

	}

	/**
	 * Loads the rejection reasons by the enum key, parses the text into a map, and adds each value
	 * as an unselected tag; a label already present is reset to false. The tag cloud and the
	 * dialog are shown only after this succeeds.
	 */
	private void getPreReviewFailReason() {

		AppSystemRequestManager.loadEnumText(this, "PRSCPT_REVIEW_REJECT_REASON", new IHttpRequestListener<String>() {
			@Override
			public void onSuccess(String responseModel, List<String> responseModelList, String warnMsg) {
				Map<String, String> maps = CommonUtils.parseStringToMap(responseModel);
				for (Map.Entry<String, String> entry : maps.entrySet()) {
					PrescriptionReviewFailReasonRes entity = new PrescriptionReviewFailReasonRes();
					entity.setKey(entry.getKey());
					entity.setValue(entry.getValue());

					diseaseMap.put(entry.getValue(),false);
				}
				allReasonTcv.setVisibility(View.VISIBLE);
				allReasonTcv.setTags(diseaseMap);
				if (myDialog == null) {
					myDialog = new ReviewDialog(PrescriptionReviewDetailActivity.this, dialogView);
				}
				myDialog.show();
				return;
			}

			@Override
			public void onFail(String code, String warnMsg) { //请求异常回调

			}
		});
	}

	/**
	 * When the sign model is 5 the CA password dialog is shown, and its checkSucess callback
	 * submits. Any other model, or a null response, goes on to the doctor's CA status check with
	 * the flag passed through.
	 */
	private void getCAStyle(final boolean signReview) {
		CaSignRequest.getCAOpenStyle(this, new IHttpRequestListener<CAOpenStyleVO>() {
			@Override
			public void onSuccess(CAOpenStyleVO responseModel, List<CAOpenStyleVO> responseModelList, String warnMsg) {
				if (responseModel != null && responseModel.getDocSignModel().intValue() == 5) { // 5 弹框
					if (caDialog == null) {
						caDialog = new CASignPassWordDialog(PrescriptionReviewDetailActivity.this);
					}
					caDialog.show();
				} else {
					checkDocOpenCASign(signReview);
				}
			}

			@Override
			public void onFail(String code, String warnMsg) { //请求异常回调
			}
		});
	}

	/**
	 * Submits only when both the signature and the serial number are non-empty; neither value is
	 * passed on to the submit.
	 */
	@Override
	public void checkSucess(String signature, String signSn) {
		if (!TextUtils.isEmpty(signature) && !TextUtils.isEmpty(signSn)) {
			setPrescriptionReviewResult();
		}
	}

	/**
	 * CA签名服务需要输入授权码
	 */
	private void showCheckAuthCodeDialog(boolean caSign) {
		if (authDialog == null) {
			authDialog = new FastPrescriptionAddPriceDialog(this, "授权签名", "请输入授权码", 1, caSign);
			authDialog.setListener(this);
		}
		authDialog.show();
	}

	/**
	 * Only the entered code is used; the caSign flag handed back is ignored.
	 */
	@Override
	public void onAdd(String inputCode, boolean caSign) {
		checkAuthCode(inputCode);
	}

	/**
	 * 校验授权码
	 */
	private void checkAuthCode(String authCode) {
		CaSignRequest.verifyAuthPwd(this, authCode, new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean responseModel, List<Boolean> responseModelList, String warnMsg) {
				if (authDialog != null) {
					authDialog.dismiss();
				}
				setPrescriptionReviewResult();
			}

			@Override
			public void onFail(String code, String warnMsg) { //请求异常回调
			}
		});
	}


	/**
	 *点击查看预览
	 */
	private void getPrescriptionPreviewDetail() {
		showProgressDialog(this);

		PrescriptionRequest.getPrescriptionPreview(this, null, pscriptId, null, null, null, null, null,null,
				new IHttpRequestListener<PrescriptionPreviewDetailRes>() {
			@Override
			public void onSuccess(PrescriptionPreviewDetailRes responseModel,
                                  List<PrescriptionPreviewDetailRes> responseModelList, String warnMsg) {
				cancelProgressDialog();
				if (responseModel != null) {

					RequestParams2 rp = new RequestParams2();

					// A URL is preferred over HTML. When both are null the preview screen still
					// opens, with no "prescriptionPreviewData" entry.
					if (responseModel.getUrl() != null) {
						rp.put("prescriptionPreviewData", responseModel.getUrl());
					} else if (responseModel.getHtml() != null && responseModel.getUrl() == null) {
						rp.put("prescriptionPreviewData", responseModel.getHtml());
					}
					openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PREVIEW
							.val(), rp);

				} else {
					ToastHelper.show(PrescriptionReviewDetailActivity.this,getString(R.string.wellebex_prescription_preview_no_data));
				}
			}

			@Override
			public void onFail(String code, String warnMsg) { //请求异常回调
				cancelProgressDialog();
			}


		});

	}

	/**
	 * A missing extra gives -1, which returns false and makes initLayout show the empty view.
	 */
	private boolean getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			pscriptId = intent.getLongExtra("pscriptId", -1);

		}

		if (pscriptId != -1l) {
			return true;
		}
		return false;
	}

	/**
	 * 处方详情数据获取
	 */
	private void getPrescriptionReviewDetail() {
		startProgress();
		PrescriptionReviewRequest.getPrescriptionReviewDetail(this, pscriptId, new IHttpRequestTimeListener<PrescriptionReviewDetailRes>() {
			@Override
			public void onSuccess(PrescriptionReviewDetailRes responseModel, List<PrescriptionReviewDetailRes> responseModelList, String warnMsg, String serverTime, String nowTime) {
				endProgress();
				if (responseModel != null) {
					nowTimeStr = nowTime;
					setViewByStatus(SUCCESS_VIEW);

					doSuceeEvent(responseModel);

					// Cleared before rebuilding so that a reload does not append the logs a second
					// time.
					reviewLogsAddLL.removeAllViews();
					if (!InputValidator.isListEmpty(responseModel.getReviewLogs())) {
						for (int i = 0; i < responseModel.getReviewLogs().size(); i++) {
							ReviewResultVO model = responseModel.getReviewLogs().get(i);
							View logsView = LayoutInflater.from(PrescriptionReviewDetailActivity.this)
                                    .inflate(R.layout.wellebex_include_prescription_reivew_logs, null);
							TextView reviewStatusText = (TextView) logsView.findViewById(R.id.reviewStatusText);
							TextView reviewTimeText = (TextView) logsView.findViewById(R.id.reviewTimeText);
							TextView reasionTV = (TextView) logsView.findViewById(R.id.reasionTV);
							TextView pharmacistInfo = (TextView) logsView.findViewById(R.id.pharmacistInfo);
							LinearLayout reasionLL = (LinearLayout) logsView.findViewById(R.id.reasionLL);

							reviewStatusText.setText(model.getReviewStatusSubDesc());
							reviewTimeText.setText(model.getReviewTime());
							if (!TextUtils.isEmpty(model.getPharmacistName())) {
								StringBuffer sb = new StringBuffer();
								sb.append(model.getPharmacistName());
								Integer roleType = 0;
								// Role 1 is labelled as pharmacist; every other role is labelled
								// as doctor.
								if (1 == model.getRoleType() ) {
									sb.append("(药师)：");
								} else {
									sb.append("(医生)：");
								}
								pharmacistInfo.setText(sb.toString());
							}
							//审核状态不同显示颜色不同
							if (model.getReviewStatus() == 0 || model.getReviewStatus() == 1 || model.getReviewStatus() == 8) {
								pharmacistInfo.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_red));
								reviewStatusText.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_red));
							}else if (model.getReviewStatus() == 6 || model.getReviewStatus() == 7) {
								pharmacistInfo.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
								reviewStatusText.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
							}else{
								pharmacistInfo.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_blue));
								reviewStatusText.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_blue));
							}

							// The reason row of a log is hidden when it has no reject reason.
							if (TextUtils.isEmpty(model.getRejectReason())) {
								reasionLL.setVisibility(View.GONE);
							} else {
								reasionTV.setText(model.getRejectReason());
							}
							reviewLogsAddLL.addView(logsView);
						}
					} else {
						// With no logs the whole logs section is hidden, not just left empty.
						reviewLogsLL.setVisibility(View.GONE);
					}
				} else {
					setViewByStatus(EMPTY_VIEW);
				}
			}

			@Override
			public void onFail(String code, String warnMsg) { //请求异常回调
				endProgress();
				setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View v) {
						getPrescriptionReviewDetail();
					}
				});
			}
		});

	}


	/**
	 * 状态条展示
	 */
	private void doSuceeEvent(PrescriptionReviewDetailRes model) {
		Integer reviewStatus = model.getReviewStatus();
		//审核状态为5或3时隐藏审核结果布局
		if (reviewStatus == 5 || reviewStatus == 3) {
			pharReviewResultRL.setVisibility(View.GONE);
		}
		statusExplainText.setText(model.getReviewStatusSubDesc());
		statusText.setText(model.getReviewStatusDesc());
		//是否显示审核处方按钮
		subExamineButton.setVisibility(View.GONE);

		statusExplainText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));//灰色
		switch (reviewStatus) {
			case 0:
				reviewExpireTime = model.getReviewExpireTime();
				// The countdown starts only for a positive difference; for example, now at
				// 10:00:00 and expiry at 10:01:30 on the same day give recLen 90. Otherwise recLen
				// is 0 and no tick is posted, so no automatic reload happens.
				if (getTimeDifference(nowTimeStr, reviewExpireTime) > 0) {
					recLen = getTimeDifference(nowTimeStr, reviewExpireTime);
					handler.postDelayed(runnable, 1000);
				}else {
					recLen = 0;
				}
				subExamineButton.setVisibility(View.VISIBLE);
				statusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));//深灰色
				pharReviewResultRL.setVisibility(View.GONE);
				break;
			// Same countdown as status 0, but the pharmacist result section stays visible.
			case 7:
				reviewExpireTime = model.getReviewExpireTime();
				if (getTimeDifference(nowTimeStr, reviewExpireTime) > 0) {
					recLen = getTimeDifference(nowTimeStr, reviewExpireTime);
					handler.postDelayed(runnable, 1000);
				}else{
						recLen = 0;
				}
				subExamineButton.setVisibility(View.VISIBLE);
				statusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));//深灰色
				pharReviewResultRL.setVisibility(View.VISIBLE);//显示审核结果
				subExamineButton.setVisibility(View.VISIBLE);
				break;
			case 1:
				statusText.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));	//橘黄色
				break;
			default:
                statusText.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_blue));	//蓝色
				break;
		}

		orderNoText.setText(model.getAccPscriptId());
		StringBuffer patNameBuffer = new StringBuffer();
		String patientName = model.getPatName();
		patNameBuffer.append(patientName);

		// Sex 0 or 1 adds its label after two spaces; any other non-null value adds only the
		// spaces, and null adds nothing.
		Integer patSex = model.getPatSex();
		if (patSex != null) {
			patNameBuffer.append("  ");
			if (patSex == 0) {
				patNameBuffer.append("女");
			} else if (patSex == 1) {
				patNameBuffer.append("男");
			}
		}
		String patientAge = model.getPatAgeDesc();
		if (!TextUtils.isEmpty(patientAge)) {
			patNameBuffer.append("  ");
			patNameBuffer.append(patientAge);
		}
		patNameText.setText(patNameBuffer);

		resultText.setText(model.getResult());
		mAdapter.setItems(model.getDetailList());

		//底部 开立处方医生
		docNameText.setText(model.getDocInfo().getName());
		docTitleText.setText(model.getDocInfo().getMediLevelName());
		docHosText.setText(model.getDocInfo().getHosName() + "    " + model.getDocInfo().getDeptName());

		// Kept so that the next submit sends the version this screen was built from.
		version = model.getVersion();

		//处方审核结果
		ReviewResult reviewResult = model.getPhaReviewResult();
		if (reviewResult != null) {
			Integer phaReviewStatus = reviewResult.getReviewStatus();
			if (phaReviewStatus != null) {
				switch (phaReviewStatus) {
					// 不通过
					case 1:
						docReviewStatusTxt.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
						if(!TextUtils.isEmpty(reviewResult.getRejectReason())) {
							reviewFailReasonHintTextView.setVisibility(View.VISIBLE);
							reviewFailReasonTextView.setText(reviewResult.getRejectReason());
							reviewFailReasonTextView.setVisibility(View.VISIBLE);
						}
						break;
					case 3:
						pharReviewResultRL.setVisibility(View.GONE);
						break;
					case 0:
						docReviewStatusTxt.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
						break;
					default:
						docReviewStatusTxt.setTextColor(getResources().getColor(R.color.wellebex_prescription_review_status_color_blue));
				}
				docReviewStatusTxt.setText(reviewResult.getReviewStatusDesc());
			}

			showDocSignature(reviewResult.getSignature());

			//处方审核结果 医生信息
			StringBuffer docInfoBuffer = new StringBuffer();

			String phaInfo = reviewResult.getPharmacistName();
			if (!TextUtils.isEmpty(phaInfo)) {
				docInfoBuffer.append(phaInfo);
			}
			String phaTitle = reviewResult.getMediLevelName();
			if (!TextUtils.isEmpty(phaTitle)) {
				docInfoBuffer.append("  ");
				docInfoBuffer.append(phaTitle);
			}
			String phaHos = reviewResult.getHosName();
			if (!TextUtils.isEmpty(phaHos)) {
				docInfoBuffer.append("\n");
				docInfoBuffer.append(phaHos);
			}
			reviewDocInfoHint.setText(docInfoBuffer);
		} else {
			pharReviewResultRL.setVisibility(View.GONE);
		}
	}

	//电子签名
	private void showDocSignature(String signature) {
		if (!TextUtils.isEmpty(signature)) {
			docSignatureIV.setVisibility(View.VISIBLE);
			byte[] base64Code = Base64.decode(signature, Base64.DEFAULT);
			Bitmap bmp = BitmapFactory.decodeByteArray(base64Code,
					0, base64Code.length);
			docSignatureIV.setImageBitmap(bmp);
		} else {
			reviewDocNameHint.setVisibility(View.VISIBLE);
			reviewDocNameHint.setVisibility(View.GONE);
			docSignatureIV.setVisibility(View.GONE);
		}
	}

	/**
	 * 校验医生是否绑定签名
	 */
	public void checkDocOpenCASign(final boolean caSign) {
		CaSignRequest.getDocCAInfo(PrescriptionReviewDetailActivity.this, new IHttpRequestListener<DocCAInfo>() {
			@Override
			public void onSuccess(DocCAInfo responseModel, List<DocCAInfo> responseModelList, String warnMsg) {
				if (responseModel != null && responseModel.getIsOpenService() && responseModel.getIsCommited()) { //已开通CA
					showCheckAuthCodeDialog(caSign);
				} else if (responseModel != null && responseModel.getIsOpenService() && !responseModel.getIsCommited()) {  // 已开通服务但未提交
					openNewActivity(UserActionContants.ACTION_USER_APPLY_CASIGN.val());
				} else {
					if (caSign) {
						setPrescriptionReviewResult();
					}
				}
			}

			@Override
			public void onFail(String code, String warnMsg) {
			}
		});
	}

	/** 循环方法 */
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (recLen > 0) {
				recLen--;
				handler.postDelayed(this, 1000);
				statusExplainText.setText(recLen + getResources().
                        getString(R.string.wellebex_prescription_review_timer));
			}
			if (recLen == 0 && refreshPrescriptionDetail) {
				refreshPrescriptionDetail = false;
				getPrescriptionReviewDetail();
			}
		}
	};

	private boolean refreshPrescriptionDetail = true;

	/**
	 * Pending ticks are removed so that none updates the views or starts a reload after the
	 * activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * 比较是时间的相差 相差+
	 */
	public Integer getTimeDifference(String dateStart, String endDate) {
		Integer difference = Integer.valueOf(60);
		if (!TextUtils.isEmpty(dateStart) && !TextUtils.isEmpty(endDate)) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date begin = null;
			Date end = null;
			try {
				begin = format.parse(dateStart);
				end = format.parse(endDate);
				Long timeDifferenceMillSeconds = end.getTime() - begin.getTime();
				difference = Integer.parseInt(String.valueOf(timeDifferenceMillSeconds / 1000));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return difference;
		} else {
			return 0;
		}
	}
}
