/*
 * Carries a medical report message with a title, a result text, a numeric id, a duration value and
 * a display type. toJsonString writes these under data beside the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @description  平台推送医疗报告实体（血压（血糖）检查结果）
 */
public class MedicalReportEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -2083304563929429233L;

	private String title;//检查标题
	private String diagResult;//检查结果
	private Long ctId; //体征ID
	private String patTell; //体征持续天数
	/**
	 * showType is free text that is passed through as given; no allowed values are checked here.
	 */
	private String showType; //动态还是长列表

	public Long getCtId() {
		return ctId;
	}
	public String getDiagResult() {
		return diagResult;
	}
	public String getPatTell() {
		return patTell;
	}
	public String getShowType() {
		return showType;
	}
	public String getTitle() {
		return title;
	}
	public void setCtId(Long ctId) {
		this.ctId = ctId;
	}
	public void setDiagResult(String diagResult) {
		this.diagResult = diagResult;
	}
	public void setPatTell(String patTell) {
		this.patTell = patTell;
	}
	public void setShowType(String showType) {
		this.showType = showType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
    public String toJsonString() {
        // ctId is the only numeric value in data and the rest are strings. Null values are handed
        // to JsonMap unchanged.
        JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        dataJson.put("title", this.title);
        dataJson.put("diagResult", this.diagResult);
        dataJson.put("ctId", this.ctId);
        dataJson.put("patTell", this.patTell);
        dataJson.put("showType", this.showType);
        json.put("data", dataJson);
        return json.toString();
    }
}
