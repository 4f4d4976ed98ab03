/*
 * Shows one kind of a patient's records in a paged pull-to-refresh list: outpatient records,
 * inpatient records, lab reports, exam reports or prescriptions. The kind comes from the fragment
 * arguments. initLayout reads those arguments before building the matching PageLoader and
 * PagedListAdapter pair, so the order of those calls matters. The list view asks the loader for
 * pages, and the loader calls back into loadData, which sends the request for the current
 * recordType. Each response is pushed into the loader and the adapter, and the list view is then
 * told whether loading has ended. Tapping a row fetches that record's detail and opens a web view
 * activity on the returned HTML template address.
 */
package com.wellebex.patient.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.PatRecordRequest;
import com.wellebex.bridge.response.patient.PatMedicalRecordListVO;
import com.wellebex.bridge.response.patient.PatMedicalRecordVO;
import com.wellebex.bridge.response.patient.PatPrpRecordListRes;
import com.wellebex.bridge.response.patient.PatPrpRecordRes;
import com.wellebex.bridge.response.patient.PatRecordDetailVO;
import com.wellebex.bridge.response.patient.PatReportRecordListVo;
import com.wellebex.bridge.response.patient.PatReportRecordVO;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.MedicalRecordViewHolder2;
import com.wellebex.patient.viewholder.PrpRecordViewHolder;
import com.wellebex.patient.viewholder.ReportRecordViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Acts as the DataLoadListener for whichever PageLoader initListAdapter creates, so page requests
 * from the list view end up in loadData.
 */
