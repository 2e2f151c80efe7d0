/*
 * Loads the user's own exposures page by page: a refresh asks for page 1, any other mode asks for
 * the page after the last one loaded, and pageNow moves only when a page arrives.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizExposureRecordPresenter extends BasePresenterImpl<BizExposureRecordContract.BizExposureView>
        implements BizExposureRecordContract.BizExposurePresenter {

    static final int PAGE_SIZE = 10;

    private BizExposureService mExposureService;

    /**
     * Last page loaded, 0 before any; updated only on success, so a failed next-page load asks for
     * the same page again.
     */
    private int pageNow;

    @Inject
    public BizExposureRecordPresenter(UserInfoDataSource userInfoDs, BizExposureService exposureService) {
        super(userInfoDs);
        mExposureService = exposureService;
    }

    @Override
    public void updatePageNow(PageHandler.Mode mode) {
        // Example: after a refresh pageNow is 1, so the next load asks for page 2; if that fails
        // pageNow stays 1 and the retry asks for 2 again.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BizExposureQueryForm form = auth(new BizExposureQueryForm());
        form.setMyExposure(1);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mExposureService.listExposure(form))
                .subscribe(new HttpListRespObserver<List<BizExposure>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizExposure> exposures) {
                        pageNow = page;
                        mView.showList(exposures, mode);
                    }
                });
    }
}
