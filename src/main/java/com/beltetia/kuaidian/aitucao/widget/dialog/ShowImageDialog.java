/*
 * Shows a single Bitmap in an ImageView inside a dialog with a close view, and keeps that bitmap
 * as its own: replacing it or destroying the dialog recycles the held bitmap.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;

public class ShowImageDialog extends BaseDialog {

  @BindView(R.id.dialog_show_img_img) ImageView mImageView;

  private Bitmap bitmap;

  public ShowImageDialog(Context context) {
    super(context);
  }

  public ShowImageDialog(Context context, Bitmap bitmap) {
    super(context);
    this.bitmap = bitmap;
    // mImageView is used right after super(context), so it must already be bound by then.
    mImageView.setImageBitmap(bitmap);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_show_image;
  }

  @Override protected int getOperationViewId() {
    return 0;
  }

  @Override protected int getCloseViewId() {
    return R.id.dialog_show_img_close_img;
  }

  @Override protected void initView() {
  }

  @Override protected void initListener() {
  }

  public void setBitmap(Bitmap bitmap) {
    // The dialog owns its bitmap. The old one is recycled before replacement, unless it is the
    // same object being passed in.
    if (this.bitmap != null && this.bitmap != bitmap && !this.bitmap.isRecycled()) {
      this.bitmap.recycle();
      this.bitmap = null;
    }
    // Passing null recycles the old bitmap and clears the image.
    this.bitmap = bitmap;
    mImageView.setImageBitmap(bitmap);
  }

  @Override public void destroy() {
    // The bitmap is recycled before super.destroy and must not be drawn or reused after this.
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
      bitmap = null;
    }
    super.destroy();
  }
}
