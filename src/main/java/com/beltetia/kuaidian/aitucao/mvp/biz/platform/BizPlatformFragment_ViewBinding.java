/*
 * Binds BizPlatformFragment's recycler view and title bar from the inflated layout by id, then
 * clears them on unbind. A missing id or a wrong view type fails when binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizPlatformFragment_ViewBinding implements Unbinder {
  private BizPlatformFragment target;

  @UiThread
  public BizPlatformFragment_ViewBinding(BizPlatformFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_platform_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_platform_title_bar, "field 'mTitleBar'", BizPlatformTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizPlatformFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
