/*
 * Backs a shop's page: loadShop fetches the shop through BizService.selectShopInfo, and
 * loadExposureList pages through its exposures with BizExposureService, with the shop id in a
 * BizExposureQueryForm. The two calls do not depend on each other and may be made in either order.
 * Only the exposure list keeps state, in pageNow.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizShopInfoPresenter extends BasePresenterImpl<BizShopInfoContract.View> implements BizShopInfoContract.Presenter {

    static final int PAGE_SIZE = 10;

    private BizService mBizService;
    private BizExposureService mExposureService;
    /**
     * Last exposure page received. It is shared across shop ids, so a new shop needs a refresh
     * first.
     */
    private int pageNow;

    @Inject
    public BizShopInfoPresenter(UserInfoDataSource userInfoDs, BizService bizService, BizExposureService exposureService) {
        super(userInfoDs);
        mBizService = bizService;
        mExposureService = exposureService;
    }

    @Override
    public void loadShop(Long shopId) {
        request(mBizService.selectShopInfo(shopId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<BizShop>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, BizShop shop) {
                        mView.onShopLoaded(shop);
                    }
                });
    }

    @Override
    public void loadExposureList(Long shopId, PageHandler.Mode mode) {
        // Refresh asks for page 1; any other mode asks for pageNow + 1, e.g. page 2 after the
        // first page.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BizExposureQueryForm form = auth(new BizExposureQueryForm());
        form.setShopId(shopId);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mExposureService.listExposure(form))
                .subscribe(new HttpListRespObserver<List<BizExposure>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizExposure> exposures) {
                        // Set only on success, so a failed page is asked for again on the next
                        // load-more.
                        pageNow = page;
                        mView.onListLoaded(exposures, mode);
                    }
                });
    }
}
