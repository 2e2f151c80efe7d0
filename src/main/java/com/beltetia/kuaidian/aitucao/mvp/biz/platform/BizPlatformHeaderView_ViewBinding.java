/*
 * Binds the header's shop list, exposure button and logo image from its layout by id, then clears
 * all three on unbind. A missing id or a wrong view type fails at bind time.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.autoscrollview.AutoScrollRecyclerView;

public class BizPlatformHeaderView_ViewBinding implements Unbinder {
  private BizPlatformHeaderView target;

  @UiThread
  public BizPlatformHeaderView_ViewBinding(BizPlatformHeaderView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_biz_platform_recycler_view, "field 'mRecyclerView'", AutoScrollRecyclerView.class);
    target.mExposureBtn = Utils.findRequiredView(source, R.id.header_biz_platform_exposure_btn, "field 'mExposureBtn'");
    target.mLogoImg = Utils.findRequiredViewAsType(source, R.id.header_biz_platform_logo_img, "field 'mLogoImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizPlatformHeaderView target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mExposureBtn = null;
    target.mLogoImg = null;
  }
}
