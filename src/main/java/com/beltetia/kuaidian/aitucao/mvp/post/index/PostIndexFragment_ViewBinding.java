/*
 * Connects PostIndexFragment's title bar and recycler fields to views in its layout, and clears
 * both on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PostIndexFragment_ViewBinding implements Unbinder {
  private PostIndexFragment target;

  @UiThread
  public PostIndexFragment_ViewBinding(PostIndexFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_index_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_index_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostIndexFragment target = this.target;
    // Unbinding twice fails here, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping destroyed views.
    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
