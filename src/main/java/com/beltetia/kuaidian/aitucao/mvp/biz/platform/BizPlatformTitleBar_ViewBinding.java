/*
 * Binds the title bar's two fields to views found by id in the given source, and clears them again
 * on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizPlatformTitleBar_ViewBinding implements Unbinder {
  private BizPlatformTitleBar target;

  @UiThread
  public BizPlatformTitleBar_ViewBinding(BizPlatformTitleBar target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // views.
    target.mSearchLink = Utils.findRequiredView(source, R.id.title_bar_biz_platform_search_link, "field 'mSearchLink'");
    target.mReturnBtn = Utils.findRequiredView(source, R.id.title_bar_biz_platform_return_wrap, "field 'mReturnBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizPlatformTitleBar target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLink = null;
    target.mReturnBtn = null;
  }
}
