/*
 * Shows a paged grid of navigation items loaded from the server, with badges on items and routing
 * for taps. initLayout registers for EventBus events, shows the default pager through NaviHelper
 * and requests the configuration. A successful load rebuilds the pager as GridView pages of up to
 * eight items in four columns. A failed load restores the default pager and sets loadModuleResult
 * to false, so onResume retries. A tap goes through doNaviOnClick, which stores the item in
 * naviConfigRes, resolves its action map and checks doctor status, then checkWorkTimeConfig,
 * optional getWorkTimeHttp, and startActivity, which reads that stored item back; refreshBadge
 * indexes into naviConfigList and viewList, which updateNaviPager fills.
 */
package com.wellebex.main.fragment;

import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.SystemEnums.ParamCode;
import com.wellebex.bridge.enums.UserEnums.ConsType;
import com.wellebex.bridge.enums.UserEnums.DcbStatus;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.main.R;
import com.wellebex.main.adapter.NaviPagerAdapter;
import com.wellebex.main.adapter.NaviItemAdapter;
import com.wellebex.main.config.NaviConfigLoader;
import com.wellebex.main.navi.NaviHelper;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App导航页面
 */
public class NaviFragment extends WellebexBaseFragment {

	@InjectView
	private JazzyViewPager naviViewPager;

	@InjectView
	private CirclePageIndicator naviIndicator;

	// 导航数据项每页的个数
	private static int MAX_ITEM_PER_PAGE = 8;

	// 导航GridView每行的个数
	private static int NAVI_COLUMNS = 4;

	// 导航viewpager页的view集合
	private List<View> viewList = new ArrayList<View>();

	/**
	 * Built in initViewData before the default pager is set up, because NaviHelper receives it
	 * when it creates the default items.
	 */
	private DisplayImageOptions imageOption;

	/**
	 * Assigned only when a load returns a non-empty list, and stays null until then; refreshBadge
	 * and the grid click handler read it by global item index.
	 */
	private List<NaviConfigRes> naviConfigList;

	// 保存点击的导航项
	private NaviConfigRes naviConfigRes;
	
