/*
 * Serializes a patient education article message with fastjson's JSONObject instead of JsonMap,
 * putting the title, article id, link, picture link and summary under data beside the inherited
 * event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class PatEducationArticleEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -6867265213880882613L;
	private Long articleId;
	private String picUrl;
	private String summary;
	private String title;
	private String url;
	public Long getArticleId() {
		return articleId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public String getSummary() {
		return summary;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toJsonString() {
		JSONObject object = new JSONObject();
		// Integer.valueOf turns event into an Integer, so it is written as a JSON number. If event
		// is held as text, it must be a decimal integer or valueOf throws NumberFormatException.
		object.put("event", Integer.valueOf(event));
		object.put("classType", classType);
        // A JSONObject built with its default constructor is hash-based, so key order in the
        // output is not guaranteed. Under fastjson's default settings, null values are left out of
        // toString.
        JSONObject dataObject = new JSONObject();
        dataObject.put("title", title);
        dataObject.put("articleId", articleId);
        dataObject.put("url", url);
        dataObject.put("picUrl", picUrl);
        dataObject.put("summary", summary);
        object.put("data", dataObject);
        return object.toString();
	}

}
