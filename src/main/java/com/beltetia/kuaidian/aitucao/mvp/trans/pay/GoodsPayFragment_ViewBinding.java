/*
 * Connects the ten views of the goods checkout layout to the fragment's fields and disconnects
 * them again. The constructor resolves each id inside the given root view, checking the type for
 * typed fields, and Utils throws when one is absent or mismatched. unbind works once; it then
 * nulls every field so the fragment holds no reference to those views.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class GoodsPayFragment_ViewBinding implements Unbinder {
  private GoodsPayFragment target;

  @UiThread
  public GoodsPayFragment_ViewBinding(GoodsPayFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    // The address row, the contract link and the submit button are kept as plain View because the
    // fragment only listens for clicks on them.
    target.mSelectAddressView = Utils.findRequiredView(source, R.id.fragment_goods_pay_address_wrap, "field 'mSelectAddressView'");
    target.mGoodsRemarkText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_goods_remark_text, "field 'mGoodsRemarkText'", TextView.class);
    target.mContactText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_contact_text, "field 'mContactText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_address_text, "field 'mAddressText'", TextView.class);
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_pay_view, "field 'mPayView'", PayView.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_remark_edit, "field 'mRemarkEdit'", EditText.class);
    target.mContractCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pay_contract_check_box, "field 'mContractCheckBox'", CheckBox.class);
    target.mContractLinkView = Utils.findRequiredView(source, R.id.fragment_goods_pay_contract_text, "field 'mContractLinkView'");
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_goods_pay_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPayFragment target = this.target;
    // The target reference is cleared before the fields, so a repeated call fails at this check
    // instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means none of the views found by the constructor is still held through
    // the fragment.
    target.mTitleBar = null;
    target.mSelectAddressView = null;
    target.mGoodsRemarkText = null;
    target.mContactText = null;
    target.mAddressText = null;
    target.mPayView = null;
    target.mRemarkEdit = null;
    target.mContractCheckBox = null;
    target.mContractLinkView = null;
    target.mSubmitBtn = null;
  }
}
