/*
 * Records one user who holds a goods item: their id, when they got it, and a UserPublicInfo object
 * for display. Values are filled through the setters; userId is a primitive long, so it reads 0
 * when unset while the other two fields stay null.
 */
package com.beltetia.kuaidian.aitucao.data.entity.goods;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.Date;

/**
 * 商品拥有者
 */

public class GoodsOwner {
    /**
     * 拥有者id
     */
    private long userId;
    /**
     * 拥有时间
     */
    private java.util.Date addTime;
    /**
     * 拥有者信息
     */
    private UserPublicInfo userInfo;

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserPublicInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // Includes userInfo through its own toString, so that object's text is embedded here.
        return "GoodsOwner(userId=" + this.getUserId() + ", addTime=" + this.getAddTime() + ", userInfo=" + this.getUserInfo() + ")";
    }

    public long getUserId() {
        return userId;
    }

    public Date getAddTime() {
        return addTime;
    }

    public UserPublicInfo getUserInfo() {
        return userInfo;
    }
}
