/*
 * Binds the shop fragment's result list by id and type, and clears it on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizSearchShopFragment_ViewBinding implements Unbinder {
  private BizSearchShopFragment target;

  @UiThread
  public BizSearchShopFragment_ViewBinding(BizSearchShopFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizSearchShopFragment target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
