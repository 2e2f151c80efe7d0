/*
 * Pages through shop search results: each call puts the platform id, keyword, page and PAGE_SIZE
 * into a BizSearchForm, sends it with searchBizShop, and passes the shops to the view with the
 * same mode.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.form.BizSearchForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizSearchShopPresenter extends BasePresenterImpl<BizSearchShopContract.View> implements BizSearchShopContract.Presenter {

    static final int PAGE_SIZE = 10;

    private BizService mBizService;

    /**
     * Last shop page received. It is not reset when the keyword changes, so a new search must come
     * in refresh mode to start at page 1.
     */
    private int pageNow;

    @Inject
    public BizSearchShopPresenter(UserInfoDataSource userInfoDs, BizService service) {
        super(userInfoDs);
        mBizService = service;
    }

    @Override
    public void loadShops(Long platformId, String keyword, PageHandler.Mode mode) {
        // Refresh asks for page 1; any other mode asks for the next page, e.g. pageNow 2 gives
        // page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BizSearchForm form = auth(new BizSearchForm());
        form.setPlatformId(platformId);
        form.setKeyword(keyword);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mBizService.searchBizShop(form))
                .subscribe(new HttpListRespObserver<List<BizShop>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizShop> shops) {
                        // Updated only after success, so a failed page is asked for again next
                        // time.
                        pageNow = page;
                        mView.showShops(shops, mode);
                    }
                });
    }
}
