/*
 * Drives another user's page by turning each view request into one authorised service call and
 * reporting the result back to the view. Posts come in pages through PostService; the relationship
 * and the four follow and blacklist changes go through RelationshipService. Every call wraps its
 * service observable in request(...) and builds its observer from mDisposable and mView. A view
 * method is called only from onSuccess. pageNow is the only state kept between calls.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.http.service.RelationshipService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class UserActivePresenter extends BasePresenterImpl<UserActiveContract.AddressEditView>
        implements UserActiveContract.AddressEditPresenter {

    /**
     * Page size sent with listUserPost, so each page asks the server for 10 posts.
     */
    static final int PAGE_SIZE = 10;

    private PostService mPostService;
    private RelationshipService mRelationshipService;

    /**
     * Last page that loaded successfully; it starts at 0, so a first load-more asks for page 1.
     */
    private int pageNow;

    @Inject
    public UserActivePresenter(UserInfoDataSource userInfoDs, PostService postService,
                               RelationshipService relationshipService) {
        super(userInfoDs);
        mPostService = postService;
        mRelationshipService = relationshipService;
    }

    @Override
    public void loadPosts(Long userId, PageHandler.Mode mode) {
        // A refresh always asks for page 1; anything else asks for the page after the last
        // successful one. Example: after pages 1 and 2 have loaded, pageNow is 2 and load-more
        // asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mPostService.listUserPost(userId, form))
                .subscribe(new HttpListRespObserver<List<Post>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Post> posts) {
                        // pageNow moves only here, after a success, so a failed load-more leaves
                        // it at 2 and the next attempt asks for page 3 again; page is the value
                        // captured when the request was built.
                        pageNow = page;
                        mView.showPosts(posts, mode);
                    }
                });
    }

    @Override
    public void loadRelationship(Long userId) {
        // Unlike the other calls in this class, this config sets setShowErrorMessage(false), and a
        // failure leaves the view without any setRelationship call.
        request(mRelationshipService.selectUserRelationship(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserRelationship>(HttpRespConfig.defaultConfig(mDisposable, mView)
                        .setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, UserRelationship relationship) {
                        mView.setRelationship(relationship);
                    }
                });
    }

    @Override
    public void addAttention(Long userId) {
        request(mRelationshipService.attentionUser(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onAttentionAdded(message);
                    }
                });
    }

    @Override
    public void removeAttention(Long userId) {
        request(mRelationshipService.cancelAttentionUser(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onAttentionRemoved(message);
                    }
                });
    }

    @Override
    public void addBlackList(Long userId) {
        request(mRelationshipService.defriend(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onBlackListAdded(message);
                    }
                });
    }

    @Override
    public void removeBlackList(Long userId) {
        request(mRelationshipService.cancelDefriend(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onBlackListRemoved(message);
                    }
                });
    }
}
