package com.beltetia.kuaidian.aitucao.mvp.props.item;

import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The "more" row after a long category in the overview; it opens the list of that category.
 */
@Getter
@AllArgsConstructor
public class PropsMoreEntity implements MultiItemEntity {

    private Long propsCateId;

    @Override
    public int getItemType() {
        return PropsItemType.MORE.ordinal();
    }
}
