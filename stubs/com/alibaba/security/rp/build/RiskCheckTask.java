// Stand-in for the Alibaba real-person verification SDK (not served by any registry): the risk check LivenessComponent runs on a worker thread.
package com.alibaba.security.rp.build;

import com.alibaba.security.rp.component.scanface.beans.GlobalParams;

import java.util.HashMap;

public class RiskCheckTask implements Runnable {

    private final LivenessComponent component;

    public RiskCheckTask(LivenessComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        ThreadGuard.setRunning(true);
        try {
            GlobalParams globalParams = LivenessComponent.getGlobalParams(component);
            HashMap<String, Object> params = new HashMap<>();
            params.put("verifyToken", globalParams.verifyToken);
            params.put("clientInfo", JsonUtils.toJson(globalParams.clientInfo));
            LivenessComponent.requestRisk(component, params);
        } finally {
            ThreadGuard.setRunning(false);
        }
    }
}
