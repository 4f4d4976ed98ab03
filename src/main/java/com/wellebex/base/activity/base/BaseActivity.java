/*
 * Abstract base for the app's screens. onCreate removes the title bar, registers the activity with
 * ActivityManager under getTag(), sets the layout from getLayoutId(), styles the status bar and
 * may subscribe a listener that broadcasts app background and foreground changes. It then calls
 * initView, initLayout and handleBundle in that order. The back key is routed by backOperation,
 * and finish cancels HTTP requests and the ActivityManager entry tied to this activity. The
 * openNewActivity variants copy JsonData values into intent extras. One progress dialog is created
 * lazily, reused, and its reference dropped in onDestroy.
 */
package com.wellebex.base.activity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.base.R;
import com.wellebex.base.support.AppStateMonitor;
import com.wellebex.base.support.AppStateMonitor.Listener;
import com.wellebex.base.support.AppStateMonitor.ListenerProvider;
import com.wellebex.base.support.AppStateMonitor.Subscription;
import com.wellebex.base.support.HijackChecker;
import com.wellebex.base.support.NotificationHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.wigdet.ProgressInfoDialog;
import com.wellebex.app.AppManager;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.net.json.JsonData;
import com.wellebex.http.HttpRequestManager;
import com.wellebex.widget.tint.StatusBarTinter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Activicity基类.</br>  
 *  
 */   
public abstract class BaseActivity extends AppCompatActivity implements ListenerProvider{
	/** 记录返回键按下时间 */
	protected long mExitTime;
	
	/** 状态栏高度 */
	protected int statusBarHeight;
	
	/** 默认物理返回按钮的点击模式 */
	protected BackAwayContants backOperation = BackAwayContants.Click;
	
	/**
	 * Created on the first showProgressDialog call and reused afterwards, so each later call only
	 * resets the message and cancelability.
	 */
	private ProgressInfoDialog progressDialog;
	
	/**
	 * Handle returned by AppStateMonitor.addListener; stays null when the foreground switch is
	 * off, which is why onDestroy checks it before unsubscribing.
	 */
	private Subscription listenerBinding = null;
	
	/**
	 * Built at most once per instance in onCreate and also handed out through getListener.
	 */
	private Listener foregroundListener = null;

	/**
	 * 初始化UI
	 */
	protected abstract void initView();
	
	/**
	 * 设置UI
	 */
	protected abstract void initLayout();
	
	/**
	 * 处理黑匣子数据
	 * @param extras
	 */
	protected abstract void handleBundle(Bundle extras);
	
	/**
	 * 获取布局ID
	 * @return
	 */
	protected abstract int getLayoutId();
	
	/**
	 * 获取Activity标示
	 * @return
	 */
	protected String getTag() {
		// The same value keys the ActivityManager registration and removal, the analytics page
		// names and the log prefixes, so an override must return one stable value for the
		// activity's whole life.
		return getLocalClassName();
	}
	
	/**
	 * 后台切换开关
	 * @return
	 */
	protected boolean isForeGroundSwitchOpen() {
		// Falls back to false when the boolean resource is missing or unreadable, because the
		// exception is swallowed.
		boolean isForeGroundSwitchOpen = false;
		
		try {
			isForeGroundSwitchOpen = getResources().getBoolean(R.bool.wellebex_app_foreground_switch);
		} catch (Exception e) {
		}
		
		return isForeGroundSwitchOpen;
	}
	
	/**
	 * 是否开启透明模式
	 * @return
	 */
	protected boolean isTransparentMode() {
		return true;
	}
	
	/**
	 * 注册Activity到Manager对象<br/>
	 * （覆盖模式:注册时，将相同注册名称的Activity finish，例如：在AManager注册 注意：为App启动入口Activity建议采用覆盖模式，方便清除所有Activity）
	 * @return
	 */
	protected boolean isCoverMode() {
		return true;
	}
	
	/**
	 * 是否启用全屏
	 * @return
	 */
	protected boolean isFullScreen() {
		return false;
	}

