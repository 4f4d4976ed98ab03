/*
 * Carries a diagnosis report message with its title, diagnosis names, creation time, registration
 * and card identifiers, hospital branch and test type. toJsonString writes all of these, plus the
 * inherited patId and patName, under data beside the inherited event and classType. Unlike
 * InspectionMessageEntity, it declares no patName of its own, so the base class's fields are used.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class OpenReportMessageEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = 7019039879619469735L;
	/**
	 * The creation time is kept as text and serialized as given, with no date parsing.
	 */
	private String createTime; //诊断创建时间
	private String diagnoses; //诊断名称
	private Long hosId; //院区id
	private String hosName; //院区名称
	/**
	 * osId and pcId are Long ids and are written as numbers when they are non-null.
	 */
	private Long osId; //挂号信息id
	private String patCardNo; //卡号
	private Integer patCardType; //卡类型
	private Long pcId; //卡信息id
	private String title; //标题
	private String yzType; //检验类型

    public String getCreateTime() {
        return createTime;
    }

    public String getDiagnoses() {
        return diagnoses;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public Long getOsId() {
        return osId;
    }

    public String getPatCardNo() {
        return patCardNo;
    }

    public Integer getPatCardType() {
        return patCardType;
    }

    public Long getPcId() {
        return pcId;
    }

    public String getTitle() {
        return title;
    }

    public String getYzType() {
        return yzType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiagnoses(String diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setOsId(Long osId) {
        this.osId = osId;
    }

    public void setPatCardNo(String patCardNo) {
        this.patCardNo = patCardNo;
    }

    public void setPatCardType(Integer patCardType) {
        this.patCardType = patCardType;
    }

    public void setPcId(Long pcId) {
        this.pcId = pcId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYzType(String yzType) {
        this.yzType = yzType;
    }

    @Override
	public String toJsonString() {
		JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        // Twelve data keys are written: all ten fields declared here and the two inherited ones.
        dataJson.put("title", this.title);
        dataJson.put("diagnoses", this.diagnoses);
        dataJson.put("createTime", this.createTime);
        dataJson.put("osId", this.osId);
        // patId and patName are not declared in this class; they are read straight from inherited
        // fields. They must be filled through the base class before serializing, or they are
        // passed as null.
        dataJson.put("patId", this.patId);
        dataJson.put("patName", this.patName);
        dataJson.put("pcId", this.pcId);
        dataJson.put("patCardType", this.patCardType);
        dataJson.put("patCardNo", this.patCardNo);
        dataJson.put("hosId", this.hosId);
        dataJson.put("hosName", this.hosName);
        dataJson.put("yzType", this.yzType);
        json.put("data", dataJson);
        return json.toString();
	}

}
