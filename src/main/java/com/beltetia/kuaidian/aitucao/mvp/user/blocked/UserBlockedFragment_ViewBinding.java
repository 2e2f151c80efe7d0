/*
 * Binds the fragment's recycler view field to the view with the matching id in the given root, and
 * clears it on unbind. A missing or wrongly typed view makes the constructor throw, and a second
 * unbind throws because the target has already been cleared.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserBlockedFragment_ViewBinding implements Unbinder {
  private UserBlockedFragment target;

  @UiThread
  public UserBlockedFragment_ViewBinding(UserBlockedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_blocked_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBlockedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the fragment's reference to the view.
    target.mRecyclerView = null;
  }
}