	/**
	 * Order matters here: requestWindowFeature and the fullscreen flag come before super.onCreate
	 * and setContentView, since a window feature request after the content is set throws. The
	 * subclass hooks run last, so the layout and statusBarHeight already exist when initView runs.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//系统是在执行完Activity的onCreate()方法返回后绘制用户界面的。
		requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
		
		if (isFullScreen()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		super.onCreate(savedInstanceState);
		
		printLog("onCreate");
		
		// isCoverMode is passed so ActivityManager can decide what to do with an activity already
		// registered under the same tag.
		ActivityManager.getActivityManager().putActivity(getTag(), this, isCoverMode());
		
		setContentView(getLayoutId());
		
		// Applied on every API level above GINGERBREAD, replacing the thread policy with one that
		// permits all operations.
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

			StrictMode.setThreadPolicy(policy);

		}

		Window window = getWindow();
		// Translucent status bar <沉浸状态栏简述>
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isTransparentMode()) {
			// KitKat only has the translucent flag; from Lollipop on it is cleared again and the
			// window draws its own bar background in a transparent color.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
			}
			// Create manager instance
			StatusBarTinter manager = new StatusBarTinter(this);
			// Enable status bar tint
			manager.setTinted(true);
			// If the dark-mode resource can't be read, the catch skips both the tint color and
			// statusBarHeight.
			try {
				boolean isStatusBarLight = getResources().getBoolean(R.bool.wellebex_app_status_darkmode);
				// The transparent tint is used only when the light-mode call reports success and
				// the resource asks for it; for example, resource true but setStatusBarLightMode
				// returning false gives the colored bar background.
				if (AndroidUtils.setStatusBarLightMode(this, isStatusBarLight) && isStatusBarLight) {
					// Enable translucent tint
					manager.setTintColor(android.R.color.transparent);
				} else {
					manager.setTintColor(R.color.wellebex_statusbar_color_bg);
				}
				// Only assigned here, so statusBarHeight stays 0 when transparent mode is off,
				// before KitKat, or when the resource read fails.
				statusBarHeight = manager.getConfig().getStatusBarHeight();
			} catch (Exception e) {

			}
		}

		// Needs both ICE_CREAM_SANDWICH and the resource switch; if either fails, no listener is
		// subscribed and listenerBinding stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && isForeGroundSwitchOpen()) {
			if (null == foregroundListener) {
				foregroundListener = new Listener() {
					@Override
					public void onBackground() {
						try {
							// The action is the package name plus a suffix, e.g. package a.b gives
							// a.b.APP.BACKGROUND, and setPackage limits delivery to receivers
							// inside this app.
							Intent intent = new Intent(String.format("%s.APP.BACKGROUND", getPackageName()));
							intent.setPackage(getPackageName());
							sendBroadcast(intent);
						} catch (Exception e) {
						}
					}

					@Override
					public void onForeground() {
						try {
							Intent intent = new Intent(String.format("%s.APP.FOREGROUND", getPackageName()));
							intent.setPackage(getPackageName());
							sendBroadcast(intent);
						} catch (Exception e) {
						}
					}

				};
			}
			// Each created activity subscribes its own listener; onDestroy releases it through
			// listenerBinding.
			listenerBinding = AppStateMonitor.getInstance(getApplication()).addListener(foregroundListener);
		}
		initView();
		initLayout();
		// Receives savedInstanceState, not the intent extras, so on a fresh start the argument is
		// null and a subclass must read getIntent() itself.
		handleBundle(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		printLog("onSaveInstanceState");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		printLog("onDestroy");
		// Drops the dialog reference together with releasing the monitor subscription below.
		progressDialog = null;
		if (listenerBinding != null) {
			listenerBinding.unsubscribe();
		}
	}

	@Override
	public void startActivity(Intent intent) {
		// Launch failures, such as no activity matching the intent, are logged instead of thrown,
		// so callers get no signal that the start failed.
		try {
			super.startActivity(intent);
		} catch (Exception e) {
			AppManager.getInstance().getLogger().log(e);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		try {
			// Same handling as startActivity: a failed launch is only logged, and no result will
			// arrive for requestCode.
			super.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			AppManager.getInstance().getLogger().log(e);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		printLog("onNewIntent");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same getTag value as onPageStart in onResume so the analytics agent can pair
		// page start and end.
		MobclickAgent.onPageEnd(getTag());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Calls NotificationHelper.cancel each time a screen resumes; chekHijack in onStop is the
		// shown place that posts a notification through NotificationHelper.
		NotificationHelper.cancel();
		MobclickAgent.onPageStart(getTag());
		MobclickAgent.onResume(this);
	}
	
	/**
	 * 点击返回键
	 */
	protected void backConfirmEvent() {
		// Default placeholder toast; a subclass using Confirm mode must override this.
		ToastHelper.show(this, "看到这些字，说明你没重写此方法");
	}
	
