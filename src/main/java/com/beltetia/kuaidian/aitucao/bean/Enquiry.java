/*
 * Mutable holder for one reply. CommentAdapter reads its name, commentContent, time and url, and
 * the remaining fields are carried with getters and setters. No field is validated.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class Enquiry {
    private String commentContent;
    private String url;
    private String name;
    /**
     * Kept as text and shown verbatim by CommentAdapter, so any formatting must already be in the
     * string.
     */
    private String time;
    private int pointGoodTimes;
    /**
     * The ints default to 0 and read defaults to false until set, so an unset commentId cannot be
     * told apart from an id of 0.
     */
    private int commentId;
    private int jihao;
    private boolean read;
    private String comment;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPointGoodTimes() {
        return pointGoodTimes;
    }

    public void setPointGoodTimes(int pointGoodTimes) {
        this.pointGoodTimes = pointGoodTimes;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getJihao() {
        return jihao;
    }

    public void setJihao(int jihao) {
        this.jihao = jihao;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
