/*
 * Connects UserHeaderView's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id under source and writes the result straight into the
 * target's package-visible fields. unbind nulls those same fields and forgets the target, so it
 * works once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserHeaderView_ViewBinding implements Unbinder {
  private UserHeaderView target;

  @UiThread
  public UserHeaderView_ViewBinding(UserHeaderView target, View source) {
    // The target is kept so unbind can clear exactly the fields set here.
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view is not of the
    // requested type, Utils fails with an exception naming the field. The layout and this field
    // list must therefore stay in step.
    target.mCheckInBtn = Utils.findRequiredViewAsType(source, R.id.header_user_index_check_in_btn, "field 'mCheckInBtn'", ImageView.class);
    target.mAuthSwitchBtn = Utils.findRequiredViewAsType(source, R.id.header_user_index_auth_switch_btn, "field 'mAuthSwitchBtn'", ImageView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.header_user_index_user_img, "field 'mUserImg'", ImageView.class);
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.header_user_index_sex_img, "field 'mSexImg'", ImageView.class);
    target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.header_user_index_user_name_text, "field 'mNickNameText'", TextView.class);
    target.mRankText = Utils.findRequiredViewAsType(source, R.id.header_user_index_user_rank_text, "field 'mRankText'", TextView.class);
    target.mRankImg = Utils.findRequiredViewAsType(source, R.id.header_user_index_user_rank_img, "field 'mRankImg'", ImageView.class);
    target.mRankLabelText = Utils.findRequiredViewAsType(source, R.id.header_user_index_user_rank_label_text, "field 'mRankLabelText'", TextView.class);
    // The wrap views are bound as plain View, with no type check.
    target.mFunsWrap = Utils.findRequiredView(source, R.id.header_user_index_user_funs_num_wrap, "field 'mFunsWrap'");
    target.mFunsText = Utils.findRequiredViewAsType(source, R.id.header_user_index_user_funs_num_text, "field 'mFunsText'", TextView.class);
    target.mActiveDayWrap = Utils.findRequiredView(source, R.id.header_user_index_active_day_wrap, "field 'mActiveDayWrap'");
    target.mActiveDayText = Utils.findRequiredViewAsType(source, R.id.header_user_index_active_day_text, "field 'mActiveDayText'", TextView.class);
    target.mSignText = Utils.findRequiredViewAsType(source, R.id.header_user_index_sign_name_text, "field 'mSignText'", TextView.class);
    target.mExpWrap = Utils.findRequiredView(source, R.id.header_user_index_exp_wrap, "field 'mExpWrap'");
    target.mExpImg = Utils.findRequiredViewAsType(source, R.id.header_user_index_exp_img, "field 'mExpImg'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Subclasses
   * overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any header method that touches these fields would throw NullPointerException.
    target.mCheckInBtn = null;
    target.mAuthSwitchBtn = null;
    target.mUserImg = null;
    target.mSexImg = null;
    target.mNickNameText = null;
    target.mRankText = null;
    target.mRankImg = null;
    target.mRankLabelText = null;
    target.mFunsWrap = null;
    target.mFunsText = null;
    target.mActiveDayWrap = null;
    target.mActiveDayText = null;
    target.mSignText = null;
    target.mExpWrap = null;
    target.mExpImg = null;
  }
}
