/*
 * Describes one goods category as shown in a selectable list, combining data fields (id, name,
 * image, time, type, status) with view state: the selected flag, an int icon value and a flag for
 * the "全部" entry. Through ResetDialogItem it exposes cateId as the selection key via getSelectId.
 * The remaining members are plain accessors, and toString prints every field.
 */
package com.beltetia.kuaidian.aitucao.data.entity.goods;

import com.beltetia.kuaidian.aitucao.widget.dialog.option.ResetDialogItem;

import java.util.Date;

/**
 * 商品分类
 */

public class GoodsCate implements ResetDialogItem {
    /**
     * 分类id
     */
    private Long cateId;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 分类图片
     */
    private String imgPath;
    /**
     * 添加时间
     */
    private java.util.Date addTime;
    /**
     * 分类类型
     */
    private Integer type;
    /**
     * 分类状态
     */
    private Integer status;
    /**
     * 分类筛选页选中状态
     */
    private boolean isSelected;
    /**
     * icon
     */
    private int iconRes;
    /**
     * "全部"字段
     */
    private boolean isAll;

    /**
     * Auto-unboxes cateId into a primitive long, so cateId must be set before this is called or a
     * NullPointerException is thrown.
     */
    @Override
    public long getSelectId() {
        return this.cateId;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setCateId(Long cateId) {
        this.cateId = cateId;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only flips the local flag; keeping one or many entries selected is left to whoever holds the
     * list.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes the view-state fields, so two objects with the same category data can print
        // differently after selection changes.
        return "GoodsCate(cateId=" + this.getCateId() + ", name=" + this.getName() + ", imgPath=" + this.getImgPath() + ", addTime=" + this.getAddTime() + ", type=" + this.getType() + ", status=" + this.getStatus() + ", isSelected=" + this.isSelected() + ", iconRes=" + this.getIconRes() + ", isAll=" + this.isAll() + ")";
    }

    public Long getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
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

    public boolean isSelected() {
        return isSelected;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isAll() {
        return isAll;
    }
}
