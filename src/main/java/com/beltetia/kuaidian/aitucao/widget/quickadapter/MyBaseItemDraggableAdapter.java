/*
 * Abstract base for draggable-item list adapters; it passes the parent a null data list, so the
 * adapter starts with no items.
 */
package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 带拖动选项的列表适配器
 */

public abstract class MyBaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {
    protected MyBaseItemDraggableAdapter() {
        super(null);
    }
}
