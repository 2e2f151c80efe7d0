/*
 * Connects GoodsFragment's recycler view and title bar fields to views in the inflated layout, and
 * clears them on unbind. Both views must be present with the expected types, or construction
 * fails. unbind nulls the stored target first, so a second unbind throws instead of clearing the
 * fields twice.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
  }

  @Override
  @CallSuper public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
