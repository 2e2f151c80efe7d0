/*
 * Holds one prop record as nullable wrapper fields behind plain setters and getters, so unset
 * values read as null rather than 0. It adds two derived views for display. getItemType turns the
 * category id into a PropsItemType ordinal, which a MultiItemEntity list adapter uses to pick a
 * layout. getExpireTimeString renders the lifetime, stored in seconds, as whole days. PropsUser
 * reuses the category constants for the same mapping onto the MY_ variants.
 */
package com.beltetia.kuaidian.aitucao.data.entity.props;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

/**
 * 道具实体对象
 */

public class Props implements MultiItemEntity, PageParam {

    /**
     * Category ids that getItemType here and in PropsUser compare with propsCateId: 1 selects the
     * label layouts and 2 the special-prop layouts.
     */
    public static final long CATE_ID_LABEL = 1;
    public static final long CATE_ID_PROPS = 2;

    public static final int TYPE_NAME_CHANGE_CARD = 0;
    public static final int TYPE_REPLENISH_CHECK_IN_CARD = 1;
    public static final int TYPE_POST_LABEL = 2;


    /**
     * 主键
     */
    private Long propsId;
    /**
     * 道具类型ID
     */
    private Long propsCateId;
    /**
     * 关联渠道ID (道具类型为标签时, ref_id为section_id)
     */
    private Long refId;
    /**
     * 道具名称
     */
    private String name;
    /**
     * 道具所需点数
     */
    private Integer point;
    /**
     * 库存量
     */
    private Integer inventory;
    /**
     * 道具图片
     */
    private String imgPath;
    /**
     * 有效期（秒） 0为永久有效
     */
    private Integer expireTime;
    /**
     * 添加时间
     */
    private Date addTime;
    /**
     * 0改名卡 1补签卡 2标签
     */
    private Integer type;
    /**
     * 状态 0上架 1下架
     */
    private Integer status;
    /**
     * 排序号
     */
    private Integer sort;


    /**
     * 1为已拥有
     */
    private Integer isOwn;

    public void setPropsId(Long propsId) {
        this.propsId = propsId;
    }

    public void setPropsCateId(Long propsCateId) {
        this.propsCateId = propsCateId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setIsOwn(Integer isOwn) {
        this.isOwn = isOwn;
    }

    /**
     * Reads each field through its getter and concatenates the values, so unset fields print as
     * null.
     */
    public String toString() {
        return "Props(propsId=" + this.getPropsId() + ", propsCateId=" + this.getPropsCateId() + ", refId=" + this.getRefId() + ", name=" + this.getName() + ", point=" + this.getPoint() + ", inventory=" + this.getInventory() + ", imgPath=" + this.getImgPath() + ", expireTime=" + this.getExpireTime() + ", addTime=" + this.getAddTime() + ", type=" + this.getType() + ", status=" + this.getStatus() + ", sort=" + this.getSort() + ", isOwn=" + this.getIsOwn() + ")";
    }


    public Long getPropsId() {
        return this.propsId;
    }

    public Long getPropsCateId() {
        return this.propsCateId;
    }

    public Long getRefId() {
        return this.refId;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPoint() {
        return this.point;
    }

    public Integer getInventory() {
        return this.inventory;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public Integer getExpireTime() {
        return this.expireTime;
    }

    public Date getAddTime() {
        return this.addTime;
    }

    public Integer getType() {
        return this.type;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getSort() {
        return this.sort;
    }

    public Integer getIsOwn() {
        return this.isOwn;
    }

    /**
     * Maps the category to a view type. Id 1 gives POST_LABEL's ordinal 3, id 2 gives SPECIAL's
     * ordinal 2, and any other id gives -1. The == unboxes propsCateId to a long, so the field
     * must hold a value before the adapter asks for a type.
     */
    @Override
    public int getItemType() {

        if (propsCateId == CATE_ID_LABEL) {
            return PropsItemType.POST_LABEL.ordinal();
        }
        if (propsCateId == CATE_ID_PROPS) {
            return PropsItemType.SPECIAL.ordinal();
        }
        return -1;
    }

    /**
     * Builds a validity label from expireTime in seconds using integer division by 3600 and then
     * by 24. For example, 259200 gives 72 hours, then 3 days, so the result is "有效期3天". A value of
     * 43200 rounds down to 0 days. Null or 0, which the field comment treats as permanent, yields
     * an empty string.
     */
    public String getExpireTimeString() {

        if (expireTime != null && expireTime != 0) {
            return String.format("有效期%d天", expireTime / 3600 / 24);
        }

        return "";
    }
}
