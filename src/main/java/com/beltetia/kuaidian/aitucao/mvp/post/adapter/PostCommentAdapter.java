/*
 * Binds a post's comment thread, where top-level comments and their replies are separate list
 * items. The constructor registers a layout per ItemType ordinal. dispatchEntity casts each item
 * to PostComment or PostCommentReply by that ordinal; other types bind nothing. currentUserId and
 * postUserId, set from outside, are copied into each reply when it binds, so setting them after
 * binding needs a refresh to take effect.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.List;

public class PostCommentAdapter
    extends MyBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  private long currentUserId;
  private long postUserId;

  @Override protected void convert(BaseViewHolder helper, MultiItemEntity item) {
    dispatchEntity(helper, item);
  }

  public PostCommentAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(ItemType.POST_COMMENT.ordinal(), R.layout.recycler_item_post_comment);
    addItemType(ItemType.POST_COMMENT_REPLY.ordinal(), R.layout.recycler_item_post_comment_reply);
  }

  protected void dispatchEntity(BaseViewHolder helper, MultiItemEntity item) {
    if (item.getItemType() == ItemType.POST_COMMENT.ordinal()) {
      bindComment(helper, (PostComment) item);
    } else {
      if (item.getItemType() == ItemType.POST_COMMENT_REPLY.ordinal()) {
        bindReply(helper, (PostCommentReply) item);
      }
    }
  }

  private void bindComment(BaseViewHolder helper, PostComment item) {
    UserPublicInfo userPublicInfo = item.getUserInfo();
    ImageLoader.loadImage(
        mContext, userPublicInfo.getImgPath(), 0,
        helper.getView(R.id.recycler_item_post_comment_user_img)
    );

    helper.setText(R.id.recycler_item_post_comment_user_name_text, userPublicInfo.getNickName());

    // visible is reused: first for the rank and sex views, later for the reply dividers.
    boolean visible;
    // Only isAnonymous 0 shows rank and sex; any other value removes those views and, further
    // down, leaves the avatar tap unregistered.
    if (item.getIsAnonymous() == 0) {
      RankInfo rankInfo = userPublicInfo.getRankInfo();

      TextView rankText = helper.getView(R.id.recycler_item_post_comment_user_rank_text);
      rankText.setText(String.valueOf(rankInfo.getRank()));
      ImageLoader.loadImage(
          mContext, rankInfo.getImgPath(), 0,
          helper.getView(R.id.recycler_item_post_comment_user_rank_img)
      );
      // The rank color string must parse with Color.parseColor, which throws on forms it cannot
      // read.
      rankText.setTextColor(Color.parseColor(rankInfo.getColor()));

      if (userPublicInfo.isBoy()) {
        helper.setImageResource(R.id.recycler_item_post_comment_sex_img, R.mipmap.boy);
      } else {
        helper.setImageResource(R.id.recycler_item_post_comment_sex_img, R.mipmap.girl);
      }

      visible = true;
    } else {
      visible = false;
    }
    helper.setGone(R.id.recycler_item_post_comment_user_rank_text, visible);
    helper.setGone(R.id.recycler_item_post_comment_sex_img, visible);
    helper.setGone(R.id.recycler_item_post_comment_user_rank_img, visible);

    helper.setText(R.id.recycler_item_post_comment_content_text, item.getContent());

    helper.setText(R.id.recycler_item_post_comment_time_text,
        com.beltetia.kuaidian.aitucao.util.TimeUtils.formatTime(item.getAddTime()));

    RoundedTextView textView =
        helper.getView(R.id.recycler_item_post_comment_floor_text);

    // Floors 1 and 2 get fixed labels; other floors use the post_comment_floor format, so floor 3
    // shows that string with 3 filled in.
    int floor = item.getFloor();
    String text;
    if (floor == 1) {
      text = "别墅";
    } else if (floor == 2) {
      text = "洋房";
    } else {
      text = mContext.getString(R.string.post_comment_floor, floor);
    }
    textView.setText(text);
    textView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_green));

    helper.setText(R.id.recycler_item_post_comment_like_num_text,
        String.valueOf(item.getLikeTimes()));

    // isLike 1 shows the pressed icon with a light red count; any other value shows the plain icon
    // with a grey count.
    if (item.getIsLike() == 1) {
      helper.setImageResource(R.id.recycler_item_post_comment_like_img, R.drawable.iconfont_zan_press);
      helper.setTextColor(R.id.recycler_item_post_comment_like_num_text,
          mContext.getResources().getColor(R.color.text_red_light));
    } else {
      helper.setImageResource(R.id.recycler_item_post_comment_like_img,  R.drawable.iconfont_zan);
      helper.setTextColor(R.id.recycler_item_post_comment_like_num_text,
          mContext.getResources().getColor(R.color.text_grey));
    }

    // A comment with replies shows the reply divider and drops the plain divider; without replies
    // it is the other way round. getReplyList is dereferenced unchecked, so it must not be null.
    visible = !item.getReplyList().isEmpty();

    helper.setGone(R.id.recycler_item_post_comment_reply_divider, visible);
    helper.setGone(R.id.recycler_item_post_comment_divider, !visible);

    // The new badge shows only when isNew is 1.
    helper.setGone(R.id.recycler_item_post_comment_new_img, item.getIsNew() == 1);

    // An anonymous commenter's avatar gets no child click registration, so tapping it fires
    // nothing.
    if (item.getIsAnonymous() == 0) {
      helper.addOnClickListener(R.id.recycler_item_post_comment_user_img);
    }
    helper.addOnClickListener(R.id.recycler_item_post_comment_option_wrap);
    helper.addOnClickListener(R.id.recycler_item_post_comment_content_text);
    helper.addOnClickListener(R.id.recycler_item_post_comment_like_wrap);
  }

  private void bindReply(BaseViewHolder helper, PostCommentReply item) {
    // The ids are written into the reply on every bind, before its content is formatted, so the
    // reply sees the latest setter values.
    item.setCurrentUserId(currentUserId);
    item.setPostUserId(postUserId);
    helper.setText(R.id.recycler_item_post_comment_reply_content_text,
        item.getFormatSubCommentContent(mContext));

    // The bottom divider shows when either the more link or the blank spacer is shown, and is
    // removed when both are hidden.
    helper.setGone(R.id.recycler_item_post_comment_reply_more_text, item.isShowHasMoreView());
    helper.setGone(R.id.recycler_item_post_comment_reply_blank_view, item.isShowBlankView());
    helper.setGone(R.id.recycler_item_post_comment_reply_bottom_divider,
        item.isShowHasMoreView() || item.isShowBlankView());
  }

  /**
   * Stored only; rows bound earlier keep the old id until rebound.
   */
  public void setCurrentUserId(long currentUserId) {
    this.currentUserId = currentUserId;
  }

  public void setPostUserId(long postUserId) {
    this.postUserId = postUserId;
  }
}
