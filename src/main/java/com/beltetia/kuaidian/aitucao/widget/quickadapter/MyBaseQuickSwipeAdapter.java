package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.a.c;
import com.daimajia.swipe.b.b;

import java.util.List;

/**
 * 带滑动选项的列表适配器
 */

public abstract class MyBaseQuickSwipeAdapter<T, K extends BaseViewHolder> extends MyBaseQuickAdapter<T, K> implements com.daimajia.swipe.b.a, b {
    public c swipeItemManager = new c(this);

    public MyBaseQuickSwipeAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * The parent's initLoadMoreView is private, so this does not replace it: the parent
     * constructor still installs CustomLoadMoreView, and this runs only when called directly.
     */
    public void initLoadMoreView() {
        swipeItemManager.a();
    }

    /**
     * 先把条目交给滑动管理器绑定, 再由子类填充内容
     */
    @Override
    protected final void convert(K holder, T item) {
        // convert is final, so subclasses fill items only through convertSwipeItem and this call
        // cannot be skipped.
        swipeItemManager.a(holder.itemView, holder.getAdapterPosition());
        convertSwipeItem(holder, getSwipeLayout(holder), item);
    }

    protected SwipeLayout getSwipeLayout(K holder) {
        // Throws ClassCastException unless the view whose id is a(position) is a SwipeLayout.
        return (SwipeLayout) holder.getView(a(holder.getAdapterPosition()));
    }

    protected abstract void convertSwipeItem(K holder, SwipeLayout swipeLayout, T item);
}
