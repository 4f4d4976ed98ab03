// Stand-in for the Alibaba real-person verification SDK (not served by any registry): how LivenessComponent reports its result.
package com.alibaba.security.rp.build;

import org.json.JSONObject;

public interface LivenessCallback {

    void onSuccess(JSONObject result);

    void onFailed(JSONObject result);

    void onCancel(JSONObject result);
}