public class PatientMedicalRecordFragment extends WellebexBaseFragment implements
		PageLoader.DataLoadListener {
	/**
	 * 每一页个数
	 */
	private int PAGE_SIZE;
	/**
	 * Hospital and patient ids passed to every list and detail request. Bundle.getLong stores 0
	 * here when the argument key is missing.
	 */
	private Long hosId;
	private Long patId;
	/**
	 * Read from the "orderId" argument. Only the prescription list and prescription detail
	 * requests send it, together with bizType.
	 */
	private Long bizId;
	private String bizType;
	/**
	 * Sent only with the lab report and exam report list requests.
	 */
	private String accessPatId;

	/**
	 * 跳转的tab位置
	 */
	private int fragmentTab = 0;
	/**
	 * Set once the first matching tab event has started a load, so later events with the same code
	 * do not reload the list.
	 */
	private boolean isInit = false;

	/**
	 * 1：门急诊，2：住院病历，3：检验报告，4检查报告，6处方
	 */
	private int recordType = 0;
	/**
	 * Prescription pair, built only when recordType is 6.
	 */
	private PagedListAdapter<PatPrpRecordRes> mPrpAdapter;
	private PageLoader<PatPrpRecordRes> pagePrpListDataModel;

	/**
	 * Record pair, shared by recordType 1 and 2. Only the request methods differ between those
	 * two.
	 */
	private PagedListAdapter<PatMedicalRecordVO> mMRAdapter;
	private PageLoader<PatMedicalRecordVO> pageMRListDataModel;

	/**
	 * Report pair, shared by recordType 3 and 4.
	 */
	private PagedListAdapter<PatReportRecordVO> mReportAdapter;
	private PageLoader<PatReportRecordVO> pageReportListDataModel;
	
	/**
	 * Filled in by the base fragment's view injection, presumably matched by field name, before
	 * initLayout runs.
	 */
	@InjectView
	private RefreshAndMoreListView medicalRecordListView;
	/**
	 * Divider that each list callback shows when a page has rows and hides when the page is empty
	 * or the request fails.
	 */
	@InjectView
	private View leftLineV;

	@Override
	protected int getLayoutId() {
		return R.layout.hs_patient_fragment_medical_record;
	}

	/**
	 * Registers with EventBus first, so tab events can reach onEventMainThread. It then injects
	 * views, reads the arguments and builds the adapter for the record type. initListAdapter must
	 * follow getBundleData, or recordType is still 0 and the switch builds nothing.
	 */
	@Override
	protected void initLayout() {
		EventBus.getDefault().register(this);
		initWholeView();
		getBundleData();

		initListAdapter();
	}

	/**
	 * With no arguments, every field keeps its default: recordType stays 0 and no adapter is
	 * built.
	 */
	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			fragmentTab = bundle.getInt("tabPosition", 0);
			hosId =  bundle.getLong("hosId");
			patId =  bundle.getLong("patId");
			bizId =  bundle.getLong("orderId");
			bizType =  bundle.getString("bizType");
			accessPatId = bundle.getString("accessPatId");
			// tabKey must hold a decimal integer such as "3". Integer.valueOf throws
			// NumberFormatException on null or on non-numeric text.
			String tabKey = bundle.getString("tabKey");
			recordType =Integer.valueOf( tabKey);

		}
	}

	/**
	 * Unregisters before the parent teardown so the bus keeps no reference to a destroyed
	 * fragment.
	 */
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Starts the first load lazily, when the host posts an event whose code equals this fragment's
	 * tab position. For example, a fragment created with tabPosition 2 loads only on an event with
	 * code 2, and only the first time. The event message is parsed into recordType, which loadData
	 * and the click listener read on every call. The adapter built in initListAdapter is not
	 * rebuilt.
	 */
	public void onEventMainThread(IntStringPair pairData) {
		if (fragmentTab == pairData.getCode() && !isInit) {
			// 数据请求
			medicalRecordListView.autoLoadData();
			isInit = true;
			fragmentTab = pairData.getCode();
			recordType = Integer.valueOf(pairData.getMessage());
		}
	}

	/**
	 * Builds one loader and adapter pair for the current recordType and attaches it to the list
	 * view. Each loader is created with a page size of 15 and this fragment as its listener. The
	 * adapter is bound to the loader's own paged list, so setPageData in the callbacks changes
	 * what the adapter shows. For any recordType outside 1, 2, 3, 4 and 6, the list view gets no
	 * model or adapter.
	 */
	private void initListAdapter() {
		PAGE_SIZE = 15;
		switch (recordType) {
		case 1: // 门急诊
			pageMRListDataModel = new PageLoader<PatMedicalRecordVO>(PAGE_SIZE);
			pageMRListDataModel.setListener(this);
			mMRAdapter = new PagedListAdapter<>();
			// The lambda reads the recordType field when each holder is created, not when the
			// lambda is made, so a later change to the field reaches new holders.
			mMRAdapter.setHolderCreator(viewType -> new MedicalRecordViewHolder2(recordType));
			mMRAdapter.setPagedList(pageMRListDataModel.getPagedList());
			medicalRecordListView.setPagedListDataModel(pageMRListDataModel);
			medicalRecordListView.setAdapter(mMRAdapter);
			break;
		case 2: // 住院病历
			pageMRListDataModel = new PageLoader<PatMedicalRecordVO>(PAGE_SIZE);
			pageMRListDataModel.setListener(this);
			mMRAdapter = new PagedListAdapter<>();
			mMRAdapter.setHolderCreator(viewType -> new MedicalRecordViewHolder2(recordType));
			mMRAdapter.setPagedList(pageMRListDataModel.getPagedList());
			medicalRecordListView.setPagedListDataModel(pageMRListDataModel);
			medicalRecordListView.setAdapter(mMRAdapter);
			break;
		case 3: // 检验记录
			pageReportListDataModel = new PageLoader<PatReportRecordVO>(
					PAGE_SIZE);
			pageReportListDataModel.setListener(this);
			mReportAdapter = new PagedListAdapter<>();
			mReportAdapter.setHolderCreator(viewType -> new ReportRecordViewHolder());
			mReportAdapter.setPagedList(pageReportListDataModel.getPagedList());
			medicalRecordListView
					.setPagedListDataModel(pageReportListDataModel);
			medicalRecordListView.setAdapter(mReportAdapter);
			break;
		case 4: // 检查记录
			pageReportListDataModel = new PageLoader<PatReportRecordVO>(
					PAGE_SIZE);
			pageReportListDataModel.setListener(this);
			mReportAdapter = new PagedListAdapter<>();
			mReportAdapter.setHolderCreator(viewType -> new ReportRecordViewHolder());
			mReportAdapter.setPagedList(pageReportListDataModel.getPagedList());
			medicalRecordListView
					.setPagedListDataModel(pageReportListDataModel);
			medicalRecordListView.setAdapter(mReportAdapter);
			break;
		case 6: // 处方列表
			pagePrpListDataModel = new PageLoader<PatPrpRecordRes>(PAGE_SIZE);
			pagePrpListDataModel.setListener(this);
			mPrpAdapter = new PagedListAdapter<PatPrpRecordRes>();
			mPrpAdapter.setHolderCreator(viewType -> new PrpRecordViewHolder());
			mPrpAdapter.setPagedList(pagePrpListDataModel.getPagedList());
			medicalRecordListView.setPagedListDataModel(pagePrpListDataModel);
			medicalRecordListView.setAdapter(mPrpAdapter);
			break;
		default:
			break;
		}

		// The click listener is attached whatever recordType is. It picks the detail request from
		// recordType at click time and checks the item class, so an item of the wrong type is
		// ignored.
		medicalRecordListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Uses parent.getItemAtPosition rather than the adapter, so the position
						// matches the list's own item numbering.
						Object item = parent.getItemAtPosition(position);
						if (recordType == 1) {
							// 门急诊病历列表
							if (item instanceof PatMedicalRecordVO) {
								PatMedicalRecordVO patMedicalRecordVO = (PatMedicalRecordVO) item;
								getPatMedicalRecordDetailRes(patMedicalRecordVO);
							}
						} else if (recordType == 2) {
							// 住院病历列表
							if (item instanceof PatMedicalRecordVO) {
								PatMedicalRecordVO patMedicalRecordVO = (PatMedicalRecordVO) item;
								getPatHosMedicalRecordDetailRes(patMedicalRecordVO);
							}
						} else if (recordType == 3) {
							// 检验记录
							if (item instanceof PatReportRecordVO) {
								PatReportRecordVO patReportRecordVO = (PatReportRecordVO) item;
								getPatJYReportRecordDetailRes(patReportRecordVO);
							}
						} else if (recordType == 4) {
							// 检查记录
							if (item instanceof PatReportRecordVO) {
								PatReportRecordVO patReportRecordVO = (PatReportRecordVO) item;
								getPatJCReportRecordDetailRes(patReportRecordVO);
							}
						} else if (recordType == 6) {
							// 处方记录
							if (item instanceof PatPrpRecordRes) {
								getPatPrpRecordDetailRes((PatPrpRecordRes) item);
							}
						}
					}
				});
	}

	/**
	 * Called by the active PageLoader with its page size and page number. Note that the request
	 * helpers take pageNo before pageSize. For recordType values other than the five handled here,
	 * nothing is requested and the list view is never told that loading has finished.
	 */
	@Override
	public void loadData(int pageSize, int pageNo, boolean isPullUpToRefresh) {
		if (recordType == 1) {
			// 门急诊病历列表
			getPatMedicalRecordListRes(pageNo, pageSize, isPullUpToRefresh);
		} else if (recordType == 2) {
			// 住院病历列表
			getPatHosMedicalRecordListRes(pageNo, pageSize, isPullUpToRefresh);
		} else if (recordType == 3) {
			// 检验记录
			getPatJYRecordListRes(pageNo, pageSize, isPullUpToRefresh);
		} else if (recordType == 4) {
			// 检查记录
			getPatJCReportRecordListRes(pageNo, pageSize, isPullUpToRefresh);
		} else if (recordType == 6) {
			// 处方列表
			getPatPrpRecordListRes(pageNo, pageSize, isPullUpToRefresh);
		}
	}

	/**
	 * Requests prescriptions over a window of one year ending today. If today is year Y, month M,
	 * day D, the start date is (Y-1, M, D) and the end date is today.
	 */
	private void getPatPrpRecordListRes(int pageNo, int pageSize,
			final boolean isPullUpToRefresh) {
		// 查询最近一年的处方
		CalendarDate now = CalendarDate.ofMillis(System.currentTimeMillis());
		String endDate = now.getDateString();
		String startDate = CalendarDate.ofYmd(now.getYear() - 1, now.getMonth(), now.getDayOfMonth()).getDateString();
		PatRecordRequest.getPrpRecordList(mParent, hosId, patId, bizId, bizType, startDate, endDate, pageNo, pageSize, new IHttpRequestListener<PatPrpRecordListRes>() {
			@Override
			public void onSuccess(PatPrpRecordListRes response,
					List<PatPrpRecordListRes> traceArray, String traceId) {
				// A null response and an empty list are treated the same way: an empty page with
				// total 0, which the loader can then report as empty and ended.
				if (response == null
						|| InputValidator.isListEmpty(response.getList())) {
					leftLineV.setVisibility(View.GONE);
					pagePrpListDataModel.setPageData(null, 0, isPullUpToRefresh);
				} else {
					leftLineV.setVisibility(View.VISIBLE);
					// Total is boxed in the response and unboxed with intValue. A null total would
					// throw NullPointerException here.
					pagePrpListDataModel.setPageData(response.getList(),
							response.getTotal().intValue(), isPullUpToRefresh);
				}
				// The adapter is refreshed before loadMoreFinish, so the list shows the new rows
				// when the footer state changes.
				mPrpAdapter.notifyDataSetChanged();
				medicalRecordListView.loadMoreFinish(
						pagePrpListDataModel.isEmpty(),
						pagePrpListDataModel.isEnd());
			}

			// On failure the loader's data is left as it was. Only the footer is closed, using the
			// loader's existing empty and end state, so earlier pages stay visible.
			@Override
			public void onFail(String errorCode, String errorMessage) {
				leftLineV.setVisibility(View.GONE);
				medicalRecordListView.loadMoreFinish(
						pagePrpListDataModel.isEmpty(),
						pagePrpListDataModel.isEnd());
			}
		});
	}

	/**
	 * Outpatient detail. The progress dialog is closed in both callbacks. A web view titled "病历详情"
	 * opens only when the response has a non-empty template address; otherwise the tap does
	 * nothing visible.
	 */
	private void getPatMedicalRecordDetailRes(PatMedicalRecordVO vo) {
		mParent.showProgressDialog(mParent);
		// The null fourth argument fills a parameter of getEmrRecordDetail that this screen does
		// not supply.
		PatRecordRequest.getEmrRecordDetail(mParent, hosId, patId, vo.getAccessEmrId(),null, vo.getAccessVisitId(), new IHttpRequestListener<PatRecordDetailVO>() {
			@Override
			public void onSuccess(PatRecordDetailVO response,
					List<PatRecordDetailVO> traceArray, String traceId) {
				mParent.cancelProgressDialog();
				if (null != response) {
					String url = response.getHtmlTemplate();

					if (!TextUtils.isEmpty(url)) {
						RequestParams2 requestParams = new RequestParams2();
						requestParams.put("articleTitle", "病历详情");
						requestParams.put("articleUrl", url);
						mParent.openNewActivity(
								PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV
										.val(), requestParams);
					}
				}
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				mParent.cancelProgressDialog();
			}
		});
	}

	/**
	 * Inpatient detail. The response handling and the page title match the outpatient detail.
	 */
	private void getPatHosMedicalRecordDetailRes(PatMedicalRecordVO vo) {
		mParent.showProgressDialog(mParent);
		// Same flow as outpatient detail, but it goes through getEmrDetail.
		PatRecordRequest.getEmrDetail(mParent, hosId, patId, vo.getAccessEmrId(),null, vo.getAccessVisitId(), new IHttpRequestListener<PatRecordDetailVO>() {
			@Override
			public void onSuccess(PatRecordDetailVO response,
					List<PatRecordDetailVO> traceArray, String traceId) {

				mParent.cancelProgressDialog();
				if (null != response) {
					String url = response.getHtmlTemplate();

					if (!TextUtils.isEmpty(url)) {
						RequestParams2 requestParams = new RequestParams2();
						requestParams.put("articleTitle", "病历详情");
						requestParams.put("articleUrl", url);
						mParent.openNewActivity(
								PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV
										.val(), requestParams);
					}
				}
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				mParent.cancelProgressDialog();
			}
		});
	}

	/**
	 * Inpatient record pages, loaded for recordType 2 with hospital and patient ids only. The
	 * response handling matches the outpatient list.
	 */
	private void getPatHosMedicalRecordListRes(int pageNo, int pageSize,
			final boolean isPullUpToRefresh) {
		PatRecordRequest.getMedicalRecordPage(mParent, hosId, patId, pageNo, pageSize, new IHttpRequestListener<PatMedicalRecordListVO>() {
			@Override
			public void onSuccess(PatMedicalRecordListVO response,
					List<PatMedicalRecordListVO> traceArray, String traceId) {
				if (null == response
						|| InputValidator
								.isListEmpty(response.getList())) {
					leftLineV.setVisibility(View.GONE);
					pageMRListDataModel.setPageData(null, 0, isPullUpToRefresh);
				} else {
					leftLineV.setVisibility(View.VISIBLE);
					pageMRListDataModel.setPageData(response.getList(),
							response.getTotal().intValue(), isPullUpToRefresh);
				}
				mMRAdapter.notifyDataSetChanged();
				medicalRecordListView.loadMoreFinish(
						pageMRListDataModel.isEmpty(),
						pageMRListDataModel.isEnd());
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				leftLineV.setVisibility(View.GONE);
				medicalRecordListView.loadMoreFinish(
						pageMRListDataModel.isEmpty(),
						pageMRListDataModel.isEnd());
			}
		});
	}

	/**
	 * Outpatient record pages, loaded for recordType 1. Both record lists fill the same
	 * pageMRListDataModel and mMRAdapter, because only one record type is active per fragment.
	 */
	private void getPatMedicalRecordListRes(int pageNo, int pageSize,
			final boolean isPullUpToRefresh) {
		PatRecordRequest.getMedicalRecordList(mParent, hosId, patId, pageNo, pageSize, new IHttpRequestListener<PatMedicalRecordListVO>() {
			@Override
			public void onSuccess(PatMedicalRecordListVO response,
					List<PatMedicalRecordListVO> traceArray, String traceId) {
				if (null == response
						|| InputValidator
								.isListEmpty(response.getList())) {
					leftLineV.setVisibility(View.GONE);
					pageMRListDataModel.setPageData(null, 0, isPullUpToRefresh);
				} else {
					leftLineV.setVisibility(View.VISIBLE);
					pageMRListDataModel.setPageData(response.getList(),
							response.getTotal().intValue(), isPullUpToRefresh);
				}
				mMRAdapter.notifyDataSetChanged();

				medicalRecordListView.loadMoreFinish(
						pageMRListDataModel.isEmpty(),
						pageMRListDataModel.isEnd());
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				leftLineV.setVisibility(View.GONE);
				medicalRecordListView.loadMoreFinish(
						pageMRListDataModel.isEmpty(),
						pageMRListDataModel.isEnd());
			}
		});
	}

	/**
	 * Exam report pages, loaded for recordType 4. Unlike the record lists, this sends accessPatId,
	 * and the response total goes to setPageData without intValue.
	 */
	private void getPatJCReportRecordListRes(int pageNo, int pageSize,
			final boolean isPullUpToRefresh) {
		PatRecordRequest.getReportPage(mParent, hosId, patId, accessPatId, pageNo, pageSize, 
				new IHttpRequestListener<PatReportRecordListVo>() {
			@Override
			public void onSuccess(PatReportRecordListVo response,
					List<PatReportRecordListVo> traceArray, String traceId) {
				if (null == response
						|| InputValidator
								.isListEmpty(response.getList())) {
					leftLineV.setVisibility(View.GONE);
					pageReportListDataModel.setPageData(null, 0,
							isPullUpToRefresh);
				} else {
					leftLineV.setVisibility(View.VISIBLE);
					pageReportListDataModel.setPageData(response.getList(),
							response.getTotal(), isPullUpToRefresh);
				}
				mReportAdapter.notifyDataSetChanged();
				medicalRecordListView.loadMoreFinish(
						pageReportListDataModel.isEmpty(),
						pageReportListDataModel.isEnd());

			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				leftLineV.setVisibility(View.GONE);
				medicalRecordListView.loadMoreFinish(
						pageReportListDataModel.isEmpty(),
						pageReportListDataModel.isEnd());
			}
		});
	}

	/**
	 * Lab report pages, loaded for recordType 3. They use the same loader and adapter as the exam
	 * reports, but call getReportRecordList instead of getReportPage.
	 */
	private void getPatJYRecordListRes(int pageNo, int pageSize,
			final boolean isPullUpToRefresh) {
		PatRecordRequest.getReportRecordList(mParent,
						hosId, patId, accessPatId, pageNo, pageSize, new IHttpRequestListener<PatReportRecordListVo>() {
					@Override
					public void onSuccess(PatReportRecordListVo response,
							List<PatReportRecordListVo> traceArray,
							String traceId) {
						if (null == response
								|| InputValidator
										.isListEmpty(response
												.getList())) {
							leftLineV.setVisibility(View.GONE);
							pageReportListDataModel.setPageData(null, 0,
									isPullUpToRefresh);
						} else {
							leftLineV.setVisibility(View.VISIBLE);
							pageReportListDataModel.setPageData(response
									.getList(), response
									.getTotal(), isPullUpToRefresh);
						}
						mReportAdapter.notifyDataSetChanged();
						medicalRecordListView.loadMoreFinish(
								pageReportListDataModel.isEmpty(),
								pageReportListDataModel.isEnd());
					}

					@Override
					public void onFail(String errorCode, String errorMessage) {
						leftLineV.setVisibility(View.GONE);
						medicalRecordListView.loadMoreFinish(
								pageReportListDataModel.isEmpty(),
								pageReportListDataModel.isEnd());
					}
				});
	}

	/**
	 * Exam report detail. It is looked up by the row's sheet id and its getFb1 value, with the
	 * third id left null, and the web view is titled "检查报告".
	 */
	private void getPatJCReportRecordDetailRes(PatReportRecordVO vo) {
		mParent.showProgressDialog(mParent);
		PatRecordRequest.getSheetDetail(mParent, hosId, patId, vo.getSheetId(), null, vo.getFb1(), 
				new IHttpRequestListener<PatRecordDetailVO>() {
			@Override
			public void onSuccess(PatRecordDetailVO response,
					List<PatRecordDetailVO> traceArray, String traceId) {
				mParent.cancelProgressDialog();
				if (null != response) {
					String url = response.getHtmlTemplate();

					if (!TextUtils.isEmpty(url)) {
						RequestParams2 requestParams = new RequestParams2();
						requestParams.put("articleTitle", "检查报告");
						requestParams.put("articleUrl", url);
						mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV.val(), requestParams);
					}
				}
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				mParent.cancelProgressDialog();
			}
		}
		);
	}

	/**
	 * Lab report detail. It takes the same arguments as the exam detail, but calls
	 * getSheetRecordDetail and titles the web view "检验报告".
	 */
	private void getPatJYReportRecordDetailRes(PatReportRecordVO vo) {
		mParent.showProgressDialog(mParent);
		PatRecordRequest.getSheetRecordDetail(mParent, hosId, patId, vo.getSheetId(), null, vo.getFb1(), 
				new IHttpRequestListener<PatRecordDetailVO>() {
			@Override
			public void onSuccess(PatRecordDetailVO response,
					List<PatRecordDetailVO> traceArray, String traceId) {
				mParent.cancelProgressDialog();
				if (null != response) {
					String url = response.getHtmlTemplate();
					if (!TextUtils.isEmpty(url)) {
						RequestParams2 requestParams = new RequestParams2();
						requestParams.put("articleTitle", "检验报告");
						requestParams.put("articleUrl", url);
						mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV.val(), requestParams);
					}
				}
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				mParent.cancelProgressDialog();
			}
		}
		);
	}

	/**
	 * Prescription detail, looked up by the fragment's bizId and bizType plus the row's access
	 * sheet id. This detail method is public, unlike the others, and its web view is titled
	 * "处方详情".
	 */
	public void getPatPrpRecordDetailRes(PatPrpRecordRes vo) {
		mParent.showProgressDialog(mParent);
		PatRecordRequest.getBizRecordDetail(mParent, hosId, patId, bizId, bizType, vo.getAccessSheetId(), 
				new IHttpRequestListener<PatRecordDetailVO>() {
			@Override
			public void onSuccess(PatRecordDetailVO response,
					List<PatRecordDetailVO> traceArray, String traceId) {
				mParent.cancelProgressDialog();
				if (null != response) {
					String url = response.getHtmlTemplate();

					if (!TextUtils.isEmpty(url)) {
						RequestParams2 requestParams = new RequestParams2();
						requestParams.put("articleTitle", "处方详情");
						requestParams.put("articleUrl", url);
						mParent.openNewActivity(
								PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV
										.val(), requestParams);
					}
				}
			}

			@Override
			public void onFail(String errorCode, String errorMessage) {
				mParent.cancelProgressDialog();
			}
		});
	}

}
