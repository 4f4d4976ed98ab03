/*
 * Turns the kind code of a finished response into an internal operation number, then carries out
 * that operation. needOperation handles display and mapping: on success it toasts the server
 * message and returns 0; otherwise it filters the kind, shows the message as a toast or dialog for
 * some codes, and maps known codes to 4101–4113. operation switches on those numbers and does one
 * of four things: clear user info and open login, resend the request, reset an upload or token
 * flag and retry, or open a verify, authentication or security flow. Any other number yields 0 or
 * false and no action.
 */
package com.wellebex.netbus.v1.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.entity.ImageVerifyInfoEntity;
import com.wellebex.netbus.v1.util.UdbUtil;

public class ErrorCodeDispatcher extends SessionManager {
	private static final String TAG = "a";

	// 启动认证Activity
	private void openAuthenticateActivity(Context context, String code) {
		try {
			// The action is the app's package name followed by a string resource, and setPackage
			// keeps the intent inside this app. NEW_TASK is added unconditionally, so this also
			// starts from a non-Activity context.
			String authenticationAction =  context.getPackageName() + context.getString(R.string.wellebex_app_authentication_activity_action);
			Intent intent = new Intent(authenticationAction);

			intent.putExtra("kind", code);
			intent.setPackage(context.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.getMessage();
		}
	}

	// 启动登录Activity
	private void openLoginActivity(Context context) {
		try {
			String codeAction = context.getPackageName() + context.getString(R.string.wellebex_app_login_activity_action);
			Intent intent = new Intent(codeAction);
			intent.setPackage(context.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			// context activity 不支持创建新任务
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			e.getMessage();
		}
	}

	// 打开验证页面
	private void openVerifyActivity(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener listener, DataSecurityFactory factory, String verifyType){
		Context context = responseEntity.getContext();
		// Only an Activity context is handled; with any other context no slider data is
		// initialised and no screen opens.
		if(context instanceof Activity){
			String interceptUrl = null;
			String sessionCode = null;

			// On failure the parser leaves the raw data string as the result. interceptUrl and
			// sessionCode are read from it separately, and if parsing throws they stay null and go
			// out as null extras.
			try{
				interceptUrl = new RequestParams2(String.valueOf(responseEntity.getResult())).getString("interceptUrl");
				ImageVerifyInfoEntity imageVerifyInfoEntity = JSON.parseObject((String)responseEntity.getResult(), ImageVerifyInfoEntity.class);
				if(imageVerifyInfoEntity != null){
					sessionCode = imageVerifyInfoEntity.getSessionCode();
				}
			}catch (Exception ignored){

			}

			// 初始化易盾滑块数据
			WellebexSecurityManager.getInstance().initYidunSlideData(requestEntity, responseEntity, listener, factory);

			// 拼接跳转页面的action
			String verifyAction =  context.getPackageName() + context.getString(R.string.wellebex_app_verify_activity_action);
			// No NEW_TASK flag is set, since this branch only runs with an Activity context.
			Intent verifyIntent = new Intent(verifyAction);
			// 设置跳转的包
			verifyIntent.setPackage(context.getPackageName());
			verifyIntent.putExtra("VerifyErrorKeyUrl", interceptUrl);
			verifyIntent.putExtra("VerifyErrorKeyType", verifyType);
			verifyIntent.putExtra("VerifySliderUrl", WellebexUserManager.getInstance().getVerifySliderUrl());
			verifyIntent.putExtra("sessionCode", sessionCode);

			verifyIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(verifyIntent);
		}
	}

	/**
	 * Only the numbers in the chain below can come back; 0 means no follow-up operation.
	 */
	@Override
	public int needOperation(ResponseEntity responseEntity) {

		// 业务成功 弹出Toast
		if (responseEntity.getNetStatus() == ResponseEntity.ResponseStatus.RES_SUCCESS) {
			UdbUtil.showCustomToast(responseEntity.getContext(), responseEntity.getMessage());
			return 0;
		}

		// WellebexJsonParser stores the kind as a plain long string, or "0" when it was not
		// numeric, so "0" arrives here for malformed codes.
		String errorCode = responseEntity.getKind();
		// Besides null and "0", only "-1" and codes of four or more characters pass. For example
		// "123" returns 0, while "-1" and "4001" go on.
		if (errorCode == null || "0".equals(errorCode) || (errorCode != null && !"-1".equals(errorCode) && !(errorCode.length() >= 4))) {
			return 0;
		}

		//不操作直接弹出的错误
		if ("-1".equals(errorCode) || "-2".equals(errorCode) ||
				errorCode.length() == 4 || errorCode.startsWith("4") || errorCode.startsWith("60")||
				errorCode.equals("611011111100013")) {
			//自行处理拦截提示,不弹出message
			if(responseEntity.getJsonData() == null
					|| !responseEntity.getJsonData().has("isInterceptMsg")
					|| !responseEntity.getJsonData().optBoolean("isInterceptMsg")){
				//特殊弹框处理
				if(errorCode.startsWith("601")){
					// This runs only when the request params lack a true isInterceptMsg flag.
					// Codes starting with "601" get a dialog; the other matched codes get a toast.
					UdbUtil.showCustomDialog(responseEntity);
				}else{
					UdbUtil.showCustomToast(responseEntity.getContext(), responseEntity.getMessage());
				}
			}
		}

		// The display step above does not return, so a code can both show its message and map to
		// an operation. For example "600010000100010" starts with "60", is toasted, and returns
		// 4101. "610010000100017" starts with "61", shows nothing and returns 4104. Unlisted codes
		// return 0 even after a message was shown.
		if ("600010000100010".equals(errorCode)) {
			return 4101;
		} else if ("610010000100003".equals(errorCode) || "610010000100004".equals(errorCode) || "610010000100007".equals(errorCode)) {
			return 4102;
		} else if ("610010000100009".equals(errorCode) || "610010000100021".equals(errorCode) || "610010000100024".equals(errorCode) || "610010000100025".equals(errorCode) ||
		           "610010000100028".equals(errorCode) || "610010000100033".equals(errorCode) || "610010000100034".equals(errorCode)) {
			return 4103;
		} else if ("610010000100017".equals(errorCode)) {
			return 4104;
		} else if ("600010000100035".equals(errorCode)) {
			return 4105;
		} else if ("600010000100036".equals(errorCode)) {
			return 4106;
		} else if ("610060000000004".equals(errorCode)||"610100000000001".equals(errorCode)||"600010000100040".equals(errorCode)) {
			return 4112;
		} else if ("600390030001001".equals(errorCode) || "610390030001002".equals(errorCode) ||
				"600390030001003".equals(errorCode) || "600390030001004".equals(errorCode)) {
			return 4107;
		} else if("610011111100002".equals(errorCode)){
			return 4108;
		} else if("610011111100008".equals(errorCode)){
			return 4109;
		} else if("611011111100012".equals(errorCode)){
			return 4110;
		} else if("610011111100003".equals(errorCode) || "611011111100011".equals(errorCode)){
			return 4111;
		} else if("610011111100014".equals(errorCode)){
			return 4113;
		} else {
			return 0;
		}
	}

	/**
	 * errorType is a number produced by needOperation. The result is true only for 4101 with the
	 * native flag, 4102, 4104, 4112 and 4108–4113; every other path returns false.
	 */
	@Override
	public boolean operation(ResponseEntity responseEntity, IHttpResponseListener listener, RequestEntity requestEntity, DataSecurityFactory factory, int errorType) {

		switch (errorType) {
			case 4101:
				RequestParams2 jsonData = (RequestParams2) responseEntity.getJsonData();
				// With isAppNativeBegin set, the login screen is skipped. User info is cleared and
				// access_token stripped first, so the resent request goes out without the old
				// token.
				if(jsonData != null && jsonData.has("isAppNativeBegin") && jsonData.optBoolean("isAppNativeBegin")){
					WellebexUserManager.clearUserInfo();
					if(requestEntity.getHeader() != null){
						requestEntity.getHeader().remove("access_token");
					}
					// This resends the original URL and params through the same listener and
					// factory, so the caller receives the resent request's answer.
					CloudUtil.ajax(responseEntity.getUrl(), responseEntity.getJsonData(), requestEntity, responseEntity.getContext(), listener, factory);
					return true;
				}else{
					// Without the native flag, login opens and user info is cleared, and the
					// method returns false.
					openLoginActivity(responseEntity.getContext());
					WellebexUserManager.clearUserInfo();
				}
				break;

			case 4102:
				// The flag is reset before the call, so sendAfterEquipmentUpload sees the
				// equipment as not yet uploaded. Case 4104 below does the same with the token
				// flag.
				WellebexUserManager.setEquipmentUploaded(false);
				WellebexUserManager.sendAfterEquipmentUpload(requestEntity, responseEntity, listener, factory);
				return true;

			// 重新登录
			case 4103:
				jsonData = (RequestParams2) responseEntity.getJsonData();
				// Unlike 4101, nothing is resent. Login opens only when the native flag is absent,
				// and user info is cleared in both cases.
				if(jsonData == null || !jsonData.has("isAppNativeBegin") || !jsonData.optBoolean("isAppNativeBegin")){
					openLoginActivity(responseEntity.getContext());
				}
				WellebexUserManager.clearUserInfo();
				break;

			// 刷新令牌
			case 4104:
				WellebexUserManager.setAccessTokenRefreshed(false);
				WellebexUserManager.sendAfterTokenRefresh(requestEntity, responseEntity, listener, factory);
				return true;

			// 安全认证
			case 4105:
				openVerifyActivity(requestEntity, responseEntity, listener, factory, "VerifyErrorValCommon");
				break;

			// 登录认证
			case 4106:
				openVerifyActivity(requestEntity, responseEntity, listener, factory, "VerifyErrorValLogin");
				break;

			// 业务认证
			case 4112:
				openVerifyActivity(requestEntity, responseEntity, listener, factory, "VerifyErrorValBiz");
				// This returns true, while 4105 and 4106 call the same method and return false.
				return true;

			// 启动redirect页面
			case 4107:
				// The redirect screen opens only when the boolean resource switch is on; the
				// original kind goes along as its "kind" extra.
				if (responseEntity.getContext().getResources().getBoolean(R.bool.wellebex_app_authentication_switch)) {
					// 启动Authentication的Redirect Activity
					openAuthenticateActivity(responseEntity.getContext(), responseEntity.getKind());
				}
				break;

			// Cases 4108 to 4113 pass the request, response, listener and factory to
			// WellebexSecurityManager and return true.
			case 4108:
				WellebexSecurityManager.getInstance().getDeviceId(requestEntity, responseEntity, listener, factory);
				return true;

			case 4109:
				WellebexSecurityManager.getInstance().goToFaceVerify(requestEntity, responseEntity, listener, factory);
				return true;

			case 4110:
				WellebexSecurityManager.getInstance().consummateUserInfo(requestEntity, responseEntity, listener, factory);
				return true;

			case 4111:
				WellebexSecurityManager.getInstance().gotoSecurityVerifyActivity(requestEntity, responseEntity, listener, factory);
				return true;

			case 4113:
				WellebexSecurityManager.getInstance().get360Security(requestEntity, responseEntity, listener, factory);
				return true;

			default:
				break;
		}
		// Reached by 4101 without the native flag, 4103, 4105, 4106, 4107 and unknown numbers.
		return false;
	}
}
