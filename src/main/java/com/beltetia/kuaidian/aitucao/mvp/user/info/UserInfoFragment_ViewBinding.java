/*
 * Wires the views of a user-info fragment layout into that fragment's fields, and later clears
 * them. The constructor looks up each view by id under the given root and assigns it to the
 * matching field. unbind drops its own reference to the fragment and sets the same eight fields
 * back to null. The fields are usable only between construction and unbind, and unbind can succeed
 * just once per instance.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormSelectItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is what appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_user_img, "field 'mUserImg'", ImageView.class);
    target.mNameItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_name_item, "field 'mNameItem'", FormSelectItem.class);
    target.mSexItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_sex_item, "field 'mSexItem'", FormSelectItem.class);
    target.mAreaItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_area_item, "field 'mAreaItem'", FormSelectItem.class);
    target.mSignNameItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_sign_name_item, "field 'mSignNameItem'", FormTextItem.class);
    target.mRankItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_rank_item, "field 'mRankItem'", FormTextItem.class);
    target.mRegTimeItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_reg_time_item, "field 'mRegTimeItem'", FormTextItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy is what is used to null them.
    this.target = null;

    target.mTitleBar = null;
    target.mUserImg = null;
    target.mNameItem = null;
    target.mSexItem = null;
    target.mAreaItem = null;
    target.mSignNameItem = null;
    target.mRankItem = null;
    target.mRegTimeItem = null;
  }
}
