/*
 * Pages through exposure search results: each call builds a BizSearchForm from the platform id,
 * keyword and page, sends it with searchExposure, and hands the page and mode to the view.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.form.BizSearchForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizSearchExposurePresenter extends BasePresenterImpl<BizSearchExposureContract.View> implements BizSearchExposureContract.Presenter {

    static final int PAGE_SIZE = 10;

    private BizExposureService mExposureService;

    /**
     * Last result page received. Load-more only adds 1 to this count, whatever the keyword, so a
     * new keyword must be loaded in refresh mode.
     */
    private int pageNow;

    @Inject
    public BizSearchExposurePresenter(UserInfoDataSource userInfoDs, BizExposureService service) {
        super(userInfoDs);
        mExposureService = service;
    }

    @Override
    public void loadExposures(Long platformId, String keyword, PageHandler.Mode mode) {
        // Refresh asks for page 1; any other mode asks for pageNow + 1, e.g. page 2 after one page
        // has loaded.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BizSearchForm form = auth(new BizSearchForm());
        form.setPlatformId(platformId);
        form.setKeyword(keyword);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mExposureService.searchExposure(form))
                .subscribe(new HttpListRespObserver<List<BizExposure>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizExposure> exposures) {
                        // Advanced only on success, so a failed page is retried on the next
                        // load-more.
                        pageNow = page;
                        mView.showExposures(exposures, mode);
                    }
                });
    }
}
