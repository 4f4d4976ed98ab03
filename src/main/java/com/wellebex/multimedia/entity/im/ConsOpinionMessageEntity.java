/*
 * Carries a doctor's opinion after a consultation: the order id, the status-change id, the opinion
 * text and a list of diagnosis results, all nested under data by toJsonString beside the inherited
 * event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 公共--医生给出意见后
 */
public class ConsOpinionMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long                 serialVersionUID = -4133255216549524014L;

    /** 订单id */
    private Long                              ctId;

    /** 咨询状态变化表id */
    private Long                              ctrId;

    /** 意见 */
    private String                            opinion;

    /** 诊断结果 */
    private List<ConsOpinionDiagnosisRes> diagnosis;

    public Long getCtId() {
        return ctId;
    }

    public Long getCtrId() {
        return ctrId;
    }

    /**
     * Returns the stored list itself, so changes made through it appear in the next toJsonString.
     */
    public List<ConsOpinionDiagnosisRes> getDiagnosis() {
        return diagnosis;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setDiagnosis(List<ConsOpinionDiagnosisRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        RequestParams2 data = new RequestParams2();
        data.put("ctId", ctId);
        data.put("ctrId", ctrId);
        data.put("opinion", opinion);
        // The diagnosis list is handed to RequestParams2 as a list object, not as text, so its
        // rendering is up to that builder.
        data.put("diagnosis", diagnosis);
        result.put("data", data);
        return result.toString();
    }
}
