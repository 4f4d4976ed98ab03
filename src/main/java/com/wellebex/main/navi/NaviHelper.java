/*
 * Static helpers for the navigation screen. They map the doctor's stored DcbStatus to a switch
 * button's state and to its toggled value, build a single-page grid pager with its indicator, and
 * fill an item's badge from cached counters or unread message counts. They also show a confirm
 * dialog and request a login count. The class has no fields, so every call reads DocInfoManager,
 * CacheHelper or MessageDao afresh.
 */
package com.wellebex.main.navi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.main.R;
import com.wellebex.main.adapter.NaviItemAdapter;
import com.wellebex.main.adapter.NaviPagerAdapter;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserLoginCountRes;
import com.wellebex.ui.indicator.PageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager.TransitionEffect;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.switchbtn.CustomSwitchButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页Helper
 * 
 */
public class NaviHelper {

	/**
	 * 初始化SwitchButton
	 *
	 * @param context
	 * @param switchBtn
	 */
	public static void initSwitchButton(Context context,
                                        CustomSwitchButton switchBtn) {
		// Null arguments make this a no-op; a status that is empty, or that matches neither
		// STOPPED nor NORMAL ignoring case, hides the switch.
		if (context != null && switchBtn != null) {
			String dcbStatus = DocInfoManager.getInstance().getDcbStatus();
			if (TextUtils.isEmpty(dcbStatus)) {
				switchBtn.setVisibility(View.GONE);
			} else if (UserEnums.DcbStatus.STOPPED.getStatus()
					.equalsIgnoreCase(dcbStatus)) {
				// STOPPED puts the switch in its toggled-on position, with the knob background
				// right-aligned and 8 dp of right padding; NORMAL below mirrors this on the left.
				switchBtn.setInitToggleValue(true);
				switchBtn.getToggleBackground().setGravity(
						Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				switchBtn.getToggleBackground().setPadding(0, 0,
						AndroidUtils.dpToPx(8.0F), 0);
			} else if (UserEnums.DcbStatus.NORMAL.getStatus()
					.equalsIgnoreCase(dcbStatus)) {
				switchBtn.setInitToggleValue(false);
				switchBtn.getToggleBackground().setGravity(
						Gravity.LEFT | Gravity.CENTER_VERTICAL);
				switchBtn.getToggleBackground().setPadding(
						AndroidUtils.dpToPx(8.0F), 0, 0, 0);
			} else {
				switchBtn.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 获取新增login数
	 */
	public static void requestLoginCount() {
		UserRequestManager.getLoginCountRes(AppManager.getInstance()
				.getApplication(), WellebexUserManager.getInstance()
				.getPhoneNo(), new IHttpRequestListener<UserLoginCountRes>() {
			@Override
			public void onSuccess(UserLoginCountRes response,
                                  List<UserLoginCountRes> responseList, String extData) {
				if (response != null && response.getCount() != null) {
					response.getCount().intValue();
				}
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
			}
		});
	}

	/**
	 * 获得切换后的值
	 * @return
	 */
	public static String getToggledDcbStatus() {
		// NORMAL becomes STOPPED, while STOPPED, empty and any unrecognized value all become
		// NORMAL, so the result is always one of the two known statuses.
		String status = DocInfoManager.getInstance().getDcbStatus();
		if (TextUtils.isEmpty(status)) {
			return UserEnums.DcbStatus.NORMAL.getStatus();
		} else if (UserEnums.DcbStatus.STOPPED.getStatus().equalsIgnoreCase(
				status)) {
			return UserEnums.DcbStatus.NORMAL.getStatus();
		} else if (UserEnums.DcbStatus.NORMAL.getStatus().equalsIgnoreCase(
				status)) {
			return UserEnums.DcbStatus.STOPPED.getStatus();
		} else {
			return UserEnums.DcbStatus.NORMAL.getStatus();
		}
	}

	/**
	 * 显示提示对话框
	 * @param context
	 * @param msg
	 */
	public static void showConfirmDialog(Context context, String msg) {
		// Builds and shows a light dialog whose single confirm button uses the app's positive
		// color; context must be non-null because its strings and colors are read here.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		builder.content(msg);
		builder.positiveText(context.getString(R.string.wellebex_common_sure_hint));
		builder.positiveColor(context.getResources().getColor(
				R.color.wellebex_app_color_dialog_positive));
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				super.onPositive(dialog);
			}
		});
		builder.show();
	}

	/**
	 * 初始化tab pagers
	 *
	 * @param activity
	 * @param columns
	 * @param options
	 * @param navigationJazzyContainer
	 * @param pageIndicator
	 */
	public static void setupNaviPager(final WellebexBaseActivity activity,
			int columns, DisplayImageOptions options,
			JazzyViewPager navigationJazzyContainer, PageIndicator pageIndicator) {
		// The grid is the pager's only page, so the indicator shows a single position;
		// NaviItemAdapter starts with a null list here.
		GridView gridView = new GridView(activity);
		NaviItemAdapter adapter = new NaviItemAdapter(activity, null);
		adapter.setDisplayOptions(options);
		gridView.setAdapter(adapter);
		gridView.setNumColumns(columns);
		gridView.setBackgroundColor(Color.TRANSPARENT);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setCacheColorHint(0);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView.setGravity(Gravity.CENTER);
		List<View> viewList = new ArrayList<View>();
		viewList.add(gridView);
		// Views left from a previous setup are cleared before the new adapter is attached.
		navigationJazzyContainer.removeAllViews();
		navigationJazzyContainer.setFadeEnabled(true);
		navigationJazzyContainer
				.setTransitionEffect(TransitionEffect.Standard);
		navigationJazzyContainer.setPageMargin(30);
		navigationJazzyContainer
				.setAdapter(new NaviPagerAdapter(viewList));
		navigationJazzyContainer.setOffscreenPageLimit(1);
		pageIndicator.setViewPager(navigationJazzyContainer);
		pageIndicator.setCurrentItem(0);
	}

	/**
	 * 根据功能，更新badge的显示
	 *
	 * @param activity
	 * @param gridItemView
	 * @param docIds
	 */
	public static void updateBadgeCount(final WellebexBaseActivity activity, View gridItemView,
			List<String> docIds) {
		// Only TextView items are updated, and the view's tag picks the counter source; tags
		// "3-132-1" and "3-150-1" read cached counters and ignore docIds.
		if (gridItemView != null && gridItemView instanceof TextView) {
			String specialMenu = (String)gridItemView.getTag();
			// 计数
			int count = 0;
			final TextView badgeView = (TextView)gridItemView;
			if ("3-132-1".equals(specialMenu)) {
				count = CacheHelper.getInt("followUpNum");
			}else if("3-150-1".equals(specialMenu)){
				count = CacheHelper.getInt("emrPendingCount");
			} else if (!InputValidator.isListEmpty(docIds)) {
				// For other tags, unread counts are summed over every non-empty doc id, with "1"
				// as the second argument for tag "3-78-1" and "" otherwise; e.g. ids with 2 and 3
				// unread give 5.
				for(String docId : docIds){
					if(StringUtils.isEmpty(docId)){
						continue;
					}
					if("3-78-1".equals(specialMenu)){
						count += MessageDao.countUnreadByRoleAndDcb(docId, "1");
					} else{
						count += MessageDao.countUnreadByRoleAndDcb(docId, "");
					}
				}
			}

			// The count is copied into a final local so the anonymous Runnable can capture it, and
			// the view is updated through runOnUiThread.
			final int finalCount = count;

			// UI线程更新
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A total of zero or less clears the text and hides the badge with INVISIBLE,
					// which keeps its layout space.
					if (finalCount > 0) {
						badgeView.setText(finalCount + "");
						badgeView.setVisibility(View.VISIBLE);
					} else {
						badgeView.setText("");
						badgeView.setVisibility(View.INVISIBLE);
					}
				}
			});
		}
	}

}
