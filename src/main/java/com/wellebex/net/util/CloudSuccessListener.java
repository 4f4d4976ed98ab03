/*
 * Wraps a successful string response in a RES_SUCCESS ResponseEntity and hands it on for delivery.
 * The raw response text is the body, the message is null, and the response headers are kept.
 * Delivery goes through CloudUtil.deliverResponseSecured with the stored DataSecurityFactory, so
 * that path receives the factory along with the entity.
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

final class CloudSuccessListener implements Response.Listener<String> {

    final Context context;
    final String funcId;
    final JSONObject params;
    final IHttpResponseListener listener;
    final RequestEntity requestEntity;
    final DataSecurityFactory securityFactory;

    CloudSuccessListener(Context context, String funcId, JSONObject params, IHttpResponseListener listener, RequestEntity requestEntity, DataSecurityFactory securityFactory){
        this.context = context;
        this.funcId = funcId;
        this.params = params;
        this.listener = listener;
        this.requestEntity = requestEntity;
        this.securityFactory = securityFactory;
    }
    @Override
    public void onResponse(String response, final Map<String, String> responseHeaders) {

        // A null context or a finishing Activity means the response is discarded and the listener
        // never hears of it.
        if (context != null && (!(context instanceof Activity) || !((Activity)context).isFinishing())) {

            ResponseEntity responseEntity = CloudUtil.buildResponseEntity(ResponseEntity.ResponseStatus.RES_SUCCESS, funcId, context, params, null, response, responseHeaders);

            // The security factory is passed through unchanged for the secured delivery path to
            // use.
            CloudUtil.deliverResponseSecured(responseEntity, listener, requestEntity, securityFactory);
        }
    }
}
