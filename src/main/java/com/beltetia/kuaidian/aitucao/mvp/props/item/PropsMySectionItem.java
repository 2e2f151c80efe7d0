package com.beltetia.kuaidian.aitucao.mvp.props.item;

import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The header row of a category of the user's own props, in the category's colour.
 */
@Getter
@AllArgsConstructor
public class PropsMySectionItem implements MultiItemEntity {

    private String title;
    private int color;

    @Override
    public int getItemType() {
        return PropsItemType.MY_SECTION.ordinal();
    }
}
