/*
 * Searches either drug frequencies or drug usages, chosen by a BizTypeEnums extra, and returns the
 * tapped entry to the caller. initLayout reads the type and a preselected text from the Intent,
 * sets the hint and the label, and attaches the grid adapter and listeners. It then runs a first
 * search with the current text. Each text change calls searchData, which sends a request and shows
 * codes or names in the grid, and a sequence counter drops replies older than the latest search. A
 * tap puts the matching full object under usageSearchData and finishes with RESULT_OK; without a
 * type, only the empty view is shown.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.drug.DrugFrequencyVo;
import com.wellebex.bridge.response.drug.DrugUsageVo;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.DrugUsageAdapter;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 *  @描述: 搜索
 */
public class UsageSearchActivity extends WellebexBaseActivity implements IUserStatusListener{

	@InjectView
	private View topView;
	@InjectView
	private TextView typeTV;
	@InjectView
	private GridView drugUsageGV;
	@InjectView
	private CustomEditText searchCET;
	@InjectView
	private TextView cancelSearchTV;
	@InjectView
	private TextView noDataTV;
	
	/**
	 * Only USAGE_FREQUENCE and USAGE_DRUG lead to a request; any other value makes searchData send
	 * nothing.
	 */
	private BizTypeEnums bizType = null;     //得到搜索类型： 分为usage   或者 frequency
	
	private DrugUsageAdapter gridAdapter;
	/**
	 * These hold the last successful reply for each type. The grid's strings are built from the
	 * same list in the same order, so a grid position indexes straight into it.
	 */
	private List<DrugFrequencyVo> frequenceList;
	private List<DrugUsageVo> usageList;
	/**
	 * Caller's current choice, compared case-insensitively with codes or names to preselect a
	 * cell. When it is null, nothing matches.
	 */
	private String selData;
	/**
	 * Incremented by each searchData call. Each reply compares its captured seq with this value
	 * and returns early when a newer search has started.
	 */
	private int searchSeq = 0;

