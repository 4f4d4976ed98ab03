/*
 * Carries a summary of one patient's medical record for an IM message. toJsonString writes its
 * seven fields under data beside the inherited event and classType. patName is held in this
 * class's own field, which the overridden getPatName and setPatName use.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class PatReportInfoMsgEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -1443211247036384881L;
    private String diseaseName; //主诉
    /**
     * The age is stored as ready-made text rather than a number, so no calculation happens here.
     */
    private String patAgeStr; //年龄字符串
    /**
     * This field hides the inherited patName field, so toJsonString serializes the value set
     * through this class's setPatName, not the base field.
     */
    private String patName; //患者姓名
    /**
     * Sex is an Integer code here, unlike the String patSex in InspectionMessageEntity, so it is
     * written as a number.
     */
    private Integer patSex; //性别数值
    private Long priId; //病历单ID
    private String title; //标题
    private String treatmentDate; //就诊日期
	public String getDiseaseName() {
		return diseaseName;
	}
	public String getPatAgeStr() {
		return patAgeStr;
	}
	@Override
	public String getPatName() {
		return patName;
	}
	public Integer getPatSex() {
		return patSex;
	}
	public Long getPriId() {
		return priId;
	}
	public String getTitle() {
		return title;
	}
	public String getTreatmentDate() {
		return treatmentDate;
	}
	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}
	public void setPatAgeStr(String patAgeStr) {
		this.patAgeStr = patAgeStr;
	}
	@Override
	public void setPatName(String patName) {
		this.patName = patName;
	}
	public void setPatSex(Integer patSex) {
		this.patSex = patSex;
	}
	public void setPriId(Long priId) {
		this.priId = priId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTreatmentDate(String treatmentDate) {
		this.treatmentDate = treatmentDate;
	}
	@Override
    public String toJsonString() {
        JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        dataJson.put("title", this.title);
        dataJson.put("priId", this.priId);
        dataJson.put("patName", this.patName);
        dataJson.put("patAgeStr", this.patAgeStr);
        dataJson.put("patSex", this.patSex);
        dataJson.put("diseaseName", this.diseaseName);
        dataJson.put("treatmentDate", this.treatmentDate);
        json.put("data", dataJson);
        return json.toString();
    }

}
