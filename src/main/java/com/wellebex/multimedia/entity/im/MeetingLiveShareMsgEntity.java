/*
 * Shares a meeting live broadcast as an IM message: meeting id, title, summary, logo and live
 * status go under data beside the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class MeetingLiveShareMsgEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -3752498507284107903L;
	/**
	 * liveStatus is an Integer, so it may be null, and when set it is written as a number. No
	 * range is checked here.
	 */
	private Integer liveStatus; //会议状态
	private Long meetingId; //会议ID
	private String showLogo; //会议Logo
	private String summary; //会议内容
	private String title; //会议标题
	public Integer getLiveStatus() {
		return liveStatus;
	}
	public Long getMeetingId() {
		return meetingId;
	}
	public String getShowLogo() {
		return showLogo;
	}
	public String getSummary() {
		return summary;
	}
	public String getTitle() {
		return title;
	}
	public void setLiveStatus(Integer liveStatus) {
		this.liveStatus = liveStatus;
	}
	public void setMeetingId(Long meetingId) {
		this.meetingId = meetingId;
	}
	public void setShowLogo(String showLogo) {
		this.showLogo = showLogo;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
    public String toJsonString() {
		// Only the five declared fields plus the inherited event and classType are written; no
		// other base-class state is included.
		JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        dataJson.put("meetingId", this.meetingId);
        dataJson.put("title", this.title);
        dataJson.put("summary", this.summary);
        dataJson.put("showLogo", this.showLogo);
        dataJson.put("liveStatus", this.liveStatus);
        json.put("data", dataJson);
        return json.toString();
    }
}
