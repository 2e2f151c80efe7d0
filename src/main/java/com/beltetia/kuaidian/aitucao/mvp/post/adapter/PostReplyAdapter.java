/*
 * Binds reply items into a single row whose only content is the reply text, as formatted by the
 * item itself. Before formatting, convertReply copies the adapter's current user id and post
 * author id into the item, so both setters should be called before the list binds.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class PostReplyAdapter extends MyBaseQuickAdapter {
    /**
     * Both ids stay 0 until their setters run, and both are pushed into each item on every bind.
     */
    private long currentUserId;
    private long postUserId;

    public PostReplyAdapter(@Nullable List data) {
        super(R.layout.recycler_item_post_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        convertReply(baseViewHolder, (PostCommentReply) item);
    }

    protected void convertReply(BaseViewHolder baseViewHolder, PostCommentReply item) {
        item.setCurrentUserId(currentUserId);
        item.setPostUserId(postUserId);
        // Formatting runs only after both ids are set on the item, so the text is built with the
        // adapter's current values.
        baseViewHolder.setText(R.id.recycler_item_post_reply_content_text, item.getFormatSubCommentContent(mContext));
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setPostUserId(long postUserId) {
        this.postUserId = postUserId;
    }
}
