/*
 * Assigns the category grid RecyclerView of a GoodsCateOptionDialog from the inflated layout and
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

public class GoodsCateOptionDialog_ViewBinding implements Unbinder {
  private GoodsCateOptionDialog target;

  @UiThread
  public GoodsCateOptionDialog_ViewBinding(GoodsCateOptionDialog target, View source) {
    this.target = target;

    // Throws an exception naming mRecyclerView if the id is missing or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_goods_cate_filter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCateOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
