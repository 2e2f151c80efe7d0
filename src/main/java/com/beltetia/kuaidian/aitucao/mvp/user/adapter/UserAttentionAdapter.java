/*
 * Binds followed-user rows in a swipeable list: for each UserAttention, convert draws the user's
 * avatar, sex icon, nickname, rank number, rank image and rank colour, and a shortened sign. It
 * then registers taps on the delete button and the avatar, which the host receives through the
 * adapter's item-child click listener. The row layout comes from the constructor and the swipe
 * container id from getSwipeLayoutId.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAttention;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickSwipeAdapter;

import java.util.List;

public class UserAttentionAdapter extends MyBaseQuickSwipeAdapter<UserAttention, BaseViewHolder> {

    public UserAttentionAdapter(@Nullable List<UserAttention> data) {
        super(R.layout.recycler_item_user_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SwipeLayout swipeLayout, UserAttention userAttention) {
        // The show mode is set on every bind because rows are recycled; LayDown leaves the hidden
        // buttons in place under the row while it slides away.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        UserPublicInfo userInfo = userAttention.getUserInfo();
        ImageLoader.loadImage(mContext, userInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_attention_user_img));
        // A user for whom isBoy is false gets the girl icon; an image is set in both branches, so
        // a recycled row never keeps the previous user's icon.
        if (userInfo.isBoy()) {
            baseViewHolder.setImageResource(R.id.recycler_item_user_attention_user_sex_img, R.mipmap.boy);
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_user_attention_user_sex_img, R.mipmap.girl);
        }

        baseViewHolder.setText(R.id.recycler_item_user_attention_user_name_text, userInfo.getNickName());

        RankInfo rankInfo = userInfo.getRankInfo();
        TextView rankText = baseViewHolder.getView(R.id.recycler_item_user_attention_user_rank_text);
        rankText.setText(String.valueOf(rankInfo.getRank()));
        ImageLoader.loadImage(mContext, rankInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_attention_user_rank_img));
        // Color.parseColor throws IllegalArgumentException when the rank colour string is not a
        // form it can read, which stops this bind.
        rankText.setTextColor(Color.parseColor(rankInfo.getColor()));

        // The sign is cut to at most 20 characters and given "..." when it was longer. For example, a
        // 25-character sign shows its first 20 plus the dots.
        String sign = StringUtils.truncate(userInfo.getSignName(), 20);
        // Checking the original length keeps a sign of exactly 20 characters free of dots:
        // truncation leaves it at 20, but 20 is not greater than 20.
        if (sign.length() == 20 && userInfo.getSignName().length() > 20) {
            sign += "...";
        }
        baseViewHolder.setText(R.id.recycler_item_user_attention_user_sign_name_text, sign);

        baseViewHolder.addOnClickListener(R.id.recycler_item_user_attention_delete_btn);
        baseViewHolder.addOnClickListener(R.id.recycler_item_user_attention_user_img);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.recycler_item_user_attention_swipe_layout;
    }

}
