/*
 * Butter Knife binder that finds the fragment's title bar, recycler view and comment view by id in
 * the given root view and assigns them to its fields; unbind clears them again.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.CommentView;

public class PostInfoFragment_ViewBinding implements Unbinder {
  private PostInfoFragment target;

  @UiThread
  public PostInfoFragment_ViewBinding(PostInfoFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_info_title_bar, "field 'mTitleBar'", PostInfoTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_info_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.fragment_post_info_comment_view, "field 'mCommentView'", CommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInfoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mCommentView = null;
  }
}
