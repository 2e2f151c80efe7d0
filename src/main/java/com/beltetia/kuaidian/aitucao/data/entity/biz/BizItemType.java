/*
 * Supplies list view types through the constant ordinals: PLATFORM is 0, SHOP 1, EXPOSURE_RANK 2
 * and EXPOSURE 3, so reordering the constants renumbers them.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

public enum BizItemType {
    PLATFORM,
    SHOP,
    EXPOSURE_RANK,
    EXPOSURE
}
