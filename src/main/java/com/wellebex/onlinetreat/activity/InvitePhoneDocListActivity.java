/*
 * Shows the consultation doctors passed in by intent and lets the user tick them one at a time or
 * all at once, up to maxNum. After a confirm dialog, it sends the ticked doctors with the
 * consultation id as a teleconference request. Each ConsDocRes holds its own "Y"/"N" flag,
 * selectedNum keeps a running count, and the select-all view's tag is "Y" or "N" for whether the
 * whole list is ticked. The adapter and click listeners are attached only when the intent data is
 * valid. The activity listens for user status from layout until destroy and closes on logout.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.response.groupconsultation.TeleconferenceRes;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ConsDocListAdapter;
import com.wellebex.onlinetreat.listener.DocSelectListener;

import java.util.ArrayList;
import java.util.List;

public class InvitePhoneDocListActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private TextView confirmTV;
	@InjectView
	private ListView docListLV;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView selectAllTV;
	@InjectView
	private TextView selectNumTV;

	private int maxNum = 7;
	/**
	 * Starts at 0 and moves by one per flag flipped below, so it equals the number of "Y" doctors
	 * only if the list arrives with none ticked.
	 */
	private int selectedNum = 0;

	private ArrayList<ConsDocRes> docList;
	private long orderId;

	private ConsDocListAdapter mAdapter;

	/**
	 * Toggles one doctor. Unticking always clears the select-all state. Ticking is refused once
	 * the cap is reached: with 7 already ticked, an eighth tap only shows the toast and returns
	 * before anything changes.
	 */
	DocSelectListener docSelectListener = new DocSelectListener() {

		@Override
		public void onDocSelected(ConsDocRes doc) {
			if (null != doc) {
				if ("Y".equalsIgnoreCase(doc.getSelected())) {
					doc.setSelected("N");
					selectedNum--;
					selectAllTV.setTag("N");
					setSelectAllDrawable(R.drawable.wellebex_check_nor);
				} else {
					if (selectedNum >= maxNum) {
						ToastHelper.show(
								InvitePhoneDocListActivity.this,
								getString(
										R.string.wellebex_onliechat_invite_video_max_toast,
										maxNum));
						return;
					}
					doc.setSelected("Y");
					selectedNum++;
					// Select-all turns on only when every doctor is ticked, e.g. the third tick in
					// a list of 3.
					if (selectedNum == docList.size()) {
						selectAllTV.setTag("Y");
						setSelectAllDrawable(R.drawable.wellebex_check_sel);
					}
				}
				mAdapter.notifyDataSetChanged();
				selectNumTV.setText(getString(
						R.string.wellebex_onliechat_invite_video_selected_hint,
						selectedNum, maxNum));
			}
		}
	};

	private void setSelectAllDrawable(int resId) {
		Drawable drawable = null;
		// The two-argument getDrawable with a theme exists from API 21 (Lollipop); older devices
		// use the one-argument form.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			drawable = getResources().getDrawable(resId, null);
		} else {
			drawable = getResources().getDrawable(resId);
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		selectAllTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}


	View.OnClickListener clickListener = new SafeClickListener() {

		@Override
		public void onSingleClick(View view) {
			if (view == selectAllTV) {
				// A tag of "N" means this tap selects all. It is refused when the list is longer
				// than the cap, so 8 doctors cannot be bulk-ticked. Only "N" doctors are counted,
				// so ones already ticked are not counted twice.
				if ("N".equalsIgnoreCase((String) selectAllTV.getTag())) {
					if (docList.size() > maxNum) {
						ToastHelper.show(
								InvitePhoneDocListActivity.this,
								getString(
										R.string.wellebex_onliechat_invite_video_max_toast,
										maxNum));
						return;
					}
					for (ConsDocRes doc : docList) {
						if ("N".equalsIgnoreCase(doc.getSelected())) {
							doc.setSelected("Y");
							selectedNum++;
						}
					}
					// Passing the same list back makes the adapter redraw the changed flags.
					mAdapter.setData(docList);
					selectAllTV.setTag("Y");
					setSelectAllDrawable(R.drawable.wellebex_check_sel);
				} else {
					for (ConsDocRes doc : docList) {
						if ("Y".equalsIgnoreCase(doc.getSelected())) {
							doc.setSelected("N");
							selectedNum--;
						}
					}
					mAdapter.setData(docList);
					selectAllTV.setTag("N");
					setSelectAllDrawable(R.drawable.wellebex_check_nor);
				}
				selectNumTV.setText(getString(
						R.string.wellebex_onliechat_invite_video_selected_hint,
						selectedNum, maxNum));
			} else if (view == confirmTV) {
				// Confirm needs at least one doctor ticked.
				if (selectedNum == 0) {
					ToastHelper.show(InvitePhoneDocListActivity.this,
							R.string.wellebex_onliechat_invite_video_null_toast);
					return;
				}
				startPhoneCall();
			}
		}
	};

	/**
	 * Only a positive answer in the dialog sends the request. Success closes the screen; failure
	 * leaves it open with the server's message so the user can retry.
	 */
	private void startPhoneCall() {
		DialogUtils.showConfirmDialog(this, new ToggleListener() {

			@Override
			public void onToggle(boolean toggle) {
				if (toggle) {
					showProgressDialog(InvitePhoneDocListActivity.this);
					ArrayList<ConsDocRes> selectedDocList = new ArrayList<ConsDocRes>();
					for (ConsDocRes doc : docList) {
						if ("Y".equalsIgnoreCase(doc.getSelected())) {
							selectedDocList.add(doc);
						}
					}
					ReferralRequest.startTeleconference(InvitePhoneDocListActivity.this, orderId, selectedDocList, new IHttpRequestListener<TeleconferenceRes>() {
						@Override
						public void onSuccess(TeleconferenceRes result, List<TeleconferenceRes> results, String jsonStr) {
							cancelProgressDialog();
							finish();
						}

						@Override
						public void onFail(String errorNo, String errorMsg) {
							cancelProgressDialog();
							ToastHelper.show(InvitePhoneDocListActivity.this, errorMsg);
						}
					});
				}
			}
		}, getResources().getString(
				R.string.wellebex_onliechat_invite_teleconference_content), null);
	}

    public boolean getIntentData(){
        Intent intent = getIntent();
        if (intent != null) {
            docList = intent.getParcelableArrayListExtra("doctorList");
			// -666 marks a missing consultation id
			orderId = intent.getLongExtra("consId", -666L);
        }
        // Valid only with both a real id and a non-empty list. Without an intent, orderId keeps
        // its default of 0 and the result rests on the list check.
        return -666 != orderId && !InputValidator.isListEmpty(docList);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_onlinechat_activity_invite_video_doc_list;
	}

	@Override
	protected void initLayout() {
        setToolBar(wellebexToolBar);
		// Paired with the unregister in onDestroy so the listener does not outlive the activity.
		WellebexUserManager.getInstance().register(this);
        initWholeView();
        if(getIntentData()) {
            mAdapter = new ConsDocListAdapter(docList, docSelectListener);
            docListLV.setAdapter(mAdapter);
            // Must be set before the listeners attach. An untagged view fails the "N" check, so
            // the first select-all tap would take the untick branch.
            selectAllTV.setTag("N");
            selectNumTV.setText(getString(R.string.wellebex_onliechat_invite_video_selected_hint,
                    selectedNum, maxNum));

            selectAllTV.setOnClickListener(clickListener);
            confirmTV.setOnClickListener(clickListener);
        }else{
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
		// Closes the screen on logout, since a teleconference request is tied to the signed-in
		// user.
		finish();
	}
}
