/*
 * Carries a doctor's report after a consultation: the order id, the report id, the report text and
 * a list of diagnosis results, nested under data by toJsonString beside the inherited event and
 * classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 *
 *  公共--医生填写报告后
 */
public class ConsReportMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long                 serialVersionUID = 8212651544866465567L;

    /** 订单id */
    private Long                              ctId;

    /** 报告id */
    private Long                              crId;

    /** 报告 */
    private String                            content;

    /** 诊断结果 */
    private List<ConsOpinionDiagnosisRes> diagnosis;

    /**
     * Overrides a base content accessor, so code that reads content through the base type gets the
     * report text held here.
     */
    @Override
    public String getContent() {
        return content;
    }

    public Long getCrId() {
        return crId;
    }

    public Long getCtId() {
        return ctId;
    }

    public List<ConsOpinionDiagnosisRes> getDiagnosis() {
        return diagnosis;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public void setCrId(Long crId) {
        this.crId = crId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list appear in the
     * next serialisation.
     */
    public void setDiagnosis(List<ConsOpinionDiagnosisRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        RequestParams2 data = new RequestParams2();
        data.put("ctId", ctId);
        data.put("crId", crId);
        data.put("content", content); // 报告
        // The diagnosis list goes to RequestParams2 as an object, not as pre-rendered text.
        data.put("diagnosis", diagnosis);
        result.put("data", data);
        return result.toString();
    }
}
