/*
 * Looks up the title text, list, close button and OK button by id in the source view and assigns
 * them to the activity's fields. Each lookup fails if its view is missing, and the typed ones also
 * fail on a wrong type. unbind nulls every field and the target reference.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizExposureSelectorActivity_ViewBinding implements Unbinder {
  private BizExposureSelectorActivity target;

  @UiThread
  public BizExposureSelectorActivity_ViewBinding(BizExposureSelectorActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.activity_biz_exposure_selector_title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_biz_exposure_selector_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Only click events are needed from the buttons, so they are bound as plain Views with no type
    // check.
    target.mCloseBtn = Utils.findRequiredView(source, R.id.activity_biz_exposure_selector_close_btn, "field 'mCloseBtn'");
    target.mOkBtn = Utils.findRequiredView(source, R.id.activity_biz_exposure_selector_ok_btn, "field 'mOkBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureSelectorActivity target = this.target;
    // A second unbind throws, since the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mCloseBtn = null;
    target.mOkBtn = null;
  }
}
