/*
 * Binds the ten views of the exposure form fragment's layout into that fragment's fields, then
 * clears them again. The constructor looks up each view by id under the given root and stores it
 * on the target. Later, unbind nulls the same fields and forgets the target, so it may run only
 * once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizExposureFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private BizExposureFragment target;

  @UiThread
  public BizExposureFragment_ViewBinding(BizExposureFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class. The quoted field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTemplateWrap = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_template_wrap, "field 'mTemplateWrap'", LinearLayout.class);
    target.mPlatformRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_recycler_view, "field 'mPlatformRecyclerView'", RecyclerView.class);
    // Kept as a plain View, so no class check is made for this button.
    target.mMorePlatformBtn = Utils.findRequiredView(source, R.id.fragment_biz_exposure_platform_more_btn, "field 'mMorePlatformBtn'");
    target.mPlatformFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_platform_name_form_item, "field 'mPlatformFormItem'", FormItem.class);
    target.mCategoryFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_category_form_item, "field 'mCategoryFormItem'", FormItem.class);
    target.mContentFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_content_form_item, "field 'mContentFormItem'", FormItem.class);
    target.mExampleBtn = Utils.findRequiredView(source, R.id.fragment_biz_exposure_example_img_btn, "field 'mExampleBtn'");
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_picture_selector, "field 'mPictureView'", PictureSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the fragment object itself lives
    // on.
    target.mTitleBar = null;
    target.mScrollView = null;
    target.mTemplateWrap = null;
    target.mPlatformRecyclerView = null;
    target.mMorePlatformBtn = null;
    target.mPlatformFormItem = null;
    target.mCategoryFormItem = null;
    target.mContentFormItem = null;
    target.mExampleBtn = null;
    target.mPictureView = null;
  }
}
