/*
 * Puts the fragment's RecyclerView into PostHCCollectFragment.mRecyclerView by id, failing if it
 * is missing or mistyped, and clears it again when unbind runs.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PostHCCollectFragment_ViewBinding implements Unbinder {
  private PostHCCollectFragment target;

  @UiThread
  public PostHCCollectFragment_ViewBinding(PostHCCollectFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view cannot be found or cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_hc_collect_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostHCCollectFragment target = this.target;
    // Unbinding twice throws; the stored target is cleared before the field is set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
