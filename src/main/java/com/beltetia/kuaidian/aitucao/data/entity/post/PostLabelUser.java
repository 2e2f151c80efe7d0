/*
 * Records a label owned by a user, shown as a POST_LABEL row in a multi-type list, with a
 * selection flag for the UI. Lombok @Data supplies the accessors and toString. The hand-written
 * equals and hashCode take precedence over Lombok's, so identity rests on userLabelId alone.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;

import java.util.Date;

import lombok.Data;

/**
 *
 * 用户标签说说
 *
 **/
@Data
public class PostLabelUser implements MultiItemEntity {

    private Long userLabelId;//用户标签ID

    private Long userId;//所属用户

    private Long postLabelId;//标签id

    private Long propsId;//道具id

    private Date addTime;//添加时间

    private Date expireTime;//到期时间

    private Integer sort;//排序

    private Integer type;//类型

    private Integer status;//状态 有效/过期/禁用

    private PostLabel labelInfo;//标签信息

    /**
     * Lombok names this boolean's accessors isSelected() and setSelected().
     */
    private boolean isSelected;

    @Override
    public int getItemType() {
        return ItemType.POST_LABEL.ordinal();
    }

    public static final int STATUS_ENABLE = 0;//有效
    public static final int STATUS_OVERDUE = 1;//过期
    public static final int STATUS_DISABLE = 2;//禁用

    /**
     * Only userLabelId is compared, so entries with matching ids are equal even if their label or
     * status differ, and two entries with null ids are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostLabelUser labelUser = (PostLabelUser) o;

        return userLabelId != null ? userLabelId.equals(labelUser.userLabelId) : labelUser.userLabelId == null;

    }

    @Override
    public int hashCode() {
        return userLabelId != null ? userLabelId.hashCode() : 0;
    }
}
