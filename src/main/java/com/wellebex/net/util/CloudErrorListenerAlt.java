/*
 * Handles a Volley error callback by building a ResponseEntity and passing it to
 * CloudUtil.deliverResponse with the stored listener and request entity. Nothing is delivered if
 * the context is null or is a finishing Activity. The status is TIME_OUT for a TimeoutError and
 * RES_FAIL otherwise. Each result carries CloudUtil.netErrorMessage, a null body and the headers
 * received with the error.
 */
package com.wellebex.net.util;

import android.app.Activity;
import android.content.Context;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.volley.Response;

import java.util.Map;

import org.json.JSONObject;

final class CloudErrorListenerAlt implements Response.ErrorListener{

    final Context context;
    final String funcId;
    final JSONObject params;
    final IHttpResponseListener listener;
    final RequestEntity requestEntity;

    CloudErrorListenerAlt(Context context, String funcId, JSONObject params, IHttpResponseListener listener, RequestEntity requestEntity){
        this.context = context;
        this.funcId = funcId;
        this.params = params;
        this.listener = listener;
        this.requestEntity = requestEntity;
    }


    @Override
    public void onErrorResponse(VolleyError error, final  Map<String, String> responseHeaders) {

        // A missing context or a finishing Activity ends the callback here, and the listener is
        // never called.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {

            ResponseEntity responseEntity;
            // A null or non-timeout error falls to RES_FAIL. The body argument is null because
            // only the shared network message is reported.
            if (error instanceof TimeoutError){
                responseEntity = CloudUtil.buildResponseEntity(ResponseEntity.ResponseStatus.TIME_OUT, funcId, context, params, CloudUtil.netErrorMessage, null, responseHeaders);
            } else {
                responseEntity = CloudUtil.buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, funcId, context, params, CloudUtil.netErrorMessage, null, responseHeaders);
            }

            CloudUtil.deliverResponse(responseEntity, listener, requestEntity);
        }
    }
}
