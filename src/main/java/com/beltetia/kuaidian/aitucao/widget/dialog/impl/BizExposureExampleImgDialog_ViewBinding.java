/*
 * Finds the pager, indicator and title views of a BizExposureExampleImgDialog by id in the
 * inflated layout and stores them on its fields. unbind nulls these fields so the dialog no longer
 * holds the views.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.Indicator;
import com.beltetia.kuaidian.aitucao.R;

public class BizExposureExampleImgDialog_ViewBinding implements Unbinder {
  private BizExposureExampleImgDialog target;

  @UiThread
  public BizExposureExampleImgDialog_ViewBinding(BizExposureExampleImgDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout and the dialog's field types must match.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_biz_exposure_example_img_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.dialog_biz_exposure_example_img_indicator, "field 'mIndicator'", Indicator.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_biz_exposure_example_img_title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureExampleImgDialog target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mTitleText = null;
  }
}
