// Stand-in for the Alibaba liveness (biometrics) SDK (not served by any registry): one captured image: path, bytes, face rectangle.
package com.alibaba.security.biometrics.service.model.result;

public class ABImageResult {

    public String p;
    public byte[] bf;
    public int[] fr;

    public String getP() {
        return p;
    }

    public byte[] getBf() {
        return bf;
    }

    public int[] getFr() {
        return fr;
    }
}
