/*
 * A section-title list item for a multi-type adapter. Its item type is the ordinal of
 * ItemType.POST_LABEL_SECTION, so reordering that enum changes the number.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.bean;

import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title row in the label list ("显示标签", "我的标签").
 */
public class LabelHeader implements MultiItemEntity {
    private String name;

    public LabelHeader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return ItemType.POST_LABEL_SECTION.ordinal();
    }
}
