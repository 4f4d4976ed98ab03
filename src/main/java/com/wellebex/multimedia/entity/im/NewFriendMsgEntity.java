/*
 * Carries a friend request message made of a title, a description and push text. toJson returns
 * just those three as a flat JsonMap, while toJsonString wraps the same three under data beside
 * the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class NewFriendMsgEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = -5706513668696746937L;
    private String abstractxt; //好友申请描述
    private String push;      //推送内容
    private String title;     //好友申请标题

    public String getAbstractxt() {
        return abstractxt;
    }

    public String getPush() {
        return push;
    }

    public String getTitle() {
        return title;
    }

    public void setAbstractxt(String abstractxt) {
        this.abstractxt = abstractxt;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the three values without the event and classType envelope that toJsonString adds.
     */
    public JsonMap toJson() {
		JsonMap json = new JsonMap();
        json.put("title", this.title);
        json.put("abstractxt", this.abstractxt);
        json.put("push", this.push);
        return json;
	}

    @Override
	public String toJsonString() {
		JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        // These lines repeat the puts in toJson rather than calling it, so a field added to one
        // method must also be added to the other.
        JsonMap dataJson = new JsonMap();
        dataJson.put("title", this.title);
        dataJson.put("abstractxt", this.abstractxt);
        dataJson.put("push", this.push);
        json.put("data", dataJson);
        return json.toString();
	}

}
