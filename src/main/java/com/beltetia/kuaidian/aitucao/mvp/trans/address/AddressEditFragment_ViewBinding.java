/*
 * Connects AddressEditFragment's annotated view fields to the views in the inflated layout, and
 * disconnects them again. The constructor looks up each id in the source view, checks the expected
 * type and assigns the field. Butter Knife throws when a view is missing or of the wrong type, and
 * the quoted field description appears in that message. unbind drops the target and nulls every
 * bound field, so the fragment no longer holds its views. The target is cleared first, so a second
 * unbind throws IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class AddressEditFragment_ViewBinding implements Unbinder {
  private AddressEditFragment target;

  @UiThread
  public AddressEditFragment_ViewBinding(AddressEditFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_address_edit_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mNameFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_address_edit_name_text_item, "field 'mNameFormItem'", FormItem.class);
    target.mTelFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_address_edit_tel_text_item, "field 'mTelFormItem'", FormItem.class);
    target.mAreaFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_address_edit_area_select_item, "field 'mAreaFormItem'", FormItem.class);
    target.mAddressFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_address_edit_address_text_area_item, "field 'mAddressFormItem'", FormItem.class);
    target.mDefaultAddressFormItem = Utils.findRequiredViewAsType(source, R.id.fragment_address_edit_address_default_check_box_item, "field 'mDefaultAddressFormItem'", FormItem.class);
    // The submit button is bound as a plain View, so only its presence is checked, not its type.
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_address_edit_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNameFormItem = null;
    target.mTelFormItem = null;
    target.mAreaFormItem = null;
    target.mAddressFormItem = null;
    target.mDefaultAddressFormItem = null;
    target.mSubmitBtn = null;
  }
}
