/*
 * Connects PostHCReplyFragment's three view fields to the views in its inflated layout, and clears
 * them again on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PostHCReplyFragment_ViewBinding implements Unbinder {
  private PostHCReplyFragment target;

  @UiThread
  public PostHCReplyFragment_ViewBinding(PostHCReplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change surfaces here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_reply_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_reply_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.fragment_post_reply_comment_view, "field 'mCommentView'", CommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostHCReplyFragment target = this.target;
    // A second unbind call fails fast, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are torn down.
    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mCommentView = null;
  }
}
