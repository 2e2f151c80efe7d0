/*
 * Pairs the post screen's view with its presenter. The presenter loads a post's detail, actives
 * and paged comments, and sends the reader's actions on the post, its comments and its author. On
 * success it reports back through the matching view callback.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostActive;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDetail;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * One post: its detail, actives and paged comments, what the reader does on it and on its author.
 */
public interface PostInfoContract {

    interface PostInfoView extends BaseView {

        void showPostDetail(PostDetail detail);

        void showActives(List<PostActive> activeList);

        /**
         * mode is the one passed to loadComments. Each comment arrives with its replies already
         * set as sub items and its reply rows marked by processReplyList.
         */
        void showComments(List<MultiItemEntity> comments, PageHandler.Mode mode);

        /**
         * likeTimes is the count the server returns for the like request.
         */
        void onLikeSuccess(String msg, int likeTimes);

        void onTipOffSuccess(String msg);

        void onCollectSuccess(String msg);

        void onCancelCollectSuccess(String msg);

        /**
         * rewardMsg is the server's response message. The comment inside result already has its
         * replies marked and set as sub items.
         */
        void onCommentSuccess(String rewardMsg, PostCommentResult result);

        /**
         * commentId is the id that was passed to likeComment, returned with the server's count and
         * message.
         */
        void onCommentLikeSuccess(long commentId, int likeTimes, String rewardMsg);

        /**
         * Called with the server's message after a comment has been tipped off.
         */
        void showResultMessage(String msg);

        /**
         * Errors of this lookup are not shown, so on failure this is simply not called.
         */
        void showRelationship(UserRelationship relationship);

        /**
         * This and the next three callbacks are chosen by the change code in the presenter's
         * relate method.
         */
        void onFollowSuccess(String message);

        void onUnfollowSuccess(String message);

        void onBlockSuccess(String message);

        void onUnblockSuccess(String message);
    }

    interface PostInfoPresenter extends BasePresenter {

        /**
         * Returns what the user info data source holds for the signed-in user, without a request.
         */
        UserAuthInfo getCurrentUser();

        void loadPostDetail(Long postId);

        void loadActives(Long postId);

        /**
         * A refresh asks for page 1; any other mode asks for the page after the last one loaded.
         */
        void loadComments(Long postId, PageHandler.Mode mode);

        void likePost(Long postId);

        void collect(Long postId);

        void cancelCollect(Long postId);

        void tipOffPost(Long postId, int type);

        void sendComment(Long postId, String content);

        void likeComment(long commentId);

        void tipOffComment(long commentId, int type);

        /**
         * Marks how a comment's reply thread ends: with "more replies" when it is a full preview,
         * else with a blank row.
         */
        void processReplyList(List<PostCommentReply> replyList);

        void loadRelationship(Long userId);

        void follow(Long userId);

        void unfollow(Long userId);

        void addToBlackList(Long userId);

        void removeFromBlackList(Long userId);
    }
}
