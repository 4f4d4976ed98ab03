/*
 * Holds a chat-assistant message (plain text, text with a link, or a card) and gives two
 * serialised forms of the same seven text fields. toJson returns a flat RequestParams2 with
 * classType and the fields side by side and no event. toJsonString returns a string in the nested
 * form the other message entities use, with event and classType at the top level and the fields
 * under data.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 聊天助手 --- 普通文本、带链接文本、"卡片式文字"。
 */
public class AssistantMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 8627057742314398757L;

    private String            title;

    /**
     * The field and its key are both spelled abstractxt, and both serialisers write that exact
     * key, so renaming the field alone does not change the key name.
     */
    private String            abstractxt;

    private String            tinyPic;

    private String            author;

    private String            publishTime ;

    private String            link;

    private String            notiContent;

    public String getAbstractxt() {
        return abstractxt;
    }

    public String getAuthor() {
        return author;
    }

    public String getLink() {
        return link;
    }

    public String getNotiContent() {
        return notiContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTinyPic() {
        return tinyPic;
    }

    public String getTitle() {
        return title;
    }

    public void setAbstractxt(String abstractxt) {
        this.abstractxt = abstractxt;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotiContent(String notiContent) {
        this.notiContent = notiContent;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setTinyPic(String tinyPic) {
        this.tinyPic = tinyPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the builder object itself rather than a string, so a caller can nest it inside
     * another RequestParams2; event is left out of this form.
     */
    public RequestParams2 toJson() {
        RequestParams2 result = new RequestParams2();
        result.put("classType", classType);
        result.put("title", title);
        result.put("abstractxt", abstractxt);
        result.put("tinyPic", tinyPic);
        result.put("author", author);
        result.put("publishTime", publishTime);
        result.put("link", link);
        result.put("notiContent", notiContent);

        return result;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        // Same keys as toJson, placed one level down under data.
        RequestParams2 data = new RequestParams2();
        data.put("title", title);
        data.put("abstractxt", abstractxt);
        data.put("tinyPic", tinyPic);
        data.put("author", author);
        data.put("publishTime", publishTime);
        data.put("link", link);
        data.put("notiContent", notiContent);
        result.put("data", data);

        return result.toString();
    }

}
