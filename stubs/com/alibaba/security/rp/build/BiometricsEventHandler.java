// Stand-in for the Alibaba real-person verification SDK (not served by any registry): passes the end of a face capture to LivenessComponent.
package com.alibaba.security.rp.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;

public class BiometricsEventHandler implements ALBiometricsEventListener {

    private final LivenessComponent component;

    public BiometricsEventHandler(LivenessComponent component) {
        this.component = component;
    }

    @Override
    public void onSuccess(ALBiometricsResult result) {
        LivenessComponent.handleDetectSuccess(component, result);
    }

    @Override
    public void onError(int errorCode, ALBiometricsResult result) {
        LivenessComponent.handleDetectError(component, errorCode, result);
    }
}
