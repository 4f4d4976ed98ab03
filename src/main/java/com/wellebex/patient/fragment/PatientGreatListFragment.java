/*
 * Shows a paged list of consultation orders whose status and types come from the fragment
 * arguments. When no status is given, nothing is set up. Otherwise a PageLoader calls back into
 * loadData, and each response is stored in the loader and shown through a shared paged list.
 * Outside CONSULTING, and when the boolean resource is off, a section spinner and an
 * illness-degree spinner are shown. They change pId, conSectId and degree, then reload the list.
 * Tapping a row opens the waiting-receive screen for NEW, or marks the order's messages read and
 * opens the chat screen for CONSULTING.
 */
package com.wellebex.patient.fragment;

import static com.wellebex.bridge.contants.OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT;
import static com.wellebex.bridge.contants.OnlinetreatActionContants.ACTION_ONLINETREAT_WAIT_RECEIVE;
import static com.wellebex.bridge.enums.MessageEnums.ConsulationStatusEnum.CONSULTING;
import static com.wellebex.bridge.enums.MessageEnums.ConsulationStatusEnum.NEW;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.PatientDegreeEntity;
import com.wellebex.bridge.enums.SystemEnums.EnumType;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.ConsulationOrderListRes;
import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.AdapterItemListener;
import com.wellebex.patient.consult.ConsultUtils;
import com.wellebex.patient.view.PatientDegreeSpinner;
import com.wellebex.patient.view.PatientDegreeSpinner.OnDegreeSelectedListener;
import com.wellebex.patient.view.PatientSecSelectSpinner;
import com.wellebex.patient.viewholder.PatientGreatListViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PatientGreatListFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener{

	/**
	 * Set in initListAdapter: 1000 for a CONSULTING list, otherwise the integer resource.
	 */
	private int PAGE_SIZE;
	private PagedListAdapter<ConsulationOrderRes> mAdapter;
	private PageLoader<ConsulationOrderRes> pageListDataModel;

	@InjectView
	private PatientDegreeSpinner degreeSpinner;
	@InjectView
	private LinearLayout docSpinnerLayout;
	@InjectView
	private PatientSecSelectSpinner secSpinner;
	private LinkedList<PatientDegreeEntity> degreeList;

	/**
	 * Code of the chosen illness level, sent with every order-list request; null sends no level.
	 */
	private Integer degree;
	/**
	 * pId and conSectId start from DocInfoManager and follow the section spinner, but loadData
	 * sends them only while needSectId is true.
	 */
	private Long pId;
	private Long conSectId;
	/**
	 * True only when consStatus matches NEW ignoring case.
	 */
	private boolean needSectId;
	/**
	 * The last SectionRes handed to onItemPicked; pId is taken from it on each section click.
	 */
	private SectionRes parentSect;
	@InjectView
	private RefreshAndMoreListView patListView;

	/**
	 * consType holds the single entry of consTypes only when that list has exactly one element.
	 */
	private ArrayList<String> consTypes;
	private String consType;
	private String consStatus;		// 接诊状态

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_patient_great_consult_list;
	}

	@Override
	protected void initLayout() {
		// Without a consStatus argument, getBundleData returns false and neither the adapter nor
		// the spinners are set up.
		boolean flag = getBundleData();
		if(flag){
			initListAdapter();
			initViewData();
		}
	}
	
	/**
	 * 初始列表适配器 
	 */
	private void initListAdapter(){
		// Example: "consulting" matches CONSULTING ignoring case and gives PAGE_SIZE 1000, while
		// any other status takes the resource value.
		if(CONSULTING.getStatus().equalsIgnoreCase(consStatus)){
			PAGE_SIZE=1000;
		}else{
			PAGE_SIZE=getResources().getInteger(R.integer.wellebex_patient_adviced_config_page_size);
		}
		// The loader calls loadData through this listener; the adapter and the list view are bound
		// to the same paged list.
		pageListDataModel=new PageLoader<ConsulationOrderRes>(PAGE_SIZE);
		pageListDataModel.setListener(this);
		
		mAdapter=new PagedListAdapter<ConsulationOrderRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<ConsulationOrderRes>() {
			@Override
			public ViewHolder<ConsulationOrderRes> createViewHolder(int viewType) {
				PatientGreatListViewHolder holder=new PatientGreatListViewHolder(mParent);
				return holder;
			}
		});
		mAdapter.setPagedList(pageListDataModel.getPagedList());
    	patListView.setPagedListDataModel(pageListDataModel);
		patListView.setAdapter(mAdapter);
		patListView.setOnItemClickListener(itemClickListener);
	}
	
	
	/**
	 * 初始化展示基础数据
	 */
	private void initViewData(){
		pId=DocInfoManager.getInstance().getPId();
		conSectId=DocInfoManager.getInstance().getSectId();
		if (NEW.getStatus().equalsIgnoreCase(consStatus)) {
			needSectId=true;
		}

		// The spinner header is hidden for CONSULTING, using a case-sensitive match here, or when
		// the resource flag is true.
		if(CONSULTING.getStatus().equals(consStatus) || getResources().getBoolean(R.bool.wellebex_app_hos_302_config)){
			docSpinnerLayout.setVisibility(View.GONE);
		}else{
			initHeadSpinner();
		}
	}

	/**
	 * 请求列表数据
	 * @param pageIndex
	 * @param pageSize
	 * @param isLoadMore
	 */
	
	@SuppressWarnings("unchecked")
	@Override
	public void loadData(final int pageIndex, final int pageSize, final boolean isLoadMore) {
		// For NEW, the current pId and conSectId are sent as pid and depId; for any other status
		// both go as null, while degree is always sent.
		Long pid = needSectId?pId:null;
		Long depId = needSectId?conSectId:null;
		ConsultationRequest.getConsultationOrderList(mParent, null, consTypes , consStatus
				, null, null, pid, depId, null, degree, pageIndex, pageSize,
				new IHttpRequestListener<ConsulationOrderListRes>() {
					@Override
					public void onSuccess(ConsulationOrderListRes data, List<ConsulationOrderListRes> dataList, String mmessage) {
						ArrayList<String> consIds = new ArrayList<String>();
						// A null response rolls the loader back instead of storing a page; the
						// adapter is still notified and the list view is told the loader's empty
						// and end state.
						if (data == null) {
							pageListDataModel.rollback();
						} else {
							// consIds is filled from this page and later handed to
							// updateConsultRoles; after a null response it receives an empty list.
							ConsultUtils.saveConsultOrderIds(data.getList(), consIds);
							pageListDataModel.setPageData(data.getList(), data.getTotal(), isLoadMore);
							mAdapter.setPagedList(pageListDataModel.getPagedList());
						}
						mAdapter.notifyDataSetChanged();
						patListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
						ConsultUtils.updateConsultRoles(consType, consStatus, consIds);
					}

					@Override
					public void onFail(String errorCode, String errorMessage) {
						// On failure the loader is rolled back and rebound, and updateConsultRoles
						// is not called.
						pageListDataModel.rollback();
						mAdapter.setPagedList(pageListDataModel.getPagedList());
						patListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
					}
				});
	}

	private void initHeadSpinner() {
		// The spinner starts on the doctor's own section ids and shows the section name from
		// DocInfoManager.
		secSpinner.setInitOfficeId(pId, conSectId);
		secSpinner.setText(DocInfoManager.getInstance().getSectName());
		secSpinner.setOnItemClickListener(new AdapterItemListener() {

			@Override
			public void onItemPicked(Object item, int position) {
				// Only SectionRes items are remembered as parentSect; other picks leave the
				// previous one.
				if (item != null && item instanceof SectionRes) {
					parentSect = (SectionRes) item;
				}
			}

			@Override
			public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

				if (parent.getItemAtPosition(position) != null && parent.getItemAtPosition(position) instanceof SectionRes) {
					SectionRes sectionRes = (SectionRes) parent.getItemAtPosition(position);
					if(sectionRes != null){
						// Row 0 clears conSectId and shows the parent section's name; any other
						// row takes that row's id and name.
						if (position == 0) {
							conSectId=null; //默认选择上级科室
							secSpinner.setText(parentSect.getName());
						}else{
							conSectId=sectionRes.getConSectId();
							secSpinner.setText(sectionRes.getName());
						}
					}
					
					// If no parent section has been picked yet, pId keeps its earlier value.
					if(parentSect!=null){
						pId=parentSect.getConSectId();
					}

					// The new section filter is read by loadData on the next load.
					patListView.autoLoadData();
				}
			}
		});

		initDegreeSpinner();
	}

	/**
	 * 获取疾病等级
	 */
	private void initDegreeSpinner() {
		// The degree list is fetched over HTTP once; later calls reuse the list already held.
		if (InputValidator.isListEmpty(degreeList)) {
			getDegreeListHttp();
		} else {
			setDegreeData();
		}
	}

	/**
	 * 请求疾病等级数据
	 */
	private void getDegreeListHttp() {
		// The progress dialog is cancelled in both callbacks; null data or a failure leaves the
		// degree spinner unfilled, with no message shown.
		mParent.showProgressDialog(mParent);
		AppSystemRequestManager.loadEnumText(mParent, EnumType.TRIAGE_ILL_LEVEL.getEnumType(), new IHttpRequestListener<String>() {
			@Override
			public void onSuccess(String data, List<String> dataList, String mmessage) {
				mParent.cancelProgressDialog();
				if (data != null) {
					processDegreeData(data);
				}
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				mParent.cancelProgressDialog();
				//抛出异常时不弹出消息
			}
		});
	}

	/**
	 * 解析疾病等级
	 * @param data
	 */
	private void processDegreeData(String data) {
		// Each key of the parsed map is read as an integer code and each value as the display
		// name.
		Map<String, String> map = CommonUtils.parseStringToMap(data);
		if (degreeList == null) degreeList = new LinkedList<PatientDegreeEntity>();
		Set<Entry<String, String>> set = map.entrySet();
		Iterator<Entry<String, String>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			PatientDegreeEntity degree = new PatientDegreeEntity();
			// -666 marks a failed parse: a key such as "3" gives code 3, while a key that is not a
			// number leaves -666 and the entry is skipped.
			int code=-666;
			try {
				code=Integer.parseInt(entry.getKey());
			} catch (Exception e) {
			}
			if(code==-666)continue;
			degree.setCode(code);
			degree.setName(entry.getValue());
			if (degreeList == null) degreeList = new LinkedList<PatientDegreeEntity>();
			degreeList.add(degree);
		}
		// Collections.sort orders the list by PatientDegreeEntity's natural ordering before it
		// reaches the spinner.
		Collections.sort(degreeList);
		setDegreeData();
	}

	/**
	 * 将类型数据展示在控件上
	 */
	private void setDegreeData() {
		// Picking an entity sets degree to its code, and a null pick clears it; either way the
		// list is requested again.
		degreeSpinner.setDegreeList(degreeList);
		degreeSpinner.setOnSelectedListener(new OnDegreeSelectedListener() {
			@Override
			public void onSelected(PatientDegreeEntity entity) {
				if (entity != null) {
					degree = entity.getCode();
				} else {
					degree = null;
				}
				patListView.autoLoadData();
			}
		});
	}
	/**
	 * Returns false when there are no arguments or consStatus is empty, which stops initLayout.
	 */
	private boolean getBundleData() {
		Bundle bd = getArguments();
		if (bd != null) {
			consTypes = bd.getStringArrayList("consType");
			// Example: ["A"] gives consType "A"; two entries or a null list give null, while
			// consTypes is still sent whole in loadData.
			consType = consTypes!=null && consTypes.size() == 1 ? consTypes.get(0) : null;
			consStatus=bd .getString("consStatus");
		}
		if(StringUtils.isEmpty(consStatus)){
			return false;
		}
		return true;
	}


	/**
	 * 单个item点击事件
	 */
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
		@SuppressWarnings("unchecked")
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Rows whose item is not a ConsulationOrderRes are ignored.
			Object item = parent.getItemAtPosition(position);
			if (item == null || !(item instanceof ConsulationOrderRes)) {
				return;
			}
			
			ConsulationOrderRes order = (ConsulationOrderRes) item;
			// NEW opens the waiting-receive screen with patient, order, type, hospital and status;
			// an order without consId does nothing.
			if (NEW.getStatus().equalsIgnoreCase(consStatus)) {
				if (order != null && order.getConsId() != null) {
					RequestParams2 params = new RequestParams2();
					params.put("patId", order.getPatId());
					params.put("orderId", order.getConsId());
					params.put("consType", order.getConsType());
					params.put("hosId", DocInfoManager.getInstance().getHosId());
					params.put("consStatus", order.getConsStatus());
					mParent.openNewActivity(ACTION_ONLINETREAT_WAIT_RECEIVE.val(), params);
				}
			} else if (CONSULTING.getStatus().equalsIgnoreCase(consStatus)) {
				//标记未读消息为已读
				if (MessageDao.markReadByConsId(order.getConsId() == null ? "" : String.valueOf(order.getConsId()))) {
					//更新列表界面未读消息数
					order.setUnReadNum(0);
					// This runs only when markReadByConsId returns true, and a null consId is
					// passed to it as an empty string.
					mAdapter.notifyDataSetChanged();
					//大内科检查类型是否需要更新
					if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(consType)) {
						// The GREAT class-type event is posted only when the single consType
						// equals GREAT_PAT's code name.
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.GREAT));
					}
				}

				// 进入处理段
				if (order != null && order.getConsId() != null) {
					// The chat screen opens whether or not marking messages read succeeded.
					RequestParams2 params = new RequestParams2();
					params.put("consId", String.valueOf(order.getConsId()));
					params.put("consType", order.getConsType());
					mParent.openNewActivity(ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
				}
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Every resume asks the list view to load again, before super.onResume.
		patListView.autoLoadData();
		super.onResume();
	}

}
