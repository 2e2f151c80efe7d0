/*
 * Pages through the user's followers with RelationshipService and sends delete or donate requests
 * for a single follower. Loading keeps pageNow between calls. Deleting reports the id back to the
 * view, while donating reports only the server's message.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.funs;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFuns;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.RelationshipService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class UserFunsPresenter extends BasePresenterImpl<UserFunsContract.FunsView> implements UserFunsContract.FunsPresenter {

    static final int PAGE_SIZE = 10;

    private RelationshipService mRelationshipService;

    private int pageNow;

    @Inject
    public UserFunsPresenter(UserInfoDataSource userInfoDs, RelationshipService relationshipService) {
        super(userInfoDs);
        mRelationshipService = relationshipService;
    }

    @Override
    public void loadFuns(PageHandler.Mode mode) {
        // Page 1 on refresh, otherwise pageNow + 1; a new presenter has pageNow 0, so its first
        // load-more also asks for page 1.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mRelationshipService.listUserFuns(form))
                .subscribe(new HttpListRespObserver<List<UserFuns>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<UserFuns> funs) {
                        // Advanced only after a page arrives, so failures never skip pages; page
                        // is the value fixed when the request was built.
                        pageNow = page;
                        mView.showFunsList(funs, mode);
                    }
                });
    }

    @Override
    public void deleteFun(Long userId) {
        // deleteFuns takes the follower's id; on success the same id goes back to the view with
        // the message.
        request(mRelationshipService.deleteFuns(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onFunDeleted(userId, message);
                    }
                });
    }

    @Override
    public void donateFun(Long userId) {
        // donateFuns leaves the list as it is: the view is not told which follower was rewarded
        // and only shows the server's message.
        request(mRelationshipService.donateFuns(userId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.showResultMessage(message);
                    }
                });
    }
}
