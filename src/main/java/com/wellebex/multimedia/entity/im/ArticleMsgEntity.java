/*
 * Carries a shared article as a custom chat message: callers fill the five article fields through
 * setters, and toJsonString wraps them under a nested data object beside the event and classType
 * inherited from the base message entity.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 共享文章
 */
public class ArticleMsgEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 9016939111191290177L;

    /**
     * Boxed Long, so an article id can stay unset as null instead of defaulting to zero.
     */
    private Long articleId;

    private String title;

    private String summary;

    private String headPhotoUrl;

    private String shareUrl;

    public Long   getArticleId() {
        return articleId;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toJsonString() {
        // The outer envelope is built first; the article fields go into a separate nested object
        // so a receiver reads event and classType at the top level and the payload under the key
        // data.
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        RequestParams2 data = new RequestParams2();
        data.put("articleId", articleId);
        data.put("title", title);
        data.put("summary", summary);
        data.put("headPhotoUrl", headPhotoUrl);
        data.put("shareUrl", shareUrl);
        result.put("data", data);
        return result.toString();
    }
}
