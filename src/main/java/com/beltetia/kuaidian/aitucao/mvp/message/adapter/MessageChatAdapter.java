/*
 * Binds chat letters to two row layouts chosen by each letter's item type. The constructor
 * registers the me and other layouts with the multi-item base adapter, and convert fills either
 * one through the same view ids. The two users are held for the adapter's lifetime and supply the
 * avatars. Each letter's showTime flag, set beforehand by ChatPresenter.updateLetters, decides
 * whether its time header appears.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;

import java.util.List;

/**
 * The letters of a chat: mine on the right with my picture, theirs on the left with theirs.
 */
public class MessageChatAdapter extends MyBaseMultiItemQuickAdapter<MessageLetterContent, BaseViewHolder> {

    /**
     * Supplies the avatar for letters whose isMe is true, so it must be non-null when such a
     * letter is bound.
     */
    private UserInfo currentUser;
    /**
     * Supplies the avatar for the other side's letters, so it must be non-null when one of those
     * is bound.
     */
    private UserPublicInfo sendUserInfo;

    public MessageChatAdapter(List<MessageLetterContent> data, UserInfo currentUser, UserPublicInfo sendUserInfo) {
        super(data);
        this.currentUser = currentUser;
        this.sendUserInfo = sendUserInfo;
        // Both layouts must hold the avatar, content and time ids that convert sets, since convert
        // does not check which layout it got.
        addItemType(MessageLetterContent.MESSAGE_LETTER_CONTENT_ME, R.layout.recycler_item_message_chat_me);
        addItemType(MessageLetterContent.MESSAGE_LETTER_CONTENT_OTHER, R.layout.recycler_item_message_chat_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLetterContent letter) {
        String imgPath = letter.isMe() ? currentUser.getImgPath() : sendUserInfo.getImgPath();
        ImageLoader.loadImage(mContext, imgPath, 0, (ImageView) helper.getView(R.id.recycler_item_message_chat_user_img));
        helper.setText(R.id.recycler_item_message_chat_content_text, letter.getContent());
        // The time row is visible only for letters flagged by updateLetters, and its text is set
        // only in that case.
        helper.setGone(R.id.recycler_item_message_chat_time_text, letter.isShowTime());
        if (letter.isShowTime()) {
            helper.setText(R.id.recycler_item_message_chat_time_text, TimeUtils.formatTime(letter.getAddTime()));
        }
    }
}
