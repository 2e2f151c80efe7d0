/*
 * Pages through the user's collected PostHC articles ten at a time via PostHCService, and cancels
 * one collection at a time. A single page counter, advanced only by successful loads, backs both
 * refresh and load-more. A cancelled article leaves the view only once the server confirms.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostHCService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class PostHCCollectPresenter extends BasePresenterImpl<PostHCCollectContract.PostHCCollectView>
        implements PostHCCollectContract.PostHCCollectPresenter {

    static final int PAGE_SIZE = 10;

    private PostHCService mPostHCService;

    /**
     * Last page received; 0 until the first success.
     */
    private int pageNow;

    @Inject
    public PostHCCollectPresenter(UserInfoDataSource userInfoDs, PostHCService service) {
        super(userInfoDs);
        mPostHCService = service;
    }

    @Override
    public void requestPosts(PageHandler.Mode mode) {
        // Refresh restarts at page 1, and load-more asks for pageNow + 1. Example: with pageNow 3,
        // load-more requests page 4, and pageNow becomes 4 only on success.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mPostHCService.listPostHCCollect(form))
                .subscribe(new HttpListRespObserver<List<PostHC>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostHC> posts) {
                        pageNow = page;
                        mView.showPosts(posts, mode);
                    }
                });
    }

    @Override
    public void cancelCollect(Long postId) {
        request(mPostHCService.cancelCollectPostHC(postId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The untyped observer hands the response data over as Object, which is
                        // not used. The view removes the article by the id that was sent.
                        mView.removePost(postId, message);
                    }
                });
    }
}
