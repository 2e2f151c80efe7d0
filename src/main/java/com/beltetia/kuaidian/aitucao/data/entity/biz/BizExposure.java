/*
 * An exposure as lists and pages receive it, with its category, platform, shop and author. It can
 * be passed as a page argument.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.router.PageParam;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 曝光; shown as an EXPOSURE item.
 */
@Getter
@Setter
@ToString
public class BizExposure implements MultiItemEntity, PageParam {
    private long exposureId;
    private Long shopId;
    private String content;
    /**
     * The content with <em> markers, in the form HighlightParser renders.
     */
    private String highlightedContent;
    private String imgPath;
    private Date addTime;
    private int status;
    private int approvalStatus;
    private BizCategory cateInfo;
    private BizPlatform platformInfo;
    private BizShop shopInfo;
    private UserPublicInfo userInfo;

    @Override
    public int getItemType() {
        // The item type is BizItemType.EXPOSURE's position in that enum, so reordering the enum
        // changes this row's type number.
        return BizItemType.EXPOSURE.ordinal();
    }
}
