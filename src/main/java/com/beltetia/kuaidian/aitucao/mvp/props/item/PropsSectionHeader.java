package com.beltetia.kuaidian.aitucao.mvp.props.item;

import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The header row of a props category in the shop, in the category's colour.
 */
@Getter
@AllArgsConstructor
public class PropsSectionHeader implements MultiItemEntity {

    private String title;
    private String subTitle;
    private int color;

    @Override
    public int getItemType() {
        return PropsItemType.SECTION.ordinal();
    }
}
