/*
 * Plain data holder for one wish-pool goods entry: image path, name, price, entry id, follower
 * count and whether it is followed.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class WishPool {
    private String path1;
    private String goodsName;
    /**
     * A string, not a number, so any counting or comparing needs parsing; null if unset.
     */
    private String attentionAmount;//关注人数
    /**
     * A double, so it defaults to 0.0 when unset.
     */
    private double price;
    private String wpId;
    /**
     * Defaults to false; read through isAttention() and written through setAttention().
     */
    private boolean isAttention;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        // No this prefix is needed because the parameter is named attention, not isAttention.
        isAttention = attention;
    }

    public String getWpId() {
        return wpId;
    }

    public void setWpId(String wpId) {
        this.wpId = wpId;
    }

    public String getAttentionAmount() {
        return attentionAmount;
    }

    public void setAttentionAmount(String attentionAmount) {
        this.attentionAmount = attentionAmount;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
