/*
 * Holds one goods line of an order: ids for the line, user, order, goods category and goods, the
 * goods name and image, the quantity, a per-unit point price, a total after reductions, and type
 * and status codes. It links back to Order through payOrderId, and Order carries one such record
 * in orderGoodsInfo. Point amounts are BigDecimal, so they keep exact decimals instead of
 * floating-point approximations.
 */
package com.beltetia.kuaidian.aitucao.data.entity.transaction;

import java.math.BigDecimal;

/**
 * 订单商品项实体对象
 */

public class OrderGoods {


    /**
     * 主键
     */
    private Long orderGoodsId;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 订单ID
     */
    private Long payOrderId;
    /**
     * 商品种类ID
     */
    private Long goodsCateId;
    /**
     * 商品ID
     */
    private Long goodsId;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品图片
     */
    private String goodsImg;
    /**
     * 商品数量
     */
    private Integer goodsAmount;
    /**
     * 商品单价
     */
    private BigDecimal goodsPoint;
    /**
     * 总点数小计（减免后）
     */
    private BigDecimal totalPoint;
    /**
     * 商品类型 0普通商品
     */
    private Integer type;
    /**
     * 状态 0正常
     */
    private Integer status;

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPayOrderId(Long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setGoodsCateId(Long goodsCateId) {
        this.goodsCateId = goodsCateId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsAmount(Integer goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsPoint(BigDecimal goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public void setTotalPoint(BigDecimal totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Concatenates every field through its getter; BigDecimal values print through their own
     * toString, so a scale such as 10.00 is kept in the text.
     */
    public String toString() {
        return "OrderGoods(orderGoodsId=" + this.getOrderGoodsId() + ", userId=" + this.getUserId() + ", payOrderId=" + this.getPayOrderId() + ", goodsCateId=" + this.getGoodsCateId() + ", goodsId=" + this.getGoodsId() + ", goodsName=" + this.getGoodsName() + ", goodsImg=" + this.getGoodsImg() + ", goodsAmount=" + this.getGoodsAmount() + ", goodsPoint=" + this.getGoodsPoint() + ", totalPoint=" + this.getTotalPoint() + ", type=" + this.getType() + ", status=" + this.getStatus() + ")";
    }

    public Long getOrderGoodsId() {
        return this.orderGoodsId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public Long getPayOrderId() {
        return this.payOrderId;
    }

    public Long getGoodsCateId() {
        return this.goodsCateId;
    }

    public Long getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsImg() {
        return this.goodsImg;
    }

    /**
     * Quantity as a nullable Integer, so any arithmetic that unboxes it needs a null check first.
     */
    public Integer getGoodsAmount() {
        return this.goodsAmount;
    }

    /**
     * Per-unit price. This class does not derive totalPoint from it and goodsAmount, so a line
     * with price 10 and amount 3 may carry a total below 30 after reductions.
     */
    public BigDecimal getGoodsPoint() {
        return this.goodsPoint;
    }

    public BigDecimal getTotalPoint() {
        return this.totalPoint;
    }

    public Integer getType() {
        return this.type;
    }

    public Integer getStatus() {
        return this.status;
    }
}
