/*
 * Fetches search suggestions: loadSuggestions sends the platform id and the typed prefix through
 * BizService.searchBizSuggest and hands the returned strings to the view. Nothing is kept between
 * calls, so each call stands alone.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.beltetia.kuaidian.aitucao.data.form.BizSuggestionSearchQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizSearchSuggestPresenter extends BasePresenterImpl<BizSearchSuggestContract.BizSearchSuggestView>
        implements BizSearchSuggestContract.BizSearchSuggestPresenter {

    private BizService mBizService;

    @Inject
    public BizSearchSuggestPresenter(UserInfoDataSource userInfoDs, BizService bizService) {
        super(userInfoDs);
        mBizService = bizService;
    }

    @Override
    public void loadSuggestions(Long platformId, String prefix) {
        BizSuggestionSearchQueryForm form = auth(new BizSuggestionSearchQueryForm());
        form.setPlatformId(platformId);
        form.setPrefix(prefix);
        request(mBizService.searchBizSuggest(form))
                .subscribe(new HttpRespObserver<List<String>>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, List<String> suggestions) {
                        mView.showSuggestions(suggestions);
                    }
                });
    }
}