	/**
	 * 设置退出时的显示
	 * @param operation
	 * 		BackAwayContants.Double 双击退出 
	 * 		BackAwayContants.Click 返回键退出
	 * 		BackAwayContants.Minimize 返回键最小化
	 * 		BackAwayContants.Confirm 自定义钩子方法
	 */
	protected void setBackAwayMode(BackAwayContants operation) {
		backOperation = operation;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back key press is consumed, returning true in every mode so the default back
		// handling never runs; other keys go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (backOperation == BackAwayContants.Double) {
				// A press more than 2000 ms after the last recorded one shows the hint and
				// restarts the window; presses at t=10000 and t=11500 exit, while t=10000 then
				// t=12500 only shows the hint again. mExitTime starts at 0, so the first press
				// always shows the hint.
				if ((System.currentTimeMillis() - mExitTime) > 2000) {
					ToastHelper.show(this, "再按一次退出应用");
					mExitTime = System.currentTimeMillis();
				} else {
					// Notifies the analytics agent that the process is ending before calling
					// ActivityManager.exit.
					MobclickAgent.onKillProcess(getApplicationContext());
					ActivityManager.getActivityManager().exit();
				}
			}else if (backOperation == BackAwayContants.Minimize) {
				// Minimize mode sends the home intent instead of finishing, so this activity stays
				// in its task.
				Intent intent= new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}else if (backOperation == BackAwayContants.Confirm) {
				backConfirmEvent();
			}
			else{
				// Click mode, and any other value, just finishes this activity.
				finish();
			}

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		// Every finish, including the one from the back key, passes through here, cancelling HTTP
		// requests tied to this activity and removing its ActivityManager entry by tag.
		super.finish();
		printLog("onFinish");
		HttpRequestManager.getInstance().cancelRequest(this);
		ActivityManager.getActivityManager().finish(getTag());
	}
	
	/**
	 * Copies each non-null JsonData value into an extra under the same key, picking the putExtra
	 * overload by runtime type; other types, and values whose conversion throws, are skipped.
	 * Wrapper values round-trip through String, e.g. Integer 5 becomes the int extra 5. Parcelable
	 * is tested before Serializable, so a value that is both is stored as Parcelable.
	 */
	private void packageIntent(Intent intent, JsonData bundle){
		if(bundle != null){
			Iterator<String> key = bundle.keys();
			while(key.hasNext()){
				String keyStr = String.valueOf(key.next());
				Object objValue = bundle.get(keyStr);
				
				if (objValue == null) {
					continue;
				}
				
				try {
					if(objValue instanceof Boolean){
						intent.putExtra(keyStr, Boolean.parseBoolean(String.valueOf(objValue)));
					}else if(objValue instanceof String){
						intent.putExtra(keyStr, String.valueOf(objValue));
					}else if(objValue instanceof Integer){
						intent.putExtra(keyStr, Integer.parseInt(String.valueOf(objValue)));
					}else if(objValue instanceof Long){
						intent.putExtra(keyStr, Long.parseLong(String.valueOf(objValue)));
					}else if(objValue instanceof Double){
						intent.putExtra(keyStr, Double.parseDouble(String.valueOf(objValue)));
					}else if (objValue instanceof Parcelable) {
						intent.putExtra(keyStr, (Parcelable) objValue);
					}else if(objValue instanceof Serializable){
						intent.putExtra(keyStr, (Serializable) objValue);
					}
				} catch (Exception e) {
					
				}
			}
		}
	}
	
	/**
	 * log输出
	 * @param logName
	 * 		调用方法输出内容
	 */
	private void printLog(String logName) {
		// Log lines join tag and suffix, e.g. tag MainActivity with onCreate gives
		// MainActivity_onCreate.
		AppManager.getInstance().getLogger().log(getTag() + "_" + logName);
	}

	/**
	 * 启动新Activity
	 * @param action
	 * 		Action名称
	 */
	public void openNewActivity(String action) {
		openNewActivity(action, null);
	}

	/**
	 * 启动新Activity
	 * @param action
	 * 		Action名称
	 * @param bundle
	 * 		传递数据JSON
	 */
	public void openNewActivity(String action, final JsonData bundle) {
		// A null or empty action only logs and starts nothing.
		if (action == null || action.equals("")) {
			printLog("action Is Null");
		} else {
			Intent intent = new Intent(action);
			// Restricting to this package resolves the implicit action only among this app's
			// activities.
			intent.setPackage(getPackageName());
			
			packageIntent(intent, bundle);
			
			startActivity(intent);
		}
	}
	
	/**
	 * 启动新Activity
	 * @param activityCls
	 * 		启动Activity(class)
	 */
	public void openNewActivity(Class<?> activityCls){
		openNewActivity(activityCls, null);
	}
	
	/**
	 * 启动新Activity
	 * @param activityCls
	 * 		启动Activity(class)
	 * @param bundle
	 * 		传递数据JSON
	 */
	public void openNewActivity(Class<?> activityCls, final JsonData bundle){
		if(activityCls == null){
			printLog("activityCls Is Null");
		}else{
			Intent intent = new Intent(this, activityCls);
			intent.setPackage(getPackageName());
			
			packageIntent(intent, bundle);
			
			startActivity(intent);
		}
	}
	
	/**
	 * 启动新Activity
	 * @param action
	 * 		Action名称
	 * @param requestCode
	 * 		请求返回标识确认
	 */
	public void openNewActivityForResult(String action, int requestCode) {
		openNewActivityForResult(action, requestCode, null);
	}

	/**
	 * 启动新Activity
	 * @param action
	 * 		Action名称
	 * @param requestCode
	 * 		请求返回标识确认
	 * @param bundle
	 * 		传递数据JSON
	 */
	public void openNewActivityForResult(String action, int requestCode, final JsonData bundle) {
		if (action == null || action.equals("")) {
			printLog("action Is Null");
		}else{
			Intent intent = new Intent(action);
			intent.setPackage(getPackageName());
			
			packageIntent(intent, bundle);
			
			// Goes through the overridden startActivityForResult, so a failed launch is only
			// logged.
			startActivityForResult(intent, requestCode);
		}
	}
	
	/**
	 * 显示ProgressDialog对应modal
	 * @param context
	 * 		当前活动的上下文对象
	 */
	public void showProgressDialog(Context context) { //NO_UCD (use private)
	    showProgressDialog(context, true);
	}
	
	/**
	 * 显示ProgressDialog对应ModalListener
	 * @param ctx
	 * 		当前活动的上下文对象
	 * @param cancelable
	 * 		窗口是否可取消
	 */
	public void showProgressDialog(Context ctx, boolean cancelable) { //NO_UCD (use private)
	    // Uses the default loading text resource.
	    showProgressDialog(ctx, R.string.wellebex_progress_loading_hint, cancelable);
	}

	public void showProgressDialog(Context ctx, int message) { //NO_UCD (use private)
	    showProgressDialog(ctx, message, true);
	}

	public void showProgressDialog(Context ctx, int message, boolean cancelable) { //NO_UCD (use private)
		// If the resource id can't be resolved, the error is logged and the dialog is shown with a
		// null message.
		String msgText = null;
		try {
			msgText = getResources().getString(message);
		} catch (Exception e) {
			AppManager.getInstance().getLogger().log(e);
		}
		
		showProgressDialog(ctx, msgText, cancelable);
	}

	public void showProgressDialog(Context ctx, String message) { //NO_UCD (use private)
	    showProgressDialog(ctx, message, true);
	}
	
	/**
	 * 显示ProgressDialog对话框
	 * @param context
	 * 		当前活动的上下文对象
	 * @param message
	 * 		显示提示文字
	 * @param cancelable
	 * 		窗口是否可取消 ，true可取消，false不可取消
	 */
	public void showProgressDialog(final Context context, String message, boolean cancelable) {
	    // Context, style and cancel listener are fixed at first creation; later calls with another
	    // context only change message and cancelability.
	    if(progressDialog == null){
			boolean animationswitch = getResources().getBoolean(R.bool.wellebex_app_animation_progress_switch);
			if (animationswitch) {
				progressDialog = new ProgressInfoDialog(context, R.style.WellebexProgressDialog,animationswitch);
			}else{
				progressDialog = new ProgressInfoDialog(context);
			}
	        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Uses the context from the first call; by default this cancels HTTP requests
					// tied to that context.
					dialogCancelEvent(context);
				}
			});
	    }
	    progressDialog.setMessage(message);
	    progressDialog.setCancelable(cancelable);
	    // A repeat call on a visible dialog just updates its text and cancelability.
	    if (!progressDialog.isShowing()) {
	    	progressDialog.show();
	    }
	}
	
	/**
	 * 点击遮罩窗口取消事件
	 * @param ctx
	 * 			当前活动的上下文对象
	 */
	protected void dialogCancelEvent(Context ctx) {
		HttpRequestManager.getInstance().cancelRequest(ctx);
	}
	
	/**
	 * 获取ProgressDialog状态
	 * @return
	 */
	public boolean isProgressDialogShow() {
		return progressDialog != null && progressDialog.isShowing();
	}

	/**
	 * 关闭progressDialog
	 */
	public void cancelProgressDialog() {
		if (isProgressDialogShow()) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onStop() {
		// Runs the check before super.onStop each time this screen stops.
		chekHijack();
		super.onStop();
	}

	private void chekHijack() {
		// The hint is posted unless both checks pass, so it appears whenever verify returns false
		// or AndroidUtils reports the app in the background.
		if (HijackChecker.verify(this, getPackageName()) && !AndroidUtils.isAppInBackground()) {
			return;
		}
		NotificationHelper.showBackgroundHint(this);
	}

	@Override
	public Listener getListener() {
		// Null until onCreate builds it, and stays null when the foreground switch is off.
		return foregroundListener;
	}
}
