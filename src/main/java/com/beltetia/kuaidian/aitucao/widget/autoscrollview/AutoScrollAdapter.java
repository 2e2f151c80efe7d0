/*
 * Makes a finite list look endless: it reports Integer.MAX_VALUE items while the real count is
 * nonzero, and each adapter position is folded back onto a real item by modulo before bindItem
 * runs.
 */
package com.beltetia.kuaidian.aitucao.widget.autoscrollview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 自动滚动的列表Adapter，配合AutoScrollRecyclerView一起使用
 */
public abstract class AutoScrollAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  @Override public final void onBindViewHolder(VH holder, int position) {
    // With 3 real items, adapter position 7 binds real item 7 % 3 = 1.
    bindItem(holder, position % getRealItemCount());
  }

  public abstract void bindItem(VH holder, int realPosition);

  @Override public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
    super.onBindViewHolder(holder, position, payloads);
  }

  @Override public final int getItemCount() {
    return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
  }

  public abstract int getRealItemCount();
}
