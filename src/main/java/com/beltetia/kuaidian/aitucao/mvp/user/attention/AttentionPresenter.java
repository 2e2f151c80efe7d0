/*
 * Loads the followed users page by page from RelationshipService and unfollows one on request,
 * reporting each success to the view. pageNow is the only state kept between calls, and it changes
 * only when a page arrives.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.attention;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAttention;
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

public class AttentionPresenter extends BasePresenterImpl<AttentionContract.AttentionView>
        implements AttentionContract.AttentionPresenter {

    static final int PAGE_SIZE = 10;

    private RelationshipService mRelationshipService;

    private int pageNow;

    @Inject
    public AttentionPresenter(UserInfoDataSource userInfoDs, RelationshipService relationshipService) {
        super(userInfoDs);
        mRelationshipService = relationshipService;
    }

    @Override
    public void loadData(PageHandler.Mode mode) {
        // Refresh restarts at page 1; otherwise the next page after pageNow is asked for. For
        // example, pageNow 3 gives page 4, and a fresh presenter (pageNow 0) gives page 1.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mRelationshipService.listUserAttention(form))
                .subscribe(new HttpListRespObserver<List<UserAttention>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<UserAttention> attentions) {
                        // Recorded only on success, so a failed load asks for the same page next
                        // time; page is the one this request asked for.
                        pageNow = page;
                        mView.showAttentions(attentions, mode);
                    }
                });
    }

    @Override
    public void removeAttention(Long attentionUserId) {
        // Same cancelAttentionUser call as UserActivePresenter.removeAttention, but here the id
        // goes back to the view along with the server's message.
        request(mRelationshipService.cancelAttentionUser(attentionUserId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onAttentionRemoved(attentionUserId, message);
                    }
                });
    }
}
