/*
 * Binds a ValidationImgArea's background view, code edit and RoundedImageView fields to the views
 * with the matching ids under a source view, casting each to the field's type.
 * findRequiredViewAsType throws if one is absent. unbind nulls those fields and forgets the
 * target, so a second unbind throws IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.widget.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedView;

public class ValidationImgArea_ViewBinding implements Unbinder {
  private ValidationImgArea target;

  @UiThread
  public ValidationImgArea_ViewBinding(ValidationImgArea target, View source) {
    this.target = target;

    target.mBgView = Utils.findRequiredViewAsType(source, R.id.view_validation_img_area_bg_view, "field 'mBgView'", RoundedView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.view_validation_img_area_code_edit, "field 'mCodeEdit'", EditText.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_validation_img_area_image_view, "field 'mImageView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationImgArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgView = null;
    target.mCodeEdit = null;
    target.mImageView = null;
  }
}
