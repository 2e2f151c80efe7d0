/*
 * Binds AddressSelectFragment's title bar and list to views found by id in the inflated layout,
 * and Butter Knife throws if either is missing or of the wrong type. unbind clears the target
 * before nulling both fields, so a second call throws IllegalStateException.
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

public class AddressSelectFragment_ViewBinding implements Unbinder {
  private AddressSelectFragment target;

  @UiThread
  public AddressSelectFragment_ViewBinding(AddressSelectFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_address_select_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_address_select_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
