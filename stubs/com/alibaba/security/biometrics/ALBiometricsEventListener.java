// Stand-in for the Alibaba liveness (biometrics) SDK (not served by any registry): how a face capture ends.
package com.alibaba.security.biometrics;

import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;

public interface ALBiometricsEventListener {

    void onSuccess(ALBiometricsResult result);

    void onError(int errorCode, ALBiometricsResult result);
}
