/*
 * Drives the business index screen: loadIndexData fetches the index data through BizService and
 * hands it to the view, and loadExposureList fetches further exposure pages through
 * BizExposureService. Both methods share pageNow, the last page the view holds. A successful index
 * load sets it to 1, so the first load-more after it asks for page 2.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.index;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizIndexData;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizIndexPresenter extends BasePresenterImpl<BizIndexContract.BizIndexView>
        implements BizIndexContract.BizIndexPresenter {

    /**
     * Rows asked for per exposure page, sent as the page size of every exposure request.
     */
    static final int PAGE_SIZE = 10;

    private BizService mBizService;
    private BizExposureService mExposureService;

    /**
     * The page of exposures shown last; the index data holds the first one.
     */
    private int pageNow;

    @Inject
    public BizIndexPresenter(UserInfoDataSource userInfoDs, BizService bizService, BizExposureService exposureService) {
        super(userInfoDs);
        mBizService = bizService;
        mExposureService = exposureService;
    }

    /**
     * Answers the pull to refresh, so it ends the refresh like a list's first page does.
     */
    @Override
    public void loadIndexData() {
        request(mBizService.selectIndexData(auth(new BaseForm())))
                .subscribe(new HttpListRespObserver<BizIndexData>(HttpRespConfig.defaultListConfig(mDisposable, mView,
                        PageHandler.Mode.MODE_LIST_REFRESH)) {
                    @Override
                    public void onSuccess(int code, String message, BizIndexData data) {
                        // Set only once the index data arrives, so a failed refresh keeps the old
                        // page count and the next load-more continues from it.
                        pageNow = 1;
                        mView.showIndexData(data);
                    }
                });
    }

    @Override
    public void loadExposureList(PageHandler.Mode mode) {
        // Refresh starts over at page 1, and any other mode asks for the page after the last one
        // loaded, e.g. pageNow 3 gives page 4. pageNow is an int that starts at 0, so a load-more
        // before any success asks for page 1.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BizExposureQueryForm form = auth(new BizExposureQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mExposureService.listExposure(form))
                .subscribe(new HttpListRespObserver<List<BizExposure>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizExposure> exposures) {
                        // pageNow advances only on success: if page 4 fails, pageNow stays 3 and
                        // the next load-more asks for page 4 again.
                        pageNow = page;
                        mView.showExposureList(exposures, mode);
                    }
                });
    }
}
