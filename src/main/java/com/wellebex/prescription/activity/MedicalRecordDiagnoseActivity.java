/*
 * Lets the user pick diagnoses, up to a limit, starting from a list passed in by the caller and
 * returning the final list as the activity result. On start it loads common and previously used
 * diagnoses into tag clouds. Typing in the input box searches the server and shows the matches in
 * a list instead. Every add or remove goes through refreshDiseaseSel, which keeps diseaseSelList
 * (full entries) and diseaseSelMap (tag names for the selected cloud) in step and enables the
 * finish button only while something is selected. The finish button returns the list with
 * RESULT_OK.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.DiagnosisListAdapter;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 病历诊断编辑页面
 * 
 */
public class MedicalRecordDiagnoseActivity extends WellebexBaseActivity {

	@InjectView
	private TextView prescriptionBtnNext;	//完成按钮
	@InjectView
	private ImageView returnIM;				//返回按钮
	@InjectView
	private TextView returnChatTV;			//返回按钮文本
	@InjectView
	private TextView titleTV;				//页面主题
	@InjectView
	private LinearLayout hsReturnChatLL;	// 返回按钮区域
	
	@InjectView
	private TagCloudEditView diseaseSelTcv;
	@InjectView
	private TagCloudEditView allDiseaseTcv;
	@InjectView
	private TagCloudEditView usedDiseaseTcv;
	@InjectView
	private TagCloudEditView consDiseaseTcv;
	
	@InjectView
	private CustomEditText diagnosisCE;
	@InjectView
	private FixedListView diagnosisResultLv;
	
	@InjectView
	private LinearLayout commonDiseaseLl;
	@InjectView
	private LinearLayout usedDiseaseLl;
	@InjectView
	private LinearLayout consDiseaseLl;
	
