/*
 * Holds one row for an order ranking: order, user and goods ids as primitive longs, the order
 * time, the goods name and the user's nickname, behind plain setters and getters. Because the ids
 * are primitives, an absent id reads 0 rather than null, which differs from the Long ids in Order
 * and OrderGoods.
 */
package com.beltetia.kuaidian.aitucao.data.entity.transaction;

import java.util.Date;

/**
 * 登上排行榜的用户实体
 */
public class OrderBoard {


    /**
     * 支付订单id
     */
    private long payOrderId;

    /**
     * 用户id
     */
    private long userId;

    /**
     * 商品id
     */
    private long goodsId;

    /**
     * 下单时间
     */
    private Date addTime;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 用户昵称
     */
    private String nickName;


    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Reads through the getters, so a null addTime, goodsName or nickName prints as null while the
     * ids always print as numbers.
     */
    public String toString() {
        return "OrderBoard(payOrderId=" + this.getPayOrderId() + ", userId=" + this.getUserId() + ", goodsId=" + this.getGoodsId() + ", addTime=" + this.getAddTime() + ", goodsName=" + this.getGoodsName() + ", nickName=" + this.getNickName() + ")";
    }

    public long getPayOrderId() {
        return this.payOrderId;
    }

    public long getUserId() {
        return this.userId;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public Date getAddTime() {
        return this.addTime;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getNickName() {
        return this.nickName;
    }
}
