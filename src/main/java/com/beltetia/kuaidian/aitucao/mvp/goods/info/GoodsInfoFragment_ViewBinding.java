/*
 * Connects GoodsInfoFragment's view fields to the views in its layout and later releases them. The
 * constructor looks up each view by id in the given root, checking its type where the field is not
 * a plain View. unbind sets every field back to null. unbind may run only once, after which this
 * object is spent.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.HtmlContentWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the bindings as cleared.
   */
  private GoodsInfoFragment target;

  @UiThread
  public GoodsInfoFragment_ViewBinding(GoodsInfoFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw an exception naming the field when the id is missing from
    // source. A layout change that drops one of these ids therefore breaks binding at once rather
    // than later with a null view.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_name_text, "field 'mNameText'", TextView.class);
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_point_text, "field 'mPointText'", TextView.class);
    target.mSaleNumText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_sale_num_text, "field 'mSaleNumText'", TextView.class);
    // Button and wrapper fields are typed as View, so no type check is made for them.
    target.mPurchaseBtn = Utils.findRequiredView(source, R.id.fragment_goods_info_purchase_btn, "field 'mPurchaseBtn'");
    target.mOwnerWrap = Utils.findRequiredView(source, R.id.fragment_goods_info_owner_wrap, "field 'mOwnerWrap'");
    target.mOwnerRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_owner_recycler_view, "field 'mOwnerRecyclerView'", RecyclerView.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.header_goods_info_banner_pager, "field 'mBannerViewPager'", ViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.header_goods_info_banner_indicator, "field 'mBannerIndicator'", com.shizhefei.view.indicator.FixedIndicatorView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_web_view, "field 'mWebView'", HtmlContentWebView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info_description_text, "field 'mDescriptionText'", TextView.class);
    target.mRecommendBtn = Utils.findRequiredView(source, R.id.fragment_goods_info_recommend_btn, "field 'mRecommendBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping references to views that no longer
    // belong to a live layout.
    target.mTitleBar = null;
    target.mNameText = null;
    target.mPointText = null;
    target.mSaleNumText = null;
    target.mPurchaseBtn = null;
    target.mOwnerWrap = null;
    target.mOwnerRecyclerView = null;
    target.mBannerViewPager = null;
    target.mBannerIndicator = null;
    target.mWebView = null;
    target.mDescriptionText = null;
    target.mRecommendBtn = null;
  }
}
