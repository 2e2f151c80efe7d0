package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

/**
 * 带滑动选项的列表适配器
 */

public abstract class MyBaseQuickSwipeAdapter<T, K extends BaseViewHolder> extends MyBaseQuickAdapter<T, K> implements com.daimajia.swipe.interfaces.SwipeItemMangerInterface, SwipeAdapterInterface {
    public SwipeItemRecyclerMangerImpl swipeItemManager = new SwipeItemRecyclerMangerImpl(this);

    public MyBaseQuickSwipeAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * The parent's initLoadMoreView is private, so this does not replace it: the parent
     * constructor still installs CustomLoadMoreView, and this runs only when called directly.
     */
    public void initLoadMoreView() {
        swipeItemManager.closeAllItems();
    }

    @Override
    public void closeAllItems() {
        swipeItemManager.closeAllItems();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return getSwipeLayoutId(position);
    }

    /**
     * The id of the row's SwipeLayout.
     */
    public abstract int getSwipeLayoutId(int position);

    /**
     * 先把条目交给滑动管理器绑定, 再由子类填充内容
     */
    @Override
    protected final void convert(K holder, T item) {
        // convert is final, so subclasses fill items only through convert(holder, swipeLayout, item) and this call
        // cannot be skipped.
        swipeItemManager.bind(holder.itemView, holder.getAdapterPosition());
        convert(holder, getSwipeLayout(holder), item);
    }

    protected SwipeLayout getSwipeLayout(K holder) {
        // Throws ClassCastException unless the view whose id is getSwipeLayoutId(position) is a SwipeLayout.
        return (SwipeLayout) holder.getView(getSwipeLayoutResourceId(holder.getAdapterPosition()));
    }

    protected abstract void convert(K holder, SwipeLayout swipeLayout, T item);
}
