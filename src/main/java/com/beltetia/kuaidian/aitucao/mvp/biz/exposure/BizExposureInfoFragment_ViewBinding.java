/*
 * Binds the eight views of the exposure detail layout into BizExposureInfoFragment's fields and
 * releases them again. The constructor looks up each view by id under the given root and checks
 * its class. Later, unbind nulls the same fields and drops the target, so a binding can be unbound
 * only once.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoHeaderView;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizExposureInfoFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It becomes null after unbind, which marks the binding as spent.
   */
  private BizExposureInfoFragment target;

  @UiThread
  public BizExposureInfoFragment_ViewBinding(BizExposureInfoFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_info_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_info_header_view, "field 'mHeaderView'", BizShopInfoHeaderView.class);
    // Each lookup throws if the id is absent or the view has another class, and the error message
    // names the field.
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.recycler_item_biz_exposure_user_img, "field 'mUserImg'", ImageView.class);
    target.mUserRankText = Utils.findRequiredViewAsType(source, R.id.recycler_item_biz_exposure_user_rank_text, "field 'mUserRankText'", TextView.class);
    target.mUserSexImg = Utils.findRequiredViewAsType(source, R.id.recycler_item_biz_exposure_user_sex_img, "field 'mUserSexImg'", ImageView.class);
    target.mExposureContentText = Utils.findRequiredViewAsType(source, R.id.recycler_item_biz_exposure_content_text, "field 'mExposureContentText'", TextView.class);
    target.mCateText = Utils.findRequiredViewAsType(source, R.id.recycler_item_biz_exposure_cate_text, "field 'mCateText'", RoundedTextView.class);
    target.mImageBox = Utils.findRequiredViewAsType(source, R.id.recycler_item_biz_exposure_image_box, "field 'mImageBox'", ImageBoxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureInfoFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the fragment object stays.
    target.mTitleBar = null;
    target.mHeaderView = null;
    target.mUserImg = null;
    target.mUserRankText = null;
    target.mUserSexImg = null;
    target.mExposureContentText = null;
    target.mCateText = null;
    target.mImageBox = null;
  }
}
