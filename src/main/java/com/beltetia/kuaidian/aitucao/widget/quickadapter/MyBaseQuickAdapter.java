/*
 * Base for single-layout list adapters. Both constructors install a CustomLoadMoreView right after
 * the parent constructor runs, so every subclass gets the same load-more footer whether or not it
 * supplies initial data.
 */
package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 使用自定义加载更多视图的列表适配器
 */

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public MyBaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        initLoadMoreView();
    }

    public MyBaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        initLoadMoreView();
    }

    private void initLoadMoreView() {
        setLoadMoreView(new CustomLoadMoreView());
    }
}
