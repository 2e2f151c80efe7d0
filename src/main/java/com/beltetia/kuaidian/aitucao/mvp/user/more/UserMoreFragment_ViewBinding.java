/*
 * Connects UserMoreFragment's view fields to the views of its layout and later releases them. The
 * constructor looks up each field's view by id in the given root and assigns it to the fragment.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.StaticFormItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class UserMoreFragment_ViewBinding implements Unbinder {
  private UserMoreFragment fragment;

  @UiThread
  public UserMoreFragment_ViewBinding(UserMoreFragment fragment, View source) {
    this.fragment = fragment;

    // A required lookup throws, with a message naming the field, when the id is absent from
    // source. The AsType variant also casts, so the title bar and the phone and password rows must
    // be of their declared widget types.
    fragment.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_more_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    fragment.mInfoLinkItem = Utils.findRequiredView(source, R.id.fragment_user_more_info_link_item, "field 'mInfoLinkItem'");
    fragment.mAddressLinkItem = Utils.findRequiredView(source, R.id.fragment_user_more_address_link_item, "field 'mAddressLinkItem'");
    fragment.mTelLinkItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_more_tel_link_item, "field 'mTelLinkItem'", StaticFormItem.class);
    fragment.mPasswordLinkItem = Utils.findRequiredViewAsType(source, R.id.fragment_user_more_password_link_item, "field 'mPasswordLinkItem'", StaticFormItem.class);
    fragment.mAboutLinkItem = Utils.findRequiredView(source, R.id.fragment_user_more_about_link_item, "field 'mAboutLinkItem'");
    fragment.mReadmeLinkItem = Utils.findRequiredView(source, R.id.fragment_user_more_readme_link_item, "field 'mReadmeLinkItem'");
    fragment.mCheckUpdateLinkItem = Utils.findRequiredView(source, R.id.fragment_user_more_check_update_link_item, "field 'mCheckUpdateLinkItem'");
    fragment.mClearCacheLinkItem = Utils.findRequiredView(source, R.id.fragment_user_more_clear_cache_link_item, "field 'mClearCacheLinkItem'");
    fragment.mLogoutBtn = Utils.findRequiredView(source, R.id.fragment_user_more_logout_btn, "field 'mLogoutBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMoreFragment fragment = this.fragment;
    // The stored fragment reference doubles as the bound flag: it is cleared first, so a second
    // unbind throws instead of running again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Dropping these references lets the views be collected while the fragment object itself lives
    // on.
    fragment.mTitleBar = null;
    fragment.mInfoLinkItem = null;
    fragment.mAddressLinkItem = null;
    fragment.mTelLinkItem = null;
    fragment.mPasswordLinkItem = null;
    fragment.mAboutLinkItem = null;
    fragment.mReadmeLinkItem = null;
    fragment.mCheckUpdateLinkItem = null;
    fragment.mClearCacheLinkItem = null;
    fragment.mLogoutBtn = null;
  }
}
