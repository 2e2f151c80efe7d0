/*
 * Lists the props on sale and checks whether one can be bought. loadProps chooses between the
 * all-categories overview and a paged per-category request, sharing one observer that stores the
 * page and hands the list to the view. purchaseProps asks the transaction service to check the
 * conditions and, on success, tells the view to open payment for the same id.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PropsService;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class PropsPresenter extends BasePresenterImpl<PropsContract.View> implements PropsContract.Presenter {

    static final int PAGE_SIZE = 12;

    private PropsService mPropsService;
    private TransactionService mTransactionService;

    /**
     * Last page that loaded; with a category, refresh asks for page 1 and load more for pageNow +
     * 1, so after page 2 it asks for page 3.
     */
    private int pageNow;

    @Inject
    public PropsPresenter(UserInfoDataSource userInfoDs, PropsService propsService, TransactionService transactionService) {
        super(userInfoDs);
        mPropsService = propsService;
        mTransactionService = transactionService;
    }

    /**
     * A refresh asks for the first page again; loading more asks for the page after the last.
     */
    @Override
    public void loadProps(Long propsCateId, PageHandler.Mode mode) {
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        Observable<BaseResult<List<Props>>> props;
        if (propsCateId == null) {
            // The overview request carries no paging, though the page worked out above is still
            // stored on success.
            props = mPropsService.listPropsIndexData(auth(new BaseForm()));
        } else {
            BaseQueryForm form = auth(new BaseQueryForm());
            form.setPageNow(page);
            form.setPageSize(PAGE_SIZE);
            props = mPropsService.listProps(propsCateId, form);
        }
        request(props).subscribe(new HttpListRespObserver<List<Props>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
            @Override
            public void onSuccess(int code, String message, List<Props> data) {
                pageNow = page;
                mView.showProps(data, mode);
            }
        });
    }

    /**
     * The server checks the purchase conditions first; only when they hold does the pay page open.
     */
    @Override
    public void purchaseProps(Long propsId) {
        request(mTransactionService.checkPurchasePropsConditions(propsId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The response data is not read; the id passed in is the one forwarded.
                        mView.navigateToPay(propsId);
                    }
                });
    }
}
