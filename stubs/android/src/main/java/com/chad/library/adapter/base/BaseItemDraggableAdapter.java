/*
 * Stand-in for BaseRecyclerViewAdapterHelper's (2.x API) BaseItemDraggableAdapter. The apps call
 * none of its drag or swipe members, so its rows behave as those of BaseQuickAdapter.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }
}
