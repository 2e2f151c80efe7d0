/*
 * Extends Goods with detail text (description, full info, exchange notes) and keeps its own copies
 * of id, exchange count, inventory and point. The overridden setters and getters write and read
 * only these copies, so the same-named fields inherited from Goods stay untouched, while name,
 * images and the remaining fields still come from Goods.
 */
package com.beltetia.kuaidian.aitucao.data.entity.goods;

/**
 * 商品详情信息
 */

public class GoodsInfo extends Goods {
    /**
     * 商品id
     */
    private Long goodsId;
    /**
     * 商品简单描述
     */
    private String description;
    /**
     * 商品详细信息
     */
    private String info;

    /**
     * 兑换注意事项
     */
    private String remark;

    /**
     * 已兑换数量
     */
    private Integer exchangeNum;
    /**
     * 库存
     */
    private Integer inventory;
    /**
     * 兑换所需点数
     */
    private Integer point;

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setExchangeNum(Integer exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    @Override
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    @Override
    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prints only the id, the detail fields and the three overridden counts, leaving out inherited
     * fields such as name and images.
     */
    @Override
    public String toString() {
        return "GoodsInfo(goodsId=" + this.getGoodsId() + ", description=" + this.getDescription() + ", info=" + this.getInfo() + ", remark=" + this.getRemark() + ", exchangeNum=" + this.getExchangeNum() + ", inventory=" + this.getInventory() + ", point=" + this.getPoint() + ")";
    }

    /**
     * Returns this class's copy, so a value set on the Goods field through the Goods constructor
     * is not visible here.
     */
    @Override
    public Long getGoodsId() {
        return goodsId;
    }

    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public Integer getExchangeNum() {
        return exchangeNum;
    }

    @Override
    public Integer getInventory() {
        return inventory;
    }

    @Override
    public Integer getPoint() {
        return point;
    }
}
