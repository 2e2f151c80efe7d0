/*
 * Assigns the sort-option RecyclerView of a GoodsSortOptionDialog from the inflated layout and
 * nulls it on unbind. initRecyclerView reads this field, so binding must happen first.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class GoodsSortOptionDialog_ViewBinding implements Unbinder {
  private GoodsSortOptionDialog target;

  @UiThread
  public GoodsSortOptionDialog_ViewBinding(GoodsSortOptionDialog target, View source) {
    this.target = target;

    // Throws an exception naming mRecyclerView if the id is missing or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_goods_sort_filter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
