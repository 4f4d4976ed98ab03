/*
 * Drives a bottom-aligned share dialog on top of the Umeng share SDK. Callers set content with
 * shareContent or shareWithImageUrl, which tags the link with a WELLEBEX_ANDROID_SHARE_TO
 * placeholder, may pick platforms, layout or an extra view, then call showShareBoard. A tap on a
 * platform reaches the cached item listener, which checks the needed app is installed, swaps the
 * placeholder for a per-platform code and hands a ShareAction to UMShareAPI. Outcomes return
 * through the cached UMShareListener, which may broadcast a toast and forwards to the activity
 * when it implements ShareResultListener.
 */
package com.wellebex.umeng.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.umeng.R;
import com.wellebex.umeng.share.ShareItemClickListener;
import com.wellebex.umeng.share.ShareResultListener;
import com.wellebex.umeng.view.HorShareContentView;
import com.wellebex.umeng.view.VerShareContentView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;

public class ShareContentManager {

	/**
	 * Hor, and also an unset value, builds HorShareContentView; Ver builds VerShareContentView.
	 */
	public enum ContentViewType {
		Ver, Hor
	};

	private Activity activity;
	private AlertDialog shareDialog;
	private ShareItemClickListener itemClickListener;
	private UMShareListener shareListener;
	private View customView;
	private String title;
	private String rawUrl;

	private boolean shareReady;
	private boolean showCancelButton = false;
	private ShareResultListener resultCallback;
	private SHARE_MEDIA[] platforms;
	private ContentViewType contentViewType;
	/**
	 * Default used by showToast when it gets no explicit flag; loaded from a boolean resource in
	 * the constructor.
	 */
	private boolean autoToast = false;

	/**
	 * Used only as a holder for the prepared text (mText) and image (mMedia) set by shareContent;
	 * it is never passed to the SDK itself.
	 */
	private ShareContent shareContent = new ShareContent();

	/**
	 * Sent instead of a freshly built action only when useCustomAction is true; its platform is
	 * overwritten on each click.
	 */
	ShareAction shareAction;
	private String shareTitle = null;
	private String shareText = null;
	private String shareUrl = null;
	/**
	 * When non-null, SMS shares send this text in place of the prepared share text.
	 */
	private String smsText = null;
	private Boolean useCustomAction = false;

	/**
	 * Reset to null on each accepted click, then taken from shareContent.mMedia in every platform
	 * case except SMS.
	 */
	private UMediaObject shareMediaObject;

	/**
	 * 初始化ShareContentManager 参数
	 * @param activity  Activity实例
	 */
	public ShareContentManager(Activity activity) {
		this(activity, null);
	}

	/**
	 * 初始化ShareContentManager
	 * @param activity Activity实例
     */
	public ShareContentManager(Activity activity, String facebookApiId) {

		shareAction=new ShareAction(this.activity);

		this.activity = activity;

		// A host activity implementing ShareResultListener receives every success, failure and
		// cancel report; otherwise outcomes only produce toasts.
		if (activity != null && activity instanceof ShareResultListener) {
			resultCallback = (ShareResultListener) activity;
		}

		// If the lookup throws, including for a null activity, autoToast stays false.
		try {
			autoToast = activity.getResources().getBoolean(R.bool.wellebex_socialize_share_auto_toast);
		} catch (Exception e) {
		}
	}

	/**
	 * Only reports, through a toast governed by autoToast, when Sina is switched off or its id or
	 * key is empty; it dispatches no share itself.
	 */
	private void checkSinaSupport() {

		boolean supportSina = true;
		String wbAppid = null;
		String wbSecret = null;

		supportSina = activity.getResources().getBoolean(R.bool.wellebex_socialize_support_sina);
		wbAppid = activity.getString(R.string.wellebex_socialize_weibo_appid);
		wbSecret = activity.getString(R.string.wellebex_socialize_weibo_appkey);

		if (!supportSina || TextUtils.isEmpty(wbAppid) || TextUtils.isEmpty(wbSecret)) {
			showToast(activity.getString(R.string.umeng_socialize_text_sina_no_support), null);
		}
	}

