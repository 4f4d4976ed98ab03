// Stand-in for the Alibaba liveness (biometrics) SDK (not served by any registry): what a face capture produced.
package com.alibaba.security.biometrics.service.model.result;

import java.util.ArrayList;
import java.util.List;

public class ALBiometricsResult {

    public int r;
    public ABImageResult qi;
    public ABImageResult gi;
    public ABImageResult li;
    public List<ABActionResult> as = new ArrayList<>();
    public int recognizeResult = -1;
    public float recognizeResultScore;
    public String bgDetectResult;

    public int getR() {
        return r;
    }

    public ABImageResult getQi() {
        return qi;
    }

    public ABImageResult getGi() {
        return gi;
    }

    public ABImageResult getLi() {
        return li;
    }

    public List<ABActionResult> getAs() {
        return as;
    }

    public int getRecognizeResult() {
        return recognizeResult;
    }

    public float getRecognizeResultScore() {
        return recognizeResultScore;
    }

    public String getBgDetectResult() {
        return bgDetectResult;
    }
}
