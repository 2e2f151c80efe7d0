/*
 * Pages through the user's refund requests from AfterSaleService. Each request carries a page
 * number and PAGE_SIZE. The result goes to the view with the mode that asked for it. Only pageNow
 * is kept between calls.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderRefund;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.AfterSaleService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class RefundPresenter extends BasePresenterImpl<RefundContract.RefundView> implements RefundContract.RefundPresenter {

    static final int PAGE_SIZE = 10;

    private AfterSaleService mAfterSaleService;

    /**
     * The last page shown.
     */
    private int pageNow;

    @Inject
    public RefundPresenter(UserInfoDataSource userInfoDs, AfterSaleService afterSaleService) {
        super(userInfoDs);
        mAfterSaleService = afterSaleService;
    }

    @Override
    public void loadRefunds(PageHandler.Mode mode) {
        // A refresh asks for page 1. Any other mode asks for pageNow + 1, so after two pages are
        // shown a load-more asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mAfterSaleService.listOrderRefund(form))
                .subscribe(new HttpListRespObserver<List<OrderRefund>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<OrderRefund> refunds) {
                        // Set only once the page has arrived, so a failed request does not skip a
                        // page.
                        pageNow = page;
                        mView.showRefunds(refunds, mode);
                    }
                });
    }
}
