/*
 * Binds AddressManageFragment's title bar, list and add button to views found by id in the
 * inflated layout. Butter Knife throws if any of them is missing or of the wrong type. unbind
 * clears the target first and then nulls the three fields, so calling it again throws
 * IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class AddressManageFragment_ViewBinding implements Unbinder {
  private AddressManageFragment target;

  @UiThread
  public AddressManageFragment_ViewBinding(AddressManageFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_address_manage_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_address_manage_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The add button only has to exist; its type is not checked.
    target.mAddAddressBtn = Utils.findRequiredView(source, R.id.fragment_address_manage_add_address_btn, "field 'mAddAddressBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mAddAddressBtn = null;
  }
}
