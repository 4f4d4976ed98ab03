/*
 * Bundles what one HTTP call needs: the request and response entities, the listener that receives
 * the outcome, and the DataSecurityFactory used to encode or decode data. Values are fixed in the
 * constructor and only read back, since no setters exist.
 */
package com.wellebex.net.entity;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * request的相关参数封装
 */
public class RequestParam {
	private RequestEntity requestEntity;
	private ResponseEntity responseEntity;
	
	private IHttpResponseListener callBack;
	private DataSecurityFactory securityFactory;
	
	/**
	 * Any argument may be null; nothing is checked here.
	 */
	public RequestParam(RequestEntity requestEntity , ResponseEntity responseEntity , IHttpResponseListener callBack , DataSecurityFactory securityFactory){
		this.requestEntity = requestEntity;
		this.responseEntity = responseEntity;
		this.callBack = callBack;
		this.securityFactory = securityFactory;
	}
	
	public IHttpResponseListener getCallBack() {
		return callBack;
	}

	public RequestEntity getRequestEntity() {
		return requestEntity;
	}

	public ResponseEntity getResponseEntity() {
		return responseEntity;
	}

	public DataSecurityFactory getSecurityFactory() {
		return securityFactory;
	}
}
