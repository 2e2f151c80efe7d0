/*
 * Binds the title bar's search link and post-exposure button from its layout by id, then clears
 * them on unbind. A missing id fails at bind time.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizIndexTitleBar_ViewBinding implements Unbinder {
  private BizIndexTitleBar target;

  @UiThread
  public BizIndexTitleBar_ViewBinding(BizIndexTitleBar target, View source) {
    this.target = target;

    target.mSearchLink = Utils.findRequiredView(source, R.id.title_bar_biz_index_search_link_wrap, "field 'mSearchLink'");
    target.mPostExposureBtn = Utils.findRequiredView(source, R.id.title_bar_biz_index_post_btn, "field 'mPostExposureBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizIndexTitleBar target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLink = null;
    target.mPostExposureBtn = null;
  }
}
