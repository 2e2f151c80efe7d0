/*
 * Stand-in for BaseRecyclerViewAdapterHelper's (2.x API) IExpandable: an item whose sub items
 * the adapter inserts below it when expanded (BaseQuickAdapter.expand/collapse/expandAll).
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** The depth of the item in its tree, 0 for top items. */
    int getLevel();
}
