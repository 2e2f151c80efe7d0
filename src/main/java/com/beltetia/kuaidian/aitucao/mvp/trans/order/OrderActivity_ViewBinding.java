/*
 * Binds OrderActivity's title bar, tab layout and view pager from its root view, and nulls them on
 * unbind. Each lookup fails through findRequiredViewAsType if its id is missing or names a view of
 * the wrong type. unbind can run only once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_order_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_order_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
