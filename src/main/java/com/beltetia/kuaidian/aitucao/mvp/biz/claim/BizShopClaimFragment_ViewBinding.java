/*
 * Binds the claim fragment's nine view fields to views in its layout and clears them all on
 * unbind. The four plain View fields use findRequiredView. The rest use findRequiredViewAsType,
 * which throws at bind time when an id is missing or the view type differs.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoHeaderView;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextAreaItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizShopClaimFragment_ViewBinding implements Unbinder {
  private BizShopClaimFragment target;

  @UiThread
  public BizShopClaimFragment_ViewBinding(BizShopClaimFragment target, View source) {
    this.target = target;

    // The wrap views are the click targets that initData subscribes to, so the layout must provide
    // them.
    target.mLicenseUploadView = Utils.findRequiredView(source, R.id.fragment_biz_shop_claim_license_upload_wrap, "field 'mLicenseUploadView'");
    target.mLicenseUploadText = Utils.findRequiredView(source, R.id.fragment_biz_shop_claim_license_upload_name_text, "field 'mLicenseUploadText'");
    target.mLicenseUploadImg = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_claim_license_upload_img, "field 'mLicenseUploadImg'", ImageView.class);
    target.mAdminUploadView = Utils.findRequiredView(source, R.id.fragment_biz_shop_claim_admin_upload_wrap, "field 'mAdminUploadView'");
    target.mAdminUploadText = Utils.findRequiredView(source, R.id.fragment_biz_shop_claim_admin_upload_name_text, "field 'mAdminUploadText'");
    target.mAdminUploadImg = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_claim_admin_upload_img, "field 'mAdminUploadImg'", ImageView.class);
    target.mContentTextArea = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_claim_text_area, "field 'mContentTextArea'", FormTextAreaItem.class);
    // The header view must be bound before initListener hands it the shop.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_claim_header_view, "field 'mHeaderView'", BizShopInfoHeaderView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_claim_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizShopClaimFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment no longer holds any of these views.
    target.mLicenseUploadView = null;
    target.mLicenseUploadText = null;
    target.mLicenseUploadImg = null;
    target.mAdminUploadView = null;
    target.mAdminUploadText = null;
    target.mAdminUploadImg = null;
    target.mContentTextArea = null;
    target.mHeaderView = null;
    target.mTitleBar = null;
  }
}
