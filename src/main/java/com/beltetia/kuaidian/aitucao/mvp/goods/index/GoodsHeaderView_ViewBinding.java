/*
 * Connects GoodsHeaderView to its inflated layout for ButterKnife. The constructor looks up each
 * view by id in source and assigns it to the matching field, and unbind sets those fields back to
 * null. findRequiredViewAsType also casts to the given class, and both lookups fail when the id is
 * absent, naming the quoted field in the error. A binder can be unbound only once, and a second
 * call throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.beltetia.kuaidian.aitucao.R;

public class GoodsHeaderView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, and null afterwards marks the binding as cleared.
   */
  private GoodsHeaderView target;

  @UiThread
  public GoodsHeaderView_ViewBinding(GoodsHeaderView target, View source) {
    this.target = target;

    target.mWindowLayout = Utils.findRequiredViewAsType(source, R.id.header_goods_index_window_layout, "field 'mWindowLayout'", GridLayout.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.header_goods_index_banner_pager, "field 'mBannerViewPager'", ViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.header_goods_index_banner_indicator, "field 'mBannerIndicator'", FixedIndicatorView.class);
    // The two filter wrappers are plain View fields, so their lookups need no cast.
    target.mCateFilterWrap = Utils.findRequiredView(source, R.id.header_goods_index_cate_filter_wrap, "field 'mCateFilterWrap'");
    target.mCateFilterIcon = Utils.findRequiredViewAsType(source, R.id.header_goods_index_filter_icon, "field 'mCateFilterIcon'", ImageView.class);
    target.mCateFilterText = Utils.findRequiredViewAsType(source, R.id.header_goods_index_filter_text, "field 'mCateFilterText'", TextView.class);
    target.mSortFilterWrap = Utils.findRequiredView(source, R.id.header_goods_index_sort_filter_wrap, "field 'mSortFilterWrap'");
    target.mSortText = Utils.findRequiredViewAsType(source, R.id.header_goods_index_sort_text, "field 'mSortText'", TextView.class);
    target.mMarqueeText = Utils.findRequiredViewAsType(source, R.id.header_goods_index_board_text, "field 'mMarqueeText'", TextView.class);
    target.mExchangeNumText = Utils.findRequiredViewAsType(source, R.id.header_goods_index_exchange_num_text, "field 'mExchangeNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHeaderView target = this.target;
    // Clearing target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the references to the header's child views.
    target.mWindowLayout = null;
    target.mBannerViewPager = null;
    target.mBannerIndicator = null;
    target.mCateFilterWrap = null;
    target.mCateFilterIcon = null;
    target.mCateFilterText = null;
    target.mSortFilterWrap = null;
    target.mSortText = null;
    target.mMarqueeText = null;
    target.mExchangeNumText = null;
  }
}
