/*
 * Binds a mixed list of top-level comments and their replies into two row layouts, picking the
 * layout and the binder from each item's type ordinal. convert casts each item to MultiItemEntity,
 * and convertEntity passes it to convertHcComment or convertReply; an item of any other type is
 * left unbound. A comment row shows the author, rank, sex icon, content, time, floor label and
 * like state, and its dividers change depending on whether it has replies. The adapter's current
 * user id is copied into each reply item before its text is formatted, so setCurrentUserId should
 * be called before rows bind.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.List;

public class PostHCCommentAdapter extends MyBaseMultiItemQuickAdapter {
    /**
     * Stays 0 until setCurrentUserId is called, and is copied into every reply item as it binds.
     */
    private long currentUserId;

    public PostHCCommentAdapter(List data) {
        super(data);
        // Each type ordinal maps to its own layout, so the values items return from getItemType
        // must match these two registrations.
        addItemType(ItemType.POST_HC_COMMENT.ordinal(), R.layout.recycler_item_post_comment);
        addItemType(ItemType.POST_COMMENT_REPLY.ordinal(), R.layout.recycler_item_post_comment_reply);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must implement MultiItemEntity, or this cast throws
        // ClassCastException.
        convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == ItemType.POST_HC_COMMENT.ordinal()) {
            convertHcComment(helper, (PostHCComment) item);
        } else if (item.getItemType() == ItemType.POST_COMMENT_REPLY.ordinal()) {
            convertReply(helper, (PostCommentReply) item);
        }
    }

    /**
     * Sets every view of the comment row on each bind, because rows are recycled and any view left
     * untouched would keep the previous comment's state.
     */
    private void convertHcComment(BaseViewHolder baseViewHolder, PostHCComment item) {
        UserPublicInfo userPublicInfo = item.getUserInfo();

        ImageView userImg = baseViewHolder.getView(R.id.recycler_item_post_comment_user_img);
        ImageLoader.load(mContext, userPublicInfo.getImgPath(), 0, userImg);

        baseViewHolder.setText(R.id.recycler_item_post_comment_user_name_text, userPublicInfo.getNickName());

        RankInfo rankInfo = userPublicInfo.getRankInfo();
        TextView userRankText = baseViewHolder.getView(R.id.recycler_item_post_comment_user_rank_text);
        userRankText.setText(String.valueOf(rankInfo.getRank()));
        ImageView rankImg = baseViewHolder.getView(R.id.recycler_item_post_comment_user_rank_img);
        ImageLoader.load(mContext, rankInfo.getImgPath(), 0, rankImg);
        // Color.parseColor throws IllegalArgumentException if the rank colour string is not in a
        // form it accepts, such as "#RRGGBB".
        userRankText.setTextColor(Color.parseColor(rankInfo.getColor()));

        if (userPublicInfo.isBoy()) {
            baseViewHolder.setImageResource(R.id.recycler_item_post_comment_sex_img, R.mipmap.boy);
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_post_comment_sex_img, R.mipmap.girl);
        }

        baseViewHolder.setText(R.id.recycler_item_post_comment_content_text, item.getContent());
        baseViewHolder.setText(R.id.recycler_item_post_comment_time_text, TimeUtils.formatTime(item.getAddTime()));
        baseViewHolder.setText(R.id.recycler_item_post_comment_like_num_text, String.valueOf(item.getLikeTimes()));

        RoundedTextView floorText = baseViewHolder.getView(R.id.recycler_item_post_comment_floor_text);
        int floor = item.getFloor();
        String floorDesc;
        // Floors 1 and 2 get fixed labels, and any other floor is formatted into the
        // post_comment_floor string, so floor 7 yields that template filled with 7.
        if (floor == 1) {
            floorDesc = "包厢";
        } else if (floor == 2) {
            floorDesc = "内场";
        } else {
            floorDesc = mContext.getString(R.string.post_comment_floor, floor);
        }
        floorText.setText(floorDesc);

        floorText.setBackgroundColor(mContext.getResources().getColor(R.color.text_blue));
        baseViewHolder.setText(R.id.recycler_item_post_comment_like_num_text, String.valueOf(item.getLikeTimes()));

        // Only an isLike value of exactly 1 shows the pressed icon and the red count; 0 or any
        // other value gives the grey unliked look.
        if (item.getIsLike() == 1) {
            baseViewHolder.setImageResource(R.id.recycler_item_post_comment_like_img, R.drawable.iconfont_zan_press);
            baseViewHolder.setTextColor(R.id.recycler_item_post_comment_like_num_text, mContext.getResources().getColor(R.color.text_red_light));
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_post_comment_like_img, R.drawable.iconfont_zan);
            baseViewHolder.setTextColor(R.id.recycler_item_post_comment_like_num_text, mContext.getResources().getColor(R.color.text_grey));
        }


        // setGone shows the view when passed true and sets it GONE when passed false. A comment
        // with replies therefore shows the reply divider and hides the plain one, and an empty
        // reply list does the reverse. getReplyList must not return null.
        boolean showReplyDivider = !item.getReplyList().isEmpty();
        baseViewHolder.setGone(R.id.recycler_item_post_comment_reply_divider, showReplyDivider);
        baseViewHolder.setGone(R.id.recycler_item_post_comment_divider, !showReplyDivider);
        // These two views are hidden on every comment row.
        baseViewHolder.setGone(R.id.recycler_item_post_comment_new_img, false);
        baseViewHolder.setGone(R.id.recycler_item_post_comment_option_wrap, false);

        // Clicks on the avatar, the like area and the content are reported through the adapter's
        // child click listener, keyed by these ids.
        baseViewHolder.addOnClickListener(R.id.recycler_item_post_comment_user_img);
        baseViewHolder.addOnClickListener(R.id.recycler_item_post_comment_like_wrap);
        baseViewHolder.addOnClickListener(R.id.recycler_item_post_comment_content_text);

    }

    /**
     * Gives the reply item the current user id before asking it for formatted content, so the text
     * is built with the adapter's latest value.
     */
    private void convertReply(BaseViewHolder baseViewHolder, PostCommentReply item) {
        item.setCurrentUserId(currentUserId);

        baseViewHolder.setText(R.id.recycler_item_post_comment_reply_content_text, item.getFormatSubCommentContent(mContext));
        baseViewHolder.setGone(R.id.recycler_item_post_comment_reply_more_text, item.isShowHasMoreView());
        baseViewHolder.setGone(R.id.recycler_item_post_comment_reply_blank_view, item.isShowBlankView());
        // The bottom divider appears when either the more-text or the blank view is shown, and is
        // gone only when both are hidden.
        baseViewHolder.setGone(R.id.recycler_item_post_comment_reply_bottom_divider, item.isShowHasMoreView() || item.isShowBlankView());
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their text until they
     * are rebound.
     */
    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }
}
