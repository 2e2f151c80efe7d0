/*
 * Runs a keyword search with paging on one of two channels. Both public methods pass a method
 * reference to their service into the generic search, which builds the form, makes the request and
 * hands the results to the view as MultiItemEntity rows. One pageNow counter is shared by both
 * channels and records the last page that loaded.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseSearchForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.PostHCService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class PostSearchPresenter extends BasePresenterImpl<PostSearchContract.View>
        implements PostSearchContract.Presenter {

    static final int PAGE_SIZE = 10;

    private PostService mPostService;
    private PostHCService mPostHCService;

    private int pageNow;

    @Inject
    public PostSearchPresenter(UserInfoDataSource userInfoDs, PostService postService, PostHCService postHCService) {
        super(userInfoDs);
        mPostService = postService;
        mPostHCService = postHCService;
    }

    @Override
    public void searchBeltetiaPosts(String keyword, PageHandler.Mode mode) {
        search(mPostService::searchPost, keyword, mode);
    }

    @Override
    public void searchHappyChannelPosts(String keyword, PageHandler.Mode mode) {
        search(mPostHCService::searchPostHC, keyword, mode);
    }

    private <T extends MultiItemEntity> void search(Search<T> search, String keyword, PageHandler.Mode mode) {
        // Refresh asks for page 1, anything else for pageNow + 1, whichever channel last set that
        // counter.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseSearchForm form = auth(new BaseSearchForm());
        form.setKeyword(keyword);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(search.call(form))
                .subscribe(new HttpListRespObserver<List<T>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<T> found) {
                        // pageNow moves only after a success, so a failed load more repeats the
                        // same page.
                        pageNow = page;
                        // Copied into a new list because a List<T> is not a List<MultiItemEntity>
                        // in Java generics, even when T implements it.
                        mView.showResult(new ArrayList<MultiItemEntity>(found), mode);
                    }
                });
    }

    /**
     * Lets searchPost and searchPostHC share search(): each takes the form and yields a result
     * holding a list.
     */
    private interface Search<T> {
        Observable<BaseResult<List<T>>> call(BaseSearchForm form);
    }
}
