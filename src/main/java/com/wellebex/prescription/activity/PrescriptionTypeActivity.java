/*
 * Lets the user pick a prescription type from a grid built from the PRSCRPT_CLASS enum text. It
 * then forwards the patient, diagnosis and drug data from the intent, plus the chosen type code,
 * to the prescription confirm screen. When the intent says a doctor signature is needed, the
 * next-step button first fetches the doctor record. If that record has a signature, it is cached
 * and the flow continues; otherwise the signature screen opens for a result, and an OK return
 * continues to the confirm screen. The screen finishes after starting the confirm screen or when a
 * PrescriptionSummaryRes event arrives.
 */
package com.wellebex.prescription.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.PrescriptionTypeAdapter;
import com.wellebex.prescription.entity.PrescriptionTypeRes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：开处方选择处方类型
 */
public class PrescriptionTypeActivity extends WellebexBaseActivity {

	/**
	 * Created only after a non-empty type list loads; it holds the selected index that the grid
	 * highlights.
	 */
	private PrescriptionTypeAdapter prescriptionTypeGVAdapter;

	@InjectView
	private GridView prescripTypeGW;

	@InjectView
	private TextView nextStepText;

	/**
	 * 选择的处方类型
	 */
	private String choosePrescType;

	@InjectView
	private Toolbar wellebexToolBar;

	private String patName;

	private String patAgeStr;

	private int patSex;

	private String patPhone;

	private String idCardNo;

	private long consId;

	/**
	 * 医生ID
	 */
	private long usId;

	/**
	 * 患者ID
	 */
	private long patId;

	/**
	 * Not used on this screen other than being forwarded to the confirm screen as pscriptId.
	 */
	private long pscriptId;

	/**
	 * 是否需要医生签名
	 */
	private boolean needDoctorSignature;

	/**
	 * 处方进入来源
	 */
	private int source;

	/**
	 * Replaced by whatever the intent holds, so it is null when the diagnosisList extra is absent.
	 */
	private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();

	/**
	 * 疾病名称集合
	 */
	private List<String> results=new ArrayList<String>();

	/**
	 * ICD编码
	 */
	private List<String> icdCodes = new ArrayList<String>();

	/**
	 * 药品信息
	 */
	private List<PrescriptionDrugUsageBackRes> medList = new ArrayList<PrescriptionDrugUsageBackRes>();

