/*
 * Shows one order passed in through Intent extras and lets the user act on it according to its
 * status. `onCreate` reads the extras and the stored `userId` and `verifyCode`, then `initView`
 * builds the page. The page has a list header with recipient, order number, booking time and
 * status, a row per goods item parsed from the "json" extra, and a footer with the postage
 * reduction and amount paid. The bottom buttons call `httpFuKuan`, `httpCanCle` or `httpQianshou`.
 * Each shows the loading overlay `rl`, posts the order number with the user's credentials, and on
 * server code "2000" broadcasts action "zhifu" and closes. Payment then continues either through
 * Alipay on a worker thread, reporting back through `mHandler`, or through a WeChat `PayReq`.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.OrderChildAdapter;
import com.beltetia.kuaidian.aitucao.bean.OrderChildInfo;
import com.beltetia.kuaidian.aitucao.bean.PayResult;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right_di)
    TextView tvRightDi;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.mylistview)
    XListView mListView;
    @Bind(R.id.rl_di)
    RelativeLayout rlDi;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right_di)
    RelativeLayout rlRightDi;
    @Bind(R.id.rl_left_di)
    RelativeLayout rlLeftDi;

    /**
     * Obtained once, lazily, in `initView`, and used only to inflate the list header and footer.
     */
    private LayoutInflater mInflater;
    /**
     * Parsed from the "json" extra in `onCreate`; `initView` turns each element into an
     * `OrderChildInfo`.
     */
    JSONArray jsonArray;
    List<OrderChildInfo> list;
    String name, phone, address;
    String orderNum;
    /**
     * Status code from the extras that decides the header text, the status icon, which bottom
     * buttons show, and what the right button does in `onClick`.
     */
    String orderstatus;
    private String relPos;
    /**
     * Zero means no free-shipping pass was used; any other value makes the footer show the fixed
     * 10-yuan reduction text.
     */
    private int postage;
    /**
     * "1" selects Alipay in `httpFuKuan`; any other value, including null-free strings like "2",
     * goes down the WeChat path.
     */
    String payType;
    String userId;
    String verifyCode;
    /**
     * Preferences file "aitucao", from which `userId` and `verifyCode` are read. Both default to
     * "" when absent, and both are sent with every order request.
     */
    SharedPreferences info;
    String bookTime;
    /**
     * Created at field initialisation with the activity as context, then registered in `initView`
     * and again right before a WeChat request is sent.
     */
    private IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Order matters: the layout must be set and bound before `initView` touches views, and every
     * extra must be read before `initView` copies them into the header and footer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("address");
        orderNum = getIntent().getStringExtra("ordernum");
        orderstatus = getIntent().getStringExtra("orderstatus");
        name = getIntent().getStringExtra("name");
        String json = getIntent().getStringExtra("json");
        // The "postage" extra arrives as text and must hold a decimal integer, e.g. "0" gives 0,
        // or `parseInt` throws here.
        postage = Integer.parseInt(getIntent().getStringExtra("postage"));
        relPos = getIntent().getStringExtra("relPos");
        payType = getIntent().getStringExtra("payType");
        bookTime = getIntent().getStringExtra("booktime");
        // If the extra is not a valid JSON array, the error is only logged and `jsonArray` stays
        // unset.
        try {
            jsonArray = new JSONArray(json);
            Log.e("###############", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initView();
        setListener();
    }

    /**
     * Only these three views react to clicks; `onClick` dispatches on their IDs.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRightDi.setOnClickListener(this);
        rlLeftDi.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // The top strip `rlTou` is made visible and tinted only on API 19 and later; below that it
        // keeps its layout default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        Resources resource = getBaseContext().getResources();
        ColorStateList csl = resource.getColorStateList(R.color.white);
        if (csl != null)
            title.setTextColor(csl);
        rlHead.setBackgroundResource(R.color.title);
        if (mInflater == null) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        title.setText(R.string.order_detail);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        // Both pull gestures are off, so the list acts only as a scrolling container for header,
        // goods rows and footer.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        View header = mInflater.inflate(R.layout.activity_orderdetail_head, null, false);
        // This local `ivRight` is the status image inside the inflated header; it shadows the
        // bound title-bar field of the same name.
        ImageView ivRight = (ImageView) header.findViewById(R.id.iv_right);
        TextView tv1 = (TextView) header.findViewById(R.id.tv1);
        TextView tv2 = (TextView) header.findViewById(R.id.tv2);
        TextView tv3 = (TextView) header.findViewById(R.id.tv3);
        TextView tv_ordernum = (TextView) header.findViewById(R.id.tv_ordernum);
        TextView tv_time = (TextView) header.findViewById(R.id.tv_time);
        TextView tv_orderstatus = (TextView) header.findViewById(R.id.tv_orderstatus);
        View footerLayout = mInflater.inflate(R.layout.activity_orderdetail_footer, null, false);
        TextView youfei = (TextView) footerLayout.findViewById(R.id.tv_youhui);
        TextView shifu = (TextView) footerLayout.findViewById(R.id.tv_shifu);
        tv_time.setText(bookTime);
        // Example: postage 0 shows the "not used" text, while postage 1 or any non-zero value
        // shows the 10-yuan reduction line.
        if (postage == 0) {
            youfei.setText("未使用");
        } else {
            youfei.setText("使用免邮通行证减免10元");
        }
        // `relPos` is shown as received after the currency sign, e.g. "25.5" becomes "￥25.5"; no
        // numeric formatting is applied.
        shifu.setText("￥" + relPos);
        tv1.setText(name);
        tv2.setText(phone);
        tv3.setText(address);
        tv_ordernum.setText(orderNum);
        // Status "1" keeps both bottom buttons, as pay and cancel. "3" hides the left one and
        // turns the right one into sign-for-receipt. "2" and every other value, unknown ones
        // included, hide the whole bottom bar `rlDi`.
        switch (orderstatus) {
            case "1":
                tv_orderstatus.setText("等待付款");
                ivRight.setBackgroundResource(R.mipmap.wait_pay);
                tvRightDi.setText("去付款");
                tvLeft.setText("取消订单");
                break;
            case "2":
                tv_orderstatus.setText("待发货");
                ivRight.setBackgroundResource(R.mipmap.wait_delivery);
                rlDi.setVisibility(View.GONE);
                break;
            case "3":
                tv_orderstatus.setText("运送中");
                ivRight.setBackgroundResource(R.mipmap.carring);
                rlLeftDi.setVisibility(View.GONE);
                tvRightDi.setText("签收");
                break;
            default:
                tv_orderstatus.setText("已完成");
                ivRight.setBackgroundResource(R.mipmap.sign);
                rlDi.setVisibility(View.GONE);
                break;
        }
        // Header and footer are attached before the adapter is set further down.
        mListView.addFooterView(footerLayout);
        mListView.addHeaderView(header);
        list = new ArrayList<OrderChildInfo>();
        try {
            // Each element supplies `useLight` and `realIntegralAmount` directly and the rest from
            // its nested `goodsInfo`. Any missing key or wrong type throws `JSONException`, which
            // skips the rest of the loop and the `setAdapter` call, leaving only header and footer
            // on screen.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // This local `info` shadows the `SharedPreferences` field of the same name within
                // the loop.
                OrderChildInfo info = new OrderChildInfo();
                info.setUseLight(object.getInt("useLight"));
                info.setRealIntegralAmount(object.getInt("realIntegralAmount"));
                JSONObject goodsInfo = object.getJSONObject("goodsInfo");
                info.setIntegralType(goodsInfo.getInt("integralType"));
                // The image URL is the server root plus "image/" plus the relative path, e.g.
                // "g/1.png" becomes HTTP_HEAD + "image/g/1.png".
                info.setUrl(ConstantValues.HTTP.HTTP_HEAD + "image/" + goodsInfo.getString("goodsPath"));
                info.setGoodsName(goodsInfo.getString("goodsName"));
                info.setPostage(goodsInfo.getString("postage"));
                list.add(info);
            }
            OrderChildAdapter oadapter = new OrderChildAdapter(this, list);
            mListView.setAdapter(oadapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_right_di:
                // Status "1" goes straight to payment with no confirmation; any other status asks
                // for confirmation before signing for the order.
                if (orderstatus.equals("1")) {
                    httpFuKuan();
                } else {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.login)
                            .setTitle("提示信息")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            httpQianshou();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Declining only dismisses the dialog; no request is
                                            // sent.
                                            dialog.cancel();
                                        }
                                    }).create();
                    dialog.show();
                }
                break;
            case R.id.rl_left_di:
                // Cancelling an order always asks for confirmation first, and `httpCanCle` runs
                // only on the positive button.
                Dialog dialog = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.login)
                        .setTitle("提示信息")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        httpCanCle();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.cancel();
                                    }
                                }).create();
                dialog.show();
                break;
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    /**
     * Marks the order as received on the server. The loading overlay stays up until a result or
     * error arrives. On code "2000" it notifies listeners of "zhifu" and closes; any other code
     * shows the server's message and keeps the screen open.
     */
    private void httpQianshou() {
        rl.setVisibility(View.VISIBLE);
        // `loadingIv` must have an `AnimationDrawable` background or this cast throws. The same
        // drawable is started here and stopped in the callbacks.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        // `HttpTools.init` runs before the instance is constructed, and this order is repeated in
        // each request method.
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/signOrder.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        httpTools.post(url, map, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    // "2000" is the only code treated as success; the server's `message` is shown
                    // for every other code.
                    if (code.equals("2000")) {
                        Intent intent = new Intent();
                        // Broadcasting action "zhifu" lets any receiver registered for it react to
                        // the changed order before this screen closes.
                        intent.setAction("zhifu");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(OrderDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // The overlay is hidden on both the success and failure branches and again if
                    // the response is not parseable JSON, so the spinner never outlives a received
                    // response.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                animation.stop();
                rl.setVisibility(View.GONE);
                Log.e("$$$$$$$$$$$$$$$$$", "" + e);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    /**
     * Same request pattern as `httpQianshou`, but against the cancel endpoint. The same "2000"
     * check, "zhifu" broadcast and message toast apply, and a raw response is logged before the
     * code is checked.
     */
    private void httpCanCle() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/cancelOrder.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        httpTools.post(url, map, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("@@@@@@@@@@@", "" + jsonObject);
                    if (code.equals("2000")) {
                        Intent intent = new Intent();
                        intent.setAction("zhifu");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(OrderDetailActivity.this, message, Toast.LENGTH_SHORT)
                                .show();
                    }
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                animation.stop();
                rl.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    /**
     * Asks the server to prepare payment for this order. The success payload `resultJson` carries
     * either an Alipay order string or a WeChat parameter object, chosen by `payType`, and that
     * data is handed to the matching SDK.
     */
    private void httpFuKuan() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/payOrder.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("userId", userId);
        map.put("verifyCode",verifyCode);
        httpTools.post(url, map, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("@@@@@@@@@@@", "" + jsonObject);
                    if (code.equals("2000")) {
                        JSONObject json = jsonObject.getJSONObject("resultJson");
                        if (payType.equals("1")) {
                            final String payInfo = json.getString("aliPayResult");
                            // `PayTask.pay` waits for the Alipay flow to end, so it runs on a new
                            // thread. Its raw result string goes back to `mHandler` tagged with
                            // `SDK_PAY_FLAG`, where it is interpreted on the thread that owns the
                            // handler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                                    String result = alipay.pay(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            PayReq req = new PayReq();
                            String weChatPayResult = json.getString("weChatPayResult");
                            // `weChatPayResult` is itself a JSON string, so it is parsed a second
                            // time. Its lowercase keys map one-to-one onto the `PayReq` fields
                            // below.
                            JSONObject jsonObject1 = new JSONObject(weChatPayResult);
                            req.appId = jsonObject1.getString("appid");
                            req.partnerId = jsonObject1.getString("partnerid");
                            req.prepayId = jsonObject1.getString("prepayid");
                            req.nonceStr = jsonObject1.getString("noncestr");
                            req.timeStamp = jsonObject1.getString("timestamp");
                            req.packageValue = jsonObject1.getString("package");
                            req.sign = jsonObject1.getString("sign");
                            Log.e("!!!!!!!!!!!!!!", "" + req.appId);
                            req.extData = "app data"; // optional
                            Log.e("#@##############", "" + jsonObject1.getString("sign"));
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            msgApi.sendReq(req);
                            // The screen closes right after handing the request to WeChat; this
                            // activity does not wait for or handle the WeChat payment result.
                            finish();
                        }
                    } else {
                        Toast.makeText(OrderDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // On the Alipay path the overlay is hidden as soon as the worker thread
                    // starts, before any payment result arrives.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                animation.stop();
                rl.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    /**
     * Message code that marks an Alipay result in `mHandler`; the only `what` value handled.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built during activity construction, so it is tied to the main thread's looper. That lets
     * `handleMessage` show toasts, send the broadcast and finish the activity after the payment
     * thread posts to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the result status is consulted. "9000" shows success, broadcasts
                    // "zhifu" and closes. "8000" shows the pending message and keeps the screen
                    // open. Every other value, including a missing status, is reported as failure
                    // and also keeps the screen open.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setAction("zhifu");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(OrderDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(OrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
