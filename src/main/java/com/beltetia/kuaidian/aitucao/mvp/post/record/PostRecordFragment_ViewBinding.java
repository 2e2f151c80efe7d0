/*
 * Binds the record fragment's RecyclerView from its root view and clears it on unbind. The lookup
 * throws if the id is missing or the view is not a RecyclerView.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PostRecordFragment_ViewBinding implements Unbinder {
  private PostRecordFragment target;

  @UiThread
  public PostRecordFragment_ViewBinding(PostRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.fragment_post_record_recycler_view,
            "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostRecordFragment target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
