/*
 * Binds each conversation summary to one row layout: the other user's avatar and nickname, the
 * last letter's preview and time, and an unread badge. getSendUserInfo must be non-null for every
 * row, since its fields are read directly.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterIndex;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

/**
 * One row per person written with: who, the last letter and how many of theirs are unread.
 */
public class MessageLetterAdapter extends MyBaseQuickAdapter<MessageLetterIndex, BaseViewHolder> {

    public MessageLetterAdapter(@Nullable List<MessageLetterIndex> data) {
        super(R.layout.recycler_item_message_letter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLetterIndex index) {
        UserPublicInfo sender = index.getSendUserInfo();
        ImageLoader.loadImage(mContext, sender.getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_message_letter_user_img));
        helper.setText(R.id.recycler_item_message_letter_user_name_text, sender.getNickName());
        helper.setText(R.id.recycler_item_message_letter_preview_text, index.getLastLetterPreview());
        helper.setText(R.id.recycler_item_message_letter_time_text, TimeUtils.formatTime(index.getLastLetterTime()));
        // The count text is always set. The badge is shown only when hasUnReadMsg returns true,
        // whatever number the text holds.
        helper.setText(R.id.recycler_item_message_letter_unread_text, String.valueOf(index.getUnReadLetterCount()));
        helper.setGone(R.id.recycler_item_message_letter_unread_text, index.hasUnReadMsg());
    }
}
