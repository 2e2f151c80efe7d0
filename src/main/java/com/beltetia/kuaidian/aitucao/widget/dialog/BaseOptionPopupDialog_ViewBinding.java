/*
 * Binds the option panel's RecyclerView into its field and releases it again: the constructor
 * looks the view up in source, and unbind nulls both the field and the held target.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BaseOptionPopupDialog_ViewBinding implements Unbinder {
  private BaseOptionPopupDialog target;

  @UiThread
  public BaseOptionPopupDialog_ViewBinding(BaseOptionPopupDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_option_popup_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionPopupDialog target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
