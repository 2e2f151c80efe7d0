/*
 * Pages through the posters the user has blocked and changes those blocks through PostService.
 * Lifting uses removePostUserBlocked, with a type to lift one kind or null for both. Setting a
 * block again goes through filterPost with a PostFilterForm instead. Each success passes the user
 * id back to the view, with the type where there is one. pageNow holds the last page loaded.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.Blocked;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BlockedPresenter extends BasePresenterImpl<BlockedContract.BlockedView> implements BlockedContract.BlockedPresenter {

    static final int PAGE_SIZE = 10;

    private PostService mPostService;

    private int pageNow;

    @Inject
    public BlockedPresenter(UserInfoDataSource userInfoDs, PostService postService) {
        super(userInfoDs);
        mPostService = postService;
    }

    @Override
    public void loadData(PageHandler.Mode mode) {
        // Page 1 on refresh, else pageNow + 1; with pageNow 0 on a new presenter, the first
        // load-more also asks for page 1.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mPostService.listPostUserBlocked(form))
                .subscribe(new HttpListRespObserver<List<Blocked>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Blocked> blockeds) {
                        // Set only once the page has arrived, so a failed request does not skip a
                        // page.
                        pageNow = page;
                        mView.showBlockeds(blockeds, mode);
                    }
                });
    }

    @Override
    public void releaseBlocked(Long userId) {
        // A null type here, where unblock passes one, is what separates lifting every block from
        // lifting one kind.
        request(mPostService.removePostUserBlocked(userId, null, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onBlockedReleased(userId, message);
                    }
                });
    }

    @Override
    public void resetBlocked(Long userId, int type) {
        // Setting a block again is a filter request, not a call on the blocked-user endpoint: the
        // form names the poster and the block type.
        PostFilterForm form = auth(new PostFilterForm());
        form.setPostUserId(userId);
        form.setType(type);
        request(mPostService.filterPost(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onResetSuccess(userId, type, message);
                    }
                });
    }

    @Override
    public void unblock(Long userId, int type) {
        // type goes to the server as given and is echoed to the view with the id; for example, 2
        // lifts only the hiding of that poster's posts.
        request(mPostService.removePostUserBlocked(userId, type, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onUnblockSuccess(userId, type, message);
                    }
                });
    }
}
