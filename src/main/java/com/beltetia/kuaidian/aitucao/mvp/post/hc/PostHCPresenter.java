/*
 * Serves both the HC article screen and its comment-reply screen. It loads the article, pages its
 * comments and a comment's replies, and sends likes, collections, comments and replies. Comments
 * and replies keep separate page counters, so paging one list never moves the other. Before
 * comments reach the view, each one's reply list becomes its expandable sub-items, and the last
 * reply is flagged for a "more" view or a closing blank.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCCommentResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostHCCommentForm;
import com.beltetia.kuaidian.aitucao.data.form.PostHCCommentReplyForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostHCCommentService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostHCService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class PostHCPresenter extends BasePresenterImpl<PostHCContract.PostHCView>
        implements PostHCContract.PostHCPresenter {

    /**
     * Page size for both comments and replies, applied in pageForm.
     */
    static final int PAGE_SIZE = 10;

    /**
     * A comment row shows at most this many replies.
     */
    static final int SHOWN_REPLIES = 3;

    private PostHCService mHCService;
    private PostHCCommentService mCommentService;
    /**
     * Last comment page loaded successfully.
     */
    private int commentPage;
    /**
     * Last reply page loaded. It is not keyed by commentId, so a load-more continues from this
     * number whichever comment is asked for.
     */
    private int replyPage;

    @Inject
    public PostHCPresenter(UserInfoDataSource userInfoDs, PostHCService hcService, PostHCCommentService commentService) {
        super(userInfoDs);
        mHCService = hcService;
        mCommentService = commentService;
    }

    @Override
    public UserAuthInfo getCurrentUser() {
        // Reads the user auth info from the inherited UserInfoDataSource; no request is made.
        return mUserInfoDs.selectUserAuth();
    }

    @Override
    public void loadPostInfo(Long hcPostId) {
        request(mHCService.selectPostHCInfo(hcPostId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<PostHCInfo>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PostHCInfo info) {
                        mView.showPostInfo(info);
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        // refreshComplete runs on both the failure and the completion path, so the
                        // view's refresh ends whatever the outcome. The default handling still
                        // runs afterwards.
                        mView.refreshComplete();
                        super.onFailed(code, errCode, message);
                    }

                    @Override
                    public void onComplete() {
                        mView.refreshComplete();
                        super.onComplete();
                    }
                });
    }

    @Override
    public void loadComments(Long hcPostId, PageHandler.Mode mode) {
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : commentPage + 1;
        // The empty view is turned off for comments, while the reply list keeps the default list
        // config.
        request(mCommentService.listPostHCComment(hcPostId, pageForm(page)))
                .subscribe(new HttpListRespObserver<List<PostHCComment>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)
                        .setShowEmptyView(false)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostHCComment> comments) {
                        commentPage = page;
                        for (PostHCComment comment : comments) {
                            // Replies become the comment's sub-items, and the block is marked as
                            // having more when the server counts more replies than it sent.
                            // Example: replyTimes 5 with 3 replies sent flags the third with the
                            // more view. replyTimes 2 with 2 sent gives the second the blank view.
                            comment.setSubItems(comment.getReplyList());
                            mark(comment.getReplyList(), comment.getReplyTimes() > comment.getReplyList().size());
                        }
                        mView.showComments(comments, mode);
                    }
                });
    }

    @Override
    public void likePost(Long hcPostId) {
        request(mHCService.likePostHC(hcPostId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<Integer>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Integer likes) {
                        // The returned like count is not passed on; the view only gets the server
                        // message.
                        mView.onLikeSuccess(message);
                    }
                });
    }

    @Override
    public void collect(Long hcPostId) {
        request(mHCService.collectPostHC(hcPostId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onCollectSuccess(message);
                    }
                });
    }

    @Override
    public void cancelCollect(Long hcPostId) {
        request(mHCService.cancelCollectPostHC(hcPostId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onCancelCollectSuccess(message);
                    }
                });
    }

    @Override
    public void postComment(Long hcPostId, String content) {
        PostHCCommentForm form = auth(new PostHCCommentForm());
        form.setHcPostId(hcPostId);
        form.setContent(content);
        request(mCommentService.commentPostHC(form))
                .subscribe(new HttpRespObserver<PostHCCommentResult>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, PostHCCommentResult result) {
                        // The new comment's reply list becomes its sub-items, as in loadComments,
                        // but mark is not run on it here.
                        result.getCommentInfo().setSubItems(result.getCommentInfo().getReplyList());
                        mView.onCommentSuccess(result, message);
                    }
                });
    }

    @Override
    public void likeComment(Long commentId) {
        request(mCommentService.likePostHCComment(commentId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<Integer>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Integer likes) {
                        // The server's like count goes to the view with the id that was sent. It
                        // is unboxed to int, so the response must carry a number.
                        mView.onCommentLikeSuccess(commentId, likes, message);
                    }
                });
    }

    @Override
    public void saveReplies(List<PostCommentReply> replies) {
        // Here "more" means the list holds at least SHOWN_REPLIES items, not a server count.
        // Example: 3 replies flag the third with the more view, 2 replies give the second the
        // blank view, and an empty list changes nothing.
        mark(replies, replies.size() >= SHOWN_REPLIES);
    }

    /**
     * Sets both flags on every reply, so earlier marks are cleared. Only the last reply can get a
     * flag, and then exactly one of the two.
     */
    private static void mark(List<PostCommentReply> replies, boolean more) {
        for (int i = 0; i < replies.size(); i++) {
            boolean last = i == replies.size() - 1;
            replies.get(i).setShowHasMoreView(last && more);
            replies.get(i).setShowBlankView(last && !more);
        }
    }

    @Override
    public void loadReplies(long commentId, PageHandler.Mode mode) {
        // Same paging rule as comments but on replyPage: refresh asks for page 1, otherwise
        // replyPage + 1, and the counter moves only on success.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : replyPage + 1;
        request(mCommentService.listPostHCCommentReply(commentId, pageForm(page)))
                .subscribe(new HttpListRespObserver<List<PostCommentReply>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostCommentReply> replies) {
                        replyPage = page;
                        mView.showReplies(replies, mode);
                    }
                });
    }

    @Override
    public void addReply(long commentId, Long superReplyId, String content) {
        PostHCCommentReplyForm form = auth(new PostHCCommentReplyForm());
        form.setHcCommentId(commentId);
        form.setSuperReplyId(superReplyId);
        form.setContent(content);
        request(mCommentService.replyPostHCComment(form))
                .subscribe(new HttpRespObserver<PostCommentReply>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, PostCommentReply reply) {
                        // The new reply and the server message go to the view; no page counter
                        // changes.
                        mView.onReplyAdded(message, reply);
                    }
                });
    }

    /**
     * Builds the shared paged query: auth first, then the requested page and PAGE_SIZE. Example:
     * pageForm(2) asks for the second block of ten.
     */
    private BaseQueryForm pageForm(int page) {
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        return form;
    }
}
