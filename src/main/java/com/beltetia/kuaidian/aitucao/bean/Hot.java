/*
 * Plain data holder for one post shown in a list: author id, avatar path, nickname, grade, time,
 * text, category and counters. Values go in and out through setters and getters with no logic.
 */
package com.beltetia.kuaidian.aitucao.bean;

/**
 * Same post fields as CaoYou, without the profile values such as sex and the amounts.
 */
public class Hot {
    private String grade;//段位等级
    private String headPath;//头像路径
    private String rtId;//报时ID
    private String authorId;
    private String reportTime;
    private String content;
    private String title;
    private String categoryType;
    private String keyword;
    /**
     * Int counter that defaults to 0 when never set, unlike the string fields, which default to
     * null.
     */
    private int seeTimes;
    private String classType;//作品类型
    /**
     * Also an int defaulting to 0, so an unset comment count reads the same as zero comments.
     */
    private int commentTimes;
    private String pc1;
    private String nickName;
    private String tv;

    /**
     * All getters return the stored value unchanged, so a null string passes straight through to
     * the caller.
     */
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

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Setters store the argument as given; empty strings and nulls are accepted alike.
     */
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

    public void setTv(String tv) {
        this.tv = tv;
    }
}