	private int maxDiseaseNum = 5;					//最多能添加的疾病数量
	/**
	 * Tag names of the selected diagnoses, keyed by ICD name in insertion order; every value put
	 * here is false.
	 */
	private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<String, Boolean>();
	/**
	 * Selected entries with name and code; this list is what gets passed back to the caller.
	 */
	private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();
	private DiagnosisListAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_prescription_diagnose_a1;
	}

	@Override
	protected void initLayout() {
		//初始化返回按钮
		setNoToolbar(hsReturnChatLL);
		returnChatTV.setVisibility(View.GONE);
		//获取页面跳转参数
		getBundleData();
		initWholeView();
		//初始化页面数据
		initViewData();
	}
	
	/**
	 * 将搜索列表中被删除的诊断标记为未添加
	 */
	private void checkSearchListForDelete(PrescriptionDiagnosisListRes diseaseRes) {
		// Matches by ICD code, clears the added flag on every search item with that code, and
		// refreshes the list after each match.
		List<PrescriptionDiagnosisListRes> searchList = mAdapter.getDiagnosisList();
		if (InputValidator.isListEmpty(searchList)) {
			return;
		}
		//从搜索列表中查找删除的诊断并标记为未选中
		for (PrescriptionDiagnosisListRes dateRes : searchList) {
			if (dateRes.getIcdCode() != null && dateRes.getIcdCode().equals(diseaseRes.getIcdCode())) {
				dateRes.setAdded(false);
				mAdapter.notifyDataSetChanged();
			}
		}
	}
	
	private void getBundleData(){
		Intent intent = getIntent();
		if(null != intent){
			//将传递过来的疾病库转化放入到疾病库列表中
			diseaseSelList = intent.getParcelableArrayListExtra("diseaseSelList");
			//列表为空时新建一个列表
			if (InputValidator.isListEmpty(diseaseSelList)){
				diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();
			}
		}
	}
	
	/**
	 * 获取疾病库列表
	 * @param needCommon 为true时获取常用疾病，否则按输入的关键字搜索
	 */
	private void getDiseaseHttp(final boolean needCommon) {
		
		// The keyword is null for the common request or a blank box, otherwise the trimmed text at
		// call time.
		final String keyword = !needCommon && !StringUtils.isEmpty(diagnosisCE.getText().toString().trim()) ? diagnosisCE.getText().toString().trim() : null;
		PrescriptionRequest.searchConsDiagnosis(this, keyword, new IHttpRequestListener<ConsDiagnoseVo>() {

			@Override
			public void onSuccess(ConsDiagnoseVo newEntity, final List<ConsDiagnoseVo> newList, String userResume) {
				//搜索结果与当前输入不一致时忽略
				if (!needCommon && !TextUtils.equals(keyword, diagnosisCE.getText().toString().trim())) {
					return;
				}
				if (!InputValidator.isListEmpty(newList)) {
					final List<PrescriptionDiagnosisListRes> resultList = new ArrayList<PrescriptionDiagnosisListRes>();
					//将返回数据转换为诊断列表
					for (int i = 0; i < newList.size(); i++) {
						PrescriptionDiagnosisListRes item = new PrescriptionDiagnosisListRes();
						item.setIcdName(newList.get(i).getDiagResult());
						item.setIcdCode(newList.get(i).getDiagCode());
						resultList.add(item);
					}
					
					if (needCommon) {
						commonDiseaseLl.setVisibility(View.VISIBLE);
						consDiseaseLl.setVisibility(View.GONE);
						diagnosisResultLv.setVisibility(View.GONE);
						//初始化map变量
						LinkedHashMap<String, Boolean> diseaseTCMap = new LinkedHashMap<String, Boolean>();
						for (int i = 0; i < resultList.size(); i++) {
							diseaseTCMap.put(resultList.get(i).getIcdName(), false);
						}
						//添加释义至tagCloud中
						allDiseaseTcv.setTags(diseaseTCMap);
						//给标签点击监听器
						allDiseaseTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
							
							@Override
							public void onTagClick(View view, int position,
									String tagName) {
								// Resolves the clicked tag name back to the first result with that
								// name; if none matches, refreshDiseaseSel gets null and changes
								// nothing.
								PrescriptionDiagnosisListRes diseaseRes = null;
								for (PrescriptionDiagnosisListRes res : resultList) {
									//判断点击的tag是否是列表中的其中一种
									if (res.getIcdName().equals(tagName)) {
										diseaseRes = res;
										break;
									}
								}
								refreshDiseaseSel(true, diseaseRes);
							}
						});
					}else {
						//将搜索列表中已选中的数据标记为已添加
						for (int i = 0; i < diseaseSelList.size(); i++) {
							for (int j = 0; j < resultList.size(); j++) {
								if (resultList.get(j).getIcdName().equals(diseaseSelList.get(i).getIcdName())) {
									resultList.get(j).setAdded(true);
								}
							}
						}
						mAdapter.setDiagnosisList(resultList);
						commonDiseaseLl.setVisibility(View.GONE);
						consDiseaseLl.setVisibility(View.GONE);
						usedDiseaseLl.setVisibility(View.GONE);
						//显示搜索列表
						diagnosisResultLv.setVisibility(View.VISIBLE);
					}
				}else {
					// An empty search reply shows an empty result list, while an empty common
					// reply leaves the page as it is.
					if (!needCommon) {
						ArrayList<PrescriptionDiagnosisListRes> resultList = new ArrayList<PrescriptionDiagnosisListRes>();
						//设置空数据至搜索列表并显示
						mAdapter.setDiagnosisList(resultList);
						commonDiseaseLl.setVisibility(View.GONE);
						consDiseaseLl.setVisibility(View.GONE);
						usedDiseaseLl.setVisibility(View.GONE);
						//显示搜索列表
						diagnosisResultLv.setVisibility(View.VISIBLE);
					}
				}
			}
			
			@Override
			public void onFail(String msgCode, String userResume) {
				
			}
		});
	}
	
	/**
	 * 获取已使用的诊断数据列表
	 */
	private void getUsedDiagnose() {
		
		PrescriptionRequest.listConsDiagnoses(this, new IHttpRequestListener<ConsDiagnoseVo>() {
			
			@Override
			public void onSuccess(ConsDiagnoseVo newEntity, List<ConsDiagnoseVo> newList,
					String userResume) {
				if (!InputValidator.isListEmpty(newList)) {
					final List<PrescriptionDiagnosisListRes> resultList = new ArrayList<PrescriptionDiagnosisListRes>();
					//将数据转到特定的诊断列表中并存放于同一变量中
					for (int i = 0; i < newList.size(); i++) {
						PrescriptionDiagnosisListRes item = new PrescriptionDiagnosisListRes();
						item.setIcdName(newList.get(i).getDiagResult());
						item.setIcdCode(newList.get(i).getDiagCode());
						resultList.add(item);
					}
					
					usedDiseaseLl.setVisibility(View.VISIBLE);
					diagnosisResultLv.setVisibility(View.GONE);
					LinkedHashMap<String, Boolean> diseaseTCMap = new LinkedHashMap<String, Boolean>();
					//取诊断的名字列表
					for (int i = 0; i < resultList.size(); i++) {
						diseaseTCMap.put(resultList.get(i).getIcdName(), false);
					}
					//设置至诊断列表中
					usedDiseaseTcv.setTags(diseaseTCMap);
					//给标签点击监听器
					usedDiseaseTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
						
						@Override
						public void onTagClick(View view, int position,
								String tagName) {
							PrescriptionDiagnosisListRes diseaseRes = null;
							for (PrescriptionDiagnosisListRes res : resultList) {
								//判断是不是点中的疾病
								if (res.getIcdName().equals(tagName)) {
									diseaseRes = res;
									break;
								}
							}
							//更改已选中的疾病列表
							refreshDiseaseSel(true, diseaseRes);
						}
					});
				}
			}
			
			@Override
			public void onFail(String msgCode, String userResume) {
				
			}
		});
	}
	
	/**
	 * 处理页面数据显示过程
	 */
	private void initViewData(){
		//初始化标题的文本
		titleTV.setText(getResources().getString(R.string.wellebex_prescription_diagnose_title_name));
		try {
			// The limit comes from an integer resource when it can be read; if the lookup throws,
			// the default of 5 stays.
			maxDiseaseNum = getResources().getInteger(R.integer.wellebex_prescription_disease_max_limit);
		}catch (Exception e) {
		}
		//将传递过来的疾病列表转到当前的疾病显示列表中
		if (!InputValidator.isListEmpty(diseaseSelList)) {
			// Seeds the tag map from the passed-in entries; entries sharing a name collapse into
			// one tag.
			for (int i = 0; i < diseaseSelList.size(); i++) {
				diseaseSelMap.put(diseaseSelList.get(i).getIcdName(), false);
			}
		}
		//若当前选中的疾病数量大于0，显示诊断选项布局
		if (diseaseSelMap.size() > 0) {
			diseaseSelTcv.setVisibility(View.VISIBLE);
		}else {
			diseaseSelTcv.setVisibility(View.GONE);
		}
		//将诊断数据添加至tagcloud中
		diseaseSelTcv.setTags(diseaseSelMap);
		//给标签点击监听器
		diseaseSelTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
			
			@Override
			public void onTagClick(View view, int position, String tagName) {
				
				// A click in the selected cloud removes the entries with that name; a name not
				// found passes null and nothing changes.
				PrescriptionDiagnosisListRes diseaseRes = null;
				for (PrescriptionDiagnosisListRes res : diseaseSelList) {
					if (res.getIcdName().equals(tagName)) {
						diseaseRes = res;
						break;
					}
				}
				refreshDiseaseSel(false, diseaseRes);
			}
		});
		//输入框文字变化监听器
		diagnosisCE.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				//判断搜索框是否有数据，若有则从服务端搜索相应数据
				if (!StringUtils.isEmpty(diagnosisCE.getText().toString().trim())) {
					//从服务端搜索相应数据
					getDiseaseHttp(false);
					consDiseaseLl.setVisibility(View.GONE);
				}else {
					//如若搜索框中没有数据，则显示常用及已使用的诊断
					usedDiseaseLl.setVisibility(View.VISIBLE);
					commonDiseaseLl.setVisibility(View.VISIBLE);
					consDiseaseLl.setVisibility(View.GONE);
					diagnosisResultLv.setVisibility(View.GONE);
				}
			}
		});
		//初始化诊断搜索结果列表
		mAdapter = new DiagnosisListAdapter();
		//加入诊断监听器
		mAdapter.setAddListener(new DiagnosisListAdapter.OnDiagnosisAddListener() {
			@Override
			public void onAddClick(int position, PrescriptionDiagnosisListRes addRes) {
				// The row is marked and the box cleared only when the entry was really added;
				// clearing fires the text watcher, which switches back to the common and used
				// sections.
				if (refreshDiseaseSel(true, addRes)) {
					//从列表中取出相应数据项并标记为已选中
					mAdapter.getItem(position).setAdded(true);
					mAdapter.notifyDataSetChanged();
					diagnosisCE.setText("");
				}
			}
		});
		diagnosisResultLv.setAdapter(mAdapter);
		getDiseaseHttp(true);
		
		prescriptionBtnNext.setOnClickListener(viewOnClickListener);
		// The finish button starts enabled only when entries were passed in; refreshDiseaseSel
		// updates it after each change.
		prescriptionBtnNext.setEnabled(!InputValidator.isListEmpty(diseaseSelList));
		getUsedDiagnose();
		
		returnIM.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Closes without calling setResult, so the caller receives RESULT_CANCELED and no
				// list.
				MedicalRecordDiagnoseActivity.this.finish();
			}
		});
	}
	
	/**
	 * 当疾病列表变化时刷新界面
	 * @param add 为true时添加诊断，否则删除诊断
	 * @param diseaseRes 要添加或删除的诊断
	 * @return 列表是否发生变化
	 */
	private boolean refreshDiseaseSel(boolean add, PrescriptionDiagnosisListRes diseaseRes){
		
		// A null entry, such as an unresolved tag click, returns false without touching the
		// selection.
		if (diseaseRes != null) {
			if (add) {
				//看是否疾病列表是否已有相同数据，有则不刷新
				for (int i = 0; i < diseaseSelList.size(); i++) {
					if (!TextUtils.isEmpty(diseaseSelList.get(i).getIcdCode()) && diseaseSelList.get(i).getIcdCode().equals(diseaseRes.getIcdCode())) {
						return false;
					}
				}
				//判断是否超过最大限制值
				if (diseaseSelList.size() >= maxDiseaseNum) {
					ToastHelper.show(this, getString(R.string.wellebex_prescription_diagnosis_max_hint, maxDiseaseNum));
					return false;
				}
				diseaseSelList.add(diseaseRes);
				diseaseSelMap.put(diseaseRes.getIcdName(), false);
			}else {
				// Every selected entry with the tag's name is removed, since they share one tag.
				for (int i = diseaseSelList.size() - 1; i >= 0; i--) {
					PrescriptionDiagnosisListRes selRes = diseaseSelList.get(i);
					if (TextUtils.equals(selRes.getIcdName(), diseaseRes.getIcdName())) {
						diseaseSelList.remove(i);
						//将搜索列表中对应项标记为未添加
						checkSearchListForDelete(selRes);
					}
				}
				diseaseSelMap.remove(diseaseRes.getIcdName());
			}
			//刷新数据
			if (diseaseSelMap.size() > 0) {
				diseaseSelTcv.setVisibility(View.VISIBLE);
			}else {
				diseaseSelTcv.setVisibility(View.GONE);
			}
			//添加数据至诊断列表
			diseaseSelTcv.setTags(diseaseSelMap);
			if (InputValidator.isListEmpty(diseaseSelList)) {
				prescriptionBtnNext.setEnabled(false);
			}else {
				prescriptionBtnNext.setEnabled(true);
			}
			// Returns true for any non-null entry on the remove path, even when no entry had that
			// name.
			return true;
		}else {
			return false;
		}
	}
	
	private SafeClickListener viewOnClickListener = new SafeClickListener() {

		@Override
		public void onSingleClick(View v) {
			if (v == prescriptionBtnNext) {
				// Checks for an empty list again, although the button is disabled in that state.
				if (InputValidator.isListEmpty(diseaseSelList)) return;
				Intent diseaseListIn = new Intent();
				//将选中的诊断列表传递给前页
				diseaseListIn.putParcelableArrayListExtra("diseaseSelList", diseaseSelList);
				setResult(RESULT_OK, diseaseListIn);
				finish();
			}
		}
	};
}
