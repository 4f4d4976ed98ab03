package com.wellebex.onlinetreat.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.response.consult.ConsulationEndTreatRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.dialog.MultimediaChoosePicDialog;
import com.wellebex.onlinetreat.dialog.SelectionDialog;
import com.wellebex.net.param.RequestParams;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天主界面
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {

	private final int REQUEST_CODE_COMM_WORDS = 1006;

	private static final int REQUEST_ARTICLE = 1002;

	private Integer giftNum;// 打赏次数

	MessageClassType classType;

	long usId;

	private long patId;

	private long referralDocId;//转诊医生ID

	String consType;

	String consId;

	private String[] terminalTypes;//用户端类型
	private Integer terminalType;//科室医生端类型

	private List<SysParamEntity> refuseReasonList;//拒绝接诊原因枚举

	private SelectionDialog refuseOrderDialog;

	private String buyMedicineNotice;//购买药品说明

	private String reuseNotice;//重开处方说明

	private String uploadNotice;//上传处方说明

	/**字典**/
	private LinkedList<ConsulationEndTreatRes> finishTreatList;

	private String patAgeStr;

	private Integer patSex;

	private String patName;

	private String patPhone;

	@InjectView
	FreeImageView returnPrecritionIV;

	@InjectView
	private ChatInputWidget multimediaInputPanel;//输入框

	private String phaInputH5Url;

	private MaterialDialog treatFinishDialog;

	private Handler sendVideoHandler;

	private VideoInviteTimeoutTask videoRunnable;

	private IHttpRequestListener refuseOrderResultListener;

	private PermissionUtils.PermissionResultListener permissionGrant;

	private String docFirstReplyTime;

	private ConsulationResponseResDB consulation;

	private void setVideoRunnable(int type, Object info) {
		if (videoRunnable != null) {
			sendVideoHandler.removeCallbacks(videoRunnable);
		}

		Message msg = new Message();
		msg.arg1 = type;
		if (info != null) {
			msg.obj = info;
		}
		videoRunnable = new VideoInviteTimeoutTask(msg);
		sendVideoHandler.postDelayed(videoRunnable, 0);
	}

	private void showFinishDialog(final String endType, final String endReason) {
		final CharSequence tip = getEndTip(endType);
		if (TextUtils.isEmpty(tip)) return;
		treatFinishDialog =
				new MaterialDialog.Builder(mParent).a(Theme.LIGHT)
						.b(GravityEnum.CENTER).f(R.string.wellebex_onlinechat_treat_finish_hint)
						.a(GravityEnum.CENTER)
						.a(tip).b(false)
						.e(R.string.wellebex_common_sure_hint).d(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
						.c(R.string.wellebex_common_cancel_hint).b(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
						.a(new MaterialDialog.d() {
							@Override
							public void onPositive(MaterialDialog materialDialog) {
								finishInternetTreatHttps(endType, endReason);
							}
						})
						.f();
	}

	/**
	 * 打赏
	 */
	final void showGiftDialog() {
		if (giftNum != -666) {
			mParent.cancelProgressDialog();
			String giftHint = "";
			if (UserEnums.ConsType.PAT_MANAGEMENT.getCodeName().equals(consType)) {
				giftHint = getString(R.string.hs_onlinechat_pat_gift_tip, giftNum, giftNum);
			} else {
				giftHint = getString(R.string.hs_onlinechat_gift_tip, giftNum, giftNum);
			}
			DialogUtils.showStyledSingleButtonDialog(mParent, giftHint, getString(
					R.string.wellebex_common_sure_hint), (positive, note) -> {
				if (positive) {
					giftFrequencyHttps();
				}
			});
		} else {
			ToastHelper.show(R.string.hs_onlinechat_gift_set_tip);
		}
	}

	/**
	 * 显示说明弹框
	 **/
	private void showNoticeDialog(final int code) {
		if (code == OnlinetreatChatMenus.REVISIT_PRESCRIPTION.getId()) {
			new com.wellebex.onlinetreat.dialog.NoticeDialog(mParent, getString(
					R.string.wellebex_onlinetreat_chat_reuse_notice_title), reuseNotice,
					new com.wellebex.onlinetreat.dialog.NoticeDialog.ConfirmListener() {
						@Override
						public void onConfirm(boolean comfirmed) {
							CacheHelper.put("shareferenceReuseNotice", true);
							openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
						}
					}).show();
		} else if (code == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {
			new com.wellebex.onlinetreat.dialog.NoticeDialog(mParent, getString(
					R.string.wellebex_onlinetreat_chat_upload_notice_title), uploadNotice,
					new com.wellebex.onlinetreat.dialog.NoticeDialog.ConfirmListener() {
						@Override
						public void onConfirm(boolean comfirmed) {
							CacheHelper.put("shareferenceUploadNotice", true);
							String[] methods = getResources().getStringArray(R.array.wellebex_get_photo_methods);
							DialogUtils.showSelectItems(mParent, methods, DialogEnums.DialogBizType.Photo, new ResultListener() {
								@Override
								public void onResult(String result, int position) {
									if (position == 0) {
										choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO,
												OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
									} else if (position == 1) {
										choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO,
												OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
									}
								}
							});
						}
					}).show();
		} else if (code == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {
			new com.wellebex.onlinetreat.dialog.NoticeDialog(mParent, getString(
					R.string.wellebex_onlinetreat_chat_buy_medicine_notice_title), buyMedicineNotice,
					new com.wellebex.onlinetreat.dialog.NoticeDialog.ConfirmListener() {
						@Override
						public void onConfirm(boolean comfirmed) {
							CacheHelper.put("shareferenceBuyMedNotice", true);
							//跳转新建购药单界面
							openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
						}
					}).show();
		}

	}

	/**
	 * 弹出处方选择框
	 */
	private void showPrescritonDialog() {
		new com.wellebex.onlinetreat.dialog.PrescriptionDialog(mParent, new com.wellebex.onlinetreat.dialog.PrescriptionDialog.PrescriptionActionListener() {
			@Override
			public void onNewPrescription() {
				startPrescription(null);
			}

			@Override
			public void onTemplate() {
				//跳转常用处方模板列表
				RequestParams param = new RequestParams();
				param.put("phone", patPhone);

				param.put("patId", patId);
				param.put("patName", patName);
				param.put("age", patAgeStr);
				param.put("sex", patSex);
				try {
					param.put("consId", Long.parseLong(consId));
				} catch (Exception e) {
					AppManager.getInstance().getLogger().logException(e);
				}
				param.put("usId", usId);
				param.put("consType", consType);
				mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_TEMPLATE_LIST.val(), param);
			}

			@Override
			public void onOpened() {
				//跳转处方浏览界面
				RequestParams param = new RequestParams();
				param.put("patId", patId);
				param.put("age", patAgeStr);
				param.put("sex", patSex);
				param.put("phone", patPhone);
				try {
					param.put("consId", Long.parseLong(consId));
				} catch (Exception e) {
					AppManager.getInstance().getLogger().logException(e);
				}
				param.put("usId", usId);
				param.put("useOldPrp", true);
				param.put("consType", consType);
				mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD.val(), param);
			}
		}).show();
	}

	/**
	 * 显示拒绝接诊弹框
	 */
	private void showRefuseDialog() {
		if (refuseOrderDialog == null) {
			String[] items = new String[refuseReasonList.size()];
			for (int i = 0; i < refuseReasonList.size(); i++) {
				items[i] = refuseReasonList.get(i).getEnumText();
			}

			refuseOrderDialog = new SelectionDialog(mParent, getString(R.string.wellebex_onlinetreat_chat_top_tip_btn),
					items, (result, position) -> {
				final SysParamEntity selectedItem = refuseReasonList.get(position);
				if (TextUtils.isEmpty(result)) {
					result = selectedItem.getEnumText();
				}
				final String endInfo = result;
				mParent.showProgressDialog(mParent);
				String endTypeCode = null;
				try {
					endTypeCode = selectedItem.getEnumCode().split("-")[1];
				} catch (Exception e) {

				}
				if (MessageClassType.OLT.getClassType().equalsIgnoreCase(classType.getClassType())) {
					OltOrderRequest.endOltOrder(mParent, Long.parseLong(consId),
							endTypeCode, refuseOrderResultListener);
				} else if (MessageClassType.INTERNET.getClassType().equalsIgnoreCase(classType.getClassType())
						|| MessageClassType.PHA_NML.getClassType().equalsIgnoreCase(classType.getClassType())
						|| MessageClassType.TRIAGE.getClassType().equalsIgnoreCase(classType.getClassType())) {
					//互联网接诊
					InternetTreatmentRequest.endTreatment(mParent,
							Long.parseLong(consId), endTypeCode, consType, refuseOrderResultListener);
				} else if (MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
					ConsultationRequest.endConsultationWithReason(mParent,
							Long.parseLong(consId), endTypeCode, consType, endInfo, refuseOrderResultListener);
				} else {
					mParent.cancelProgressDialog();
				}
			});

		}
		refuseOrderDialog.show();
	}

	/**
	 * 查找宣教文章
	 */
	private void startArticle() {
		Intent intent = new Intent(PatientActionContants.ACTION_PATIENT_EDUCATION_ARTICLE_LIST.val());
		intent.putExtra("source", 1002);
		mParent.startActivityFromFragment(OnlineChatRoomFragment.this, intent, REQUEST_ARTICLE);
	}

	/**
	 * 跳转语音通话
	 */
	private void startAudioConnection() {
		if (terminalTypes != null && terminalTypes.length > 0) {
			boolean isTerminalType = false;
			try {
				for (String item : terminalTypes) {
					if (terminalType == Integer.valueOf(item)) {
						isTerminalType = true;
						break;
					} else {
						isTerminalType = false;
					}
				}
			} catch (Exception e) {
			}

			if (isTerminalType) {
				if (AVChatEnvironment.getInstance().isInCall()) {
					//正处于通话中
					if (AVChatEnvironment.getInstance().getCallType() == AVChatType.AUDIO.getValue()) {
						//正处于语音状态
						ToastHelper.show(mParent, this.getResources()
								.getString(R.string.hs_onlinechat_call_audio_in_audio_toast)
						);
					} else if (AVChatEnvironment.getInstance().getCallType() == AVChatType.VIDEO.getValue()) {
						//正处于视频状态
						ToastHelper.show(mParent, this.getResources()
								.getString(R.string.hs_onlinechat_call_aodio_in_video_toast)
						);
					}
					return;
				}

				((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
				PermissionUtils.requestPermissions(mParent, 1109, permissionGrant,
						PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
						PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
						PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO
				);
			} else {
				ChatPhoneUtils.sendChatPhoneRequest(mParent, referralDocId, consId, usId, patId, classType.getClassType());
			}
		} else {
			getTerminalTypeConfigs();
		}
	}

	private void startCommWords() {
		mParent.startActivityFromFragment(this,
				new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_COMMWORDS.val()),
				REQUEST_CODE_COMM_WORDS);
		multimediaInputPanel.hideChatInputMore();
	}

	private void startEndTreat() {
		if (!InputValidator.isListEmpty(finishTreatList)) {
			final String[] treatFinishStrings = new String[finishTreatList.size()];
			for (int i = 0; i < finishTreatList.size(); i++) {
				treatFinishStrings[i] = finishTreatList.get(i).getValue();
			}
			if (consulation != null && consulation.getIsReply() != 0
					|| !TextUtils.isEmpty(docFirstReplyTime)) {
				new com.wellebex.onlinetreat.dialog.SelectInfoDialog(mParent, treatFinishStrings,
						null, new ResultListener() {
					@Override
					public void onResult(String result, int position) {
						finishCons(finishTreatList.get(position).getKey(), finishTreatList.get(position).getValue());
					}
				}).show();
			} else {
				String[] finishReasonString =
						getResources().getStringArray(R.array.wellebex_onlinechat_special_end_type);
				new com.wellebex.onlinetreat.dialog.SelectInfoDialog(mParent, treatFinishStrings,
						finishReasonString, new ResultListener() {
					@Override
					public void onResult(String result, int position) {
						finishCons(finishTreatList.get(position).getKey(), finishTreatList.get(position).getValue());
					}
				}).show();
			}
			multimediaInputPanel.hideChatInputMore();
		}
	}

	/**
	 * 处方诊断
	 */
	private void startPrescription(String diagResult) {
		if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getCacheList())) {
			//本地是否已缓存
			for (int i = 0; i < ConsultationManager.getInstance().getCacheList().size(); i++) {
				if (Long.parseLong(consId) == ConsultationManager.getInstance().getCacheList().get(i).getPrescriptionId()) {
					ConsultationManager.getInstance().getCacheList().remove(ConsultationManager.getInstance().getCacheList().get(i));
					returnPrecritionIV.setVisibility(View.GONE);
				}
			}
		}
		RequestParams param = new RequestParams();
		//处方需要的参数
		param.put("patName", patName);
		param.put("patId", patId);
		param.put("age", patAgeStr);
		param.put("sex", patSex);
		param.put("phone", patPhone);
		try {
			param.put("consId", Long.parseLong(consId));
		} catch (Exception e) {
			AppManager.getInstance().getLogger().logException(e);
		}
		param.put("usId", usId);
		param.put("consType", consType);
		param.put("diagResult", diagResult);//诊断结果
		mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(), param);
	}

	private void startToPhaInputActivity(final String visitType) {
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				String url = phaInputH5Url;
				SharedPreferences share = AppManager.getInstance().getApplication().getSharedPreferences("wellebexDoc", Context.MODE_PRIVATE);
				long docId = share != null ? share.getLong("wellebexDocId", -1) : 0;
				url = String.format("%s?docId=%d&patId=%d&visitType=%s", url, docId, patId, visitType);

				RequestParams params = new RequestParams();
				params.put("articleTitle", getString(R.string.wellebex_onlinetreat_chat_choose_input_followup_label));
				params.put("articleUrl", url);
				mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
			}
		};
		if (!TextUtils.isEmpty(phaInputH5Url)) {
			//如果已经存在该参数，不必重复请求
			r.run();
			return;
		}

		mParent.showProgressDialog(mParent);
		AppSystemRequestManager.loadSysParam(mParent, true, SystemEnums.ParamCode.PHA_DOC_VISIT_PAT_URL.getParamCode(),
				null, new IHttpRequestListener<SysParamRes>() {
					@Override
					public void onSuccess(SysParamRes response, List<SysParamRes> payload, String message) {
						mParent.cancelProgressDialog();
						phaInputH5Url = response == null ? null : response.getParamRemark();
						r.run();
					}

					@Override
					public void onFail(String errorNumber, String message) {
						mParent.cancelProgressDialog();
						ToastHelper.show(mParent, message);
					}
				});

	}

}
