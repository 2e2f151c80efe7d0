/*
 * Assigns TelChangeFragment's five view fields from the inflated layout, including the TextView
 * for the current number, and clears them on unbind. Required lookups make a missing or wrongly
 * typed view fail during construction. The submit button is kept as a plain View because only its
 * clicks are used.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

public class TelChangeFragment_ViewBinding implements Unbinder {
  private TelChangeFragment target;

  @UiThread
  public TelChangeFragment_ViewBinding(TelChangeFragment target, View source) {
    this.target = target;

    target.mTelArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_change_tel_area, "field 'mTelArea'", TextInputArea.class);
    // The current number view is checked as a TextView because initListener calls setText on it.
    target.mCurrentTelText = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_change_curr_tel_text, "field 'mCurrentTelText'", TextView.class);
    target.mValidationImgArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_change_validation_img_area, "field 'mValidationImgArea'", ValidationImgArea.class);
    target.mValidationCodeArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_change_validation_code_area, "field 'mValidationCodeArea'", ValidationCodeArea.class);
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_user_tel_change_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TelChangeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later read in the fragment, such as in onChangeChecked,
    // gets null.
    target.mTelArea = null;
    target.mCurrentTelText = null;
    target.mValidationImgArea = null;
    target.mValidationCodeArea = null;
    target.mSubmitBtn = null;
  }
}
