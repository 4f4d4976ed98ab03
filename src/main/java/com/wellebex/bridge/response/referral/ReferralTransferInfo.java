/*
 * Referral target variant that keeps its own hospital and department fields plus a list of
 * ReferralDocRes, and each setter mirrors the value into the matching inherited ReferralTransfer
 * field. Mirroring runs only one way, so a call to an inherited setter such as setToHosId does not
 * update hosId. This class overrides no Parcelable method, so parceling it uses
 * ReferralTransfer.writeToParcel and carries only the mirrored values.
 */
package com.wellebex.bridge.response.referral;

import com.wellebex.core.util.InputValidator;

import java.util.List;

public class ReferralTransferInfo extends ReferralTransfer {
    private Long hosId;
    private String hosName;
    private Long sectId;
    private String sectName;

    private List<ReferralDocRes> toDocs;

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public Long getSectId() {
        return sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public List<ReferralDocRes> getToDocs() {
        return toDocs;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
        setToHosId(hosId);
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
        setToHosName(hosName);
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
        setToSectId(sectId);
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
        setToSectName(sectName);
    }

    public void setToDocs(List<ReferralDocRes> toDocs) {
        this.toDocs = toDocs;
        if (!InputValidator.isListEmpty(toDocs)) {
            int size = toDocs.size();
            Long[] docIds = new Long[size];
            String[] docNames = new String[size];
            for (int i = 0; i < size; i++) {
                docIds[i] = toDocs.get(i).getDocId();
                docNames[i] = toDocs.get(i).getDocName();
            }
            setToDocId(docIds);
            setToDocName(docNames);
        }
    }
}
