/*
 * Binds interact messages to one row layout: sender avatar and name, action wording, content,
 * quoted text and time. It registers child clicks that the hosting fragment handles through its
 * item-child listener. The rating state decides which rating buttons stay visible and whether they
 * are registered for clicks.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageInteract;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

/**
 * An interact message: who wrote what on which of my words, with reply and rating buttons; once
 * rated only the rating chosen stays.
 */
public class MessageInteractAdapter extends MyBaseQuickAdapter<MessageInteract, BaseViewHolder> {

    public MessageInteractAdapter(@Nullable List<MessageInteract> data) {
        super(R.layout.recycler_item_message_interact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInteract message) {
        // getUserInfo must be non-null for every row, since its fields are read without a check.
        UserPublicInfo sender = message.getUserInfo();
        ImageLoader.loadImage(mContext, sender.getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_message_interact_user_img));
        helper.setText(R.id.recycler_item_message_interact_user_name_text, sender.getNickName());
        // Only the post-comment type reads as a comment on my post; every other type reads as a
        // reply.
        helper.setText(R.id.recycler_item_message_interact_action_text,
                message.getType() == MessageInteract.TYPE_POST_COMMENT ? "评论了你的吐槽" : "回复了你");
        helper.setText(R.id.recycler_item_message_interact_content_text, message.getContent());
        // The quoted row shows only when hasRefContent is true; its text is set either way.
        helper.setGone(R.id.recycler_item_message_interact_ref_text, message.hasRefContent());
        helper.setText(R.id.recycler_item_message_interact_ref_text, message.getRefContent());
        helper.setText(R.id.recycler_item_message_interact_time_text, TimeUtils.formatTime(message.getAddTime()));
        // A null status counts as unrated. Example: GOOD hides the bad button and keeps good, BAD
        // hides good and keeps bad, and NONE keeps both.
        int eval = message.getEvalStatus() == null ? MessageInteract.STATUS_EVAL_NONE : message.getEvalStatus();
        helper.setGone(R.id.recycler_item_message_interact_good_btn, eval != MessageInteract.STATUS_EVAL_BAD);
        helper.setGone(R.id.recycler_item_message_interact_bad_btn, eval != MessageInteract.STATUS_EVAL_GOOD);
        // Reply is registered for clicks in every rating state.
        helper.addOnClickListener(R.id.recycler_item_message_interact_reply_btn);
        // The rating buttons are registered for clicks only while the message is unrated.
        if (eval == MessageInteract.STATUS_EVAL_NONE) {
            helper.addOnClickListener(R.id.recycler_item_message_interact_good_btn);
            helper.addOnClickListener(R.id.recycler_item_message_interact_bad_btn);
        }
    }
}
