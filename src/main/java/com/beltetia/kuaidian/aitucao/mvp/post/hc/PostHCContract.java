package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCCommentResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * An HC article with its comments (PostHCFragment) and one comment's reply thread
 * (PostHCReplyFragment). Both screens share the presenter; each view takes the callbacks of its
 * own screen, so the others do nothing by default.
 */
public interface PostHCContract {

    interface PostHCView extends BaseView {

        default void showPostInfo(PostHCInfo postInfo) {
        }

        default void showComments(List<PostHCComment> comments, PageHandler.Mode mode) {
        }

        default void onCommentSuccess(PostHCCommentResult result, String message) {
        }

        default void onLikeSuccess(String message) {
        }

        default void onCollectSuccess(String message) {
        }

        default void onCancelCollectSuccess(String message) {
        }

        default void onCommentLikeSuccess(long commentId, int likes, String message) {
        }

        default void showReplies(List<PostCommentReply> replies, PageHandler.Mode mode) {
        }

        default void onReplyAdded(String message, PostCommentReply reply) {
        }
    }

    interface PostHCPresenter extends BasePresenter {

        UserAuthInfo getCurrentUser();

        void loadPostInfo(Long hcPostId);

        void loadComments(Long hcPostId, PageHandler.Mode mode);

        void likePost(Long hcPostId);

        void collect(Long hcPostId);

        void cancelCollect(Long hcPostId);

        void postComment(Long hcPostId, String content);

        void likeComment(Long commentId);

        /**
         * Marks the replies a comment row shows below it: the last one closes the block, with
         * "more" when the list is full.
         */
        void saveReplies(List<PostCommentReply> replies);

        void loadReplies(long commentId, PageHandler.Mode mode);

        void addReply(long commentId, Long superReplyId, String content);
    }
}