	/**
	 * Starts true and becomes false only when a load fails, which makes onResume request the
	 * configuration again.
	 */
	private boolean loadModuleResult = true;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_main_navi;
	}

	@Override
	protected void initLayout() {
		// Registering here lets the two onEventMainThread handlers receive events; onDestroy
		// unregisters so a destroyed fragment stops receiving them.
		EventBus.getDefault().register(this);
		// 初始化view,如icon,indicator
		initViewData();

		// 获得导航数据
		getNaviConfigHttp();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * A saved consultation setting reloads the whole navigation configuration, so active flags and
	 * items come from the server again.
	 */
	public void onEventMainThread(UserConsBizEvent event) {
		if (event
				.getEvent() == UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS) {
			getNaviConfigHttp();
		}
	}

	@Override
	public void onResume() {
		// Retries only after a failed load; after a success, resuming keeps the current pages.
		if(!loadModuleResult){
			getNaviConfigHttp();
		}
		super.onResume();
	}
	
	/**
	 * 刷新角标
	 * @param classTypeEvent
	 */
	public void onEventMainThread(ClassTypeEvent classTypeEvent) {
		// A non-empty key always refreshes the personalized service item; otherwise the event's
		// class type supplies the consultation type to match.
		if (classTypeEvent != null && classTypeEvent.getClassType() != null){
			if(!TextUtils.isEmpty(classTypeEvent.getKey())){
				refreshBadge(UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName());
			}else{
				refreshBadge(classTypeEvent.getClassType().getConsType());
			}
		}
		
	}

	private void initViewData() {
		// Must run before setDefaultNaviPager, which receives imageOption.
		imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_main_navi_default);
		// 设置indicator圆点不显示
		naviIndicator.setVisibility(View.GONE);
		// 导航项,设置导航默认值
		setDefaultNaviPager();
	}

	/** 
	 * 获得导航配置数据
	 */
	private void getNaviConfigHttp() {
		// On success the list goes to updateNaviPager and loadModuleResult becomes true even if
		// the list is empty, in which case the current pages stay and no retry happens. On failure
		// the default pager comes back.
		AppSystemRequestManager.loadModuleNaviConfig(mParent, "3",
				new IHttpRequestListener<NaviConfigRes>() {

					@Override
					public void onSuccess(NaviConfigRes naviConfigRes, List<NaviConfigRes> t, String msg) {
						updateNaviPager(t);
						loadModuleResult = true;
					}

					@Override
					public void onFail(String errorNo, String msg) {
						setDefaultNaviPager();
						loadModuleResult = false;
					}
				});
	}

	/**
	 * 设置Navi的默认项
	 */
	private void setDefaultNaviPager() {
		// The indicator is passed in, so NaviHelper controls both the default pages and the dots.
		NaviHelper.setupNaviPager(mParent, NAVI_COLUMNS, imageOption, naviViewPager, naviIndicator);
	}

	/**
	 * 更新Viewpager
	 * 
	 * @param naviConfigList
	 */
	@SuppressWarnings("rawtypes")
	private void updateNaviPager(List<NaviConfigRes> naviConfigList) {

		// An empty or missing list leaves the pages and naviConfigList as they were.
		if(InputValidator.isListEmpty(naviConfigList)){
			return;
		}
		
		// 清空navi的缓存
		if (viewList != null) {
			// Old GridViews are dropped because refreshBadge finds a page by its index in
			// viewList, which must match the new list.
			viewList.clear();
		}

		this.naviConfigList = naviConfigList;

		// 动态改变viewPager的高，因为最多就两行，所以分两种情况
		if (this.naviConfigList.size() <= 4) {
			// Up to four items fill one row of NAVI_COLUMNS, so 100dp is enough. Any larger list
			// gets 200dp for two rows, since each page holds at most eight items.
			naviViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					AndroidUtils.dpToPx(100.0F)));
		} else {
			naviViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					AndroidUtils.dpToPx(200.0F)));
		}

		// 页数
		int count = 0;

		// Ceiling division: 17 items gives 17 / 8 = 2 with remainder 1, so 3 pages; 16 items gives
		// exactly 2.
		if (this.naviConfigList.size() % MAX_ITEM_PER_PAGE == 0) {
			count = this.naviConfigList.size() / MAX_ITEM_PER_PAGE;
		} else {
			count = this.naviConfigList.size() / MAX_ITEM_PER_PAGE + 1;
		}

		for (int i = 0; i < count; i++) {

			GridView gridView = new GridView(mParent);

			// 导航项
			List<NaviConfigRes> pageList = null;

			// 结束位置
			int end = MAX_ITEM_PER_PAGE * (i + 1) >= this.naviConfigList.size() ? this.naviConfigList.size() : (i + 1) * MAX_ITEM_PER_PAGE;

			// The end is clamped to the list size. With 17 items, page 2 has start 16 and end
			// min(24, 17) = 17, so it holds one item. subList returns a view of naviConfigList,
			// not a copy.
			pageList = this.naviConfigList.subList(i * MAX_ITEM_PER_PAGE, end);

			// Captured so the click handler can turn a grid position back into a global list
			// index.
			final int page = i;

			NaviItemAdapter adapter = new NaviItemAdapter(mParent, pageList);
			// 如果只有一页，则传入控件的数据，显示最大的个数，防止展示出现异常
			if (count == 1) {
				// Only a single page tells the adapter the total item count to display.
				adapter.setVisibleCount(this.naviConfigList.size());
			}

			gridView.setAdapter(adapter);
			// The global index is page * 8 + position; for example, page 1, position 3 maps to
			// item 11. A position that lands past the end of the list is ignored.
			gridView.setOnItemClickListener(new SafeItemClickListener() {

				@Override
				public void onSingleItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
					// 当剩余item的数量小position的数量的时候，直接return;防止移动导致数据溢出
					if (page * MAX_ITEM_PER_PAGE + position >= NaviFragment.this.naviConfigList.size()) {
						return;
					}
					// 获得点击的navi，并处理点击事件
					NaviConfigRes naviConfig = NaviFragment.this.naviConfigList.get(page * MAX_ITEM_PER_PAGE + position);

					doNaviOnClick(naviConfig);

				}
			});

			// Transparent background, cache hint and selector leave the cells with no highlight of
			// their own when pressed.
			gridView.setNumColumns(NAVI_COLUMNS);
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			gridView.setGravity(Gravity.CENTER);
			viewList.add(gridView);
		}

		// Clears the previous pages before the new adapter is attached.
		naviViewPager.removeAllViews();
		naviViewPager.setFadeEnabled(true);
		naviViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
		naviViewPager.setPageMargin(30);
		naviViewPager.setAdapter(new NaviPagerAdapter(viewList));
		// A limit equal to the page count keeps every page's GridView alive off screen, so
		// refreshBadge can reach items on pages that are not showing.
		naviViewPager.setOffscreenPageLimit(count);
		naviIndicator.setViewPager(naviViewPager);
		naviIndicator.setCurrentItem(0);
		// The dots appear only when there is more than one page.
		if (count > 1) {
			naviIndicator.setVisibility(View.VISIBLE);
		} else {
			naviIndicator.setVisibility(View.GONE);
		}

	}

	/**
	 * 导航项不同的点击处理事件
	 * 
	 * @param naviConfig
	 */
	private void doNaviOnClick(NaviConfigRes naviConfig) {
		// 复制点击的navi
		naviConfigRes = naviConfig;

		// 获取点击项的Action
		Map<String, String> map = NaviConfigLoader.getNaviAction(mParent, naviConfig.getAppCode());
		// naviConfigRes is already updated at this point, but an item with no action mapping does
		// nothing further.
		if (map == null) {
			return;
		}
		// Key "a" holds the activity action and "c" holds the consultation type used for badges
		// and status checks.
		String action = map.get("a");
		String consType = map.get("c");

		// The clicked flag is keyed by class key plus title. refreshBadge builds the same key from
		// the displayed name, so the fixed number badge hides once the item has been clicked.
		String title = naviConfig.getTitle();

		// 存入的key
		String key = CommonUtils.buildClassKey(mParent) + title;
		// 将点击过的导航项存入缓存
		CacheHelper.put(key, true);

		// 刷新角标
		refreshBadge(consType);

		// 默认状态为停诊
		String dcbStatus = UserEnums.DcbStatus.STOPPED.getStatus();

		// 导航项已开通则为正常状态
		if ((naviConfig.getActive() != null) && (naviConfig.getActive().intValue() == 1)) {
			// Active equal to 1 gives NORMAL; null or any other value keeps STOPPED. This per-item
			// status is passed on as DcbStatus and is separate from the doctor's global status
			// read below.
			dcbStatus = UserEnums.DcbStatus.NORMAL.getStatus();
		}
		
		// 当前医生状态
		String currentDcbStatus = DocInfoManager.getInstance().getDcbStatus();

		// Web entries open right away with a URL and title. They skip the doctor-status, signature
		// and work-time checks.
		if ((naviConfig.getLinkType() != null) && (naviConfig.getLinkType().intValue() == 2)) {
			// linkType == 2,h5入口
			String link = naviConfig.getLink();
			RequestParams2 del = new RequestParams2();
			// 部分h5入口需要拼接参数
			if (naviConfig.getAppCode().equals("3-125-1")) {
				// The link is a format string; its placeholders are filled with the phone number
				// first and the doctor name second.
				String docName = DocInfoManager.getInstance().getDocName();
				link = String.format(link, DocInfoManager.getInstance().getPhoneNo(), docName);
				del.put("articleUrl", link);
			} else if(naviConfig.getAppCode().equals("3-223-1")){
				// The token fills the link's placeholder.
				link = String.format(link, WellebexUserManager.getInstance().getToken());
				del.put("articleTitle",naviConfig.getTitle());
				del.put("articleUrl", link);
			}else {
				del.put("articleUrl", link);
			}
			// Every web entry ends with articleTitle set to the item title, overwriting the value
			// put earlier.
			del.put("articleTitle", title);
			mParent.openNewActivity(action, del);
			return;
		}

		// 停诊状态依然能进入处方审核 ，处方闭环，随访方案
		if(UserEnums.DcbStatus.STOPPED.getStatus().equalsIgnoreCase(currentDcbStatus)){
			//提示用户
			if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(consType)||UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(consType)||UserEnums.ConsType.Olt.getCodeName().equals(consType)
					||UserEnums.ConsType.SEND_GROUP_MSG.getCodeName().equals(consType)||UserEnums.ConsType.EDUCATIONN.getCodeName().equals(consType)) {
				// 弹框提示，您未上班
				NaviHelper.showConfirmDialog(mParent, getString(R.string.wellebex_main_cons_stop_hint));
				// While the doctor's status is stopped, these five consultation types only show a
				// hint. All other types go straight to the work-time check and skip the pharmacy
				// checks below.
				return;
			}
			checkWorkTimeConfig(action, consType, title, dcbStatus, naviConfig.getDcbId());
			return;
		}
		
		// A value of 1 means a pharmacist ID is bound; null or any other value means it is not.
		Integer pharID = DocInfoManager.getInstance().getHasSignature();
		boolean isHasPharID = false;
		if(pharID != null && pharID.intValue() == 1){
			isHasPharID=true;
		}
		
		// A resource flag marks the pharmacy build; the next three checks apply only when it is
		// set.
		boolean isPha= getResources().getBoolean(R.bool.wellebex_isphar_app);
		// 药品版没有药监号的时候，需要绑定药监号，否则不能进入
		if (isPha && UserEnums.ConsType.PRESCRIPTION_REVIEW.getCodeName().equals(consType) && !isHasPharID) {
			// The signature binding screen opens instead of the review page.
			mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val());
			return;
		}
		
		// 如果是处方审核，点击后将清空所有未读消息
		  if (isPha && UserEnums.ConsType.PRESCRIPTION_REVIEW.getCodeName().equalsIgnoreCase(consType)) {
		  
		  // Opening prescription review marks review messages as read, refreshes message lists and
		  // updates the desk badge, then continues to the work-time check.
		  MessageDao.markReadByRole(MessageClassType.PHA_REVIEW.getClassType());
		  //发送Eventrus事件刷新列表
		  EventBus.getDefault().post(new MessageListRefreshEvent());
		  //刷新首页角标
		  MessageUtils.updateDeskBadge(mParent); 
		  }
		 // Clears the cached follow-up count. The posted FOLLOW_UP event also reaches this
		 // fragment's own handler, which redraws the badge.
		 if (isPha && UserEnums.ConsType.FOLLOW_UP.getCodeName().equalsIgnoreCase(consType)) {
			 CacheHelper.put("followUpNum", 0);
			 EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.FOLLOW_UP));
		  }
		// 检查是否是上班时间，看患者是否能发起咨询
		checkWorkTimeConfig(action, consType, title, dcbStatus, naviConfig.getDcbId());

	}

	/**
	 * 根据配置决定是否先检查上班时间再进入
	 * 
	 * @param action
	 * @param consType
	 * @param consTitle
	 * @param dcbStatus
	 * @param dcbId
	 */
	private void checkWorkTimeConfig(final String action, final String consType, final String consTitle, final String dcbStatus, final String dcbId) {
		// The resource flag decides whether a server parameter is consulted before navigating.
		if (getResources().getBoolean(R.bool.wellebex_app_hos_302_config)) {
			// 获得弹框的配置信息，然后判断是否上班
			getWorkTimeHttp(action, consType, consTitle, dcbStatus, dcbId);
		} else {
			// 直接进入相应的页面
			startActivity(action, consType, consTitle, dcbStatus, dcbId);
		}
	}

	/**
	 * 获取非上班时间提示的配置
	 * 
	 * @param action
	 * @param consType
	 * @param consTitle
	 * @param dcbStatus
	 * @param dcbId
	 */
	private void getWorkTimeHttp(final String action, final String consType, final String consTitle, final String dcbStatus, final String dcbId) {
		// The progress dialog is cancelled in both callbacks. On failure no page opens and no
		// message is shown.
		mParent.showProgressDialog(mParent);
		AppSystemRequestManager.loadSysParam(mParent, false, SystemEnums.ParamCode.OLT_UNWORK_TIME_TIP.getParamCode(), null, new IHttpRequestListener<SysParamRes>() {

			@Override
			public void onSuccess(SysParamRes res, List<SysParamRes> list, String arg2) {
				mParent.cancelProgressDialog();
				// 对从服务器拿到的配置信息进行解析，暂定N为上班，Y为弹框提示，显示的内容为ParamRemark
				showWrokTimeDialog(action, consType, consTitle, dcbStatus, dcbId, res);
			}

			@Override
			public void onFail(String arg0, String arg1) {
				mParent.cancelProgressDialog();
			}
		});
	}

	/**
	 * 显示工作时间的弹框
	 * @param action
	 * @param consType
	 * @param consTitle
	 * @param dcbStatus
	 * @param dcbId
	 * @param res
	 */
	private void showWrokTimeDialog(final String action, final String consType, final String consTitle, final String dcbStatus, final String dcbId, SysParamRes res){
		// 界面跳转
		if (TextUtils.isEmpty(action) || res == null) {
			// Without an action or a response there is nowhere to go, so nothing happens.
			return;
		}
		// "N" opens the page directly and "Y" shows the remark in a dialog; any other value,
		// including null, does nothing.
		if ("N".equalsIgnoreCase(res.getParamValue())) {
			startActivity(action, consType, consTitle, dcbStatus, dcbId);
		} else if ("Y".equalsIgnoreCase(res.getParamValue())) {
			MaterialDialog.Builder builder = new MaterialDialog.Builder(mParent);
			builder.theme(Theme.LIGHT);
			builder.content(res.getParamRemark());
			builder.positiveText(getString(R.string.wellebex_common_yes_hint));
			builder.negativeText(getString(R.string.wellebex_common_no_hint));
			builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
			builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog dialog) {
					// The positive button only dismisses the dialog; the page is not opened.
					super.onPositive(dialog);
				}

				@Override
				public void onNegative(MaterialDialog dialog) {
					// The negative button is the one that continues to the target page.
					startActivity(action, consType, consTitle, dcbStatus, dcbId);
					super.onNegative(dialog);
				}
			});
			builder.show();
		}
		
	}
	/**
	 * 导航项的点击事件，跳转到每个导航项的界面
	 * @param action
	 * @param consType
	 * @param consTitle
	 * @param dcbStatus
	 * @param dcbId
	 */
	private void startActivity(String action, String consType, String consTitle, String dcbStatus, String dcbId) {
		// Relies on naviConfigRes having been set by doNaviOnClick before any path reaches here.
		// consType is put here and again later with the same value.
		RequestParams2 del = new RequestParams2();

		del.put("consType", consType);
		// 带子菜单的导航项特殊处理
		if (naviConfigRes.getAppCode().equals("3-133-1")) {

			// An item with the sub-menu code always passes a list, which is empty when the item
			// has no sub-items.
			List<UserMenuEntity> childListSource = new ArrayList<UserMenuEntity>();
			if (!InputValidator.isListEmpty(naviConfigRes.getSubAppset())) {
				for (int i = 0; i < naviConfigRes.getSubAppset().size(); i++) {
					UserMenuEntity userMenuEntity = new UserMenuEntity();

					NaviConfigRes childConfigRes = naviConfigRes.getSubAppset().get(i);

					Map<String, String> childMap = NaviConfigLoader.getNaviAction(mParent, childConfigRes.getAppCode());
					if (childMap != null) {
						// A child without an action mapping keeps an unset action.
						userMenuEntity.setAction(childMap.get("a"));
					}
					userMenuEntity.setIcon(childConfigRes.getImg());
					userMenuEntity.setTitle(childConfigRes.getTitle());
					userMenuEntity.setNativeCode(childConfigRes.getAppCode());
					// 如果是h5添加标志
					if (childConfigRes.getLinkType() != null && childConfigRes.getLinkType().intValue() == 2) {
						// Link type 2 marks a child as a web entry, the same rule doNaviOnClick
						// uses for top-level items.
						userMenuEntity.setWebType(true);
					} else {
						userMenuEntity.setWebType(false);
					}
					childListSource.add(userMenuEntity);
				}
			}
			del.put("naviItemSon", childListSource);
		}

		del.put("consTitle", consTitle);
		del.put("DcbStatus", dcbStatus);
		// 患者咨询状态
		String cons = getConsStatus(consType);
		// Text, pharmacy photo-text, personalized service and internet treatment start as
		// CONSULTING; every other type starts as NEW.
		del.put("consStatus", cons);
		del.put("consType", consType);
		// 医生id
		del.put("dcbId", dcbId);

		// The extras carry the cons type and title, the per-item status, the consultation status
		// and the dcbId.
		mParent.openNewActivity(action, del);
	}

	/**
	 * 根据消息内容更新Badge
	 * 
	 * @param consType
	 */
	private synchronized void refreshBadge(String consType) {
		// Any exception ends the refresh silently. That covers naviConfigList still being null
		// before a load and getChildAt returning null for an item view that does not exist.
		try {

			// 记录navi列表中符合条件的navi
			int targetPosition = -1;

			// 导航页数
			int pagerCount = naviConfigList.size() % MAX_ITEM_PER_PAGE == 0 ? naviConfigList.size() / MAX_ITEM_PER_PAGE : naviConfigList.size()
					/ MAX_ITEM_PER_PAGE + 1;

			// Picks the first item whose "c" mapping matches case-insensitively; a null consType
			// matches nothing.
			for (int i = 0; i < naviConfigList.size(); i++) {
				NaviConfigRes naviConfig = naviConfigList.get(i);
				Map<String, String> map = NaviConfigLoader.getNaviAction(mParent, naviConfig.getAppCode());

				if ((consType != null) && (map != null) && consType.equalsIgnoreCase(map.get("c"))) {
					targetPosition = i;
					break;
				}
			}

			if (-1 == targetPosition) {
				return;
			}

			// 当前导航页码
			int currentNaviPage = -1;
			// 查询消息在第几页navi列表
			for (int i = 0; i < pagerCount; i++) {

				// Finds page i with position below 8 * (i + 1), which is position / 8; item 11
				// lands on page 1, slot 3.
				if (targetPosition < MAX_ITEM_PER_PAGE * (i + 1)) {
					currentNaviPage = i;
					break;
				}

			}

			if (-1 == currentNaviPage) {
				return;
			}
			// 找到gridview对象
			GridView gridView = (GridView) viewList.get(currentNaviPage);
			// The slot is the index within the page, for example 11 - 8 = 3.
			View item = gridView.getChildAt(targetPosition - (MAX_ITEM_PER_PAGE * currentNaviPage));
			TextView msgTag = (TextView) item.findViewById(R.id.naviMsgTag);
			TextView naviName = (TextView) item.findViewById(R.id.naviName);
			NaviConfigRes naviTemp = naviConfigList.get(targetPosition);
			// 查看是否开通，开通之后才会显示数字角标，没开通则显示未开通
			if (naviTemp.getActive() != null && naviTemp.getActive() == 1) {
				// 改变view的状态
				naviName.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
				// The badge is reset to a hidden, empty oval before NaviHelper sets the message
				// count for the item's class types.
				msgTag.setTag(naviTemp.getAppCode());
				msgTag.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
				msgTag.setText("");
				msgTag.setVisibility(View.INVISIBLE);

				List<String> classTypeList = new ArrayList<String>();
				classTypeList = CommonUtils.getMessageClassTypes(consType);
				NaviHelper.updateBadgeCount(mParent, msgTag, classTypeList);

				Map<String, String> map = NaviConfigLoader.getNaviAction(mParent, naviTemp.getAppCode());
				if (map == null) {
					return;
				}
				// A configured "n" value shows as a red badge until this item's clicked flag is
				// stored.
				String number = map.get("n");
				if (!TextUtils.isEmpty(number)) {
					String key = CommonUtils.buildClassKey(mParent) + naviName.getText().toString().trim();
					// 判断是否被点击过
					if (!CacheHelper.getBoolean(key)) {
						msgTag.setText(number);
						msgTag.setBackgroundResource(R.drawable.wellebex_shape_corner_all_stroke_red_solid_red);
						msgTag.setVisibility(View.VISIBLE);
					}

				}

			} else {
				// Inactive items get grey text and a visible "not open" tag in place of a count.
				naviName.setTextColor(getResources().getColor(R.color.wellebex_app_color_26_black));
				msgTag.setText(R.string.wellebex_main_not_open_text);
				msgTag.setBackgroundResource(R.drawable.wellebex_shape_corner_all_stroke_gray_solid_gray);
				msgTag.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * 得到咨询状态
	 * 
	 * @return
	 */
	private String getConsStatus(String consType) {

		// 默认为新会话状态
		String conStatus = MessageEnums.ConsulationStatusEnum.NEW.getStatus();

		if (UserEnums.ConsType.Text.getCodeName().equalsIgnoreCase(consType) || UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equalsIgnoreCase(consType)
				|| UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equalsIgnoreCase(consType)
				|| UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equalsIgnoreCase(consType)) {
			conStatus = MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus();
		}

		return conStatus;

	}

}
