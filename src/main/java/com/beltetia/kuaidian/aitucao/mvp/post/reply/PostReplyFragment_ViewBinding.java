/*
 * Binds the reply fragment's list, title bar and comment input from its root view into the
 * fragment's fields, and nulls them on unbind. Every lookup throws if an id is missing or its view
 * has another class, and the quoted text names the field in that error.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PostReplyFragment_ViewBinding implements Unbinder {
  private PostReplyFragment target;

  @UiThread
  public PostReplyFragment_ViewBinding(PostReplyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.fragment_post_reply_recycler_view,
            "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils
        .findRequiredViewAsType(source, R.id.fragment_post_reply_title_bar,
            "field 'mTitleBar'", DefaultTitleBar.class);
    target.mCommentView = Utils
        .findRequiredViewAsType(source, R.id.fragment_post_reply_comment_view,
            "field 'mCommentView'", CommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mCommentView = null;
  }
}
