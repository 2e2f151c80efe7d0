/*
 * Looks up the title bar's child views by id inside a source view, stores them in
 * DefaultTitleBar's fields, and later clears them again. The constructor does all lookups at once.
 * unbind releases the target and nulls each field, and it may run only once.
 */
package com.beltetia.kuaidian.aitucao.widget.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class DefaultTitleBar_ViewBinding implements Unbinder {
  private DefaultTitleBar target;

  @UiThread
  public DefaultTitleBar_ViewBinding(DefaultTitleBar target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source; the AsType variant also throws
    // when the view it finds is not of the given class.
    target.mTitleBarLeftWrap = Utils.findRequiredView(source, R.id.title_bar_base_frame_left_wrap, "field 'mTitleBarLeftWrap'");
    target.mTitleRightWrap = Utils.findRequiredView(source, R.id.title_bar_base_frame_right_wrap, "field 'mTitleRightWrap'");
    target.mTitleTitleText = Utils.findRequiredViewAsType(source, R.id.title_bar_base_frame_title_text, "field 'mTitleTitleText'", TextView.class);
    target.mTitleIconImage = Utils.findRequiredViewAsType(source, R.id.title_bar_base_frame_title_icon_img, "field 'mTitleIconImage'", ImageView.class);
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_bar_base_frame_left_icon, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_base_frame_right_icon, "field 'mTitleRightImage'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.title_bar_base_frame_right_text, "field 'mRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultTitleBar target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLeftWrap = null;
    target.mTitleRightWrap = null;
    target.mTitleTitleText = null;
    target.mTitleIconImage = null;
    target.mTitleLeftImage = null;
    target.mTitleRightImage = null;
    target.mRightText = null;
  }
}
