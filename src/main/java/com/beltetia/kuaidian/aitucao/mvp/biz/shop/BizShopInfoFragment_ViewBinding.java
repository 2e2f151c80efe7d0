/*
 * Binds the shop fragment's list and title bar by id from the inflated view, and clears both on
 * unbind. Each lookup is required and type-checked, so a missing id or a wrong view type fails
 * when the binding is built.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizShopInfoFragment_ViewBinding implements Unbinder {
  private BizShopInfoFragment target;

  @UiThread
  public BizShopInfoFragment_ViewBinding(BizShopInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizShopInfoFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
