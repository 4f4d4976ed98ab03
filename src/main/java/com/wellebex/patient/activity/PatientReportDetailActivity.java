/*
 * Shows one health report, identified by the "priId" extra, and lets the user accept or ignore it.
 * initLayout checks the id, then getPatientReportDetailHttp fetches the report and setViewData
 * fills the views, the bottom buttons and the image grid. Accept opens SessionSwitchDialog, whose
 * answer becomes isTransfer 1 or 0; ignore sends null. After a successful status change, a
 * Toggle(true) is posted on EventBus and the bottom area switches to the send-message button or
 * the ignored label. relationId, taken from the report or from the accept reply, is sent as
 * "consId" when opening the doctor chat.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.MyPatReportInfoVo;
import com.wellebex.bridge.response.patient.PatReportResponseRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.dialog.SessionSwitchDialog;
import com.wellebex.patient.flag.Toggle;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 患者端健康档案详情信息Activity
 **
 */
public class PatientReportDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
	/**
	 * Compared with the report's status and sent as the new status; any other non-empty status
	 * shows both buttons.
	 */
	private static String REPORT_STATUS_ADDED = "ADDED";
	private static String REPORT_STATUS_IGNORE = "IGNORE";
	/**
	 * Stays 0 when there is no intent, which getBundleData treats as invalid.
	 */
	private long priId;
	/**
	 * Set from the fetched report, using 0 when it is null. Accepting replaces it with the reply's
	 * value, or -666 when that value is null. The send-message button passes it on as "consId".
	 */
	private long relationId;
	/**
	 * Holds the last fetched report; setBottomButtonStatus and setImageAdapter read it, so they
	 * must run after setViewData assigns it.
	 */
	private MyPatReportInfoVo myPatReportInfoVo;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView patNameText;
	@InjectView
	private TextView patRoundImageHead;
	@InjectView
	private TextView patAgeSexText;
	@InjectView
	private TextView conditionDescText;
	@InjectView
	private TextView treatmentDateRecentlyText;
	@InjectView
	private TagCloudEditView diseaseNameTcv;
	@InjectView
	private TextView diseaseNameText;
	@InjectView
	private View doubleBtnLayout;
	@InjectView
	private TextView ignoreText;
	@InjectView
	private TextView acceptText;
	@InjectView
	private View bottomButtonLayout;
	@InjectView
	private View imageLayout;
	@InjectView
	private ReferralImageGridView imageGridView;
	@InjectView
	private TextView sendMsgTV;
	@InjectView
	private TextView ignoredTV;
	/**
	 * The URLs handed to the image zoom screen, rebuilt whenever setImageAdapter sees uploaded
	 * pictures.
	 */
	private ArrayList<String> picList = new ArrayList<String>();

	/**
	 * 获取基本参数
	 **
	 */
	private boolean getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			priId = intent.getLongExtra("priId", -1);
		}
		// Only a positive id counts, so a missing extra, which gives -1, leads to the empty view
		// with no request.
		return (priId > 0);
	}

	/**
	 * 获取患者档案信息
	 **
	 */
	private void getPatientReportDetailHttp() {
		startProgress();
		PatientRequest.getMyReportInfo(this, priId, new IHttpRequestListener<MyPatReportInfoVo>() {
			@Override
			public void onSuccess(MyPatReportInfoVo myPatReportInfoVo, List<MyPatReportInfoVo> list, String params) {
				endProgress();
				if (myPatReportInfoVo != null) {
					// A null relation id from the report becomes 0.
					relationId = myPatReportInfoVo.getRelationId() == null ? 0 : myPatReportInfoVo.getRelationId();
					setViewData(myPatReportInfoVo);
				} else {
					setViewByStatus(EMPTY_VIEW);
				}
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				endProgress();
				// The fail view's click listener repeats the whole fetch.
				setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View view) {
						getPatientReportDetailHttp();
					}
				});
			}
		});
	}

	/**
	 * 更改状态(忽略 或者 接收)
	 */
	private void savePatientReportStatusHttp(final String status, Integer isTransfer) {
		showProgressDialog(this);
		PatientRequest.getReportResponses(this, priId, status, isTransfer, new IHttpRequestListener<PatReportResponseRes>() {
			@Override
			public void onSuccess(PatReportResponseRes patReportResponseRes, final List<PatReportResponseRes> list, String params) {
				cancelProgressDialog();
				// Posted on every successful change, before the bottom area is updated, whichever
				// status was sent.
				EventBus.getDefault().post(new Toggle(true)); //更改成功发送消息
				if (REPORT_STATUS_ADDED.equals(status)) {//如果是接受
					doubleBtnLayout.setVisibility(View.GONE);
					ignoredTV.setVisibility(View.GONE);
					sendMsgTV.setVisibility(View.VISIBLE);
					if (patReportResponseRes != null) {
						// With a null reply, relationId keeps the value loaded with the report.
						relationId = patReportResponseRes.getRelationId() == null ? -666 : patReportResponseRes.getRelationId();
					}
				} else {//如果是忽略的话
					doubleBtnLayout.setVisibility(View.GONE);
					ignoredTV.setVisibility(View.VISIBLE);
					sendMsgTV.setVisibility(View.GONE);
				}

			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				cancelProgressDialog();
				// Failures with an empty message give no feedback beyond closing the dialog.
				if (!TextUtils.isEmpty(errorMsg)) {
					Toast.makeText(PatientReportDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 设置底部按钮状态
	 *
	 */
	private void setBottomButtonStatus() {
		// An empty status hides the whole bottom area and skips the click setup below. This guard
		// also keeps the equals calls further down from running on a null status.
		if (TextUtils.isEmpty(myPatReportInfoVo.getStatus())) {//如果状态为空 ，那么底部按钮要隐藏
			bottomButtonLayout.setVisibility(View.GONE);
			return;
		}
		ignoreText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				//忽略事件
				savePatientReportStatusHttp(REPORT_STATUS_IGNORE, null);
			}
		});
		acceptText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				//接受事件
				new SessionSwitchDialog(PatientReportDetailActivity.this,
						new SessionSwitchDialog.OnSessionSwitchListener() {

							@Override
							public void onResult(boolean isMap) {
								// The dialog's boolean is sent as 1 for true and 0 for false; the
								// ignore path sends null instead.
								Integer isTransfer;
								if (isMap) {
									isTransfer = 1;
								} else {
									isTransfer = 0;
								}
								savePatientReportStatusHttp(REPORT_STATUS_ADDED, isTransfer);
							}
						}).show();
			}
		});

		/**
		 * 去发信息接受诊断
		 */
		sendMsgTV.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {

				RequestParams2 params = new RequestParams2();
				// relationId is sent as a string, so a default such as 0 or -666 is passed along
				// unchanged.
				params.put("consId", String.valueOf(relationId));
				params.put("isFromPatFrom", true);
				openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
			}
		});
		// ADDED shows only the send-message button, IGNORE shows only the ignored label, and any
		// other status shows the accept and ignore buttons.
		if (myPatReportInfoVo.getStatus().equals(REPORT_STATUS_ADDED)) {
			doubleBtnLayout.setVisibility(View.GONE);
			ignoredTV.setVisibility(View.GONE);
			sendMsgTV.setVisibility(View.VISIBLE);
		} else if (myPatReportInfoVo.getStatus().equals(REPORT_STATUS_IGNORE)) {
			doubleBtnLayout.setVisibility(View.GONE);
			ignoredTV.setVisibility(View.VISIBLE);
			sendMsgTV.setVisibility(View.GONE);
		} else {
			doubleBtnLayout.setVisibility(View.VISIBLE);
			ignoredTV.setVisibility(View.GONE);
			sendMsgTV.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置图片Adapter
	 */
	private void setImageAdapter() {
		// uploadPics is a comma-separated URL list. For example, "a.jpg,b.jpg" gives two tiles,
		// and picList becomes a.jpg and b.jpg.
		if (!TextUtils.isEmpty(myPatReportInfoVo.getUploadPics())) {
			picList.clear();
			String[] pics = myPatReportInfoVo.getUploadPics().split(",");
			// split drops trailing empty strings, so a value of only "," gives zero elements. In
			// that case no adapter is set, yet imageLayout stays visible.
			if (pics != null && pics.length > 0) {
				List<ReferralTicketRes> referralTicketResList = new ArrayList<ReferralTicketRes>();
				for (String str : pics) {
					ReferralTicketRes referralTicketRes = new ReferralTicketRes();
					referralTicketRes.setResUrl(str);
					referralTicketResList.add(referralTicketRes);
					picList.add(str);
				}
				// Each tile wraps one URL, and the adapter's count limit is set to the number of
				// URLs.
				ReferralImageAdapter imageAdapter = new ReferralImageAdapter(this, referralTicketResList, referralTicketResList.size());
				imageGridView.setAdapter(imageAdapter);
				imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Only tiles tagged with a ReferralTicketRes open the zoom screen, which
						// gets the full picList and starts at the tapped position.
						if (view.getTag() instanceof ReferralTicketRes) {
							Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());
							// Limits the implicit intent to activities inside this app's own
							// package.
							intent.setPackage(getPackageName());
							intent.putStringArrayListExtra("img_url_list", picList);
							intent.putExtra("position", position);
							startActivity(intent);
						}
					}
				});
			}
		} else {
			imageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新页面数据
	 */
	private void setViewData(MyPatReportInfoVo myPatReportInfoVo) {
		this.myPatReportInfoVo = myPatReportInfoVo;
		setViewByStatus(SUCCESS_VIEW);
		// With an empty name, the avatar text and the name view keep their layout defaults.
		if (!TextUtils.isEmpty(myPatReportInfoVo.getPatName())) {
			String headImage = CommonUtils.getAvatarText(myPatReportInfoVo.getPatName());
			patRoundImageHead.setText(headImage);
			patNameText.setText(myPatReportInfoVo.getPatName());
		}
		String gender = CommonUtils.genderToText(myPatReportInfoVo.getPatSex());
		StringBuffer genderAge = new StringBuffer();
		// With age "30" and gender text "Male", the view shows "30  Male". With only one of them,
		// that one is shown alone; with neither, the view is set to empty text.
		if (TextUtils.isEmpty(myPatReportInfoVo.getPatAgeStr()) && TextUtils.isEmpty(gender)) {
			//都不显示
		} else if (TextUtils.isEmpty(myPatReportInfoVo.getPatAgeStr())) {
			genderAge.append(gender);
		} else if (TextUtils.isEmpty(gender)) {
			genderAge.append(myPatReportInfoVo.getPatAgeStr());
		} else {
			genderAge.append(myPatReportInfoVo.getPatAgeStr()).append("  ").append(gender);
		}
		patAgeSexText.setText(genderAge.toString().trim());
		if (!TextUtils.isEmpty(myPatReportInfoVo.getTreatmentDate())) {
			treatmentDateRecentlyText.setText(getResources().getString(R.string.wellebex_pat_treatment_date_recently_hint,
					myPatReportInfoVo.getTreatmentDate()));
		}
		// A disease name is shown as one non-clickable tag; without one, the tag view is hidden
		// and the plain text view is shown instead.
		if (!TextUtils.isEmpty(myPatReportInfoVo.getDiseaseName())) {
			LinkedHashMap<String, Boolean> tags = new LinkedHashMap<>();
			tags.put(myPatReportInfoVo.getDiseaseName(), false);
			diseaseNameTcv.setTags(tags);
			diseaseNameTcv.setOnTagClickListener(null);
			diseaseNameText.setVisibility(View.GONE);
			diseaseNameTcv.setVisibility(View.VISIBLE);
		} else  {
			diseaseNameText.setVisibility(View.VISIBLE);
			diseaseNameTcv.setVisibility(View.GONE);
		}
		conditionDescText.setText(myPatReportInfoVo.getConditionDesc());
		setBottomButtonStatus();
		setImageAdapter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_patient_report_detail;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		// Without a valid id no request is made and only the empty view is shown.
		if (getBundleData()) {
			getPatientReportDetailHttp();
		} else {
			setViewByStatus(EMPTY_VIEW);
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
		// Logout closes the screen.
		this.finish();
	}

}
