/*
 * Base for adapters whose rows come in several view types, each chosen per MultiItemEntity. The
 * only constructor installs a CustomLoadMoreView as the load-more footer as soon as the parent is
 * built, and onCreateViewHolder just passes through to the parent.
 */
package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多类型条目的列表适配器
 */

public abstract class MyBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    public MyBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
        initLoadMoreView();
    }

    private void initLoadMoreView() {
        setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
