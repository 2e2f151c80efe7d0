/*
 * Binds defriended-user rows in a swipeable list. For each Defriend, convert draws the user's
 * avatar, sex icon, nickname, rank number, rank image and rank colour. It also registers taps on
 * the release button so the host's item-child click listener can act on that row, and the swipe
 * container is found through getSwipeLayoutId.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.Defriend;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickSwipeAdapter;

import java.util.List;

public class UserDefriendAdapter extends MyBaseQuickSwipeAdapter<Defriend, BaseViewHolder> {

    public UserDefriendAdapter(@Nullable List<Defriend> data) {
        super(R.layout.recycler_item_user_defriend, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SwipeLayout swipeLayout, Defriend defriend) {
        // The mode is set on every bind so each recycled row uses LayDown, where the buttons stay
        // in place under the row while it slides.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        UserPublicInfo userInfo = defriend.getUserInfo();
        ImageLoader.loadImage(mContext, userInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_defriend_user_img));
        // Both branches set an image, so a recycled row never shows the previous user's sex icon.
        if (userInfo.isBoy()) {
            baseViewHolder.setImageResource(R.id.recycler_item_user_defriend_user_sex_img, R.mipmap.boy);
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_user_defriend_user_sex_img, R.mipmap.girl);
        }

        baseViewHolder.setText(R.id.recycler_item_user_defriend_user_name_text, userInfo.getNickName());

        RankInfo rankInfo = userInfo.getRankInfo();
        TextView rankText = baseViewHolder.getView(R.id.recycler_item_user_defriend_user_rank_text);
        rankText.setText(String.valueOf(rankInfo.getRank()));
        ImageLoader.loadImage(mContext, rankInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_defriend_user_rank_img));
        // The colour string must be one that Color.parseColor accepts; otherwise it throws
        // IllegalArgumentException during binding.
        rankText.setTextColor(Color.parseColor(rankInfo.getColor()));

        baseViewHolder.addOnClickListener(R.id.recycler_item_user_defriend_release_btn);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.recycler_item_user_defriend_swipe_layout;
    }

}
