/*
 * Plain data holder for one gift category, made of an int id, an image string and a description
 * string, exposed through getters and setters.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class LiPin {
    /**
     * An int, so it reads 0 when never set; the two string fields read null.
     */
    private int goodsClassId;
    private String goodsClassImage;
    private String goodsClassDesc;

    public int getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(int goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public String getGoodsClassImage() {
        return goodsClassImage;
    }

    public void setGoodsClassImage(String goodsClassImage) {
        this.goodsClassImage = goodsClassImage;
    }

    public String getGoodsClassDesc() {
        return goodsClassDesc;
    }

    public void setGoodsClassDesc(String goodsClassDesc) {
        this.goodsClassDesc = goodsClassDesc;
    }
}
