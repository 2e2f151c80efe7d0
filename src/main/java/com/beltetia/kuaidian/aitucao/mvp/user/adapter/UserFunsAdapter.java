/*
 * Binds fan rows in a swipeable list: each UserFuns entry's user gets an avatar, sex icon,
 * nickname, rank number, rank image, rank colour and a sign cut to 20 characters. Taps on the
 * delete and donate buttons are registered for the adapter's item-child click listener. The layout
 * id comes from the constructor, and getSwipeLayoutId returns the same swipe container id for
 * every position.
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
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFuns;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickSwipeAdapter;

import java.util.List;

public class UserFunsAdapter extends MyBaseQuickSwipeAdapter<UserFuns, BaseViewHolder> {

    public UserFunsAdapter(@Nullable List<UserFuns> data) {
        super(R.layout.recycler_item_user_funs, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SwipeLayout swipeLayout, UserFuns userFuns) {
        // The mode is set on each bind rather than once, because recycled rows pass through here
        // again.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        UserPublicInfo userInfo = userFuns.getUserInfo();
        ImageLoader.loadImage(mContext, userInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_funs_user_img));
        // If isBoy is false the girl icon is chosen; one of the two images is always set, so no
        // recycled icon remains.
        if (userInfo.isBoy()) {
            baseViewHolder.setImageResource(R.id.recycler_item_user_funs_user_sex_img, R.mipmap.boy);
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_user_funs_user_sex_img, R.mipmap.girl);
        }

        baseViewHolder.setText(R.id.recycler_item_user_funs_user_name_text, userInfo.getNickName());

        RankInfo rankInfo = userInfo.getRankInfo();
        TextView rankText = baseViewHolder.getView(R.id.recycler_item_user_funs_user_rank_text);
        rankText.setText(String.valueOf(rankInfo.getRank()));
        ImageLoader.loadImage(mContext, rankInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_funs_user_rank_img));
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        rankText.setTextColor(Color.parseColor(rankInfo.getColor()));

        // At most 20 characters are kept and "..." is added when the sign was cut. For example, a 30-character sign
        // shows 20 characters plus the dots.
        String sign = StringUtils.truncate(userInfo.getSignName(), 20);
        // A sign of exactly 20 characters gets no dots: truncation leaves 20, but the original is
        // not longer than 20.
        if (sign.length() == 20 && userInfo.getSignName().length() > 20) {
            sign += "...";
        }
        baseViewHolder.setText(R.id.recycler_item_user_funs_user_sign_name_text, sign);

        baseViewHolder.addOnClickListener(R.id.recycler_item_user_funs_delete_btn);
        baseViewHolder.addOnClickListener(R.id.recycler_item_user_funs_donate_btn);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.recycler_item_user_funs_swipe_layout;
    }

}
