/*
 * Shows a paged list of comments for one item whose id arrives as the "beltetiaId" intent extra.
 * onCreate binds the views, styles the header, hooks up the pull-to-refresh list and requests page
 * one. Each request posts pageNow, pageSize and the id, parses the JSON reply into Enquiry objects
 * and hands them to an EnquiryAdapter. Pull-down and pull-up set xListStatus and the paging
 * counters before calling the same request method. The response handler reads xListStatus to
 * decide whether to build a new adapter, replace its rows or append to them, and a centered
 * animated overlay shows while a request is in flight.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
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
import com.beltetia.kuaidian.aitucao.adapter.EnquiryAdapter;
import com.beltetia.kuaidian.aitucao.bean.Enquiry;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnquiryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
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
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.mylistview)
    XListView mListView;

    String beltetiaId;
    /**
     * Holds the like count of the last parsed row; each row also keeps its own copy on its
     * Enquiry.
     */
    int pointGoodTimes;
    /**
     * Read from "records" on each successful reply and used by onLoadMore to stop paging.
     */
    private int total;//一共多少条
    private int pageNow = 1; // 第几页
    private int pageSize = 10; //每次加载多少条
    /**
     * Counts rows requested before the current page: 0 for page one, growing by pageSize with each
     * load-more.
     */
    private int page = 0;
    private EnquiryAdapter adapter;
    /**
     * Read in onResult: 0 for the first load, 1 after onRefresh, 2 after onLoadMore; only those
     * two callbacks change it.
     */
    private int xListStatus = 0;

    private List<Enquiry> enquiryList;
    /**
     * Passed unchanged to each EnquiryAdapter this class creates; nothing here assigns it another
     * value.
     */
    String supportId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        // Binding must follow setContentView, since the binder finds its views in the layout just
        // set, and initView relies on those fields.
        ButterKnife.bind(this);
        beltetiaId = getIntent().getStringExtra("beltetiaId");
        initView();
        setListener();
        httpEnquiry();
    }

    private void httpEnquiry() {

        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/selCommentBelteTia.do";
        //加载数据
        rl.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable for this cast; the same
        // animation is stopped on each reply and error path.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNow", pageNow + "");
        map.put("pageSize", pageSize + "");
        map.put("beltetiaId", beltetiaId);

        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                // A fresh list on each reply holds only this page's rows; how they reach the
                // adapter depends on xListStatus.
                enquiryList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("1111111111111111111", jsonObject + "");
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only this code string counts as success; any other code shows the server's
                    // message as a toast and leaves the list as it was.
                    if (resultCode.equals("2000")) {
                        total = jsonObject.getInt("records");
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty page hides the overlay and returns before touching the list or
                        // adapter, so the rows already shown stay.
                        if (("" + dataArray.length()).equals("0")) {
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            return;
                        }

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            Enquiry entity = new Enquiry();

                            entity.setCommentContent(js.getString("commentContent"));
                            // Avatar URLs are the server base plus "image/" plus the relative path
                            // from the reply.
                            String url = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("commentUserHeadPath");
                            entity.setUrl(url);
                            entity.setName(js.getString("commentUserName"));

                            // commentTime is taken as epoch milliseconds and formatted in the
                            // device's default time zone, e.g. 0 becomes 1970-01-01 00:00:00 on a
                            // UTC device.
                            Date date = new Date(((js.getLong("commentTime"))));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 实例化模板对象
                            String newDate = sdf.format(date);
                            entity.setTime(newDate);
                            pointGoodTimes = js.getInt("pointGoodTimes");
                            entity.setPointGoodTimes(pointGoodTimes);
                            entity.setCommentId(js.getInt("commentId"));
                            entity.setJihao(0);
                            enquiryList.add(entity);
                        }
                        mListView.setVisibility(View.VISIBLE);
                        // By Java precedence this reads (no adapter yet, or status is neither 1
                        // nor 2) and the page is non-empty: the first load builds a new adapter,
                        // and so does a refresh or load-more that finds no adapter.
                        if ((adapter == null || (!(xListStatus == 1)) && (!(xListStatus == 2))) && enquiryList != null && enquiryList.size() > 0) {

                            adapter = new EnquiryAdapter(EnquiryActivity.this, enquiryList, 0, supportId);
                            mListView.setAdapter(adapter);


                        } else if (xListStatus == 1) {
                            // Refresh swaps the adapter's rows for page one and attaches the
                            // adapter again.
                            adapter.datas.clear();
                            adapter.datas.addAll(enquiryList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else if (xListStatus == 2) {
                            // Load-more appends the new page below the rows already held.
                            adapter.datas.addAll(enquiryList);
                            adapter.notifyDataSetChanged();

                        }

                    } else {
                        Toast.makeText(EnquiryActivity.this, message, Toast.LENGTH_SHORT).show();

                    }
                    // Reached both on success and on a non-success code, so the overlay is hidden
                    // either way; only the empty-page branch returns earlier.
                    animation.stop();
                    rl.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that isn't valid JSON or lacks an expected key lands here and is
                    // reported like a network failure.
                    Toast.makeText(EnquiryActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception ex) {
                // A failed load-more undoes its counter steps, so the next pull-up asks for the
                // same page again; e.g. pageNow 3 and page 20 go back to 2 and 10.
                if (xListStatus == 2) {
                    pageNow--;
                    page = page - pageSize;
                }
                Toast.makeText(EnquiryActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                animation.stop();
                rl.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled() {

            }
        });


    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);

    }

    private void initView() {
        setTitleColorToolbar();
        //API 19 及以上显示状态栏占位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        // The title takes the white color list only when the lookup returns one.
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.enquiry);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // Registering this activity routes pull-down to onRefresh and pull-up to onLoadMore.
        mListView.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setListener registers only the return area, so this is the only case handled.
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting both counters makes the next request fetch page one, and status 1 tells
        // onResult to replace the rows.
        xListStatus = 1;
        pageNow = 1;
        page = 0;

        //第一页，获取也是第一页
        httpEnquiry();
        // onLoad runs as soon as the request is sent, so the list's pull indicators close while
        // the centered overlay stays until the reply or error.
        onLoad();
    }

    //上拉加载，获取新的页码
    @Override
    public void onLoadMore() {
        // The counters advance before the check; e.g. with total 25 and pageSize 10, pulls raise
        // page to 10 and 20 and fetch pages 2 and 3, and the next pull reaches 30 and only shows
        // the last-page toast.
        pageNow++;
        xListStatus = 2;
        page = page + pageSize;
        if (page >= total) {
            Toast.makeText(EnquiryActivity.this, "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            httpEnquiry();
            onLoad();
        }
    }

    /**
     * Closes both the header and footer indicators and stamps the header with the current time.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        //date为日期类型
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // java.sql.Date extends java.util.Date and keeps the full millisecond value, so the
        // formatter still prints the time part.
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

}
