/*
 * Pages through the logged-in user's posts and deletes single posts. pageNow holds the last page
 * that loaded; each load works out the page to ask for from the mode and that counter, and only a
 * successful response moves it. Pages and deletions reach the view through HttpRespObserver
 * subclasses tied to the shared disposable.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.record;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class PostRecordPresenter extends BasePresenterImpl<PostRecordContract.PostCollectView>
        implements PostRecordContract.PostCollectPresenter {

    static final int PAGE_SIZE = 10;

    private PostService mPostService;

    private int pageNow;

    @Inject
    public PostRecordPresenter(UserInfoDataSource userInfoDs, PostService postService) {
        super(userInfoDs);
        mPostService = postService;
    }

    /**
     * The posts of the logged-in user, anonymous ones included.
     */
    @Override
    public void updatePageNow(PageHandler.Mode mode) {
        // Refresh asks for page 1; any other mode asks for pageNow + 1, so after pages 1 and 2
        // have loaded a load more asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        // The user id for the path is read back from the form after auth() has handled it.
        request(mPostService.listUserPost(form.getUserId(), form))
                .subscribe(new HttpListRespObserver<List<Post>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Post> posts) {
                        // Set only here, so a failed load more leaves pageNow unchanged and the
                        // next attempt asks for the same page again.
                        pageNow = page;
                        mView.showPosts(posts, mode);
                    }
                });
    }

    @Override
    public void deletePost(Long postId) {
        request(mPostService.deletePost(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The view gets the id passed to this call, since the response data is not
                        // read.
                        mView.onPostDeleted(postId, message);
                    }
                });
    }
}
