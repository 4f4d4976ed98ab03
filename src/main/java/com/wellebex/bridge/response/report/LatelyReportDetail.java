/*
 * Small holder for a list of diagnoses and a patTell string, both null until their setters are
 * called.
 */
package com.wellebex.bridge.response.report;

import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;

import java.util.List;

public class LatelyReportDetail {

    /**
     * The list is kept by reference, not copied, in both the setter and the getter.
     */
    private List<ConsDiagnoseVo> diagnoses;
    private String patTell;

    public List<ConsDiagnoseVo> getDiagnoses() {
        return this.diagnoses;
    }

    public String getPatTell() {
        return this.patTell;
    }

    public void setDiagnoses(List<ConsDiagnoseVo> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setPatTell(String patTell) {
        this.patTell = patTell;
    }
}
