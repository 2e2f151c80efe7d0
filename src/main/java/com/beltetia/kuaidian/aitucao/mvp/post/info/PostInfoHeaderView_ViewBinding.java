/*
 * Connects PostInfoHeaderView's view fields to the views of its inflated layout under
 * ButterKnife's Unbinder contract. The constructor looks up each of the nineteen ids in source and
 * stores the result in the matching package-private field of the target. unbind later nulls those
 * same fields, so the binding no longer reaches the views. Both lists must stay in step with the
 * @BindView fields: a new field needs a lookup here and a clearing line in unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;

public class PostInfoHeaderView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PostInfoHeaderView target;

  @UiThread
  public PostInfoHeaderView_ViewBinding(PostInfoHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name is used in that error.
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.header_post_info_user_img, "field 'mUserImg'", ImageView.class);
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.header_post_info_user_sex_img, "field 'mSexImg'", ImageView.class);
    target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.header_post_info_user_name_text, "field 'mNickNameText'", TextView.class);
    target.mRankImg = Utils.findRequiredViewAsType(source, R.id.header_post_info_user_rank_img, "field 'mRankImg'", ImageView.class);
    target.mRankText = Utils.findRequiredViewAsType(source, R.id.header_post_info_user_rank_text, "field 'mRankText'", TextView.class);
    // Plain findRequiredView is used where the field is typed View, so no class check applies.
    target.mAnonIcon = Utils.findRequiredView(source, R.id.header_post_info_anonymous_img, "field 'mAnonIcon'");
    target.mOptionWrap = Utils.findRequiredView(source, R.id.header_post_info_option_wrap, "field 'mOptionWrap'");
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.header_post_info_content_text, "field 'mContentText'", TextView.class);
    target.mImgBoxLayout = Utils.findRequiredViewAsType(source, R.id.header_post_info_image_box, "field 'mImgBoxLayout'", ImageBoxLayout.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.header_post_info_city_text, "field 'mCityText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.header_post_info_time_text, "field 'mTimeText'", TextView.class);
    target.mCommentNumText = Utils.findRequiredViewAsType(source, R.id.header_post_info_comment_num_text, "field 'mCommentNumText'", TextView.class);
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.header_post_info_like_img, "field 'mLikeImg'", ImageView.class);
    target.mLikeNumText = Utils.findRequiredViewAsType(source, R.id.header_post_info_like_num_text, "field 'mLikeNumText'", TextView.class);
    target.mLikeBtn = Utils.findRequiredView(source, R.id.header_post_info_like_btn, "field 'mLikeBtn'");
    target.mTipOffImg = Utils.findRequiredViewAsType(source, R.id.header_post_info_tip_off_img, "field 'mTipOffImg'", ImageView.class);
    target.mTipOffBtn = Utils.findRequiredView(source, R.id.header_post_info_tip_off_btn, "field 'mTipOffBtn'");
    target.mActiveWrap = Utils.findRequiredView(source, R.id.header_post_info_active_wrap, "field 'mActiveWrap'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_post_info_active_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInfoHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImg = null;
    target.mSexImg = null;
    target.mNickNameText = null;
    target.mRankImg = null;
    target.mRankText = null;
    target.mAnonIcon = null;
    target.mOptionWrap = null;
    target.mContentText = null;
    target.mImgBoxLayout = null;
    target.mCityText = null;
    target.mTimeText = null;
    target.mCommentNumText = null;
    target.mLikeImg = null;
    target.mLikeNumText = null;
    target.mLikeBtn = null;
    target.mTipOffImg = null;
    target.mTipOffBtn = null;
    target.mActiveWrap = null;
    target.mRecyclerView = null;
  }
}
