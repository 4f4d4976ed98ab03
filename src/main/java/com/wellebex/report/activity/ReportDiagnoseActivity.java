/*
 * Lets the user pick the diagnoses for a consultation and then either hands them back to the
 * caller or moves on to the report list. getBundleData reads the consultation and patient extras.
 * If no diagnosis list came with the intent, the screen is in new mode: it first loads the medical
 * record detail, then builds the views. Otherwise it builds them directly. initDataView requests
 * the common and the recently used diagnoses and wires the listeners. Every add or remove, whether
 * from a tag cloud or the search list, goes through refreshDiseaseSel, which keeps
 * diagnoseSelList, diseaseSelMap, the selected tags and the next button in step.
 */
package com.wellebex.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.prescription.MedicalRecordDetailVO;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.report.R;
import com.wellebex.report.adapter.DiseaseAdapter;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 诊断选择Activity
 * 
 */
public class ReportDiagnoseActivity extends WellebexBaseActivity implements IUserStatusListener {
	
	@InjectView
	private Toolbar wellebexToolBar;
	// 取消
	@InjectView
	private TextView returnChatTV;
	// 下一步
	@InjectView
	private TextView nextTV;
	// 检查诊断输入框
	@InjectView
	private CustomEditText diagnosisCET;
	// 搜索结果数据
	@InjectView
	private FixedListView resultLV;
	/**
	 * Adapter for the typed-search results. It is created in initDataView, so it stays null until
	 * the data has loaded, and checkSearchListForDelete reads its current list.
	 */
	private DiseaseAdapter mAdapter;
	// 常见疾病
	@InjectView
	private LinearLayout commonDiseaseLL;
	/**
	 * Tag cloud of common diagnoses, filled by getDiseaseHttp(true).
	 */
	@InjectView
	private TagCloudEditView allDiseaseTCEV;
	// 选择诊断
	private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<>();
	/**
	 * Shows the keys of diseaseSelMap, which mirrors diagnoseSelList by diagResult. Its insertion
	 * order keeps the tags in selection order, and its values are only ever false here.
	 */
	@InjectView
	private TagCloudEditView diseaseSelTCEV;
	// 最近使用
	@InjectView
	private LinearLayout recentlyDiseaseLL;
	/**
	 * Tag cloud filled by getUsedDiagnose; its tags add diagnoses the same way as the common tags.
	 */
	@InjectView
	private TagCloudEditView recentlyDiseaseTCEV;

	// 诊断列表
	private ArrayList<ConsDiagnoseVo> diagnoseSelList;
	// 病历信息
	private long consId;
	private String consType;
	private long pcId;
	private long patId;// 患者ID
	private String patName;// 患者姓名
	private String patAge;// 患者年龄
	private int patSex;// 患者性别
	private String yzType;
	private String patWords;// 患者主诉

	/**
	 * Read from a resource in initDataView. If that lookup throws, it stays 0, and
	 * refreshDiseaseSel then refuses every add.
	 */
	private int maxDiseaseNum;// 诊断最大个数
	/**
	 * Set to false by getBundleData when no diagnosis list is passed. It decides whether the
	 * record detail is fetched first and what the next button does.
	 */
	private boolean isEdit = true;

