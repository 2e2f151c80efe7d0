/*
 * Binds the two views that UserFunsFragment marks with @BindView. The constructor looks each one
 * up by id in the inflated root and assigns it to the fragment, and unbind sets those fields back
 * to null.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.funs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class UserFunsFragment_ViewBinding implements Unbinder {
  private UserFunsFragment target;

  @UiThread
  public UserFunsFragment_ViewBinding(UserFunsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain both ids with these types.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_funs_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_funs_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFunsFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
