/*
 * Pairs a platform with its shop board entries as one list row whose view type is EXPOSURE_RANK,
 * ordinal 2.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizRankItem implements MultiItemEntity {
    private BizPlatform platform;
    private List<BizShopBoard> shopList;

    @Override
    public int getItemType() {
        return BizItemType.EXPOSURE_RANK.ordinal();
    }
}
