// Stand-in for the Alibaba real-person verification SDK (not served by any registry): there is no face-capture engine in this build, so the capture ends at once, on a worker thread, with no result.
package com.alibaba.security.rp.build;

import android.content.Context;
import android.os.Bundle;

public class StartLivenessTask extends Thread {

    private final LivenessComponent component;

    public StartLivenessTask(LivenessComponent component, Context context, Bundle options) {
        this.component = component;
    }

    @Override
    public void run() {
        LivenessComponent.getBiometricsListener(component).onError(0, null);
    }
}