	@Override
	protected int getLayoutId() {
		return R.layout.hs_report_activity_diagnose;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		initWholeView();
		// Views are only filled when the intent is present; without it the screen stays empty.
		if (getBundleData()) {
			if (!isEdit) {
				getMedicalRecordDetail();
            } else {
                initDataView();
            }
		}
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	/**
	 * Copies the extras into fields. -666 is the default for absent numeric extras. It returns
	 * false only when there is no intent.
	 */
	private boolean getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			consId = intent.getLongExtra("consId", -666);
			consType = intent.getStringExtra("consType");
			pcId = intent.getLongExtra("pcId", -666);
			patId = intent.getLongExtra("patId", -666);
			patName = intent.getStringExtra("patName");
			patAge = intent.getStringExtra("age");
			patSex = intent.getIntExtra("sex", -666);
			yzType = intent.getStringExtra(ReportEnums.YZType.class.getName());
			diagnoseSelList = intent.getParcelableArrayListExtra("diagnosisList");
			// A missing or empty list becomes a new empty list, and the screen switches to new
			// mode.
			if (InputValidator.isListEmpty(diagnoseSelList)) {
				diagnoseSelList = new ArrayList<ConsDiagnoseVo>();
				isEdit = false;
			}
			return true;
		}
		return false;
	}

	private void getMedicalRecordDetail() {
		this.startProgress();
		// An absent consId (still -666) is sent as null rather than as the default value.
		PrescriptionRequest.getMedicalRecordDetail(this, null, consType, consId != -666 ? consId : null,
				new IHttpRequestListener<MedicalRecordDetailVO>() {

					@Override
					public void onSuccess(MedicalRecordDetailVO recordDetail, List<MedicalRecordDetailVO> args1, String arg2) {
						endProgress();
						setViewByStatus(SUCCESS_VIEW);
						if (recordDetail != null) {
							// A blank complaint from the server leaves patWords unchanged, so it
							// stays null unless an earlier response set it.
							String patWords = recordDetail.getPatTell();
							if (!StringUtils.isBlank(patWords)) {
								ReportDiagnoseActivity.this.patWords = patWords;
							}
							// When present, the server's diagnoses replace the list read from the intent.
							if (recordDetail.getDiagnoses() != null) {
								diagnoseSelList = recordDetail.getDiagnoses();
							}
						}
						// Runs after any successful response, even a null record, so the screen is
						// built with whatever list is current.
						initDataView();
					}

					@Override
					public void onFail(String arg0, String arg1) {
						endProgress();
						// On failure the fail view's click retries the same request.
						setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {

							@Override
							public void onSingleClick(View v) {
								getMedicalRecordDetail();
							}
						});
					}
				});
	}

	/**
	 * Fetches the recently used diagnoses. Failures are ignored, and an empty result leaves the
	 * recent section as the layout shows it.
	 */
	private void getUsedDiagnose() {
		ReportRequest.queryDiagnoseList(this, new IHttpRequestListener<ConsDiagnoseVo>() {

			@Override
			public void onFail(String arg0, String arg1) {
			}

			@Override
			public void onSuccess(ConsDiagnoseVo arg0, final List<ConsDiagnoseVo> list, String arg2) {
				if (!InputValidator.isListEmpty(list)) {
					recentlyDiseaseLL.setVisibility(View.VISIBLE);
					resultLV.setVisibility(View.GONE);
					LinkedHashMap<String, Boolean> itemList = new LinkedHashMap<>();
					for (int i = 0; i < list.size(); i++) {
						// Tags are keyed by diagResult, so entries with the same result text
						// collapse into one tag.
						itemList.put(list.get(i).getDiagResult(), false);
					}
					recentlyDiseaseTCEV.setTags(itemList);
					recentlyDiseaseTCEV.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
						@Override
						public void onTagClick(View view, int position, String tag) {
							// Finds the first entry whose diagResult matches the tapped tag. If
							// none matches, null is passed and refreshDiseaseSel does nothing.
							ConsDiagnoseVo dttlist = null;
							for (ConsDiagnoseVo mlist : list) {
								if (mlist.getDiagResult().equals(tag)) {
									dttlist = mlist;
									break;
								}
							}
							refreshDiseaseSel(true, dttlist);
						}
					});
				}
			}

		});
	}

	/**
	 * With isCommon the query is null, which asks for the common list; otherwise the trimmed
	 * search text is sent.
	 */
	private void getDiseaseHttp(final boolean isCommon) {
		String disease = null;
		if (!isCommon && !StringUtils.isBlank(diagnosisCET.getText().toString().trim())) {
			disease = diagnosisCET.getText().toString().trim();
		}
		ReportRequest.searchDiagnose(ReportDiagnoseActivity.this, disease, new IHttpRequestListener<ConsDiagnoseVo>() {

			@Override
			public void onFail(String arg0, String arg1) {
			}

			@Override
			public void onSuccess(ConsDiagnoseVo arg0, final List<ConsDiagnoseVo> list, String arg2) {
				if (!InputValidator.isListEmpty(list)) {
					if (isCommon) {
						commonDiseaseLL.setVisibility(View.VISIBLE);
						resultLV.setVisibility(View.GONE);
						LinkedHashMap<String, Boolean> itemList = new LinkedHashMap<>();
						int size = list.size();
						for (int i = 0; i < size; i++) {
							itemList.put(list.get(i).getDiagResult(), false);
						}

						allDiseaseTCEV.setTags(itemList);
						allDiseaseTCEV.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
							@Override
							public void onTagClick(View view, int position, String tag) {
								ConsDiagnoseVo recent = null;
								for (ConsDiagnoseVo information : list) {
									if (information.getDiagResult().equals(tag)) {
										recent = information;
										break;
									}
								}
								refreshDiseaseSel(true, recent);
							}
						});
					} else {
						// Marks each result already in the selection as added, matching by
						// diagResult in a nested loop, so the adapter can show it as added.
						int size = diagnoseSelList.size();
						for (int i = 0; i < size; i++) {
							int listSize = list.size();
							for (int j = 0; j < listSize; j++) {
								if (list.get(j).getDiagResult().equals(diagnoseSelList.get(i).getDiagResult())) {
									list.get(j).setAdded(true);
								}
							}
						}
						mAdapter.setDiseaseList(list);
						commonDiseaseLL.setVisibility(View.GONE);
						recentlyDiseaseLL.setVisibility(View.GONE);
						resultLV.setVisibility(View.VISIBLE);
					}
				} else {
					// An empty typed search shows an empty result list. An empty common list
					// leaves the views untouched.
					if (!isCommon) {
						ArrayList<ConsDiagnoseVo> nullList = new ArrayList<>();
						mAdapter.setDiseaseList(nullList);

						commonDiseaseLL.setVisibility(View.GONE);
						recentlyDiseaseLL.setVisibility(View.GONE);
						resultLV.setVisibility(View.VISIBLE);
					}

				}
			}

		});
	}

	/**
	 * Sets up the adapter, the preselected tags and the button state, then starts both lookups and
	 * attaches the listeners.
	 */
	private void initDataView() {
		try {
			maxDiseaseNum = getResources().getInteger(R.integer.hs_disease_max_limit);
		} catch (Exception ignored) {
		}

		mAdapter = new DiseaseAdapter();
		// The item is only marked added when refreshDiseaseSel accepts it. Clearing the search box
		// then triggers afterTextChanged, which hides the results and shows the common and recent
		// sections again.
		mAdapter.setOnAddClickListener((position,item) -> {
			if(refreshDiseaseSel(true, item)) {
				mAdapter.getItem(position).setAdded(true);
				mAdapter.notifyDataSetChanged();
				diagnosisCET.setText("");
			}
		});
		resultLV.setAdapter(mAdapter);
		// Preselected diagnoses become tags, and the next button is enabled only when at least one
		// exists.
		if (!InputValidator.isListEmpty(diagnoseSelList)) {
			for (ConsDiagnoseVo mlist : diagnoseSelList) {
				diseaseSelMap.put(mlist.getDiagResult(), false);
			}
			diseaseSelTCEV.setTags(diseaseSelMap);
			nextTV.setEnabled(true);
		} else {
			nextTV.setEnabled(false);
		}
		// The two requests run independently, and either may finish first.
		getDiseaseHttp(true);
		getUsedDiagnose();
		initListener();
	}

	private void initListener() {
		returnChatTV.setOnClickListener(clickListener);
		// Tapping a selected tag removes the matching diagnosis from the selection.
		diseaseSelTCEV.setOnTagClickListener((view,position,tag) -> {
            ConsDiagnoseVo dttlist = null;
            for (ConsDiagnoseVo mlist : diagnoseSelList) {
                if (mlist.getDiagResult().equals(tag)) {
                    dttlist = mlist;
                    break;
                }
            }
            refreshDiseaseSel(false, dttlist);
        });
		diagnosisCET.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit with non-blank text starts a new search. Blank text restores the
				// common and recent sections.
				if (!StringUtils.isBlank(diagnosisCET.getText().toString().trim())) {
					getDiseaseHttp(false);
				} else {
					resultLV.setVisibility(View.GONE);
					recentlyDiseaseLL.setVisibility(View.VISIBLE);
					commonDiseaseLL.setVisibility(View.VISIBLE);
				}
			}
		});
		nextTV.setOnClickListener(clickListener);
	}

	/**
	 * Returns false for a null item, for an item whose diagCode is already selected, or when the
	 * limit is reached. Otherwise it updates the list and the map, redraws the tags, toggles next
	 * and returns true. A removal returns true even if the item was not in the list.
	 */
	private boolean refreshDiseaseSel(boolean isAdd, ConsDiagnoseVo dttlist) {
		if (dttlist != null) {
			if (isAdd) {
				for (int i = 0; i < diagnoseSelList.size(); i++) {
					if (diagnoseSelList.get(i).getDiagCode().equals(dttlist.getDiagCode()))
						return false;
				}
				// For example, with maxDiseaseNum 3 and three selected, a fourth add shows the
				// limit toast and returns false.
				if (diagnoseSelList.size() >= maxDiseaseNum) {
					ToastHelper.show(this, getString(R.string.hs_diagnosis_max_hint, maxDiseaseNum));
					return false;
				}
				diagnoseSelList.add(dttlist);
				diseaseSelMap.put(dttlist.getDiagResult(), false);
			} else {
				diagnoseSelList.remove(dttlist);
				diseaseSelMap.remove(dttlist.getDiagResult());
				// Clears the added mark on the matching search result, so it can be added again.
				checkSearchListForDelete(dttlist);
			}
			if (diseaseSelMap.size() > 0) {
				diseaseSelTCEV.setVisibility(View.VISIBLE);
			} else {
				diseaseSelTCEV.setVisibility(View.GONE);
			}
			diseaseSelTCEV.setTags(diseaseSelMap);
			if (InputValidator.isListEmpty(diagnoseSelList)) {
				nextTV.setEnabled(false);
			} else {
				nextTV.setEnabled(true);
			}
			return true;
		}
		return false;
	}

	/**
	 * Matches search results by diagCode and skips entries with a null code. It refreshes the
	 * adapter for each match it finds.
	 */
	private void checkSearchListForDelete(ConsDiagnoseVo data) {
		List<ConsDiagnoseVo> dataTemp = mAdapter.getDiseaseList();
		if (!InputValidator.isListEmpty(dataTemp)) {
            for (ConsDiagnoseVo temp : dataTemp) {
                if (temp.getDiagCode() != null && temp.getDiagCode().equals(data.getDiagCode())) {
                    temp.setAdded(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
		}
	}
	/**
	 * 点击事件
	 */
	SafeClickListener clickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			// Cancel closes the screen without setting a result.
			if (v == returnChatTV) {
				finish();
			} else if (v == nextTV) {
				// Edit mode returns the selection as RESULT_OK. New mode forwards every
				// consultation field and the selection to the report list screen. This screen
				// finishes in both cases.
				if (isEdit) {
					Intent data = new Intent();
					data.putExtra("diagnosisList", diagnoseSelList);
					setResult(Activity.RESULT_OK, data);
				} else {
					RequestParams2 bundle = new RequestParams2();
					bundle.put("consId", consId);
					bundle.put("consType", consType);
					bundle.put("pcId", pcId);
					bundle.put("patId", patId);
					bundle.put("patName", patName);
					bundle.put("age", patAge);
					bundle.put("sex", patSex);
					bundle.put("diagnosisList", diagnoseSelList);
					bundle.put("patWords", patWords);
					bundle.put(ReportEnums.YZType.class.getName(), yzType);

					openNewActivity(ReportActionContants.ACTION_REPORT_LIST.val(), bundle);
				}
				finish();
			}
		}
	};

	@Override
	public void onUserLogout() {
		// Logging out closes this screen.
		super.finish();
	}

	@Override
	public void onUserLogin() {
	}
}
