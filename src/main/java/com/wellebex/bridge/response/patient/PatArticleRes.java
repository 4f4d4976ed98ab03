/*
 * Carries one article entry for display: its id, title, summary, source, author and doctor
 * details, two picture values, a creation time, a read count and a link. All fields are set and
 * read through plain accessors with no validation, and the creation time stays an unparsed string.
 */
package com.wellebex.bridge.response.patient;

public class PatArticleRes {
    /**
    * 攻略ID
    */
    private Long articleId;
    /**
    * 文章来源
    */
    private String articleSource;
    /**
    * 作者
    */
    private String author;
    /**
    * 大图
    */
    private String bigPic;
    /**
    * 创建时间
    */
    private String createTime;
    /**
    * 作者
    */
    private String docName;
    /**
    * 医院名称
    */
    private String hosName;
    /**
    * 关键字(冗余)
    */
    private String keyWords;
    /**
    * 医生规格（冗余）
    */
    private String mediLevelName;
    /**
    * 科室名称
    */
    private String sectName;
    /**
    * 小图
    */
    private String smallPic;
    /**
    * 文章摘要
    */
    private String summary;
    /**
    * 文章标题
    */
    private String title;
    /**
    * 阅读量
    */
    private Integer totalHits;
    /**
    * http://文章查看地址
    */
    private String url;
    public Long getArticleId() {
        return articleId;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * bigPic and smallPic are kept apart; neither getter falls back to the other when its own
     * value is unset.
     */
    public String getBigPic() {
        return bigPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Both author and docName are documented as the author, yet they are separate fields, and
     * setting one leaves the other unchanged.
     */
    public String getDocName() {
        return docName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public String getSectName() {
        return sectName;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Boxed read count; null when unset, so totalHits + 1 or any unboxing then throws
     * NullPointerException.
     */
    public Integer getTotalHits() {
        return totalHits;
    }

    /**
     * Returns the link text as stored; nothing here checks that it is a well-formed URL.
     */
    public String getUrl() {
        return url;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalHits(Integer totalHits) {
        this.totalHits = totalHits;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
