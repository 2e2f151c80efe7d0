/*
 * Connects PictureSelectorView's RecyclerView field to the view with the matching id under source.
 * unbind clears that field again and marks the binding as used.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PictureSelectorView_ViewBinding implements Unbinder {
  private PictureSelectorView target;

  @UiThread
  public PictureSelectorView_ViewBinding(PictureSelectorView target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not a RecyclerView.
    target.mPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_picture_selector_recycler_view, "field 'mPictureRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelectorView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureRecyclerView = null;
  }
}