	/**
	 *   GridView: 网格视图，可选择等
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			if (parent.getItemAtPosition(position) == null) { return; }
			// Only String items are handled, matching the adapter's string list. The position then
			// picks the same index in frequenceList or usageList.
			if (parent.getItemAtPosition(position) instanceof String) {
				gridAdapter.setSelectedIndex(position);
				gridAdapter.notifyDataSetChanged();
				// The result is written into the Intent that started this screen, so the caller
				// also gets back the extras it sent.
				Intent intent = UsageSearchActivity.this.getIntent();
				Bundle mBundle = new Bundle();
				if (bizType == BizTypeEnums.USAGE_FREQUENCE) {
					mBundle.putParcelable("usageSearchData", frequenceList.get(position));
					intent.putExtras(mBundle);
				} else if (bizType == BizTypeEnums.USAGE_DRUG) {
					mBundle.putParcelable("usageSearchData", usageList.get(position));
					intent.putExtras(mBundle);
				}
				UsageSearchActivity.this.setResult(RESULT_OK, intent);
				UsageSearchActivity.this.finish();
			}
		}
	};
	
	private View.OnClickListener viewClickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			// The first cancel clears a non-empty query, which the TextWatcher turns into a new
			// search. A cancel with an empty box closes the screen.
			if(v == cancelSearchTV){
				if (!TextUtils.isEmpty(searchCET.getText().toString())) {
					searchCET.setText("");
				} else {
					finish();
				}
			}
		}
	};
	
	/**
	 *    输入内容变化后重新搜索
	 */
	private TextWatcher textWacther = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Fires on every edit, including the setText from the cancel button.
			searchData();
		}
	};

	/**
	 *   如果没有结果 ，则在各自gridview上显示无商品
	 */
	private void doFailResult(){
		noDataTV.setVisibility(View.VISIBLE);
		drugUsageGV.setVisibility(View.GONE);
		// The cached lists are left as they were, but the grid is hidden, so no old cell can be
		// tapped.
		gridAdapter.setUsages(null);
	}
	
	/**
	 * 方法描述：获取Intent数据包内容
	 */
	private boolean getIntentData(){
		final Intent intent = getIntent();
		if(intent!=null){
			bizType = (BizTypeEnums)intent.getSerializableExtra(BizTypeEnums.class.getName());
			selData = intent.getStringExtra("usageSelData");
		}
		// True only when a type arrived; selData may still be null.
		if(bizType!=null){
			return true;
		}
		return false;
	}
	
	/**
	 *    EditText 监听、网络请求
	 */
	private void searchData(){
		String strWord = searchCET.getText().toString().trim();
		// Example: typing "a" and then "ab" gives seq 1 and then 2, so a late reply for seq 1 sees
		// searchSeq 2 and is dropped.
		final int seq = ++searchSeq;
		// The text is trimmed first, so a query of only spaces counts as empty and shows the type
		// label.
		if(TextUtils.isEmpty(strWord)){
			typeTV.setVisibility(View.VISIBLE);
		}else{
			typeTV.setVisibility(View.GONE);
		}
		
		/*------------------频次搜索-------------------------------*/
		if(bizType == BizTypeEnums.USAGE_FREQUENCE){
			
			PrescriptionRequest.listDrugFrequency(this, null, strWord, new IHttpRequestListener<DrugFrequencyVo>() {
				@Override
				public void onSuccess(DrugFrequencyVo loginResult, List<DrugFrequencyVo> listData, String flag) {
					if(seq != searchSeq){ return; }
					if(!InputValidator.isListEmpty(listData)){
						noDataTV.setVisibility(View.GONE);
						drugUsageGV.setVisibility(View.VISIBLE);
						frequenceList = listData;
						/*---------集合的创建------------*/
						List<String> usages = new ArrayList<String>();

						// -1 means no match. When several codes match, the last one wins because
						// the loop keeps overwriting, e.g. selData "ab" against ["x","AB"] gives
						// 1.
						int selectedIndex = -1;
						/*---------将内容填充进usage-------------*/
						for(int i=0;i<listData.size();i++){
							DrugFrequencyVo data = listData.get(i);
							usages.add(data.getDfCode());
							if(data.getDfCode().equalsIgnoreCase(selData)){
								selectedIndex = i;
							}
						}
						//若无匹配药品类型，则不覆盖
						if(-1 != selectedIndex){ gridAdapter.setSelectedIndex(selectedIndex);}
						
						//将usages填充进适配器
						gridAdapter.setUsages(usages);
					}else{
						doFailResult();
					}
				}
				
				@Override
				public void onFail(String resultCode, String message) {
					if(seq != searchSeq){ return; }
					doFailResult();
				}
			});
		/*------------------------用法搜索--------------------------*/
		}else if(bizType == BizTypeEnums.USAGE_DRUG){
			
			// Mirrors the frequency branch, but shows and matches usage names instead of codes.
			PrescriptionRequest.getDrugUsage(this, null, strWord, new IHttpRequestListener<DrugUsageVo>() {
				@Override
				public void onSuccess(DrugUsageVo loginResult, List<DrugUsageVo> listData, String flag) {
					if(seq != searchSeq){ return; }
					if(!InputValidator.isListEmpty(listData)){
						noDataTV.setVisibility(View.GONE);
						drugUsageGV.setVisibility(View.VISIBLE);
						usageList = listData;
						
						/*---------集合的创建------------*/
						List<String> usages = new ArrayList<String>();
						int selectedIndex = -1;
						/*----------将内容填充进usage----------*/
						for(int i=0;i<listData.size();i++){
							DrugUsageVo data = listData.get(i);
							usages.add(data.getDrugUsageName());
							if(data.getDrugUsageName().equalsIgnoreCase(selData)){
								selectedIndex = i;
							}
						}
						//若无匹配药品类型，则不覆盖
						if(-1 != selectedIndex){ gridAdapter.setSelectedIndex(selectedIndex);}
						
						//将usages填充进适配器
						gridAdapter.setUsages(usages);
					}else{
						doFailResult();
					}
				}
				
				@Override
				public void onFail(String resultCode, String message) {
					if(seq != searchSeq){ return; }
					doFailResult();
				}
			});
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hs_activity_prescription_usage_search;
	}

	@Override
	protected void initLayout() {
		
		//没有操作栏
		setNoToolbar(topView);

		//用户监听
		WellebexUserManager.getInstance().register(this);

		initWholeView(R.id.drugUsageGV);
		
		//判断是否获得intent的内容
		if(getIntentData()){
			if(this.bizType==BizTypeEnums.USAGE_FREQUENCE){
				searchCET.setHint(getResources().getString(R.string.hs_prescription_usage_search_frequence_hint));
				typeTV.setText(getResources().getString(R.string.hs_prescription_usage_search_frequence_all_label));
			}else if(this.bizType==BizTypeEnums.USAGE_DRUG){
				searchCET.setHint(getResources().getString(R.string.hs_prescription_usage_search_drug_hint));
				typeTV.setText(getResources().getString(R.string.hs_prescription_usage_search_drug_all_label));
			}
			
			//初始化GridView，设置监听器
			gridAdapter = new DrugUsageAdapter(this, -1, null, this.bizType);
			drugUsageGV.setAdapter(gridAdapter);
			drugUsageGV.setOnItemClickListener(itemClickListener);
			
			cancelSearchTV.setOnClickListener(viewClickListener);
			searchCET.addTextChangedListener(textWacther);
			
			// Runs after the listeners are attached, so the first results can be tapped and later
			// edits trigger new searches.
			searchData();
			
		}else{
			// Without a type, no adapter or listener is set and no request is ever sent.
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
		// A logout closes this search screen without returning a result.
		this.finish();
	}
	
}
