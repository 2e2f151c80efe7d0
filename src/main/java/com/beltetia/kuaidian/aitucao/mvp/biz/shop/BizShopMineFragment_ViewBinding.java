/*
 * Looks up the four required views of the shop fragment's layout by id and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizShopMineFragment_ViewBinding implements Unbinder {
  private BizShopMineFragment target;

  @UiThread
  public BizShopMineFragment_ViewBinding(BizShopMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field if the id is missing or the view has
    // another type, so the layout must contain all four views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_mine_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_mine_header_view, "field 'mHeaderView'", BizShopInfoHeaderView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizShopMineFragment target = this.target;
    // A second unbind throws because target was set to null on the first, and setting it to null
    // also drops this binding's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHeaderView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
