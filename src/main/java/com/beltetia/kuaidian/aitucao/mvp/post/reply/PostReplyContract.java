package com.beltetia.kuaidian.aitucao.mvp.post.reply;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The reply thread under one post comment.
 */
public interface PostReplyContract {

    interface AddressEditView extends BaseView {

        void showReplies(List<PostCommentReply> replies, PageHandler.Mode mode);

        void onReplyAdded(String msg, PostCommentReply reply);
    }

    interface AddressEditPresenter extends BasePresenter {

        UserAuthInfo getCurrentUser();

        void loadReplies(Long commentId, PageHandler.Mode mode);

        /**
         * superReplyId is the reply answered, null for an answer to the comment itself.
         */
        void addReply(Long commentId, Long superReplyId, String content);
    }
}
