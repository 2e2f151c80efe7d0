/*
 * Handles a refund request in two steps. loadData fetches the refund reasons from ConfigService
 * and hands them to the view as one JSON string. submitRefund sends the authed form to
 * AfterSaleService. Success and failure both end in onApplyResult with the server's message, so
 * the page closes either way.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.refund;

import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.data.entity.config.Constant;
import com.beltetia.kuaidian.aitucao.data.form.OrderRefundForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AfterSaleService;
import com.beltetia.kuaidian.aitucao.data.http.service.ConfigService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class ApplyOrderRefundPresenter extends BasePresenterImpl<ApplyOrderRefundContract.AddressEditView>
        implements ApplyOrderRefundContract.AddressEditPresenter {

    private ConfigService mConfigService;
    private AfterSaleService mAfterSaleService;

    @Inject
    public ApplyOrderRefundPresenter(UserInfoDataSource userInfoDs, ConfigService configService, AfterSaleService afterSaleService) {
        super(userInfoDs);
        mConfigService = configService;
        mAfterSaleService = afterSaleService;
    }

    @Override
    public void loadData() {
        // No auth form is sent for the reasons. The List<Constant> is serialised with fastjson
        // before it reaches showConfirmBefore.
        request(mConfigService.listOrderRefundReason())
                .subscribe(new HttpRespObserver<List<Constant>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<Constant> reasons) {
                        mView.showConfirmBefore(JSON.toJSONString(reasons));
                    }
                });
    }

    @Override
    public void submitRefund(OrderRefundForm form) {
        // onFailed is overridden, so a refused refund reports its message through the same
        // callback as an accepted one, instead of HttpRespObserver's default handling.
        request(mAfterSaleService.applyOrderRefund(auth(form)))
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
