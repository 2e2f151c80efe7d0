/*
 * Looks up the locate screen's seven views in the given root view, stores them in the fragment's
 * fields, and releases them again on unbind. The constructor must run on the UI thread after the
 * layout is inflated. Unbind may run only once for each binding, because a second call finds the
 * target already cleared and throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.locate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class LocateFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as spent.
   */
  private LocateFragment target;

  @UiThread
  public LocateFragment_ViewBinding(LocateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.mTitleBar = Utils
        .findRequiredViewAsType(source, R.id.fragment_locate_title_bar, "field 'mTitleBar'",
            DefaultTitleBar.class);
    target.mMapLayer = Utils
        .findRequiredViewAsType(source, R.id.fragment_locate_map_layer, "field 'mMapLayer'",
            FrameLayout.class);
    target.mLocationText = Utils
        .findRequiredViewAsType(source, R.id.fragment_locate_location_text,
            "field 'mLocationText'", TextView.class);
    // mFocusView and mLocationWrap are kept as plain View, so only their presence is checked, not
    // their type.
    target.mFocusView = Utils.findRequiredView(source, R.id.fragment_locate_focus_btn, "field 'mFocusView'");
    target.mLocationWrapIndicateIcon = Utils.findRequiredViewAsType(source,
        R.id.fragment_locate_location_indicate_icon, "field 'mLocationWrapIndicateIcon'", ImageView.class);
    target.mLocationWrap = Utils.findRequiredView(source, R.id.fragment_locate_location_wrap, "field 'mLocationWrap'");
    target.mRecyclerView = Utils.findRequiredViewAsType
        (source, R.id.fragment_locate_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mMapLayer = null;
    target.mLocationText = null;
    target.mFocusView = null;
    target.mLocationWrapIndicateIcon = null;
    target.mLocationWrap = null;
    target.mRecyclerView = null;
  }
}
