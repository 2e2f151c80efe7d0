/*
 * Binds the activity's pager and tab title bar fields to views in its layout and nulls them on
 * unbind. Each lookup fails if the id is missing or the view has another type. Unbind clears the
 * target reference first, so calling unbind twice throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.TabTitleBar;

public class UserBlockedActivity_ViewBinding implements Unbinder {
  private UserBlockedActivity target;

  @UiThread
  public UserBlockedActivity_ViewBinding(UserBlockedActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or of the
    // wrong class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_user_blocked_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_user_blocked_title_bar, "field 'mTabTitleBar'", TabTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBlockedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabTitleBar = null;
  }
}
