/*
 * Loads the user's label filters for the feed and sends back the chosen label ids to leave out.
 * Both calls go through request() with an observer built from the shared mDisposable and mView,
 * and report to the view on success. Between calls the presenter holds no state of its own beyond
 * the label service.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelFilter;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.IdListForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostLabelService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class PostLabelFilterPresenter extends BasePresenterImpl<PostCollectContract.PostCollectView>
        implements PostCollectContract.PostCollectPresenter {

    private PostLabelService mLabelService;

    @Inject
    public PostLabelFilterPresenter(UserInfoDataSource userInfoDs, PostLabelService labelService) {
        super(userInfoDs);
        mLabelService = labelService;
    }

    @Override
    public void loadFilters() {
        // The filter list is passed to the view as the server returns it.
        request(mLabelService.listLabelFilter(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<PostLabelFilter>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostLabelFilter> filters) {
                        mView.showFilters(filters);
                    }
                });
    }

    @Override
    public void submitFilters(List<Long> labelIds) {
        IdListForm form = auth(new IdListForm());
        // The id list is stored in the form as given, in the caller's order.
        form.setIdList(labelIds);
        request(mLabelService.updatePostLabelFilterList(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onFiltersSaved(message);
                    }
                });
    }
}
