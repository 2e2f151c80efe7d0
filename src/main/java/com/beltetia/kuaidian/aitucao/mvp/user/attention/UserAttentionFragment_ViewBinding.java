/*
 * Binds the fragment's title bar and recycler view fields to views in its layout and clears them
 * again on unbind. The constructor looks up each view by id in the given root, and unbind nulls
 * the fields so the fragment no longer holds the views; a second unbind throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class UserAttentionFragment_ViewBinding implements Unbinder {
  private UserAttentionFragment target;

  @UiThread
  public UserAttentionFragment_ViewBinding(UserAttentionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_attention_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_attention_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
