/*
 * Plain data holder for one user entry together with one of their posts: profile values plus post
 * text, counters and ids. It has private fields with getter and setter pairs and no logic. Most
 * values are strings, while the view and comment counts are ints.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class CaoYou {
    private String url;//人物图片的URL
    private String nickName;//草友的昵称
    private String sex;//草友的性别
    /**
     * Kept as a string like attentionAmount, so any arithmetic needs the caller to parse it first,
     * and it is null when never set.
     */
    private String tcAmount;//已消耗的吐槽币
    private String attentionAmount;//已获得的关注度
    private String grade;//段位等级
    private String headPath;//头像路径
    /**
     * The rtId, authorId and reportTime strings are stored exactly as given; nothing here checks
     * their format or presence.
     */
    private String rtId;//报时ID
    private String authorId;
    private String reportTime;
    private String content;
    private String title;
    private String categoryType;
    private String keyword;
    /**
     * An int, so it reads 0 when never set, while the string fields read null.
     */
    private int seeTimes;
    private String classType;//作品类型
    /**
     * Defaults to 0 like seeTimes; a caller cannot tell an unset count from a real zero.
     */
    private int commentTimes;
    private String pc1;
    /**
     * Null until setAttentionUserId is called; no constructor fills any field.
     */
    private String attentionUserId;

    /**
     * Getters return the stored reference as is, with no defaulting or copying.
     */
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getRtId() {
        return rtId;
    }

    public void setRtId(String rtId) {
        this.rtId = rtId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSeeTimes(int seeTimes) {
        this.seeTimes = seeTimes;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public void setPc1(String pc1) {
        this.pc1 = pc1;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSeeTimes() {
        return seeTimes;
    }

    public String getClassType() {
        return classType;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public String getPc1() {
        return pc1;
    }

    public String getAttentionUserId() {
        return attentionUserId;
    }

    public void setAttentionUserId(String attentionUserId) {
        this.attentionUserId = attentionUserId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTcAmount() {
        return tcAmount;
    }

    public void setTcAmount(String tcAmount) {
        this.tcAmount = tcAmount;
    }

    public String getAttentionAmount() {
        return attentionAmount;
    }

    public void setAttentionAmount(String attentionAmount) {
        this.attentionAmount = attentionAmount;
    }
}
