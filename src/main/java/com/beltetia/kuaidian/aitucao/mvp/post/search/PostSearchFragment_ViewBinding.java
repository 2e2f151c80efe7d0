/*
 * Binds PostSearchFragment's recycler view to its layout id and clears it again on unbind. The
 * lookup fails if the view is missing or has another type. A second unbind throws because target
 * is already null.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PostSearchFragment_ViewBinding implements Unbinder {
  private PostSearchFragment target;

  @UiThread
  public PostSearchFragment_ViewBinding(PostSearchFragment target, View source) {
    this.target = target;

    // A missing view or a wrong view type raises an error naming mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSearchFragment target = this.target;
    // This check rejects any unbind call after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
