/*
 * Shows a paged list of CaoYou records fetched from the queryUserFriend endpoint in an XListView,
 * with pull-to-refresh and load-more. onCreate reads userId and verifyCode from preferences, sets
 * up the views and a "cancle" broadcast receiver, then requests page 1. httpCaoYou posts the
 * paging values and credentials. Its callback parses the reply into CaoYou items, then uses
 * xListStatus to either replace or extend the adapter's data. onRefresh, onLoadMore and the
 * receiver change pageNow, page and xListStatus before they request, and the callback reads those
 * shared fields when the reply arrives.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.CaoYouAdapter;
import com.beltetia.kuaidian.aitucao.bean.CaoYou;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaoYouActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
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
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.mylistview)
    XListView mListView;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * Rebuilt on every response, so it holds only the most recently received page.
     */
    private java.util.List<CaoYou> caoyouList;
    /**
     * pageNow is the 1-based page number sent to the server. page counts the items requested
     * before the current page and is compared against total.
     */
    private int pageNow = 1;
    private int pageSize = 10;
    /**
     * Taken from "records" on each parsed response and used by onLoadMore to detect the last page.
     */
    private int total;
    private int page = 0;
    SharedPreferences info;
    String userId, verifyCode;
    /**
     * 0 means first load, 1 means pull-to-refresh or a "cancle" broadcast, and 2 means load more.
     */
    private int xListStatus = 0;
    private CaoYouAdapter adapter;
    CancleReceiver cancleReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(this);
        // Missing keys fall back to empty strings, which are posted as they are.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");

        // ButterKnife.bind must run first, because initView and httpCaoYou use the bound views rl,
        // loadingIv and mListView.
        initView();
        setListener();
        httpCaoYou();

    }

    private void httpCaoYou() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/friend/queryUserFriend.do";
        rl.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable or this cast fails. The same
        // animation is stopped in every callback path that hides rl.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNow", pageNow + "");
        map.put("pageSize", pageSize + "");
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onResult(String response) {
                // A new list per response means the list handed to the adapter on a first load is
                // never the one later refilled here.
                caoyouList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("!!!!!!!!!!!", "" + jsonObject);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // "records" is read before the code is checked, so a reply without it goes to
                    // the catch block even when it carries an error code.
                    total = jsonObject.getInt("records");
                    // Only "2000" takes the data path; any other code shows the server's message
                    // as a toast.
                    if (resultCode.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        Log.e("!!!!!!!!!!!!", "" + total);
                        // An empty page swaps the list for the hint text and returns before the
                        // shared spinner cleanup and onLoad below.
                        if (dataArray.length() == 0) {
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                            tvTishi.setVisibility(View.VISIBLE);
                            tvTishi.setText("还没有小伙伴？现在就去寻找草友吧！");
                            return;
                        } else {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Each of the six keys is required; if one is absent, getString
                                // throws and the whole page is dropped in the catch block.
                                JSONObject dataObject = (JSONObject) dataArray.get(i);
                                CaoYou entity = new CaoYou();
                                entity.setNickName(dataObject.getString("nick_name"));
                                entity.setSex(dataObject.getString("sex"));
                                entity.setAttentionAmount(dataObject.getString("attention_amount"));
                                entity.setTcAmount(dataObject.getString("tc_amount"));
                                entity.setUrl(dataObject.getString("headPath"));
                                entity.setAttentionUserId(dataObject.getString("attention_user_id"));
                                caoyouList.add(entity);
                            }
                            mListView.setVisibility(View.VISIBLE);
                            tvTishi.setVisibility(View.GONE);
                            // A placeholder adapter guarantees that the refresh and load-more
                            // branches have a datas list to work on.
                            if (adapter == null) {
                                adapter = new CaoYouAdapter(CaoYouActivity.this, new ArrayList<CaoYou>());
                                mListView.setAdapter(adapter);
                            }
                            // A first load replaces the placeholder with an adapter wrapping
                            // caoyouList directly.
                            if (xListStatus == 0 && caoyouList != null && caoyouList.size() > 0) {
                                //第一次进
                                adapter = new CaoYouAdapter(CaoYouActivity.this, caoyouList);
                                mListView.setAdapter(adapter);
                            } else if (xListStatus == 1) {
                                //下拉刷新
                                adapter.datas.clear();
                                adapter.datas.addAll(caoyouList);
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                onLoad();
                            } else if (xListStatus == 2) {
                                //上拉加载更多
                                adapter.datas.addAll(caoyouList);
                                adapter.notifyDataSetChanged();
                                onLoad();
                            }
                        }

                    } else {
                        // Each status shows the same toast; a status outside 0–2 shows nothing.
                        if (xListStatus == 0) {
                            Toast.makeText(CaoYouActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else if (xListStatus == 1) {
                            Toast.makeText(CaoYouActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else if (xListStatus == 2) {
                            Toast.makeText(CaoYouActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The spinner is hidden after both success and non-success codes.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                    onLoad();
                }
            }

            @Override
            public void onError(Exception error) {
                animation.stop();
                rl.setVisibility(View.GONE);
                // Undoes onLoadMore's increments so the next load-more asks for the same page
                // again; for example pageNow 2 and page 10 go back to 1 and 0.
                if (xListStatus == 2) {
                    pageNow -= 1;
                    page -= pageSize;
                }
                onLoad();
                Log.e("!!!!!!!!!!!!!", "" + error);
            }

            // Left empty; only onResult and onError react to the request.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // The rlTou strip is shown and coloured only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.my4);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        // Both pull directions are routed to this activity's onRefresh and onLoadMore.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        cancleReceiver = new CancleReceiver();
        IntentFilter filter = new IntentFilter();
        // Registered here and unregistered in onDestroy, so these two calls must stay paired.
        filter.setPriority(1000);
        filter.addAction("cancle");
        registerReceiver(cancleReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cancleReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // rlLeftReturn is the only view given this listener, so this case is the only one
            // reached.
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page. The immediate onLoad closes the header before the reply
        // arrives, and the callback calls onLoad again.
        xListStatus = 1;
        pageNow = 1;
        page = 0;
        httpCaoYou();
        onLoad();
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        // The year, month and day are marked with Chinese characters. Date here is java.sql.Date,
        // a subclass of java.util.Date, so the formatter accepts it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System
                .currentTimeMillis());
        String refreshTime = formatter.format(curDate);
        mListView.setRefreshTime((refreshTime));
    }

    @Override
    public void onLoadMore() {
        // With total 25, calls move page to 10 (fetches page 2), then 20 (page 3), then 30, which
        // is at least 25, so a toast is shown. The counters are not rolled back at that point.
        pageNow += 1;
        xListStatus = 2;
        page += pageSize;
        // When total is 0, the very first load-more already reports the last page.
        if (page >= total) {
            Toast.makeText(this, "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            httpCaoYou();
        }
    }

    /**
     * Any broadcast with the "cancle" action reloads page 1 through the refresh path.
     */
    public class CancleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cancle".equals(intent.getAction())) {
                // The same reset as onRefresh, but without the immediate onLoad call.
                xListStatus = 1;
                pageNow = 1;
                page = 0;
                httpCaoYou();
            }
        }
    }
}
