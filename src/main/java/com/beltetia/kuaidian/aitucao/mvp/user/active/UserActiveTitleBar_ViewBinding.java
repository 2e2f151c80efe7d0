/*
 * Connects a UserActiveTitleBar to its title icon, left wrap and right wrap views found inside a
 * given source view, and detaches them later through butterknife's Unbinder. The constructor fills
 * the target's three fields, and unbind empties them, which may be done only once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserActiveTitleBar_ViewBinding implements Unbinder {
  private UserActiveTitleBar target;

  @UiThread
  public UserActiveTitleBar_ViewBinding(UserActiveTitleBar target, View source) {
    this.target = target;

    target.mTitleIconImg = Utils.findRequiredViewAsType(source, R.id.title_bar_user_active_title_icon_img, "field 'mTitleIconImg'", ImageView.class);
    target.mOptionWrap = Utils.findRequiredView(source, R.id.title_bar_user_active_right_wrap, "field 'mOptionWrap'");
    target.mReturnWrap = Utils.findRequiredView(source, R.id.title_bar_user_active_left_wrap, "field 'mReturnWrap'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActiveTitleBar target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it on
    // the next line before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleIconImg = null;
    target.mOptionWrap = null;
    target.mReturnWrap = null;
  }
}
