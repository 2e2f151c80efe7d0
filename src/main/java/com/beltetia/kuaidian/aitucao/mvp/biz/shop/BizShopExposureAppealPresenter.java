/*
 * Pages through the appeals against a shop's exposures: the shop id goes to listExposureAppeal as
 * its own argument, and a BaseQueryForm carries the page and PAGE_SIZE. pageNow keeps the last
 * page received so that load-more can ask for the next one.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureAppeal;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizShopExposureAppealPresenter extends BasePresenterImpl<BizShopExposureAppealContract.BizShopExposureAppealView> implements BizShopExposureAppealContract.BizShopExposureAppealPresenter {

    static final int PAGE_SIZE = 10;

    private BizExposureService mExposureService;
    private int pageNow;

    @Inject
    public BizShopExposureAppealPresenter(UserInfoDataSource userInfoDs, BizExposureService exposureService) {
        super(userInfoDs);
        mExposureService = exposureService;
    }

    @Override
    public void loadAppeals(Long shopId, PageHandler.Mode mode) {
        // Refresh asks for page 1; any other mode asks for pageNow + 1, e.g. page 4 after three
        // pages have loaded.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        // A plain BaseQueryForm is enough because the shop id travels as a separate argument.
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mExposureService.listExposureAppeal(shopId, form))
                .subscribe(new HttpListRespObserver<List<BizExposureAppeal>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizExposureAppeal> appeals) {
                        // Set only on success, so a failed load-more leaves pageNow alone and the
                        // same page is asked for again.
                        pageNow = page;
                        mView.showList(appeals, mode);
                    }
                });
    }
}
