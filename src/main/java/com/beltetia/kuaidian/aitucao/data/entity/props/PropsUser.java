/*
 * Holds one user's copy of a prop: owner and prop ids, an optional order id and purchase count,
 * add and expiry dates, a type, a use state, an availability status, and a nested Props with the
 * prop's details. Two sets of int constants name the codes for status and statusUse. getItemType
 * maps the same category ids as Props, read from Props.CATE_ID_LABEL and CATE_ID_PROPS, onto the
 * MY_ layout variants. This lets owned props share a list adapter with other item kinds. Unlike
 * Props, expireTime here is an absolute Date, not a duration in seconds.
 */
package com.beltetia.kuaidian.aitucao.data.entity.props;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * 道具购买实体对象
 */

public class PropsUser implements MultiItemEntity {

    /**
     * Codes for status, declared out of numeric order: ENABLE is 0, OVERDUE is 1 and DISABLE is 2.
     */
    public static final int STATUS_ENABLE = 0;
    public static final int STATUS_DISABLE = 2;
    public static final int STATUS_OVERDUE = 1;


    /**
     * Codes for statusUse, which is a separate field from status; the two are set and read
     * independently.
     */
    public static final int STATUS_USE_NONE = 0;
    public static final int STATUS_USE_USING = 1;
    public static final int STATUS_USE_USED = 2;

    /**
     * 主键
     */
    private Long userPropsId;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 道具id
     */
    private Long propsId;
    /**
     * 购买商品订单主键，未购买商品则为null
     */
    private Long payOrderId;
    /**
     * 道具类型ID
     */
    private Long propsCateId;
    /**
     * 购买次数，未购买则为null
     */
    private Integer propsAmount;
    /**
     * 添加时间
     */
    private Date addTime;
    /**
     * 到期时间，未购买则为null
     */
    private Date expireTime;
    /**
     * 0改名卡 1补签卡 2标签
     */
    private Integer type;
    /**
     * 使用状态 0未使用 1使用中 2已使用
     */
    private Integer statusUse;
    /**
     * 状态 0可用 1已过期 2已转赠 暂时不用
     */
    private Integer status;

    /**
     * Details of the prop itself as a full Props object; toString embeds that object's own
     * toString output.
     */
    private Props propsInfo;


    public void setUserPropsId(Long userPropsId) {
        this.userPropsId = userPropsId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPropsId(Long propsId) {
        this.propsId = propsId;
    }

    public void setPayOrderId(Long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPropsCateId(Long propsCateId) {
        this.propsCateId = propsCateId;
    }

    public void setPropsAmount(Integer propsAmount) {
        this.propsAmount = propsAmount;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStatusUse(Integer statusUse) {
        this.statusUse = statusUse;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPropsInfo(Props propsInfo) {
        this.propsInfo = propsInfo;
    }

    /**
     * Reads every field through its getter, so a null propsInfo prints as null instead of a nested
     * Props(...) block.
     */
    public String toString() {
        return "PropsUser(userPropsId=" + this.getUserPropsId() + ", userId=" + this.getUserId() + ", propsId=" + this.getPropsId() + ", payOrderId=" + this.getPayOrderId() + ", propsCateId=" + this.getPropsCateId() + ", propsAmount=" + this.getPropsAmount() + ", addTime=" + this.getAddTime() + ", expireTime=" + this.getExpireTime() + ", type=" + this.getType() + ", statusUse=" + this.getStatusUse() + ", status=" + this.getStatus() + ", propsInfo=" + this.getPropsInfo() + ")";
    }


    public Long getUserPropsId() {
        return this.userPropsId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public Long getPropsId() {
        return this.propsId;
    }

    public Long getPayOrderId() {
        return this.payOrderId;
    }

    public Long getPropsCateId() {
        return this.propsCateId;
    }

    public Integer getPropsAmount() {
        return this.propsAmount;
    }

    public Date getAddTime() {
        return this.addTime;
    }

    public Date getExpireTime() {
        return this.expireTime;
    }

    public Integer getType() {
        return this.type;
    }

    public Integer getStatusUse() {
        return this.statusUse;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Props getPropsInfo() {
        return this.propsInfo;
    }

    /**
     * Returns -1 for a null category before any comparison. equals boxes the long constants to
     * Long, so the match works; an int constant would box to Integer and never equal a Long.
     * Category 1 gives MY_POST_LABEL's ordinal 6, category 2 gives MY_SPECIAL's ordinal 5, and
     * anything else gives -1.
     */
    @Override
    public int getItemType() {
        if (propsCateId == null) {
            return -1;
        }
        if (propsCateId.equals(Props.CATE_ID_LABEL)) {
            return PropsItemType.MY_POST_LABEL.ordinal();
        }
        if (propsCateId.equals(Props.CATE_ID_PROPS)) {
            return PropsItemType.MY_SPECIAL.ordinal();
        }
        return -1;
    }
}
