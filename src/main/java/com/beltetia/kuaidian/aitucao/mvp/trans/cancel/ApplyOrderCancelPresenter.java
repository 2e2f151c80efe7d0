/*
 * Handles cancelling an order in two steps. start fetches the cancel reasons from ConfigService
 * and hands them to the view as one JSON string. applyOrderCancel then sends the authed form to
 * OrderService. Both outcomes of the cancel go to the same view callback, so the page closes
 * whether or not the server accepted.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.cancel;

import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.data.entity.config.Constant;
import com.beltetia.kuaidian.aitucao.data.form.OrderCancelForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.ConfigService;
import com.beltetia.kuaidian.aitucao.data.http.service.OrderService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class ApplyOrderCancelPresenter extends BasePresenterImpl<ApplyOrderCancelContract.ApplyOrderCancelView>
        implements ApplyOrderCancelContract.ApplyOrderCancelPresenter {

    private ConfigService mConfigService;
    private OrderService mOrderService;

    @Inject
    public ApplyOrderCancelPresenter(UserInfoDataSource userInfoDs, ConfigService configService, OrderService orderService) {
        super(userInfoDs);
        mConfigService = configService;
        mOrderService = orderService;
    }

    @Override
    public void start() {
        // This request sends no auth form. The typed List<Constant> is serialised with fastjson,
        // so the view receives text and not objects.
        request(mConfigService.listOrderCancelReason())
                .subscribe(new HttpRespObserver<List<Constant>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<Constant> reasons) {
                        // For example, two reasons arrive at the page as a two-element JSON array
                        // string.
                        mView.confirmBefore(JSON.toJSONString(reasons));
                    }
                });
    }

    /**
     * Either answer, success or failure, ends the page with its message.
     */
    @Override
    public void applyOrderCancel(OrderCancelForm form) {
        // onFailed is overridden too, so a refusal does not go to HttpRespObserver's default
        // handling. Its message reaches onApplyResult like a success.
        request(mOrderService.cancelOrder(auth(form)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onApplyResult(message);
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        mView.onApplyResult(message);
                    }
                });
    }
}
