/*
 * Carries one catalogue item: its identity, category, display images, required point cost, stock
 * and exchange count, plus flags for recommended, new, type, status and sort order, and the online
 * and added times. Values arrive through the all-fields constructor or the setters and are read
 * back through plain getters with no checks or derived values. GoodsInfo extends it and overrides
 * the id, point, inventory and exchange-count accessors with its own fields. It is also passed as
 * a PageParam.
 */
package com.beltetia.kuaidian.aitucao.data.entity.goods;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

/**
 * 商品
 */
public class Goods implements PageParam{
    /**
     * 商品id
     */
    private Long goodsId;

    /**
     * 商品分类id
     */
    private Long goodsCateId;

    /**
     * 名称
     */
    private String name;
    /**
     * 已兑换数
     */
    private Integer exchangeNum;
    /**
     * 兑换所需点数
     */
    private Integer point;
    /**
     * 库存
     */
    private Integer inventory;
    /**
     * 商品主图路径
     */
    private String imgPath;
    /**
     * 封面路径
     */
    private String coverPath;
    /**
     * 是否推荐
     */
    private Integer recommend;
    /**
     * 上线时间
     */
    private java.util.Date onlineTime;

    /**
     * 添加时间
     */
    private java.util.Date addTime;

    /**
     * 商品类型
     */
    private Integer type;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 是否新品
     */
    private Integer isNew;

    /**
     * Every setter stores the argument as given; null is accepted and no range is checked on any
     * numeric field.
     */
    public void setAddTime(java.util.Date addTime) {
        this.addTime = addTime;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setExchangeNum(Integer exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public void setGoodsCateId(Long goodsCateId) {
        this.goodsCateId = goodsCateId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineTime(java.util.Date onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field through its getter, so in a subclass that overrides a getter the
        // overridden value is what appears here.
        return "Goods(goodsId=" + this.getGoodsId() + ", goodsCateId=" + this.getGoodsCateId() + ", name=" + this.getName() + ", exchangeNum=" + this.getExchangeNum() + ", point=" + this.getPoint() + ", inventory=" + this.getInventory() + ", imgPath=" + this.getImgPath() + ", coverPath=" + this.getCoverPath() + ", recommend=" + this.getRecommend() + ", onlineTime=" + this.getOnlineTime() + ", addTime=" + this.getAddTime() + ", type=" + this.getType() + ", status=" + this.getStatus() + ", sort=" + this.getSort() + ", isNew=" + this.getIsNew() + ")";
    }

    /**
     * Leaves every field null; the no-argument form lets the object be filled field by field
     * through the setters.
     */
    public Goods() {
    }

    /**
     * Assigns the fields directly in declaration order rather than through the setters, so
     * subclass setter overrides are not called here; callers must pass fifteen values in exactly
     * this order, where goodsId and goodsCateId are both Long and swapping them compiles silently.
     */
    public Goods(Long goodsId, Long goodsCateId, String name, Integer exchangeNum, Integer point, Integer inventory, String imgPath, String coverPath, Integer recommend, java.util.Date onlineTime, java.util.Date addTime, Integer type, Integer status, Integer sort, Integer isNew) {
        this.goodsId = goodsId;
        this.goodsCateId = goodsCateId;
        this.name = name;
        this.exchangeNum = exchangeNum;
        this.point = point;
        this.inventory = inventory;
        this.imgPath = imgPath;
        this.coverPath = coverPath;
        this.recommend = recommend;
        this.onlineTime = onlineTime;
        this.addTime = addTime;
        this.type = type;
        this.status = status;
        this.sort = sort;
        this.isNew = isNew;
    }

    /**
     * GoodsInfo overrides this getter and the point, inventory and exchange-count getters, so on
     * such an object these return the subclass copies instead of the fields declared here.
     */
    public Long getGoodsId() {
        return goodsId;
    }

    public Long getGoodsCateId() {
        return goodsCateId;
    }

    public String getName() {
        return name;
    }

    public Integer getExchangeNum() {
        return exchangeNum;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getInventory() {
        return inventory;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * recommend and isNew are Integer flags, not booleans, so a caller must compare against the
     * numeric value the data source uses and handle null.
     */
    public Integer getRecommend() {
        return recommend;
    }

    public Date getOnlineTime() {
        return onlineTime;
    }

    public Date getAddTime() {
        return addTime;
    }

    public Integer getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getIsNew() {
        return isNew;
    }
}
