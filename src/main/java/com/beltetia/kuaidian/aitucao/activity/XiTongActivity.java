/*
 * Shows a paged list of system messages fetched from the server, with pull-to-refresh and
 * load-more on an XListView. onCreate reads userId and verifyCode from the "aitucao" preferences
 * and makes the first request. The list calls onRefresh and onLoadMore, which change pageNow, page
 * and xListStatus and call http() again. http() posts the paging parameters and parses the reply
 * into XiTong items. Depending on xListStatus it then builds a new XiTongAdapter, replaces the
 * adapter's data or appends to it. A loading overlay is shown for each request and hidden when the
 * reply or an error arrives.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.XiTongAdapter;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.XiTong;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：XiTongActivity
 * 类描述：系统信息
 */
public class XiTongActivity extends BaseActivity implements OnClickListener,XListView.IXListViewListener{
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

    /**
     * Created on the first non-empty page, or whenever none exists yet; refresh and load-more
     * reuse it and edit its datas list directly.
     */
    private XiTongAdapter adapter;
    /**
     * Holds only the items parsed from the latest reply; it is replaced on every response, not
     * accumulated.
     */
    private List<XiTong> xitongList;
    private int pageNow = 1;//刷新加载
    private int pageSize = 10;
    /**
     * Record offset of the next page: load-more advances it by pageSize and compares it with total
     * to stop paging, and refresh resets it to 0.
     */
    private int page = 0;
    /**
     * Taken from the reply's records field, so it stays 0 until the first successful response.
     */
    private int total;//总数量
    private int xListStatus = 0;//0代表初始状态;1代表刷新;2代表加载
    //推送
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Read once in onCreate; a missing preference gives an empty string, which is still sent with
     * each request.
     */
    String userId;
    String verifyCode;
    SharedPreferences info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        // Binding must come before initView() and http(), since both touch the bound views.
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        // userId and verifyCode have to be loaded before http() below, because it puts them into
        // the request map.
        userId = info.getString("userId","");
        verifyCode = info.getString("verifyCode","");
        initView();
        setListener();
        http();
    }

    /**
     * Posts userId, verifyCode, pageNow and pageSize as form fields to the message endpoint and
     * handles the JSON reply in the callback; each call creates a new HttpTools after
     * HttpTools.init(this).
     */
    private void http(){
        rl.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable or this cast throws; the
        // callback stops this same animation in onResult and onError.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/selectUserMessage.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("verifyCode",verifyCode);
        map.put("pageNow",pageNow+"");
        map.put("pageSize",pageSize+"");
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {
            }

            @Override
            public void onResult(String s) {
                // A fresh list for each response; its items either go to a new adapter or are
                // copied into the existing adapter's datas.
                xitongList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.e("1111111111111111111",jsonObject+"");
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    // Only code "2000" counts as success; for any other code the server's message
                    // is shown as a toast, whatever xListStatus is.
                    if (resultCode.equals("2000")){
                        total = jsonObject.getInt("records");
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // This is a length-is-zero test. An empty page installs an empty adapter
                        // unless it is a load-more with an adapter already in place, so items
                        // already shown stay visible when paging runs past the end.
                        if ((dataArray.length()+"").equals("0")){
                            if (xListStatus!=2||adapter==null){
                                adapter = new XiTongAdapter(XiTongActivity.this,xitongList);
                                mListView.setAdapter(adapter);
                            }
                            onLoad();
                            mListView.setVisibility(View.VISIBLE);
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            // Returning early keeps the adapter branches below from ever seeing an
                            // empty list.
                            return;
                        }
                        for (int i = 0;i<dataArray.length();i++){
                            JSONObject js = (JSONObject) dataArray.get(i);
                            XiTong entity = new XiTong();
                            entity.setContent(js.getString("content"));
                            // send_time is read as epoch milliseconds and formatted in the
                            // device's default time zone.
                            java.util.Date dt = new java.util.Date(js.getLong("send_time"));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String sDateTime = sdf.format(dt);
                            entity.setSendTime(sDateTime);
                            xitongList.add(entity);
                        }
                        mListView.setVisibility(View.VISIBLE);
                        // The initial load, or any state with no adapter yet, builds a new adapter
                        // without calling onLoad. Otherwise refresh (1) replaces the adapter's
                        // items and load-more (2) appends them. For example, if each page returns
                        // 10 items, the list holds 30 after two load-mores.
                        if ((xListStatus==0||adapter==null)&&xitongList!=null&&xitongList.size()>0){
                            adapter = new XiTongAdapter(XiTongActivity.this, xitongList);
                            mListView.setAdapter(adapter);
                        }else if (xListStatus==1) {
                            adapter.datas.clear();
                            adapter.datas.addAll(xitongList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        }else if (xListStatus==2) {
                            adapter.datas.addAll(xitongList);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        }
                    }else if (xListStatus==0){
                        Toast.makeText(XiTongActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else if (xListStatus==1) {
                        Toast.makeText(XiTongActivity.this, message, Toast.LENGTH_SHORT).show();
                    }else if (xListStatus==2) {
                        Toast.makeText(XiTongActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both success and non-success codes, so the overlay is hidden
                    // whether or not data arrived.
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
            public void onError(Exception e) {
                animation.stop();
                rl.setVisibility(View.GONE);
                Log.e("$$$$$$$$$$$",e+"");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    /**
     * Styles the header and registers this activity as the XListView listener, which is what sends
     * pull gestures to onRefresh and onLoadMore.
     */
    private void initView() {
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {// 4.4及以上版本显示顶部占位栏
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl =getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl!=null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.xitong);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        mListView.setPullLoadEnable(true);//允许加载更多
        mListView.setPullRefreshEnable(true);//允许下拉刷新
        mListView.setXListViewListener(this);//设置监听
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:// 标题栏返回
                finish();
                break;
        }
    }

    /**
     * Goes back to the first page and marks the next response as a refresh, so that response
     * replaces the current items. onLoad runs right after the request starts, so the pull
     * indicator stops before the reply arrives.
     */
    @Override
    public void onRefresh() {
        xListStatus=1;
        pageNow = 1;
        page = 0;
        http();
        onLoad();
    }

    /**
     * Stops both list indicators and stamps the list with the current time. It is called after
     * handled replies, after a refresh starts, and when load-more finds nothing left.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日   HH:mm:ss");
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());//获取系统日期
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    /**
     * pageNow is advanced before the end check, so it keeps growing even when no request is sent.
     * Example with total 25 and pageSize 10: the first call gives page 10 and fetches pageNow 2,
     * the second gives page 20 and fetches pageNow 3, and the third gives page 30, which is at
     * least 25, so the last-page toast appears instead. Before any successful response total is 0,
     * so the first call ends at the toast.
     */
    @Override
    public void onLoadMore() {
        pageNow++;
        xListStatus=2;
        page = page+pageSize;
        if (page>=total) {
            Toast.makeText(this,"已经是最后一页",Toast.LENGTH_SHORT).show();
            onLoad();
        }else {
            http();
        }
    }
    /**
     * 返回键：关闭已记录的页面并回到主页
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts only when more than 2000 ms have passed since mExitTime. The method
        // returns false for every key, so the event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (System.currentTimeMillis() - mExitTime) > 2000) {
            Log.e("this onKeyDown","go onKeyDown");
            ActiveActUtil activeActUtil = ActiveActUtil.getInstance();
            activeActUtil.exit();
            activeActUtil.exitFragmentActivities();
            activeActUtil.exitTabActivities();
            finish();
            startActivity(new Intent(this,MainActivity.class));
        }
        return false;
    }
    /**
     * This class never assigns it, so unless code elsewhere sets it, it stays 0 and the 2000 ms
     * check passes on any back press.
     */
    public long mExitTime;
}
