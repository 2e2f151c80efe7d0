/*
 * Finds the six views the header uses in the inflated source view and stores them in the header's
 * fields. unbind clears those fields and the target, so the header no longer holds the views.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PostLabelFilterHeaderView_ViewBinding implements Unbinder {
  private PostLabelFilterHeaderView target;

  @UiThread
  public PostLabelFilterHeaderView_ViewBinding(PostLabelFilterHeaderView target, View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView with no type check, while the image view
    // and check box are checked against their class; a missing id throws an error naming the
    // quoted field.
    target.mCurrLabelWrap = Utils.findRequiredView(source, R.id.header_post_label_filter_curr_label_wrap, "field 'mCurrLabelWrap'");
    target.mCurrLabelImg = Utils.findRequiredViewAsType(source, R.id.header_post_label_filter_curr_label_img, "field 'mCurrLabelImg'", ImageView.class);
    target.mCurrLabelStatusView = Utils.findRequiredView(source, R.id.header_post_label_filter_curr_status_img, "field 'mCurrLabelStatusView'");
    target.mCheckAllWrap = Utils.findRequiredView(source, R.id.header_post_label_filter_check_all_wrap, "field 'mCheckAllWrap'");
    target.mCheckAllBox = Utils.findRequiredViewAsType(source, R.id.header_post_label_filter_check_box, "field 'mCheckAllBox'", CheckBox.class);
    target.mCurrentLabelView = Utils.findRequiredView(source, R.id.header_post_label_filter_current_label_layout, "field 'mCurrentLabelView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostLabelFilterHeaderView target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrLabelWrap = null;
    target.mCurrLabelImg = null;
    target.mCurrLabelStatusView = null;
    target.mCheckAllWrap = null;
    target.mCheckAllBox = null;
    target.mCurrentLabelView = null;
  }
}
