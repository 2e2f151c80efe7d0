/*
 * Binds TelBindActivity's title bar field from the inflated layout and clears it on unbind; the
 * lookup is required, so a layout without that id fails while binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class TelBindActivity_ViewBinding implements Unbinder {
  private TelBindActivity target;

  @UiThread
  public TelBindActivity_ViewBinding(TelBindActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_tel_bind_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelBindActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
