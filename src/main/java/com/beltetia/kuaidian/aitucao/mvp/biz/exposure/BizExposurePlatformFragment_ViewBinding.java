/*
 * Binds the title bar and grid of the platform picker layout into BizExposurePlatformFragment and
 * releases them again. unbind nulls both fields and the target, and a second call throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizExposurePlatformFragment_ViewBinding implements Unbinder {
  private BizExposurePlatformFragment target;

  @UiThread
  public BizExposurePlatformFragment_ViewBinding(BizExposurePlatformFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_platform_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_platform_recycler_view, "field 'mAllRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposurePlatformFragment target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAllRecyclerView = null;
  }
}
