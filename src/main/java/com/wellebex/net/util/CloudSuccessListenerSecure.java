/*
 * Handles a successful Volley response by building a RES_SUCCESS ResponseEntity from the raw
 * string and the response headers, with a null message. It then passes the entity to
 * CloudUtil.deliverResponseSecured along with the listener, request entity and DataSecurityFactory
 * given at construction. Nothing is delivered when the context is null or is an Activity that is
 * finishing.
 */
package com.wellebex.net.util;

import android.app.Activity;
import android.content.Context;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.volley.Response;

import java.util.Map;

import org.json.JSONObject;

final class CloudSuccessListenerSecure implements Response.Listener<String> {

    final Context context;
    final String funcId;
    final JSONObject params;
    final IHttpResponseListener listener;
    final RequestEntity requestEntity;
    final DataSecurityFactory securityFactory;

    CloudSuccessListenerSecure(Context context, String funcId, JSONObject params, IHttpResponseListener listener, RequestEntity requestEntity, DataSecurityFactory securityFactory){
        this.context = context;
        this.funcId = funcId;
        this.params = params;
        this.listener = listener;
        this.requestEntity = requestEntity;
        this.securityFactory = securityFactory;
    }
    @Override
    public void onResponse(String response, final Map<String, String> responseHeaders) {

        // The check guards against calling back into a screen that is closing or a listener built
        // without a context.
        if (context != null && (!(context instanceof Activity) || !((Activity)context).isFinishing())) {

            ResponseEntity responseEntity = CloudUtil.buildResponseEntity(ResponseEntity.ResponseStatus.RES_SUCCESS, funcId, context, params, null, response, responseHeaders);

            CloudUtil.deliverResponseSecured(responseEntity, listener, requestEntity, securityFactory);
        }
    }
}
