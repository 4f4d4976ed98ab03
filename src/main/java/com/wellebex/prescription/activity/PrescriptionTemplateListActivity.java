/*
 * Shows prescription templates in a refreshable list and opens the next prescription screen from
 * either a chosen template or the add button. Patient and consultation values come from the
 * launching intent and a saved-state bundle, and they are forwarded as request parameters to
 * whichever screen opens next. loadData is the PageLoader callback that fetches the template list;
 * onResume and a successful delete trigger it again through autoLoadData. A long press offers
 * deletion, and the screen closes on logout or when a PrescriptionSummaryRes event arrives through
 * EventBus.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.response.prescription.PrescriptionTemplateRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.PrescriptionTemplateViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 类说明：处方模板列表
 */
public class PrescriptionTemplateListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

	/**
	 * 当前分页
	 */
	private PageLoader<PrescriptionTemplateRes> dataModel;

	/**
	 * Adapter bound to the loader's paged list; loadData binds it to the loader's current list
	 * again after every successful response.
	 */
	private PagedListAdapter<PrescriptionTemplateRes> mAdapter;

	/**
	 * Read from the intent and passed through unchanged as the drugLookFlag parameter when a
	 * template is opened.
	 */
	private boolean drugLookFlag = false;

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private RefreshAndMoreListView prpTemplateListView;

	@InjectView
	private TextView addPrescriptionTv;

	/**
	 * 点击事件
	 */
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {

		@Override
		public void onSingleItemClick(final AdapterView<?> parent, View view, final int position, long id) {
			if (parent.getItemAtPosition(position) instanceof PrescriptionTemplateRes) {
				// Before a template opens, entries in the consultation manager's prescription list
				// whose prescription id equals consId are removed, and a NullableBooleanHolder set
				// to false is posted for each removal.
				if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionList())) {
					for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionList().size(); i++) {
						if (consId == ConsultationManager.getInstance().getPrescriptionList().get(i).getPrescriptionId()) {
							ConsultationManager.getInstance().getPrescriptionList().remove(ConsultationManager.getInstance().getPrescriptionList().get(i));
							// Steps back one index because remove shifts the following element
							// into slot i; without it, two matches at indexes 0 and 1 would leave
							// the second one in the list.
							i--;

							NullableBooleanHolder status = new NullableBooleanHolder();
							status.setValue(false);
							EventBus.getDefault().post(status);
						}
					}
				}
				PrescriptionTemplateRes template = (PrescriptionTemplateRes) parent.getItemAtPosition(position);

				RequestParams2 params = new RequestParams2();
				params.put("patId", patId);
				params.put("patName", patName);
				params.put("age", patAge);
				params.put("sex", patSex);
				params.put("idCardNo", idCardNo);
				params.put("phone", patPhoneNo);
				params.put("consId", consId);
				params.put("usId", usId);
				params.put("pscriptId", template.getPscriptId());
				params.put("prescriptionTemplateName", template.getTemplateName());
				params.put("source", source);
				params.put("drugLookFlag", drugLookFlag);
				params.put("consType", consType);
				// A source of 2002 or any positive patient or doctor id opens the prescription
				// list; otherwise the template editor opens. With the intent defaults (source -1,
				// patId 0, usId 0) the editor is chosen.
				if(source == 2002 || patId > 0 || usId > 0){
					openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(), params);
				} else {
					openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_TEMPLATE_EDIT.val(), params);
				}
			}
		}
	};

	/**
	 * 长按事件
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

			if (parent.getItemAtPosition(position) instanceof PrescriptionTemplateRes) {
				final PrescriptionTemplateRes template = (PrescriptionTemplateRes) parent.getItemAtPosition(position);
				new MaterialDialog.Builder(PrescriptionTemplateListActivity.this).theme(Theme.LIGHT).content(R.string.wellebex_prescription_delete_templete_hint)
						.positiveText(android.R.string.yes).negativeText(android.R.string.no)
						.callback(new MaterialDialog.ButtonCallback() {
							@Override
							public void onPositive(MaterialDialog dialog) {
								// Deletion starts only from the positive button; pressing no or
								// dismissing the dialog leaves the template in place.
								deleteTemplate(template.getPscriptId());
							}
						}).show();
			}
			// Returns true even for rows that are not templates, so every long press is consumed
			// and no ordinary click follows it.
			return true;
		}
	};

	/**
	 * 点击事件
	 */
	private SafeClickListener viewClickListener = new SafeClickListener() {

		@Override
		public void onSingleClick(View v) {
			if (v.getId() == R.id.addPrescriptionTv) {
				RequestParams2 params=new RequestParams2();
				params.put("patName",patName);
				params.put("patId",patId);
				params.put("age",patAge);
				params.put("sex",patSex);
				params.put("consId",consId);
				params.put("usId",usId);
				params.put("consType",consType);

				// Diagnosis needs a non-empty name and positive patient, consultation and doctor
				// ids. If any of them is missing, for example consId 0 because the extra was
				// absent, the patient info editor opens instead.
				if(!TextUtils.isEmpty(patName) &&  patId > 0 && consId > 0 && usId > 0){
					openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(),params);
				}else{
					openNewActivity(PrescriptionActionContants.ACTION_PATIENT_INFO_EDIT.val(),params);
				}
			}
		}
	};

	/**
	 * 患者ID
	 */
	private long patId;

	/**
	 * 患者名字
	 */
	private String patName;

	/**
	 * 患者年龄
	 */
	private String patAge;

	/**
	 * 患者性别
	 */
	private int patSex;

	/**
	 * 身份证号码
	 */
	private String idCardNo;

	/**
	 * 患者手机号码
	 */
	private String patPhoneNo;

	/**
	 * 问诊ID
	 */
	private long consId;

	/**
	 * 医生ID
	 */
	private long usId;

	/**
	 * 处方进入来源
	 */
	private int source;

	private String consType;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_prescription_template_list_a1;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		super.initBundle(savedInstanceState);
		// Restored ids default to -666 here, while getBundleData reads the same keys from the
		// intent with a default of 0. Only the ids, name, phone and source go through this bundle.
		patId = savedInstanceState.getLong("patId", -666l);
		consId = savedInstanceState.getLong("consId", -666l);
		usId = savedInstanceState.getLong("usId", -666l);
		patName = savedInstanceState.getString("patName");
		patPhoneNo = savedInstanceState.getString("phone");
		source = savedInstanceState.getInt("source");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("patId", patId);
		outState.putLong("consId", consId);
		outState.putLong("usId", usId);
		outState.putString("patName", patName);
		outState.putString("phone", patPhoneNo);
		outState.putInt("source", source);
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		EventBus.getDefault().register(this);

		initWholeView();
		getBundleData();
		initListAdapter();
	}

	/**
	 * 类说明：获取数据
	 */
	private void getBundleData() {

		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras leave 0 ids and source -1, which send both routing checks to their
			// fallback screens.
			patId = intent.getLongExtra("patId", 0);
			consId = intent.getLongExtra("consId", 0);
			usId = intent.getLongExtra("usId", 0);
			patName = intent.getStringExtra("patName");
			patAge = intent.getStringExtra("age");
			patSex = intent.getIntExtra("sex", -1);
			idCardNo = intent.getStringExtra("idCardNo");
			patPhoneNo = intent.getStringExtra("phone");
			source = intent.getIntExtra("source", -1);
			drugLookFlag = intent.getBooleanExtra("drugLookFlag", false);
			consType = intent.getStringExtra("consType");
		}
	}

	/**
	 * 类说明：处理列表
	 */
	private void initListAdapter() {
		// setListener makes the loader call loadData, and setPagedListDataModel lets the list view
		// drive the loader.
		dataModel = new PageLoader<PrescriptionTemplateRes>(10000);
		dataModel.setListener(this);

		mAdapter = new PagedListAdapter<PrescriptionTemplateRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionTemplateRes>() {

			@Override
			public ViewHolder<PrescriptionTemplateRes> createViewHolder(int position) {
				return new PrescriptionTemplateViewHolder();
			}
		});
		mAdapter.setPagedList(dataModel.getPagedList());
		prpTemplateListView.setPagedListDataModel(dataModel);
		prpTemplateListView.setAdapter(mAdapter);
		prpTemplateListView.setOnItemClickListener(itemClickListener);
		prpTemplateListView.setOnItemLongClickListener(itemLongClickListener);
		addPrescriptionTv.setOnClickListener(viewClickListener);
	}

	@Override
	public void loadData(int pageIndex, int pageSize, final boolean isRefresh) {
		// pageIndex and pageSize are not sent with the request; the full template list it returns
		// is stored as a single page whose total equals its size.
		PrescriptionRequest.listPrescriptionTemplates(this, new IHttpRequestListener<PrescriptionTemplateRes>() {
			@Override
			public void onSuccess(PrescriptionTemplateRes response, List<PrescriptionTemplateRes> allResponse, String message) {
				if (!InputValidator.isListEmpty(allResponse)) {
					dataModel.setPageData(allResponse, allResponse.size(), isRefresh);
					addPrescriptionTv.setVisibility(android.view.View.GONE);
				} else {
					// An empty result clears the page and shows the add button only when the
					// wellebex_prescription_isshow_new_prescription boolean resource is true; a
					// non-empty list always hides the button.
					dataModel.setPageData(null, 0, isRefresh);
					boolean isShow = getResources().getBoolean(R.bool.wellebex_prescription_isshow_new_prescription);
					if (isShow) {
						addPrescriptionTv.setVisibility(android.view.View.VISIBLE);
					} else {
						addPrescriptionTv.setVisibility(android.view.View.GONE);
					}
				}
				mAdapter.notifyDataSetChanged();
				// The adapter is bound to the loader's current list before the list view is told
				// whether the data is empty or at its end.
				mAdapter.setPagedList(dataModel.getPagedList());
				prpTemplateListView.loadMoreFinish(dataModel.isEmpty(), dataModel.isEnd());
			}

			@Override
			public void onFail(String code, String msg) {
				// On failure the loader is rolled back and the list view's load-more state is
				// closed with the loader's empty and end flags, so the view does not stay in a
				// loading state.
				dataModel.rollback();
				mAdapter.notifyDataSetChanged();
				prpTemplateListView.loadMoreFinish(dataModel.isEmpty(), dataModel.isEnd());
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Undoes both registrations made in initLayout before the base class tears the screen
		// down.
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Called on the main thread for each PrescriptionSummaryRes posted on the default EventBus;
	 * receiving one closes this list.
	 */
	public void onEventMainThread(PrescriptionSummaryRes event) {
		finish();
	}

	/**
	 * 类说明：删除模板
	 * @param pscriptId
	 */
	private void deleteTemplate(String pscriptId) {
		showProgressDialog(this);
		// The template is removed through finishPrescription with its pscriptId. Success reloads
		// the list; failure only hides the progress dialog, and the row stays.
		PrescriptionRequest.finishPrescription(this, pscriptId, new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean response, List<Boolean> allResponse, String msg) {
				cancelProgressDialog();
				prpTemplateListView.autoLoadData();
			}

			@Override
			public void onFail(String code, String msg) {
				cancelProgressDialog();
			}
		});
	}

	@Override
	public void onResume() {
		// Reloads on every resume, so templates changed on a screen opened from here show up when
		// the user returns.
		prpTemplateListView.autoLoadData();
		super.onResume();
	}

	@Override
	public void onUserLogin() {}

	/**
	 * Logout closes the screen; login needs no action.
	 */
	@Override
	public void onUserLogout() {
		finish();
	}
}
