/*
 * Describes a shop that serves both as a multi-type list row of view type SHOP and as a page
 * parameter.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizShop implements MultiItemEntity, PageParam {
    private Long shopId;
    private Long platformId;
    private Long claimUserId;
    private String name;
    private Long exposureNum;
    private Date addTime;
    private Integer type;
    private Integer status;
    private String platformName;
    private String platformImgPath;
    private BizShopPropsValue titleValue;
    private BizShopPropsValue subTitleValue;

    /**
     * Treats both null and 0 as unclaimed; the null check comes first because comparing with 0
     * unboxes the Long.
     */
    public boolean isClaim() {
        return claimUserId != null && claimUserId != 0;
    }

    @Override
    public int getItemType() {
        return BizItemType.SHOP.ordinal();
    }
}
