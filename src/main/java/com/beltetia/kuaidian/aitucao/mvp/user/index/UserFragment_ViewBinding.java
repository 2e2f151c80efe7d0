/*
 * Binds the three views that UserFragment marks with @BindView. The constructor looks up the two
 * function grids and the header view by id in the inflated root and assigns them to the fragment.
 * unbind clears those fields and makes this binder unusable afterwards.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // type, so the layout must provide both RecyclerViews and the UserHeaderView.
    target.mCoreFuncRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_core_function_recycler_view, "field 'mCoreFuncRecyclerView'", RecyclerView.class);
    target.mNormalFuncRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_normal_function_recycler_view, "field 'mNormalFuncRecyclerView'", RecyclerView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_user_header_view, "field 'mHeaderView'", UserHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoreFuncRecyclerView = null;
    target.mNormalFuncRecyclerView = null;
    target.mHeaderView = null;
  }
}
