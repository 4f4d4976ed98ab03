/*
 * Holds the patient, hospital and test-sheet details of an inspection report message. It can be
 * filled through the all-field constructor or through the setters. toJsonString writes the nine
 * values under data beside the inherited event and classType. The class keeps its own patName and
 * overrides the inherited getPatName and setPatName, so reads and writes by name go to this
 * class's field.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class InspectionMessageEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -2135826169619636708L;
	/**
	 * This field hides the inherited patName field, which OpenReportMessageEntity reads directly.
	 * The overridden getPatName and setPatName and toJsonString all use this field, so a value
	 * stored only in the inherited field is not serialized.
	 */
	private String patName; //患者姓名
	private String patSex; //性别名称
	private String patAge; //年龄
	private String logo; //检验医院logo
	private String sheetName; //检验名称
	private Long hosId; //院区id
	private String hosName; //院区名称
	private String sheetId; //申请单id
	private String checkDate; //检验时间

    /**
     * Leaves every field of this class null, so the fields are then set one at a time through the
     * setters.
     */
    public InspectionMessageEntity() {
    }

    public String getCheckDate() {
        return checkDate;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPatAge() {
        return patAge;
    }

    @Override
	public String getPatName() {
        return patName;
    }

    public String getPatSex() {
        return patSex;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    @Override
	public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    @Override
	public String toJsonString() {
		// The keys are written in a fixed order. hosId stays a Long and every other data value
		// stays a String, so the age and check date go out as already-formatted text.
		JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        dataJson.put("patName", this.patName);
        dataJson.put("patSex", this.patSex);
        dataJson.put("patAge", this.patAge);
        dataJson.put("logo", this.logo);
        dataJson.put("sheetName", this.sheetName);
        dataJson.put("hosId", this.hosId);
        dataJson.put("hosName", this.hosName);
        dataJson.put("sheetId", this.sheetId);
        dataJson.put("checkDate", this.checkDate);
        json.put("data", dataJson);
        return json.toString();
	}

    /**
     * Fills all nine fields in one call after super(). event and classType are not assigned here
     * and keep whatever the base constructor gives them.
     */
    public InspectionMessageEntity(String patName, String patSex,
			String patAge, String logo, String sheetName, Long hosId,
			String hosName, String sheetId, String checkDate) {
		super();
		this.patName = patName;
		this.patSex = patSex;
		this.patAge = patAge;
		this.logo = logo;
		this.sheetName = sheetName;
		this.hosId = hosId;
		this.hosName = hosName;
		this.sheetId = sheetId;
		this.checkDate = checkDate;
	}

}
