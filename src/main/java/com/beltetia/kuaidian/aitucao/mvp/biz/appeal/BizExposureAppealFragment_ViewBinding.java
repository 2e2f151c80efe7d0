/*
 * Binds the appeal fragment's title bar, text area and picture selector fields to views in its
 * layout, and clears them again on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so a layout mismatch shows up at bind time.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextAreaItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizExposureAppealFragment_ViewBinding implements Unbinder {
  private BizExposureAppealFragment target;

  @UiThread
  public BizExposureAppealFragment_ViewBinding(BizExposureAppealFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message that is thrown on failure.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_appeal_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mTextArea = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_appeal_text_area, "field 'mTextArea'", FormTextAreaItem.class);
    target.mPictureSelector = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_appeal_picture_selector, "field 'mPictureSelector'", PictureSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureAppealFragment target = this.target;
    // unbind may run only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds these views.
    target.mTitleBar = null;
    target.mTextArea = null;
    target.mPictureSelector = null;
  }
}
