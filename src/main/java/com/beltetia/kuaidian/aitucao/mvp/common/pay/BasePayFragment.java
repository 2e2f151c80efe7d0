/*
 * Base fragment that starts Alipay or WeChat payments and reports the outcome to subclasses. For
 * Alipay, PayTask.payV2 runs on a new thread and posts the result map to handler, which turns its
 * status into onPaymentResult. For WeChat, a PayReq is built from the order JSON and a key derived
 * from the order string is remembered. The next onResume then checks for an int result stored
 * under that key and passes it to onPaymentResultCode. wxApi is created in onActivityCreated, so
 * startWeChatPay must not be called before that.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.IPresenter;
import com.beltetia.kuaidian.aitucao.util.SpUtils;

import java.util.Map;

/**
 * 所有支付Fragment的基类
 */
public abstract class BasePayFragment<P extends IPresenter> extends BaseFragment<P> {
    private IWXAPI wxApi;

    /**
     * Preference key for the pending WeChat result. It is non-null only between startWeChatPay and
     * the next onResume.
     */
    private String payResultKey;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                onPaymentResult(true);
            } else {
                onPaymentResult(false);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key is cleared after one check whether or not a result was found, so each WeChat
        // request is checked on a single resume only.
        if (payResultKey != null) {
            // -9955 表示尚未写入支付结果
            int resultCode = SpUtils.getInt(activity, payResultKey, -9955);

            if (resultCode != -9955) {
                // A code of 0 is reported as success. The stored entry is removed so the same
                // result cannot be reported again.
                onPaymentResultCode(resultCode == 0, resultCode);
                SpUtils.remove(activity, payResultKey);
            }
            payResultKey = null;
        }
    }

    /**
     * 发起支付宝支付
     *
     * @param orderInfo 订单内容
     */
    protected void startAlipay(String orderInfo) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.obj = result;
            // Posting through handler makes onPaymentResult run on the handler's thread rather
            // than on this worker thread.
            handler.sendMessage(msg);
        };

        new Thread(payRunnable).start();
    }

    /**
     * 发起微信支付
     *
     * @param orderInfo 从服务端获取的订单信息
     */
    protected void startWeChatPay(String orderInfo) {
        PayReq req = new PayReq();

        try {
            JSONObject json = JSON.parseObject(orderInfo);

            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("微信支付失败");
            return;
        }

        // The key is the order string's hash code written in decimal, so a negative hash gives a
        // leading minus sign and the same order string always gives the same key.
        payResultKey = orderInfo.hashCode() + "";
        // The key is also saved under the fixed name "PayFragment.WX_RESULT_KEY", so code outside
        // this fragment can look it up by that name.
        SpUtils.putString(activity, "PayFragment.WX_RESULT_KEY", payResultKey);

        Toast.makeText(activity, "正在发起支付, 请等待", Toast.LENGTH_SHORT).show();
        wxApi.sendReq(req);
    }

    /**
     * 支付结果, 适用于支付宝支付
     *
     * @param success 支付结果
     */
    protected abstract void onPaymentResult(boolean success);

    /**
     * 支付结果码, 适用于微信支付
     *
     * @param success    支付结果
     * @param resultCode 具体的结果码, 0 表示成功
     */
    protected abstract void onPaymentResultCode(boolean success, int resultCode);
}
