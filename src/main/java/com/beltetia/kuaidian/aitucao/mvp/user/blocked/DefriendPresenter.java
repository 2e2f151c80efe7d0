/*
 * Loads the blacklist a page at a time from RelationshipService and removes one user from it on
 * request. pageNow, the last page that loaded, is the only state kept between calls. A view method
 * is called only from a success callback.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.Defriend;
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

public class DefriendPresenter extends BasePresenterImpl<DefriendContract.DefriendView> implements DefriendContract.DefriendPresenter {

    static final int PAGE_SIZE = 10;

    private RelationshipService mRelationshipService;

    private int pageNow;

    @Inject
    public DefriendPresenter(UserInfoDataSource userInfoDs, RelationshipService relationshipService) {
        super(userInfoDs);
        mRelationshipService = relationshipService;
    }

    @Override
    public void loadData(PageHandler.Mode mode) {
        // Refresh asks for page 1; load-more asks for pageNow + 1, so after pages 1 to 3 have
        // loaded it asks for page 4.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mRelationshipService.listDefriend(form))
                .subscribe(new HttpListRespObserver<List<Defriend>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Defriend> defriends) {
                        // Updated only on success: a failed load-more leaves pageNow as it was,
                        // and the next try asks for the same page.
                        pageNow = page;
                        mView.showDefriends(defriends, mode);
                    }
                });
    }

    @Override
    public void releaseDefriend(Long blackUserId) {
        // cancelDefriend is the same call UserActivePresenter.removeBlackList makes; here the id
        // goes back to the view together with the server's message.
        request(mRelationshipService.cancelDefriend(blackUserId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onDefriendReleased(blackUserId, message);
                    }
                });
    }
}
