/*
 * Binds blocked-user rows in a swipeable list. For each Blocked entry, convert shows the related
 * user's avatar, sex icon, nickname and rank, and shows or hides two labels from the entry's two
 * blocked flags. It then registers taps on the reset and release buttons for the adapter's
 * item-child click listener, and getSwipeLayoutId names the swipe container.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.Blocked;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickSwipeAdapter;

import java.util.List;

public class UserBlockedAdapter extends MyBaseQuickSwipeAdapter<Blocked, BaseViewHolder> {

    /**
     * The raw List is passed on unchecked, and each element is used as a Blocked in convert, so an
     * element of another type fails there with ClassCastException.
     */
    public UserBlockedAdapter(@Nullable List data) {
        super(R.layout.recycler_item_user_blocked, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SwipeLayout swipeLayout, Blocked blocked) {
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        UserPublicInfo userInfo = blocked.getUserPublicInfo();
        ImageLoader.loadImage(mContext, userInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_blocked_user_img));
        if (userInfo.isBoy()) {
            baseViewHolder.setImageResource(R.id.recycler_item_user_blocked_user_sex_img, R.mipmap.boy);
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_user_blocked_user_sex_img, R.mipmap.girl);
        }

        baseViewHolder.setText(R.id.recycler_item_user_blocked_user_name_text, userInfo.getNickName());

        RankInfo rankInfo = userInfo.getRankInfo();
        TextView rankText = baseViewHolder.getView(R.id.recycler_item_user_blocked_user_rank_text);
        rankText.setText(String.valueOf(rankInfo.getRank()));
        ImageLoader.loadImage(mContext, rankInfo.getImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_blocked_user_rank_img));
        // A rank colour string that Color.parseColor cannot read throws IllegalArgumentException
        // and stops the bind.
        rankText.setTextColor(Color.parseColor(rankInfo.getColor()));

        // setGone shows a label only when its flag is exactly 1 and removes it from the layout for
        // any other value, such as 0 or 2. The two labels are decided separately, so both can show
        // at once.
        baseViewHolder.setGone(R.id.recycler_item_user_blocked_blocked_label_text, blocked.getIsBlocked()==1);
        baseViewHolder.setGone(R.id.recycler_item_user_blocked_blocked_reverse_label_text, blocked.getIsBlockedReverse()==1);

        baseViewHolder.addOnClickListener(R.id.recycler_item_user_blocked_reset_btn);
        baseViewHolder.addOnClickListener(R.id.recycler_item_user_blocked_release_btn);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.recycler_item_user_blocked_swipe_layout;
    }
}
