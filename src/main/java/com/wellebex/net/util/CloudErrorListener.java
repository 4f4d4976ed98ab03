/*
 * Turns a failed network request into a ResponseEntity and hands it to the caller's
 * IHttpResponseListener. The error is dropped unless a context exists and, when that context is an
 * Activity, the Activity is not finishing. A TimeoutError becomes TIME_OUT and any other error
 * becomes RES_FAIL. Both carry CloudUtil.netErrorMessage, no body, and the response headers. The
 * result goes to CloudUtil.deliverResponse along with the original request entity.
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

final class CloudErrorListener implements Response.ErrorListener{

    final Context context;
    final String funcId;
    final JSONObject params;
    final IHttpResponseListener listener;
    final RequestEntity requestEntity;

    CloudErrorListener(Context context, String funcId, JSONObject params, IHttpResponseListener listener, RequestEntity requestEntity){
        this.context = context;
        this.funcId = funcId;
        this.params = params;
        this.listener = listener;
        this.requestEntity = requestEntity;
    }


    @Override
    public void onErrorResponse(VolleyError error, final  Map<String, String> responseHeaders) {

        // Skips delivery when there is no context or the Activity is already finishing, so no
        // callback runs for a screen that is closing.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {

            ResponseEntity responseEntity;
            // Only a TimeoutError gives TIME_OUT. Every other VolleyError, including a null one
            // since instanceof is then false, gives RES_FAIL.
            if (error instanceof TimeoutError){
                responseEntity = CloudUtil.buildResponseEntity(ResponseEntity.ResponseStatus.TIME_OUT, funcId, context, params, CloudUtil.netErrorMessage, null, responseHeaders);
            } else {
                responseEntity = CloudUtil.buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, funcId, context, params, CloudUtil.netErrorMessage, null, responseHeaders);
            }

            CloudUtil.deliverResponse(responseEntity, listener, requestEntity);
        }
    }
}
