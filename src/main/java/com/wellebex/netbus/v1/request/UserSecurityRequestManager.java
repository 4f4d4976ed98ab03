/*
 * Sends the account-security requests: password check, security-question listing, setting,
 * checking and switching, plus face-verification setup and checks. Each method resolves a URL,
 * fills a RequestParams2 and posts it through CloudUtil.ajaxPost with the UDB header, the shared
 * security config and a CommonCallBack around the caller's listener. Security-question and
 * password calls use UDB group "10004", while the face calls use getSecurityBusUrl with group
 * "19500". checkUserPswRes is the only method that can return without sending a request: it
 * reports failure straight to the listener when the password cannot be encrypted.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.face.FaceVerifyInfoRes;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.netbus.v1.response.user.SecurityQuestionSwitchRes;
import com.wellebex.netbus.v1.response.user.UserResultRes;

/**
 * 管理器—用户管理中心 - 安全模块接口
 *
 */
public class UserSecurityRequestManager extends BaseRequestManager {

	/**
	 * 验证密保问题
	 * 
	 * @param context
	 * @param phoneNo
	 *            사용자 휴대폰 번호
	 * @param questionId
	 *            문제에 대한 구분기호
	 * @param answer
	 *            답변
	 * @param httpRequestListener
	 */
	public static void checkForPswQueRes(Context context, String phoneNo, String questionId, String answer, IHttpRequestListener<Boolean> httpRequestListener) {
		// Operation "105" sends one question id with its answer for the given phone number.
		String url				= WellebexUrlManager.getUdbBusUrl("10004", "105");
		RequestParams2	requestParams	= new RequestParams2();
		requestParams.put("phoneNo", phoneNo);
		requestParams.put("questionId", questionId);
		requestParams.put("answer", answer);
		CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());

	}

	/**
	 * 验证用户密码
	 * @param context
	 * @param password
	 * @param httpRequestListener
	 */
	public static void checkUserPswRes(Context context, String password,
			IHttpRequestListener<Boolean> httpRequestListener) {
		// Operation "103" posts the password, after it goes through getPublicKeySignature.
		String url				= WellebexUrlManager.getUdbBusUrl("10004", "103");
		RequestParams2 requestParams	= new RequestParams2();
		// getPublicKeySignature returns null when the encryption fails; then no request is sent
		// and the listener gets a failure.
		String signature = getPublicKeySignature(password);
		if (signature == null) {
			if (httpRequestListener != null) {
				// Both arguments to onFail are null, so a listener cannot rely on them on this
				// path; the null check lets a caller pass no listener.
				httpRequestListener.onFail(null, null);
			}
			return;
		}
		// The try lets the request go out even if put throws, in which case no password field is
		// set.
		try {
			requestParams.put("password", signature);
		} catch (Exception e) {
		}
		// The listener is Boolean and no response class is passed, as in the other yes/no calls in
		// this class.
		CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
	}

	/**
	 * 获取所有的密保问题
	 * @param context
	 * @param httpRequestListener
	 */
	public static void getAllSecretQuestionsRes(Context context,
			IHttpRequestListener<SecurityQuestionRes> httpRequestListener) {
		// Operation "102" lists the available questions, while "101" below returns the user's own;
		// both send no params and parse into SecurityQuestionRes.
		String url		= WellebexUrlManager.getUdbBusUrl("10004", "102");
		CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), SecurityQuestionRes.class, getBaseSecurityConfig());
	}
	 /**
     * 获取人脸识别初始化配置等信息
     *
     * @param context
     * @param safeUniqueCode     安全唯一标识
     * @param metainfo         人脸识别元信息
     * @param httpRequestListener
     */
	public static void initFaceVerifyRes(Context context, String safeUniqueCode, String metainfo, IHttpRequestListener<FaceVerifyInfoRes> httpRequestListener) {
		// This overload uses operation "002" and sends metainfo along with safeUniqueCode; the
		// two-argument overload at the end uses "006".
		String url                    = WellebexUrlManager.getSecurityBusUrl("19500", "002");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("safeUniqueCode", safeUniqueCode);
		requestParams.put("metainfo", metainfo);
		CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), FaceVerifyInfoRes.class, getBaseSecurityConfig());
	}

	/**
	 * 获取用户密保问题
	 * @param context
	 * @param httpRequestListener
	 */
	public static void getUserSecretQuestionsRes(Context context, IHttpRequestListener<SecurityQuestionRes> httpRequestListener) {
		String url		= WellebexUrlManager.getUdbBusUrl("10004", "101");
		CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), SecurityQuestionRes.class, getBaseSecurityConfig());
	}

	/**
	 * 查询用户是否已经设置密保问题
	 * @param context
	 * @param httpRequestListener
	 */
	public static void isSecretQuestionSettedRes(Context context, IHttpRequestListener<UserResultRes> httpRequestListener) {
		// Operation "106" reports whether questions are set and parses into UserResultRes, while
		// "108" reports the switch state and parses into SecurityQuestionSwitchRes.
		String url		= WellebexUrlManager.getUdbBusUrl("10004", "106");
		CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserResultRes.class, getBaseSecurityConfig());
	}

	/**
	 * 查询用户密保问题开关
	 * @param context
	 * @param httpRequestListener
	 */
	public static void isSecretQuestionSwitchRes(Context context, IHttpRequestListener<SecurityQuestionSwitchRes> httpRequestListener) {
		String url		= WellebexUrlManager.getUdbBusUrl("10004", "108");
		CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), SecurityQuestionSwitchRes.class, getBaseSecurityConfig());
	}

	/**
	 * 设置用户初次密保问题
	 * @param context
	 * @param questions1
	 *            질문 1
	 * @param questions2
	 *            질문 2
	 * @param questions3
	 *            질문 3
	 * @param answer1
	 *            질문1 답변
	 * @param answer2
	 *            질문 2 답변
	 * @param answer3
	 *            질문 3 답변
	 * @param httpRequestListener
	 */
	public static void setSecretQuestionRes(Context context, String questions1,
			String questions2, String questions3, String answer1, String answer2,
			String answer3, IHttpRequestListener<Boolean> httpRequestListener) {
		// The three question ids and answers are sent as numbered pairs, questionIdN with answerN,
		// so the argument order must match.
		String url				= WellebexUrlManager.getUdbBusUrl("10004", "104");
		RequestParams2	requestParams	= new RequestParams2();
		requestParams.put("questionId1", questions1);
		requestParams.put("questionId2", questions2);
		requestParams.put("questionId3", questions3);
		requestParams.put("answer1", answer1);
		requestParams.put("answer2", answer2);
		requestParams.put("answer3", answer3);
		CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
	}

	/**
	 * 设置用户密保问题开关
	 * @param context
	 * @param status 스위치 상태
	 * @param httpRequestListener
	 */
	public static void setSecretQuestionSwitchRes(Context context, Integer status,
			IHttpRequestListener<Boolean> httpRequestListener) {
		// Operation "107" is the write-side counterpart of isSecretQuestionSwitchRes ("108");
		// status is passed through unchecked.
		String url				= WellebexUrlManager.getUdbBusUrl("10004", "107");
		RequestParams2	requestParams	= new RequestParams2();
		requestParams.put("status", status);
		CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
	}
	
	/**
	 * 人脸活体验证
	 * @param context
	 * @param safeUniqueCode 安全唯一号
	 * @param type 检测类型
	 * @param verifyContent 校验内容
	 * @param httpRequestListener
	 */
	public static void verifySecurityRes(Context context, String safeUniqueCode, String type, String verifyContent,
                                         IHttpRequestListener<FaceVerifyInfoRes> httpRequestListener) {
		// Operation "001" posts the check type and the verification content for the given
		// safeUniqueCode; the reply parses into FaceVerifyInfoRes, the same class both init calls
		// use.
		String url                    	= WellebexUrlManager.getSecurityBusUrl("19500", "001");
		RequestParams2	requestParams	= new RequestParams2();
		requestParams.put("safeUniqueCode", safeUniqueCode);
		requestParams.put("type", type);
		requestParams.put("verifyContent", verifyContent);
		CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), FaceVerifyInfoRes.class, getBaseSecurityConfig());
	}

    /**
     * 获取人脸识别初始化配置等信息
     *
     * @param context
     * @param safeUniqueCode
     * @param httpRequestListener
     */
    public static void initFaceVerifyRes(Context context, String safeUniqueCode,
                                         IHttpRequestListener<FaceVerifyInfoRes> httpRequestListener) {
        // Operation "006" takes only safeUniqueCode, unlike the metainfo overload on "002".
        String url                    = WellebexUrlManager.getSecurityBusUrl("19500", "006");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("safeUniqueCode", safeUniqueCode);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), FaceVerifyInfoRes.class, getBaseSecurityConfig());
    }

}
