// Stand-in for the Alibaba liveness (biometrics) SDK (not served by any registry): one action step: its code and images.
package com.alibaba.security.biometrics.service.model.result;

import java.util.ArrayList;
import java.util.List;

public class ABActionResult {

    public int at;
    public List<ABImageResult> is = new ArrayList<>();

    public int getAt() {
        return at;
    }

    public List<ABImageResult> getIs() {
        return is;
    }
}
