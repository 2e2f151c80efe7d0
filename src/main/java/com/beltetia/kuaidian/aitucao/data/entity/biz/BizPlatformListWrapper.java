/*
 * Wraps a whole platform list as one row of a multi-type list, reporting the PLATFORM view type,
 * ordinal 0.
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
public class BizPlatformListWrapper implements MultiItemEntity {
    private List<BizPlatform> platformList;

    @Override
    public int getItemType() {
        return BizItemType.PLATFORM.ordinal();
    }
}
