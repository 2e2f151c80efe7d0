/*
 * Backs the my-shop exposure screen with two independent requests. loadExposures pages through the
 * shop's exposures using a BizExposureQueryForm that carries the shop id. revokeExposure applies
 * to revoke one exposure and passes the returned payment info to the view. Only paging keeps
 * state, in pageNow; revoking does not touch it and does not reload the list.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureRevokeForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizShopExposurePresenter extends BasePresenterImpl<BizShopExposureContract.BizShopExposureView> implements BizShopExposureContract.BizShopExposurePresenter {

    static final int PAGE_SIZE = 10;

    private BizExposureService mExposureService;
    /**
     * Last exposure page received; it stays 0 until the first success.
     */
    private int pageNow;

    @Inject
    public BizShopExposurePresenter(UserInfoDataSource userInfoDs, BizExposureService exposureService) {
        super(userInfoDs);
        mExposureService = exposureService;
    }

    @Override
    public void loadExposures(Long shopId, PageHandler.Mode mode) {
        // Refresh asks for page 1; any other mode asks for the page after pageNow, e.g. pageNow 1
        // gives page 2.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BizExposureQueryForm form = auth(new BizExposureQueryForm());
        form.setShopId(shopId);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mExposureService.listExposure(form))
                .subscribe(new HttpListRespObserver<List<BizExposure>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizExposure> exposures) {
                        // Recorded only after success, so a failed load-more asks for the same
                        // page again.
                        pageNow = page;
                        mView.showList(exposures, mode);
                    }
                });
    }

    /**
     * The server opens (or finds) the revoke and answers what it costs; the view goes to pay it.
     */
    @Override
    public void revokeExposure(long exposureId) {
        BizExposureRevokeForm form = auth(new BizExposureRevokeForm());
        // Only the exposure id is set on the form; no shop id is sent.
        form.setExposureId(exposureId);
        request(mExposureService.applyExposureRevoke(form))
                .subscribe(new HttpRespObserver<BizExposureRevokePayInfo>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, BizExposureRevokePayInfo payInfo) {
                        mView.showRevokePay(payInfo);
                    }
                });
    }
}
