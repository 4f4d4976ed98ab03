/*
 * Shows a paged, refreshable list of consultation records and lets the user open a chat from a row
 * or add that row's patient to their own list. initLayout builds the PageLoader and
 * PagedListAdapter, then calls autoLoadData. The loader reports back through loadData, which
 * fetches one page and feeds the result into the loader and adapter. A row's add action goes
 * through a confirmation dialog before any server call. The activity registers with the user
 * manager on layout, unregisters in onDestroy, and closes itself on logout.
 */
package com.wellebex.patient.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.consult.ConsulationDetailRes;
import com.wellebex.bridge.response.patient.PatConsultListRes;
import com.wellebex.bridge.response.patient.PatConsultPagedRes;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.ConsultListCallback;
import com.wellebex.patient.flag.Toggle;
import com.wellebex.patient.viewholder.ConsultListViewHolder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 类描述：详单列表
 */
public class PatientAdvicedActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

	@InjectView
    private Toolbar wellebexToolBar;

	@InjectView
	private RefreshAndMoreListView patAdvicedListView;

	/**分页组件：加载数据model*/
	private PageLoader<PatConsultListRes> pageListDataModel;
	/**分页组件：分页数据大小配置项*/
	private int PAGE_SIZE ;
	/**分页组件：分页数据Adapter*/
	private PagedListAdapter<PatConsultListRes> mAdapter;



	/**
	 * Handed to every row holder, so a row's add action always goes through the confirmation
	 * dialog before getMyPatientAddHttp runs.
	 */
	ConsultListCallback patientAddListener = new ConsultListCallback() {

		@Override
		public void onAddPatientClick(PatConsultListRes patient) {
			showAddConfirmDialog(patient);
		}
	};

	/**
	 * Sends the patient's usId and patId to the server. On success the row's own model object is
	 * flagged as the user's patient, the list is redrawn and a Toggle(true) event is posted on the
	 * default EventBus. The progress dialog is closed on both success and failure.
	 */
	private void getMyPatientAddHttp(final PatConsultListRes patient){
		showProgressDialog(this);
		PatientRequest.isPatientBound(this, patient.getUsId(), patient.getPatId(), new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
				cancelProgressDialog();
				patient.setIsMyPat(true);
				mAdapter.notifyDataSetChanged();
				EventBus.getDefault().post(new Toggle(true));
			}

			@Override
			public void onFail(String s, String s1) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * Fetches one consultation's detail and opens the doctor chat with its id and type; no screen
	 * opens when the response or its consId is null.
	 */
	private void getRecentConsultDetailRes(Long consId){
		showProgressDialog(this);
		ConsultationRequest.getConsultationDetail(this, consId, null, new IHttpRequestListener<ConsulationDetailRes>() {
			@Override
			public void onSuccess(ConsulationDetailRes res, List<ConsulationDetailRes> list, String s) {
				cancelProgressDialog();
				if(res != null && res.getConsId() != null) {
					RequestParams2 params = new RequestParams2();
					params.put("consId", String.valueOf(res.getConsId()));
					params.put("consType", res.getConsType());
					openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
				}
			}

			@Override
			public void onFail(String s, String s1) {
				cancelProgressDialog();
			}
		});
	}



	/**
	 * 初始化分页组件
	 */
	private void initListAdapter(){

		View headerView = LayoutInflater.from(this).inflate(R.layout.hs_include_tendp_app_bg_horizontal, null, false);
		AbsListView absListView = patAdvicedListView.getLoadMoreView();
		// The header is attached only when the load-more view is a ListView. It is added before
		// setAdapter below, because older ListView versions reject headers added after an adapter.
		if(absListView != null && absListView instanceof ListView) {
			ListView listView = (ListView) absListView;
			listView.addHeaderView(headerView);
		}

		// The page size comes from an integer resource and must be read before the loader is built
		// with it.
		PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_adviced_config_page_size);
		pageListDataModel = new PageLoader<PatConsultListRes>(PAGE_SIZE);
		pageListDataModel.setListener(this);

		/**初始化分页adapter, 设置分页Adapter事件回调，更新控件中的Adapter*/
		mAdapter = new PagedListAdapter<PatConsultListRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<PatConsultListRes>() {
			@Override
			public ViewHolder<PatConsultListRes> createViewHolder(int type) {
				return new ConsultListViewHolder(PatientAdvicedActivity.this, patientAddListener);
			}
		});

		/**分页Adapter绑定PagedList*/
		mAdapter.setPagedList(pageListDataModel.getPagedList());
		/**将Adapter和分页组件绑定*/
		patAdvicedListView.setPagedListDataModel(pageListDataModel);
		patAdvicedListView.setAdapter(mAdapter);
		patAdvicedListView.setOnItemClickListener(new SafeItemClickListener() {
			@Override
			public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition goes through the header-aware adapter, so the position needs
				// no offset. The header row yields no PatConsultListRes, so the type check skips
				// it.
				Object item = parent.getItemAtPosition(position);
				if (item != null && item instanceof PatConsultListRes) {
					PatConsultListRes patient = (PatConsultListRes) item;
					RequestParams2 params = new RequestParams2();
					// Uses the row's last consultation id and type, so the chat opens on the most
					// recent consultation for that entry.
					params.put("consId", String.valueOf(patient.getLastConsId()));
					params.put("consType", patient.getLastConsType());
					openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
				}
			}
		});

	}

	/**
	 * 初始化加载数据
	 */
	private void initViewData(){
		patAdvicedListView.autoLoadData();
	}

	private void showAddConfirmDialog(final PatConsultListRes patient){
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.theme(Theme.LIGHT);
		builder.content(getString(R.string.wellebex_pat_stored_add_confirm_hint));
		builder.positiveText(getString(R.string.wellebex_common_sure_hint));
		builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
		builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
		builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				// The bind request starts before the dialog's default positive handling runs.
				getMyPatientAddHttp(patient);
				super.onPositive(dialog);
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
			}
		});
		builder.show();
	}

	@Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_adviced;
    }

	@Override
    protected void initLayout() {
		setToolBar(wellebexToolBar);

        // Paired with unRegister in onDestroy, so the manager does not keep calling a destroyed
        // activity.
        WellebexUserManager.getInstance().register(this);

		// Must run before initViewData, because loading relies on the loader and adapter created
		// here.
		initListAdapter();

		initViewData();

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
		// Logging out closes this screen.
		finish();
	}

	/**
	 * Fetches one page with the given number and size. Success data goes into the loader; a null
	 * response or a failure triggers a rollback on the loader instead.
	 */
	@Override
	public void loadData(final int pageNum, int pageSize, final boolean isRefresh) {
		PatientRequest.getConsultPage(this, pageSize, pageNum, new IHttpRequestListener<PatConsultPagedRes>() {
			@Override
			public void onSuccess(PatConsultPagedRes resPageObj, List<PatConsultPagedRes> list, String s) {
				if(resPageObj != null) {
					// Passes the page's rows, the server's total count and the refresh flag, so
					// the loader can tell a refresh from a following page and derive isEnd.
					pageListDataModel.setPageData(resPageObj.getList(), resPageObj.getTotal(), isRefresh);
					mAdapter.notifyDataSetChanged();
				} else {
					pageListDataModel.rollback();
				}

				// Runs on every success path, and the failure path repeats it, so the list view
				// always leaves its loading state and learns whether the data is empty or fully
				// loaded.
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				patAdvicedListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}

			@Override
			public void onFail(String s, String s1) {
				pageListDataModel.rollback();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				patAdvicedListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});
	}
}
