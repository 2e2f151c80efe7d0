/*
 * Backs the post screen by sending one request per presenter call through request() and an
 * observer built from the shared mDisposable and mView; the success handler calls the matching
 * view method. The only state kept between calls is pageNow, the last comment page loaded.
 * Comments, whether from a page load or a freshly sent one, pass through processReplyList before
 * their replies become sub items, so the view shows each reply thread with its end row already
 * chosen. The four relationship actions share relate, which picks the view callback from a change
 * code.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostActive;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDetail;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostCommentForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostCommentService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.http.service.RelationshipService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class PostInfoPresenter extends BasePresenterImpl<PostInfoContract.PostInfoView>
        implements PostInfoContract.PostInfoPresenter {

    /**
     * Number of comments asked for per page.
     */
    static final int PAGE_SIZE = 10;
    /**
     * A comment row previews at most this many replies; the reply screen holds the rest.
     */
    static final int REPLY_PREVIEW = 3;

    private PostService mPostService;
    private PostCommentService mCommentService;
    private RelationshipService mRelationshipService;

    /**
     * Last comment page that loaded successfully; 0 until the first load.
     */
    private int pageNow;

    @Inject
    public PostInfoPresenter(UserInfoDataSource userInfoDs, PostService postService,
                             PostCommentService commentService, RelationshipService relationshipService) {
        super(userInfoDs);
        mPostService = postService;
        mCommentService = commentService;
        mRelationshipService = relationshipService;
    }

    @Override
    public UserAuthInfo getCurrentUser() {
        return mUserInfoDs.selectUserAuth();
    }

    @Override
    public void loadPostDetail(Long postId) {
        request(mPostService.selectPostDetail(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<PostDetail>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PostDetail detail) {
                        mView.showPostDetail(detail);
                    }
                });
    }

    @Override
    public void loadActives(Long postId) {
        request(mPostService.listPostActive(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<PostActive>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostActive> actives) {
                        mView.showActives(actives);
                    }
                });
    }

    /**
     * Each comment's replies become its sub items, so the list shows them as rows under it.
     */
    @Override
    public void loadComments(Long postId, PageHandler.Mode mode) {
        // With pageNow at 2, a refresh asks for page 1 and any other mode asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mCommentService.listPostComment(postId, form))
                .subscribe(new HttpListRespObserver<List<PostComment>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)
                        .setShowEmptyView(false)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostComment> comments) {
                        // pageNow moves only after a page arrives, so a failed load-more asks for
                        // the same page again next time.
                        pageNow = page;
                        for (PostComment comment : comments) {
                            // The replies are marked before they become sub items, so the rows the
                            // view builds already carry their end markers.
                            processReplyList(comment.getReplyList());
                            comment.setSubItems(comment.getReplyList());
                        }
                        mView.showComments(new ArrayList<MultiItemEntity>(comments), mode);
                    }
                });
    }

    @Override
    public void likePost(Long postId) {
        request(mPostService.likePost(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<Integer>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Integer likeTimes) {
                        mView.onLikeSuccess(message, likeTimes);
                    }
                });
    }

    @Override
    public void collect(Long postId) {
        request(mPostService.collectPost(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onCollectSuccess(message);
                    }
                });
    }

    @Override
    public void cancelCollect(Long postId) {
        request(mPostService.cancelCollectPost(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onCancelCollectSuccess(message);
                    }
                });
    }

    @Override
    public void tipOffPost(Long postId, int type) {
        request(mPostService.tipOffPost(postId, type, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onTipOffSuccess(message);
                    }
                });
    }

    @Override
    public void sendComment(Long postId, String content) {
        PostCommentForm form = auth(new PostCommentForm());
        form.setPostId(postId);
        form.setContent(content);
        request(mCommentService.commentPost(form))
                .subscribe(new HttpRespObserver<PostCommentResult>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PostCommentResult result) {
                        // A newly sent comment gets the same reply handling as a loaded one before
                        // the view receives the result.
                        PostComment comment = result.getCommentInfo();
                        processReplyList(comment.getReplyList());
                        comment.setSubItems(comment.getReplyList());
                        mView.onCommentSuccess(message, result);
                    }
                });
    }

    @Override
    public void likeComment(long commentId) {
        request(mCommentService.likePostComment(commentId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<Integer>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Integer likeTimes) {
                        // The view gets back the comment id it asked about, so it can update that
                        // row.
                        mView.onCommentLikeSuccess(commentId, likeTimes, message);
                    }
                });
    }

    @Override
    public void tipOffComment(long commentId, int type) {
        request(mCommentService.tipOffComment(commentId, type, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // Reporting a comment has no callback of its own; the view just shows the
                        // message.
                        mView.showResultMessage(message);
                    }
                });
    }

    @Override
    public void processReplyList(List<PostCommentReply> replyList) {
        // Only the last reply gets an end marker; every earlier reply has both flags cleared.
        for (int i = 0; i < replyList.size(); i++) {
            boolean last = i == replyList.size() - 1;
            // With 3 replies, the third gets the "more replies" row; with 2, the second gets a
            // blank row. An empty list sets nothing.
            replyList.get(i).setShowHasMoreView(last && replyList.size() >= REPLY_PREVIEW);
            replyList.get(i).setShowBlankView(last && replyList.size() < REPLY_PREVIEW);
        }
    }

    @Override
    public void loadRelationship(Long userId) {
        request(mRelationshipService.selectUserRelationship(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserRelationship>(HttpRespConfig.defaultConfig(mDisposable, mView)
                        .setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, UserRelationship relationship) {
                        mView.showRelationship(relationship);
                    }
                });
    }

    @Override
    public void follow(Long userId) {
        // The codes passed to relate here and below are 0, 1, 2 and 3, matching its javadoc.
        relate(mRelationshipService.attentionUser(userId, auth(new BaseForm())), 0);
    }

    @Override
    public void unfollow(Long userId) {
        relate(mRelationshipService.cancelAttentionUser(userId, auth(new BaseForm())), 1);
    }

    @Override
    public void addToBlackList(Long userId) {
        relate(mRelationshipService.defriend(userId, auth(new BaseForm())), 2);
    }

    @Override
    public void removeFromBlackList(Long userId) {
        relate(mRelationshipService.cancelDefriend(userId, auth(new BaseForm())), 3);
    }

    /**
     * What changed: 0 followed, 1 unfollowed, 2 blocked, 3 unblocked.
     */
    private void relate(Observable<BaseResult> call, int change) {
        // Every relationship change shares this observer; the server's message goes to the
        // callback picked by change.
        request(call).subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                if (change == 0) {
                    mView.onFollowSuccess(message);
                } else if (change == 1) {
                    mView.onUnfollowSuccess(message);
                } else if (change == 2) {
                    mView.onBlockSuccess(message);
                } else {
                    mView.onUnblockSuccess(message);
                }
            }
        });
    }
}
