/*
 * Abstract base for sectioned list adapters; it passes 0 for both the item and header layout ids,
 * and a null data list, to the parent.
 */
package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 带分组的列表适配器
 */

public abstract class MyBaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {
    protected MyBaseSectionQuickAdapter() {
        super(0, 0, null);
    }
}
