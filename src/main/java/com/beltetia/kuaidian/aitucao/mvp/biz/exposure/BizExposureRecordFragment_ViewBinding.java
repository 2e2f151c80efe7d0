/*
 * Binds the fragment's RecyclerView field to the view with the matching id in the source view, and
 * clears it again on unbind. The lookup fails if that view is missing or is not a RecyclerView.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizExposureRecordFragment_ViewBinding implements Unbinder {
  private BizExposureRecordFragment target;

  @UiThread
  public BizExposureRecordFragment_ViewBinding(BizExposureRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_record_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureRecordFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