	/**
	 * Created once and cached, so the board reads the manager's current fields at tap time.
	 */
	public ShareItemClickListener getItemClickListener() {
		if (itemClickListener == null) {
			itemClickListener = new ShareItemClickListener() {

				@Override
				public void onItemClick(SHARE_MEDIA platform) {
					// The board closes before any check, so it also stays closed after a failed
					// install check.
					ShareContentManager.this.dismissDialog();
					// QZone needs the QQ app and WeChat moments needs WeChat; a missing app forces
					// a toast regardless of autoToast and reports failure without calling the SDK.
					if ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) && !UMShareAPI.get(ShareContentManager.this.activity).isInstall(ShareContentManager.this.activity, SHARE_MEDIA.QQ)) {
						showToast(activity.getString(R.string.umeng_socialize_text_qq_no_install), true);
						if (resultCallback != null)
							resultCallback.onShareFail(platform);
					} else if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) && !UMShareAPI.get(ShareContentManager.this.activity).isInstall(ShareContentManager.this.activity, SHARE_MEDIA.WEIXIN)) {
						showToast(activity.getString(R.string.umeng_socialize_text_wechat_no_install), true);
						if (resultCallback != null)
							resultCallback.onShareFail(platform);
					} else {
						// Only shareMediaObject is reset here; shareTitle, shareText and shareUrl
						// keep values from the previous click unless the case below overwrites
						// them.
						shareMediaObject=null;
						// Each case swaps the placeholder for its code: WeChat 1, moments 2, QQ 3,
						// QZone 4, SMS 5, Sina 6. For WEIXIN_CIRCLE, a rawUrl ending
						// shareTo=WELLEBEX_ANDROID_SHARE_TO yields a shareUrl ending shareTo=2.
						switch (platform) {
							case WEIXIN:
								shareTitle = title;
								shareText = replaceShareTarget(shareContent.mText, "1");
								shareUrl = replaceShareTarget(rawUrl, "1");
								shareMediaObject = shareContent.mMedia;
								shareReady = true;
								break;
							case WEIXIN_CIRCLE:
								shareText = replaceShareTarget(shareContent.mText, "2");
								// Moments uses the tagged text as its title too.
								shareTitle = shareText;
								shareUrl = replaceShareTarget(rawUrl, "2");
								shareMediaObject = shareContent.mMedia;
								shareReady = true;
								break;
							case SINA:
								shareTitle = title;
								shareText = replaceShareTarget(shareContent.mText, "6");
								shareMediaObject = shareContent.mMedia;
								break;
							case SMS:
								shareTitle = title;
								if (smsText!=null){
									// smsText is overwritten in place, so after the first SMS
									// share no placeholder remains and later shares keep code 5.
									smsText = replaceShareTarget(smsText, "5");
								}else {
									shareText = replaceShareTarget(shareContent.mText, "5");
								}
								shareReady = true;
								break;
							case QZONE:
								shareTitle = title;
								shareText = replaceShareTarget(shareContent.mText, "4");
								shareUrl = replaceShareTarget(rawUrl, "4");
								shareMediaObject = shareContent.mMedia;
								shareReady = true;
								break;
							case QQ:
								shareTitle = title;
								if (TextUtils.isEmpty(shareTitle))
									shareTitle = "QQ分享";
								shareText = replaceShareTarget(shareContent.mText, "3");
								shareUrl = replaceShareTarget(rawUrl, "3");
								shareMediaObject = shareContent.mMedia;
								shareReady = true;
								break;
						}

						// For Sina only the support check runs; no share is sent from this branch.
						if (platform == SHARE_MEDIA.SINA) {
							checkSinaSupport();
						} else if (platform == SHARE_MEDIA.SMS) {
							// SMS gets its own text-only action, ignoring URL, image and
							// useCustomAction.
							ShareAction action=new ShareAction(ShareContentManager.this.activity);
							if (smsText!=null){
								action.setPlatform(platform).withText(smsText);
							}else {
								action.setPlatform(platform).withText(shareText);
							}
							UMShareAPI.get(ShareContentManager.this.activity).doShare(ShareContentManager.this.activity, action, getShareListener());
						} else {
							shareAction.setPlatform(platform);
							if(useCustomAction!=null&&useCustomAction) {
								UMShareAPI.get(ShareContentManager.this.activity).doShare(ShareContentManager.this.activity, shareAction, getShareListener());
							}else{
								// The cast holds because shareContent stores only a UMImage or
								// null in mMedia. buildShareAction uses its first argument as the
								// web title, so shareTitle becomes the title and shareText the
								// description.
								UMShareAPI.get(ShareContentManager.this.activity).doShare(ShareContentManager.this.activity, buildShareAction(shareTitle, shareText, shareUrl, (UMImage) shareMediaObject, platform), getShareListener());
							}
						}
					}
				}
			};
		}

		return itemClickListener;
	}

	/**
	 * Created once and cached; each final outcome toasts according to autoToast, then forwards to
	 * resultCallback if present.
	 */
	public UMShareListener getShareListener() {
		if (shareListener == null) {
			shareListener = new UMShareListener() {
				@Override
				public void onResult(SHARE_MEDIA platform) {
					showToast(activity.getString(R.string.umeng_socialize_share_success), null);
					if(resultCallback!=null)
						resultCallback.onShareSuccess(platform);
				}

				@Override
				public void onError(SHARE_MEDIA platform, Throwable t) {
					showToast(activity.getString(R.string.umeng_socialize_share_fail), null);
					if(resultCallback!=null)
						resultCallback.onShareFail(platform);
				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					showToast(activity.getString(R.string.umeng_socialize_share_cancel), null);
					if(resultCallback!=null)
						resultCallback.onShareCancel(platform);
				}

				// Start is ignored, so no toast or callback fires until a final outcome.
				@Override
				public void onStart(SHARE_MEDIA arg0) {
				}

			};

		}

		return shareListener;
	}

	/**
	 * Builds the dialog only on the first call; later calls just re-show it, so platforms, layout,
	 * custom view and cancel-button settings changed afterwards have no effect.
	 */
	public void showShareBoard() {
		if (shareDialog == null) {
			shareDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.WellebexStyleShareAlertDialog)).create();
			shareDialog.setCanceledOnTouchOutside(true);
			// show() runs before the window content is replaced, because AlertDialog installs its
			// own layout when first shown and would cover root otherwise.
			shareDialog.show();
			Window window = shareDialog.getWindow();
			View root = LayoutInflater.from(activity).inflate(R.layout.wellebex_socialize_shareboard, null);
			ViewGroup wholeView = (ViewGroup) root.findViewById(R.id.wellebex_socialize_shareboard_wholeview);
			window.setContentView(root);
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setWindowAnimations(R.style.WellebexStyleShareAlertDialogAnims);
			window.setGravity(Gravity.BOTTOM);
			window.setTitle(null);
			WindowManager.LayoutParams attrs = window.getAttributes();
			attrs.width = Resources.getSystem().getDisplayMetrics().widthPixels;

			if (showCancelButton) {
				root.findViewById(R.id.wellebex_socialize_shareboard_cancel_container).setVisibility(View.VISIBLE);
				root.findViewById(R.id.wellebex_socialize_shareboard_cancel_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissDialog();
					}
				});
			}

			if (contentViewType == null || contentViewType == ContentViewType.Hor) {
				HorShareContentView shareContent = new HorShareContentView(activity);
				shareContent.setScrollContainer(false);
				// Without setPlatforms the view's own default list is used.
				if (platforms == null) {
					shareContent.useDefaultPlatorms();
				} else {
					shareContent.usePlatforms(platforms);
				}
				shareContent.setItemClickListener(getItemClickListener());
				// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
				wholeView.addView(shareContent, -1, -2);

			} else {
				VerShareContentView shareContent = new VerShareContentView(activity);
				if (platforms == null) {
					shareContent.useDefaultPlatorms();
				} else {
					shareContent.usePlatforms(platforms);
				}
				shareContent.setItemClickListener(getItemClickListener());
				wholeView.addView(shareContent, -1, -2);
			}

			// The custom view is appended after the platform list.
			if (customView != null) {
				wholeView.addView(customView);
			}

		} else {
			if (!shareDialog.isShowing())
				shareDialog.show();
		}

	}

	/**
	 * 设置自定义分享视图
	 * 
	 * @param view
	 */
	public void setCustomView(View view) {
		this.customView = view;
	}

	/**
	 * 设置分享内容
	 * @param title 分享标题
	 * @param text 分享内容
	 * @param url 分享原始URL
	 * @param url_image 分享图片URL
	 */
	public void shareWithImageUrl(String title, String text, String url, String url_image) {
		// A null or empty image URL, or a UMImage constructor that throws, leads to sharing
		// without an image.
		if (url_image!= null && !url_image.equals("")) {
			try {
				UMImage umImage = new UMImage(activity,url_image);
				shareContent(title, text, url, umImage);
			} catch (Exception e) {
				shareContent(title, text, url, null);
			}
		} else {
			shareContent(title, text, url, null);
		}

	}

	/**
	 * 设置分享内容
	 * @param title 分享标题
	 * @param text 分享内容
	 * @param url 分享原始URL
	 * @param muiMedia 分享图片
	 */
	public void shareContent(String title, String text, String url, UMImage muiMedia) {

		// 如果字符为啦请填充默认值
		if (text == null)
			text = "";

		// 保证连接路基开头部分
		String targetUrl = ensureHttpPrefix(url);

		if (targetUrl != null) {
			if (!targetUrl.contains("?"))
				targetUrl = targetUrl + "?shareFrom=1&shareTo=WELLEBEX_ANDROID_SHARE_TO";
			else
				targetUrl = targetUrl + "&shareFrom=1&shareTo=WELLEBEX_ANDROID_SHARE_TO";
		}

		// 将文本中的原始链接替换为带分享参数的链接
		if (url != null && text != null && text.contains(url))
			text = text.replace(url, targetUrl);

		// These fields are read only when a platform is tapped, so calling this again before a tap
		// changes what is shared.
		this.title = title;
		this.shareContent.mText = text;
		this.rawUrl = targetUrl;
		shareContent.mMedia = muiMedia;
	}

	private String ensureHttpPrefix(String url) {
		String result = url;

		if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
			StringBuffer sb = new StringBuffer("http://").append(url);
			result = sb.toString();
		}

		return result;
	}
	
	/**
	 * replaceAll takes a regex, but the placeholder has no special characters, so every occurrence
	 * is replaced literally; null text or target returns the text unchanged.
	 */
	private String replaceShareTarget(String text, String target) {
		if (text != null && target != null) {
			if (text.contains("WELLEBEX_ANDROID_SHARE_TO"))
				text = text.replaceAll("WELLEBEX_ANDROID_SHARE_TO", target);
		}
		return text;
	}

	/**
	 * 设置显示平台，不指定则显示默认平台
	 * @param platforms
	 */
	public void setPlatforms(SHARE_MEDIA... platforms) {
		// A null array leaves the board on the view's default platforms.
		this.platforms = platforms;
	}

	public void setContentViewType(ContentViewType type) {
		this.contentViewType = type;
	}
	
	/**
	 * The first argument becomes the web title and the second the description; with an empty or
	 * null url only the image is sent, and umImage may be null.
	 */
	private ShareAction buildShareAction(String text, String title, String url, UMImage umImage, SHARE_MEDIA platform) {
		ShareAction action = new ShareAction(activity);
		
		 if (TextUtils.isEmpty(url)) {
			 action.setPlatform(platform).withMedia(umImage);
         }else{
        	 UMWeb web = new UMWeb(url);
             web.setTitle(text);
             web.setThumb(umImage);
             web.setDescription(title);
             action.setPlatform(platform).withMedia(web);
         }

		return action;
	}

	/**
	 * A null flag falls back to autoToast, while true or false overrides it. Nothing is drawn
	 * here: it broadcasts an intent with action <package>.toast, limited to this app's package,
	 * carrying the text as msg, and drops any exception.
	 */
	private void showToast(String text, Boolean showToast) {
		boolean showToastFlag = false;

		if (showToast == null) {
			showToastFlag = autoToast;
		} else {
			showToastFlag = showToast;
		}

		if (showToastFlag) {
			try {
				Context ctx = activity.getApplicationContext();
				Intent i = new Intent(ctx.getPackageName() + ".toast");
				i.setPackage(ctx.getPackageName());
				i.putExtra("msg", text);

				activity.sendBroadcast(i);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Does nothing before the first showShareBoard or when the dialog is already hidden.
	 */
	public void dismissDialog() {
		if (shareDialog != null) {
			if (shareDialog.isShowing())
				shareDialog.dismiss();
		}
	}

	/**
	 * 分享activity回调处理
	 *
	 * @param requetCode
	 * @param resultCode
	 * @param data
	 */
	public void forwardActivityResult(int requetCode, int resultCode, Intent data) {
		// The host activity should pass its onActivityResult arguments here so UMShareAPI can
		// finish shares that return through another app.
		UMShareAPI.get(activity).onActivityResult(requetCode, resultCode, data);
	}
}
