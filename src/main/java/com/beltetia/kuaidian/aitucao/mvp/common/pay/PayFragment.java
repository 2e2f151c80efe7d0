/*
 * Connects a pay presenter to the payment flows of BasePayFragment. handlePayInfo records the
 * order number and then starts Alipay or WeChat Pay, or reports success directly for point
 * payments. Both result callbacks ignore the client-side outcome and ask the presenter to query
 * the result for that order number. Subclasses supply the presenter and the pay source shown on
 * the result page.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.pay;

import android.view.View;

import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.PayInfo;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

/**
 * 封装一些处理支付获取到的数据
 */
public abstract class PayFragment<T extends PayContract.PayPresenter> extends BasePayFragment<T> implements PayContract.PayContractView {
    private T payPresenter;
    private String orderNumber;

    @Override
    protected View createContentView() {
        // The presenter is created here, so both result callbacks depend on content view creation
        // having run first.
        payPresenter = createPayPresenter();
        return getView();
    }

    @Override
    public void handlePayInfo(PayInfo info) {
        orderNumber = info.getPayOrderNumber();
        // A pay type other than the three handled ones starts nothing.
        if (info.getPayType() == Order.PAY_TYPE_ALIPAY) {
            // 支付宝
            startAlipay(info.getOrderString());
        } else if (info.getPayType() == Order.PAY_TYPE_WXPAY) {
            // 微信
            startWeChatPay(info.getOrderString());
        } else if (info.getPayType() == Order.PAY_TYPE_POINT) {
            // 无需额外支付
            navigateToPayResult(true, "支付成功");
        }
    }

    @Override
    public void navigateToPayResult(boolean success, String msg) {
        PayResultBean bean = new PayResultBean();
        bean.setMessage(msg);
        bean.setSource(getPaySource());
        bean.setSuccess(success);
        RouterUtils.navigate("/transaction/pay_result", bean);
        // The current activity is finished right after navigating, so the result page replaces it.
        finishActivity();
    }

    /**
     * 若是支付宝支付，则调到这里处理
     *
     * @param success 交易结果
     */
    @Override
    protected void onPaymentResult(boolean success) {
        payPresenter.queryPayResult(orderNumber);
    }

    /**
     * 若是微信支付，则调用这里处理
     *
     * @param success 交易结果
     */
    @Override
    protected void onPaymentResultCode(boolean success, int resultCode) {
        payPresenter.queryPayResult(orderNumber);
    }

    protected abstract T createPayPresenter();

    protected abstract int getPaySource();
}
