/*
 * Binds GoodsTitleBar.mSearchLink to its layout view by id for ButterKnife and clears it on
 * unbind. findRequiredView fails if the id is missing.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class GoodsTitleBar_ViewBinding implements Unbinder {
  private GoodsTitleBar target;

  @UiThread
  public GoodsTitleBar_ViewBinding(GoodsTitleBar target, View source) {
    this.target = target;

    target.mSearchLink = Utils.findRequiredView(source, R.id.title_bar_goods_index_search_link_wrap, "field 'mSearchLink'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTitleBar target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLink = null;
  }
}
