/*
 * Connects PostInfoTitleBar's five view fields to its layout for ButterKnife: the constructor
 * finds each id in source and stores the view in the target's package-private field, and unbind
 * nulls the fields again.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PostInfoTitleBar_ViewBinding implements Unbinder {
  private PostInfoTitleBar target;

  @UiThread
  public PostInfoTitleBar_ViewBinding(PostInfoTitleBar target, View source) {
    this.target = target;

    // The return button is kept as a plain View. The other four lookups also check the view's
    // class and fail with the quoted field name if the view is absent or mismatched.
    target.mReturnBtn = Utils.findRequiredView(source, R.id.title_bar_post_info_left_wrap, "field 'mReturnBtn'");
    target.mTitleIconImg = Utils.findRequiredViewAsType(source, R.id.title_bar_post_info_title_icon_img, "field 'mTitleIconImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_bar_post_info_title_text, "field 'mTitleText'", TextView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.title_bar_post_info_collect_icon, "field 'mCollectImg'", ImageView.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, R.id.title_bar_post_info_share_icon, "field 'mShareImg'", ImageView.class);
  }

  /**
   * A second unbind throws IllegalStateException, because target is cleared before the fields are
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostInfoTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mTitleIconImg = null;
    target.mTitleText = null;
    target.mCollectImg = null;
    target.mShareImg = null;
  }
}
