/*
 * Binds the four views of PropsMyFragment from its inflated layout and clears them on unbind.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, naming the field in
 * the error.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.error.EmptyView;
import com.beltetia.kuaidian.aitucao.mvp.common.error.ErrorView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PropsMyFragment_ViewBinding implements Unbinder {
  private PropsMyFragment fragment;

  /**
   * Called with the fragment's root view; all four views must be present in
   * R.layout.fragment_props.
   */
  @UiThread
  public PropsMyFragment_ViewBinding(PropsMyFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_props_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    fragment.mPropRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_props_recycler_view, "field 'mPropRecyclerView'", RecyclerView.class);
    fragment.mErrorView = Utils.findRequiredViewAsType(source, R.id.fragment_props_error_view, "field 'mErrorView'", ErrorView.class);
    fragment.mEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_props_empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsMyFragment fragment = this.fragment;
    // Unbinding is allowed only once; a second call throws because the fragment reference has
    // already been cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTitleBar = null;
    fragment.mPropRecyclerView = null;
    fragment.mErrorView = null;
    fragment.mEmptyView = null;
  }
}
