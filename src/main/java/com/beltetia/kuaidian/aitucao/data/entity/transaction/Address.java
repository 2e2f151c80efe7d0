/*
 * Holds one address for a user: contact name and phone, an area id with either free-text area or a
 * nested Area record, the detail line and a default flag, plus an isSelect flag that toString also
 * reports. getAreaInfoString prefers the Area record's province, city and district. It falls back
 * to the stored area text when that record is absent or has no id. getFullAddressString builds on
 * it by putting the area in front of the detail line.
 */
package com.beltetia.kuaidian.aitucao.data.entity.transaction;

import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

/**
 * 地址实体对象
 */

public class Address implements PageParam {


    /**
     * 主键
     */
    private Long addressId;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 地区ID
     */
    private Long areaId;
    /**
     * 联系人名称
     */
    private String name;
    /**
     * 联系人电话
     */
    private String telephone;
    /**
     * 地址区域描述
     */
    private String area;
    /**
     * 详细地址描述
     */
    private String address;
    /**
     * 是否默认地址
     */
    private Integer isDefault;
    /**
     * 添加时间
     */
    private Date addTime;

    /**
     * 地区信息
     */
    private Area areaInfo;

    /**
     * Primitive boolean that defaults to false; its accessors are named setSelect and isSelect
     * rather than after the field.
     */
    private boolean isSelect;


    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setAreaInfo(Area areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String toString() {
        return "Address(addressId=" + this.getAddressId() + ", userId=" + this.getUserId() + ", areaId=" + this.getAreaId() + ", name=" + this.getName() + ", telephone=" + this.getTelephone() + ", area=" + this.getArea() + ", address=" + this.getAddress() + ", isDefault=" + this.getIsDefault() + ", addTime=" + this.getAddTime() + ", areaInfo=" + this.getAreaInfo() + ", isSelect=" + this.isSelect() + ")";
    }

    public Long getAddressId() {
        return this.addressId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public Long getAreaId() {
        return this.areaId;
    }

    public String getName() {
        return this.name;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getArea() {
        return this.area;
    }

    public String getAddress() {
        return this.address;
    }

    public Integer getIsDefault() {
        return this.isDefault;
    }

    public Date getAddTime() {
        return this.addTime;
    }

    public Area getAreaInfo() {
        return this.areaInfo;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Uses the Area record only when it exists and has a nonzero id; otherwise it returns the area
     * text, which may itself be null. With province A, city B and district C, the result is ABC,
     * joined with no separator.
     */
    public String getAreaInfoString() {
        if (areaInfo == null || areaInfo.getAreaId() == null || areaInfo.getAreaId() == 0) {
            return area;
        }
        return areaInfo.getProvince() + areaInfo.getCity() + areaInfo.getDistrict();
    }

    /**
     * Returns null when the detail line is null, rather than the area alone. Otherwise the area
     * string comes first, so area ABC and address X give ABCX.
     */
    public String getFullAddressString() {
        if (address != null) {
            return getAreaInfoString() + address;
        }
        return null;
    }
}
