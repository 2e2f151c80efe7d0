/*
 * Binds PropsFragment's title bar and recycler view to their layout ids and clears both again.
 * Each lookup fails if the view is missing or has another type. unbind nulls target first, so
 * calling it a second time throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PropsFragment_ViewBinding implements Unbinder {
  private PropsFragment target;

  @UiThread
  public PropsFragment_ViewBinding(PropsFragment target, View source) {
    this.target = target;

    // The quoted field names label the error raised when a view is missing or has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_props_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mPropRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_props_recycler_view, "field 'mPropRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsFragment target = this.target;
    // Any unbind call after the first one fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPropRecyclerView = null;
  }
}
