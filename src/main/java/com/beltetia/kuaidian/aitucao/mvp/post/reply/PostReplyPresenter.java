/*
 * Loads a comment's replies page by page, posts new replies and gives the view the stored user's
 * auth info. pageNow is one counter for whatever commentId is passed and holds the last page that
 * loaded; a refresh starts again at the first page. New replies go out as a PostCommentReplyForm,
 * and the reply from the response is handed to the view with the server message.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.reply;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostCommentReplyForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostCommentService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class PostReplyPresenter extends BasePresenterImpl<PostReplyContract.AddressEditView>
        implements PostReplyContract.AddressEditPresenter {

    static final int PAGE_SIZE = 10;

    private PostCommentService mCommentService;

    private int pageNow;

    @Inject
    public PostReplyPresenter(UserInfoDataSource userInfoDs, PostCommentService commentService) {
        super(userInfoDs);
        mCommentService = commentService;
    }

    @Override
    public UserAuthInfo getCurrentUser() {
        // Reads the auth info from the user info source kept by the base class; no request is
        // made.
        return mUserInfoDs.selectUserAuth();
    }

    @Override
    public void loadReplies(Long commentId, PageHandler.Mode mode) {
        // MODE_LIST_REFRESH asks for page 1, other modes for pageNow + 1; with pageNow 4, load
        // more asks for page 5.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mCommentService.listCommentReply(commentId, form))
                .subscribe(new HttpListRespObserver<List<PostCommentReply>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostCommentReply> replies) {
                        // Moves only on success, so a failed page is asked for again next time.
                        pageNow = page;
                        mView.showReplies(replies, mode);
                    }
                });
    }

    @Override
    public void addReply(Long commentId, Long superReplyId, String content) {
        PostCommentReplyForm form = auth(new PostCommentReplyForm());
        form.setPostCommentId(commentId);
        form.setSuperReplyId(superReplyId);
        form.setContent(content);
        request(mCommentService.replyComment(form))
                .subscribe(new HttpRespObserver<PostCommentReply>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PostCommentReply reply) {
                        // The view gets the reply from the response data rather than one built
                        // from the form.
                        mView.onReplyAdded(message, reply);
                    }
                });
    }
}
