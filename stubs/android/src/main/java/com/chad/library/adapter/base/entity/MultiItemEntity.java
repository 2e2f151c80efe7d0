/*
 * Stand-in for BaseRecyclerViewAdapterHelper's (2.x API) MultiItemEntity: an item that names
 * its own view type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