	/**
	 * 问诊类型
	 */
	private String consType;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_prescription_type;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		initWholeView();
		getBundleData();
		initViewData();
	}

	/**
	 * 类说明：获取数据
	 */
	private void getBundleData() {

		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras give source -666, sex -1 and 0 ids; each value is only forwarded,
			// never checked here.
			source = intent.getIntExtra("source", -666);
			patName = intent.getStringExtra("patName");
			patPhone = intent.getStringExtra("phone");
			patAgeStr = intent.getStringExtra("age");
			patSex = intent.getIntExtra("sex", -1);
			patId = intent.getLongExtra("patId", 0l);
			idCardNo = intent.getStringExtra("idCardNo");
			consId = intent.getLongExtra("consId", 0l);
			pscriptId = intent.getLongExtra("pscriptId", 0l);
			usId = intent.getLongExtra("usId", 0l);
			// Each list getter returns null when its extra is absent, which replaces the field's
			// initial empty list.
			diseaseSelList = intent.getParcelableArrayListExtra("diagnosisList");
			medList = intent.getParcelableArrayListExtra("drugDataList");
			results = intent.getStringArrayListExtra("results");
			icdCodes = intent.getStringArrayListExtra("icdCodes");
			needDoctorSignature = intent.getBooleanExtra("needDoctorSignature", false);
			consType = intent.getStringExtra("consType");
		}

		// 有诊断列表而疾病名称与ICD编码为空时，从诊断列表中取值
		if (!InputValidator.isListEmpty(diseaseSelList) && InputValidator.isListEmpty(results)
				&& InputValidator.isListEmpty(icdCodes)) {
			// Names and codes are rebuilt in diagnosis order, so index i of each list belongs to
			// the same diagnosis; two diagnoses give two names and two codes. If either list
			// already has content, both are left untouched.
			results = new ArrayList<String>();
			icdCodes = new ArrayList<String>();
			for (PrescriptionDiagnosisListRes diagnosisListRes : diseaseSelList) {
				results.add(diagnosisListRes.getIcdName());
				icdCodes.add(diagnosisListRes.getIcdCode());
			}
		}
	}

	/**
	 * 类说明：处理界面上View数据
	 */
	private void initViewData() {

		nextStepText.setOnClickListener(new SafeClickListener() {

			@Override
			public void onSingleClick(View v) {
				// Without the signature requirement the button goes straight to the confirm
				// screen.
				if (needDoctorSignature) {
					getDocSignatureHttp();
				} else {
					goToConfirmActivity();
				}
			}
		});

		getPrescriptionDetail();
	}

	/**
	 * 签名页返回后进入确认页
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && null != data) {
			// 4097 is the request code used when the signature screen is opened. Only an OK result
			// that carries data continues, so backing out of that screen leaves the user here.
			if (requestCode == 4097) {
				goToConfirmActivity();
			}
		}
	}
	/**
	 * 从网络请求获取签名信息
	 */
	private void getDocSignatureHttp() {
		showProgressDialog(this);
		// Looks up the doctor whose id DocInfoManager holds.
		DoctorRequestManager.getDocById(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {
			@Override
			public void onSuccess(DocVo response, List<DocVo> allResponse, String msg) {
				cancelProgressDialog();
				if (response != null && !TextUtils.isEmpty(response.getDocSignature())) {
					// A signature already on file is cached under doctorSignature, and the
					// signature screen is skipped.
					CacheHelper.put("doctorSignature", response.getDocSignature());
					goToConfirmActivity();
				} else {
					openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(), 4097);
				}
			}

			@Override
			public void onFail(String code, String message) {
				// On failure only the dialog closes; the user stays here and can press next again.
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 类说明：跳转到处方确认页面
	 */
	private void goToConfirmActivity() {
		Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST_CONFIRM.val());
		intent.putExtra("source", source);
		intent.putExtra("patName", patName);
		intent.putExtra("phone", patPhone);
		intent.putExtra("age", patAgeStr);
		intent.putExtra("sex", patSex);
		intent.putExtra("patId", patId);
		intent.putExtra("idCardNo", idCardNo);
		intent.putExtra("consId", consId);
		intent.putExtra("pscriptId", pscriptId);
		intent.putExtra("usId", usId);
		// choosePrescType is the grid's current choice, which is the first item by default once
		// the types have loaded.
		intent.putExtra("prescriptionType", choosePrescType);
		intent.putExtra("needDoctorSignature", needDoctorSignature);
		// These casts hold because the lists come either from the intent's array-list getters or
		// from the fields' initial ArrayLists.
		intent.putStringArrayListExtra("results", (ArrayList<String>) results);
		intent.putStringArrayListExtra("icdCodes", (ArrayList<String>) icdCodes);
		intent.putParcelableArrayListExtra("diagnosisList", diseaseSelList);
		intent.putParcelableArrayListExtra("drugDataList", (ArrayList<PrescriptionDrugUsageBackRes>) medList);
		intent.putExtra("consType", consType);
		// No medical order is written on this path; the confirm page trims this extra.
		intent.putExtra("medicalOrderCET", "");
		startActivity(intent);
		// Finishing removes this screen from the back stack, so going back from the confirm screen
		// skips it.
		finish();
	}

	/**
	 * 类说明：获取处方类型信息
	 */
	public void getPrescriptionDetail() {
		startProgress();
		// The response is a single string that is parsed below as a JSON object; its keys become
		// type codes and its values become type names.
		AppSystemRequestManager.loadEnumText(this, "PRSCRPT_CLASS", new IHttpRequestListener<String>() {
			@Override
			public void onSuccess(String response, List<String> allResponse, String msg) {

				endProgress();
				if (TextUtils.isEmpty(response)) {
					setViewByStatus(EMPTY_VIEW);
				} else {
					setViewByStatus(SUCCESS_VIEW);
					List<PrescriptionTypeRes> prescriptionList = new ArrayList<PrescriptionTypeRes>();
					try {
						// The text is re-serialised through JSONObject and then split by hand.
						// Commas separate entries; the piece before the first colon becomes the
						// code and the next piece the name, with braces and quotes stripped, so
						// {"a":"b"} gives code a and name b. Only the JSONObject constructor can
						// throw here, so malformed text adds nothing and ends in the empty view.
						String json = new JSONObject(response.replaceAll("", "")).toString();
						String[] strs = json.split(",");
						for (int i = 0; i < strs.length; i++) {
							PrescriptionTypeRes prescriptionTypeRes = new PrescriptionTypeRes();
							String[] valueArray = strs[i].toString().split(":");
							// Entries without a colon give a single piece and are skipped.
							if (valueArray.length < 2) {
								continue;
							}
							String typeCode = valueArray[0].replace("}", "").replace("{", "").replace("\"", "");
							String typeName = valueArray[1].replace("}", "").replace("{", "").replace("\"", "");
							prescriptionTypeRes.setTypeCode(typeCode);
							prescriptionTypeRes.setTypeName(typeName);
							prescriptionList.add(prescriptionTypeRes);
						}
					}catch (JSONException e) {
						e.printStackTrace();
					}

					if (prescriptionList.isEmpty()) {
						setViewByStatus(EMPTY_VIEW);
						return;
					}

					prescriptionTypeGVAdapter = new PrescriptionTypeAdapter(prescriptionList, PrescriptionTypeActivity.this);
					prescripTypeGW.setAdapter(prescriptionTypeGVAdapter);
					// Preselects the first type, so a code is set even if the user never taps the
					// grid.
					prescriptionTypeGVAdapter.setSelectedIndex(0);
					prescriptionTypeGVAdapter.notifyDataSetChanged();
					choosePrescType = prescriptionTypeGVAdapter.getItem(0).getTypeCode();

					prescripTypeGW.setOnItemClickListener(new SafeItemClickListener() {

						@Override
						public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {

							// A tap updates both the highlighted index and choosePrescType from
							// the adapter item at the same position.
							if (parent.getItemAtPosition(position) != null
									&& parent.getItemAtPosition(position) instanceof PrescriptionTypeRes) {

								PrescriptionTypeRes prescriptionNode = (PrescriptionTypeRes) parent.getItemAtPosition(position);

								if (prescriptionNode != null) {
									prescriptionTypeGVAdapter.setSelectedIndex(position);
									prescriptionTypeGVAdapter.notifyDataSetChanged();
									choosePrescType = prescriptionTypeGVAdapter.getItem(position).getTypeCode();
								}
							}
						}
					});
				}
			}

			@Override
			public void onFail(String code, String msg) {
				endProgress();
				// Clicking the failure view repeats the whole load, progress indicator included.
				setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {

					@Override
					public void onSingleClick(View v) {
						getPrescriptionDetail();
					}
				});
			}
		});

	}

	/**
	 * 事件处理
	 *
	 * @param event
	 */
	public void onEventMainThread(PrescriptionSummaryRes event) {
		// Receiving a PrescriptionSummaryRes closes this screen, in the same way as the template
		// list screen.
		finish();
	}
}
