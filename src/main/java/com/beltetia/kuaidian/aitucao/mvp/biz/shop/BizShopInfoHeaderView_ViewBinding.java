/*
 * Binds each of the header view's ten child views by id from the given source view, and nulls them
 * all on unbind. Image and text fields are looked up with a type check and the rest as plain
 * views. Each lookup is required, so a missing id fails when the binding is built.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizShopInfoHeaderView_ViewBinding implements Unbinder {
  private BizShopInfoHeaderView target;

  @UiThread
  public BizShopInfoHeaderView_ViewBinding(BizShopInfoHeaderView target, View source) {
    this.target = target;

    target.mPlatformImg = Utils.findRequiredViewAsType(source, R.id.view_biz_shop_info_platform_img, "field 'mPlatformImg'", ImageView.class);
    target.mShopTitleLabelText = Utils.findRequiredViewAsType(source, R.id.view_biz_shop_info_title_label, "field 'mShopTitleLabelText'", TextView.class);
    target.mShopTitleText = Utils.findRequiredViewAsType(source, R.id.view_biz_shop_info_title_text, "field 'mShopTitleText'", TextView.class);
    target.mSubTitleImg = Utils.findRequiredViewAsType(source, R.id.view_biz_shop_info_sub_title_img, "field 'mSubTitleImg'", ImageView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.view_biz_shop_info_sub_title_text, "field 'mSubTitleText'", TextView.class);
    // The claimed marker, the claim block and the two buttons are plain Views, because the header
    // only toggles their visibility or listens for their clicks.
    target.mClaimView = Utils.findRequiredView(source, R.id.view_biz_shop_info_claim_text, "field 'mClaimView'");
    target.mExposureNumText = Utils.findRequiredViewAsType(source, R.id.view_biz_shop_info_exposure_num_text, "field 'mExposureNumText'", TextView.class);
    target.mClaimWrap = Utils.findRequiredView(source, R.id.header_biz_shop_claim_wrap, "field 'mClaimWrap'");
    target.mExposureBtn = Utils.findRequiredView(source, R.id.header_biz_shop_exposure_btn, "field 'mExposureBtn'");
    target.mClaimBtn = Utils.findRequiredView(source, R.id.header_biz_shop_claim_btn, "field 'mClaimBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizShopInfoHeaderView target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the header's references to its child views.
    target.mPlatformImg = null;
    target.mShopTitleLabelText = null;
    target.mShopTitleText = null;
    target.mSubTitleImg = null;
    target.mSubTitleText = null;
    target.mClaimView = null;
    target.mExposureNumText = null;
    target.mClaimWrap = null;
    target.mExposureBtn = null;
    target.mClaimBtn = null;
  }
}
