/*
 * Binds the image view of a ShowImageDialog from an inflated layout and clears that reference
 * again on unbind. Each binding object can be unbound only once.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
  private ShowImageDialog target;

  @UiThread
  public ShowImageDialog_ViewBinding(ShowImageDialog target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.dialog_show_img_img, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageDialog target = this.target;
    // The first unbind sets target to null, so a second call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
