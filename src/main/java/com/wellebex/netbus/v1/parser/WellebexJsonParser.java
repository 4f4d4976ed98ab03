/*
 * Parses a raw response into the BaseRes envelope and copies its status, server time, message,
 * kind and data onto the ResponseEntity. Decryption happens either on the whole string before
 * parsing or only on the data field afterwards, depending on the factory flags. A failed response
 * keeps its data as a string, and a successful one is converted to the request's classBean as an
 * object, a list or a plain string. Exceptions are swallowed, so fields set before a failure stay
 * set.
 */
package com.wellebex.netbus.v1.parser;

import com.alibaba.fastjson.JSON;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.parser.JsonParser;
import com.wellebex.netbus.v1.response.base.BaseRes;

import java.util.logging.Logger;

public class WellebexJsonParser extends JsonParser{

	private static final String TAG = "WellebexJsonParser";
	/**
	 * 判断是否是简单对像类型(非自定义实体类)
	 *
	 * @param clazz 对象类型
	 * @return true为简单对像类型,否则为自定义实体类型
	 */
	private boolean isSimpleClass(Class<?> clazz) {
		// Used so that arrays of plain values such as "[1,2]" parse into lists, while arrays of
		// anything else parse only in the "[{" form.
		return (clazz == String.class || clazz == Long.class
				|| clazz == Integer.class || clazz == Float.class || clazz == Double.class);
	}

	@Override
	public void parserJson(ResponseEntity responseEntity, RequestEntity requestEntity, DataSecurityFactory factory){

		try {
			if (responseEntity == null || requestEntity == null) {
				throw new NullPointerException("ResponseEntity Or RequestEntity Is Null");
			}

			// 获取返回数据
			String resString = responseEntity.getResponseString();

			// Debug模式记录Response
			if (requestEntity.isDebug()) {
				Logger.getLogger(TAG).info("------------------------------------------------------------------------------");
				Logger.getLogger(TAG).info("Request Url:  " + responseEntity.getUrl());
				if(responseEntity.getJsonData() != null){
					Logger.getLogger(TAG).info("Request Param:  " + responseEntity.getJsonData().toString());
				}
				if(resString != null){
					Logger.getLogger(TAG).info("Response Data:  "+resString);
				}
				Logger.getLogger(TAG).info("------------------------------------------------------------------------------");
			}

			// The two decryption paths exclude each other through isDecryptionAll. Here the whole
			// string is decrypted before the envelope is read.
			if (factory != null && factory.isDecryptionEnable() && factory.isDecryptionAll()) {
				// 全部解密
				resString = factory.decryptionData(resString);
			}

			// A blank response is marked RES_FAIL before the throw; the catch below swallows it
			// and no result is set.
			if (resString == null || resString.trim().length() == 0) {
				responseEntity.setNetStatus(ResponseEntity.ResponseStatus.RES_FAIL);
				throw new NullPointerException("Response Is Null");
			}

			BaseRes baseRes = JSON.parseObject(resString, BaseRes.class);
			if (baseRes == null) {
				throw new NullPointerException("BaseRes Is Null");
			}

			// The raw string is cleared only after the envelope has parsed.
			responseEntity.setResponseString(null);

			if (!baseRes.isResult()) {
				responseEntity.setNetStatus(ResponseEntity.ResponseStatus.RES_FAIL);
			}

			if (baseRes.getNowTime() != null) {
				responseEntity.setNowTime(baseRes.getNowTime());
			}

			if (baseRes.getMsg() != null) {
				responseEntity.setMessage(baseRes.getMsg());
			}

			//kind合法性判断
			try {
				// Round-tripping through long normalises the kind, e.g. "0042" becomes "42". Null
				// or non-numeric kinds become "0", which needOperation ignores.
				responseEntity.setKind(String.valueOf(Long.parseLong(baseRes.getKind())));
			} catch (Exception e) {
				//强转异常设置为0,不做任何错误处理
				responseEntity.setKind("0");
			}

			// 错误时拿到的是String类型的错误信息
			if (responseEntity.getNetStatus() == ResponseEntity.ResponseStatus.RES_FAIL) {
				// Failure data stays an unparsed string; the verify screen reads interceptUrl and
				// sessionCode from it.
				responseEntity.setResult(baseRes.getData());
				return;
			}

			Class classBean = requestEntity.getClassBean();
			// Without a target class the result is left unset, even though the data exists.
			if (classBean == null) {
				return;
			}

			String resData = baseRes.getData();

			// 部分解密
			if ((factory != null) && factory.isDecryptionEnable() && (!factory.isDecryptionAll())) {
				resData = factory.decryptionData(resData);
			}

			if (resData == null) {
				return;
			}

			// 非Json字符串类型,如1,2,3,4 直接返回字符串类型
			Object result = resData;

			// 返回的是Json对象类型 {}
			if (resData.startsWith("{")) {
				// For example, "{...}" becomes a classBean object. "[{...}]" and "[]" become
				// lists, and "[1,2]" becomes a list with an Integer target. "[1,2]" with a custom
				// class and "42" stay strings. Only the "[]" check trims, so leading spaces keep
				// the data as a string.
				result = JSON.parseObject(resData, classBean);
			}

			// 返回的是复杂Json数组类型 [{},{},{}] 或简单Json数组类型
			else if (resData.startsWith("[{") || resData.trim().equals("[]") || (resData.startsWith("[") && isSimpleClass(classBean))) {
				result = JSON.parseArray(resData, classBean);
			}

			responseEntity.setResult(result);

		} catch (Exception e) {
			// Any exception ends parsing here. Status, message and kind set before it remain on
			// the entity.
			e.getMessage();
		}
	}
}
