/*
 * Binds the fragment's recycler view to the view with that id in the given root, and clears it
 * again on unbind. The constructor throws if the view is missing or is not a RecyclerView. Unbind
 * throws if called a second time, since it nulls its target reference first.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserDefriendFragment_ViewBinding implements Unbinder {
  private UserDefriendFragment target;

  @UiThread
  public UserDefriendFragment_ViewBinding(UserDefriendFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message for a missing or mistyped view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_defriend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDefriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
