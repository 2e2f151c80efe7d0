/*
 * Connects the filter fragment's title bar, recycler view and header view to the matching views in
 * the inflated source view. unbind clears those fields again and drops the fragment reference.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PostLabelFilterFragment_ViewBinding implements Unbinder {
  private PostLabelFilterFragment target;

  @UiThread
  public PostLabelFilterFragment_ViewBinding(PostLabelFilterFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_label_filer_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_label_filer_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_post_label_filer_header_view, "field 'mHeaderView'", PostLabelFilterHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostLabelFilterFragment target = this.target;
    // A second unbind throws, because the first call already dropped the target; the fields are
    // set to null so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mHeaderView = null;
  }
}
