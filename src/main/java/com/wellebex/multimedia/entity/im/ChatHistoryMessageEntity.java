/*
 * Wraps a chat record as a custom message. The record object in body travels with two display
 * titles and the originating consultation id, and toJsonString nests all four under data beside
 * the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.consult.OrderChatRecordRes;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 公共--聊天记录
 */
public class ChatHistoryMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long      serialVersionUID = 7287751318371273801L;

    /**
     * Held as a response object rather than text; toJsonString hands it to RequestParams2 as it
     * is, so how it is rendered depends on that builder.
     */
    private OrderChatRecordRes     body;

    private String                 userTitle;

    private String                 docTitle;

    /** 原始咨询id */
    private Long                   oriConsId;

    public OrderChatRecordRes getBody() {
        return body;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public Long getOriConsId() {
        return oriConsId;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setBody(OrderChatRecordRes body) {
        this.body = body;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public void setOriConsId(Long oriConsId) {
        this.oriConsId = oriConsId;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        RequestParams2 data = new RequestParams2();
        data.put("userTitle", userTitle);
        data.put("docTitle", docTitle);
        data.put("oriConsId", oriConsId);
        // body is put last, and it goes in as the object reference, not a pre-built string.
        data.put("body", body);
        result.put("data", data);
        return result.toString();
    }

}
