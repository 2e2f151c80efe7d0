/*
 * Binds ChatFragment's title bar, recycler view and comment view from an inflated root, and clears
 * them on unbind. The constructor fills the three fields, and unbind nulls them and can succeed
 * only once.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment fragment;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws, naming the field, if an id is missing from source or its view
    // has another type. The layout must therefore contain all three ids.
    fragment.mTitleBar = Utils.findRequiredViewAsType(source, R.id.recycler_item_message_chat_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chat_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mCommentView = Utils.findRequiredViewAsType(source, R.id.recycler_item_message_chat_comment_view, "field 'mCommentView'", CommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment fragment = this.fragment;
    // this.fragment acts as the bound flag. After the first unbind it is null, so a second call
    // throws. The local copy keeps the target reachable for the resets below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTitleBar = null;
    fragment.mRecyclerView = null;
    fragment.mCommentView = null;
  }
}
