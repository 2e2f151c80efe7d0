/*
 * Binds and unbinds the four view fields of PostIndexHeaderView for Butter Knife. The constructor
 * looks each one up in source by id and type, and unbind nulls them and drops the target.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PostIndexHeaderView_ViewBinding implements Unbinder {
  private PostIndexHeaderView target;

  @UiThread
  public PostIndexHeaderView_ViewBinding(PostIndexHeaderView target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.mCheckInTypeImg = Utils.findRequiredViewAsType(source, R.id.header_post_index_check_in_type_img, "field 'mCheckInTypeImg'", ImageView.class);
    target.mCheckInTimeSpaceText = Utils.findRequiredViewAsType(source, R.id.header_post_index_check_in_time_space_text, "field 'mCheckInTimeSpaceText'", TextView.class);
    target.mCheckInImg = Utils.findRequiredViewAsType(source, R.id.header_post_index_check_in_btn, "field 'mCheckInImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_post_index_check_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostIndexHeaderView target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckInTypeImg = null;
    target.mCheckInTimeSpaceText = null;
    target.mCheckInImg = null;
    target.mRecyclerView = null;
  }
}
