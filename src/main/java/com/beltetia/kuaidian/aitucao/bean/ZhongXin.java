/*
 * Plain data holder for one contest card: title and side labels, time values, ids, counts and two
 * flags. Values are only set and read back; nothing here computes or checks them.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class ZhongXin {
    private String tvTitle;
    private String tvLeft;
    private String tvRight;
    private boolean isCheer;
    private boolean isleiTai;
    /**
     * The three long times default to 0 when unset; this class does not fix their unit or require
     * start to come before end.
     */
    private long endTime;
    private long startTime;
    private long requestTime;
    private String time;
    private String contestId;
    private String banCommentId;
    private String pickCommentId;
    /**
     * banAmount and pickAmount are ints defaulting to 0, each paired with its own comment id
     * string.
     */
    private int banAmount;
    private int pickAmount;
    /**
     * Held as an int, not as an image object; it reads 0 when never set.
     */
    private int bitmap;

    public int getBitmap() {
        return bitmap;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Writes the same isCheer field as setCheer, so either setter gives the same result.
     */
    public void setIsCheer(boolean isCheer) {
        this.isCheer = isCheer;
    }

    public int getPickAmount() {
        return pickAmount;
    }

    public void setPickAmount(int pickAmount) {
        this.pickAmount = pickAmount;
    }

    public int getBanAmount() {
        return banAmount;
    }

    public void setBanAmount(int banAmount) {
        this.banAmount = banAmount;
    }

    public String getPickCommentId() {
        return pickCommentId;
    }

    public void setPickCommentId(String pickCommentId) {
        this.pickCommentId = pickCommentId;
    }

    public String getBanCommentId() {
        return banCommentId;
    }

    public void setBanCommentId(String banCommentId) {
        this.banCommentId = banCommentId;
    }

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Getter for isleiTai; the name keeps the field's odd casing, and the value is false when
     * never set.
     */
    public boolean isleiTai() {
        return isleiTai;
    }

    public void setIsleiTai(boolean isleiTai) {
        this.isleiTai = isleiTai;
    }

    public boolean isCheer() {
        return isCheer;
    }

    /**
     * Same effect as setIsCheer: both setters assign isCheer.
     */
    public void setCheer(boolean cheer) {
        isCheer = cheer;
    }

    public String getTvLeft() {
        return tvLeft;
    }

    public void setTvLeft(String tvLeft) {
        this.tvLeft = tvLeft;
    }

    public String getTvRight() {
        return tvRight;
    }

    public void setTvRight(String tvRight) {
        this.tvRight = tvRight;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }
}
