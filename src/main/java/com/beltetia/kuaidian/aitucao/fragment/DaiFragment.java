/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by the order status passed in
 * the fragment arguments. onCreateView reads userId and verifyCode from preferences, sets up the
 * XListView and calls http(). http() posts the paging parameters and parses the JSON reply into
 * Info objects for an OrderListAdapter. The xListStatus field records which gesture started a
 * request (0 first load, 1 refresh, 2 load more), and the callback uses it to decide whether
 * results replace or extend the adapter's data. pageNow, page and total track paging across
 * callbacks, and onLoad ends the list's refresh and load-more states.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.OrderListAdapter;
import com.beltetia.kuaidian.aitucao.bean.Info;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiFragment extends Fragment implements XListView.IXListViewListener{
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;

    SharedPreferences info;
    String userId;
    String verifyCode;
    String tcType;
    @Bind(R.id.mylistview)
    XListView mListView;
    private LayoutInflater mInflater;
    List<Info> list;
    private OrderListAdapter oadapter;
    /**
     * 1-based page number sent as pageNow: reset to 1 by refresh, incremented by load more, and
     * decremented again when a load-more request fails.
     */
    private int pageNow = 1;
    private int pageSize = 10;
    /**
     * Number of items already requested before the current page: 0 for page 1, 10 for page 2 with
     * the default size. It is compared with total to stop paging.
     */
    private int page = 0;
    private int xListStatus = 0;
    /**
     * Record count from the last reply's records field; it stays 0 until a reply has been parsed.
     */
    private int total;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        Log.e("bundle", b + "");
        // The same value is sent as orderStatus on every request this fragment makes.
        tcType = b.getString("tcType");//将接收到的type值复制给tcType
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fengshou, null, false);
        // Binding must come before initView and http, because both use the bound view fields.
        ButterKnife.bind(this, view);
        // Missing preference keys become empty strings and are still sent with the request.
        info = getActivity().getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        initView();
        http();
        return view;
    }

    private void http() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/queryMyOrder.do";
        rl.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable for this cast; the callbacks
        // stop it when they hide rl.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNow", pageNow + "");
        map.put("pageSize", pageSize + "");
        map.put("orderStatus", tcType);
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        HttpTools.init(getActivity());
        HttpTools httpTools = new HttpTools(getActivity());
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
                // The reply can arrive after onDestroyView has unbound the views, so a null rl
                // means there is no view left to update.
                if (rl == null) return;
                // A fresh list is built per reply; it is handed to a new adapter, or copied into
                // the existing adapter's datas.
                list = new ArrayList<>();

                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    String message = jo.getString("message");
                    // records is read before the code check, so a reply without it throws and goes
                    // to the catch block.
                    total = jo.getInt("records");
                    if (code.equals("2000")) {
                        JSONArray ja = jo.getJSONArray("resultArr");
                        // An empty page clears the shown rows only on refresh; on first load or
                        // load more the list is left as it is.
                        if (ja.length() == 0) {
                            if (xListStatus == 1 && oadapter != null) {
                                oadapter.datas.clear();
                                oadapter.notifyDataSetChanged();
                            }
                            onLoad();
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            return;
                        }
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo2 = ja.getJSONObject(i);
                            Info info = new Info();
                            info.setOrderNum(jo2.getString("orderNum"));
                            info.setOrderStatus(jo2.getString("orderStatus"));
                            info.setUseNoPostage(jo2.getString("useNoPostage"));
                            info.setRealPostage(jo2.getString("realPostage"));
                            info.setName(jo2.getString("name"));
                            info.setPhone(jo2.getString("telePhone"));
                            info.setAddress(jo2.getString("address"));
                            info.setArray(jo2.getJSONArray("userOrderInfo"));
                            info.setPayType(jo2.getString("payType"));
                            // bookTime is epoch milliseconds formatted in the device's default
                            // time zone, e.g. 0 becomes 1970-01-01 00:00:00 under UTC.
                            Date date = new Date(jo2.getLong("bookTime"));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            info.setBookTime(sdf.format(date));
                            list.add(info);
                        }

                        if (xListStatus == 0) {// 第一次进入时，更新数据
                            if (list != null && list.size() > 0) {
                                oadapter = new OrderListAdapter(getActivity(), list);
                                mListView.setAdapter(oadapter);
                            }
                        } else if (xListStatus == 1) {// 下拉刷新时动作
                            if (oadapter == null) {
                                oadapter = new OrderListAdapter(getActivity(), list);
                            } else {
                                oadapter.datas.clear();// 清除adapter中的datas的数据
                                oadapter.datas.addAll(list);
                            }
                            // setAdapter is called again so that an adapter created just above for
                            // the first time gets attached to the list.
                            mListView.setAdapter(oadapter);
                            oadapter.notifyDataSetChanged();
                        } else if (xListStatus == 2) {// 上拉加载时动作
                            oadapter.datas.addAll(list);// adapter中的datas的数据添加获取的数据
                            oadapter.notifyDataSetChanged();
                            // Only this branch ends the load-more state here; refresh already
                            // called onLoad when it issued the request.
                            onLoad();
                        }
                    } else {
                        // With a non-2000 code nothing is parsed, so list is empty here and the
                        // first-load branch shows no toast; refresh and load more toast the
                        // server's message.
                        if (xListStatus == 0) {// 第一次进入时
                            if (list != null && list.size() > 0) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } else if (xListStatus == 1) {// 下拉刷新时动作
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        } else if (xListStatus == 2) {// 上拉加载时动作
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reached by every path except the empty-page return, which hides the overlay
                    // itself.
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
                if (rl == null) return;
                animation.stop();
                rl.setVisibility(View.GONE);
                // A failed load more undoes the step taken in onLoadMore, e.g. page 2 fails, so
                // pageNow goes back to 1 and page to 0, and the next pull asks for page 2 again.
                if (xListStatus == 2) {
                    pageNow--;
                    page = page - pageSize;
                }
                onLoad();

            }

            @Override
            public void onCancelled() {
            }
        });
    }

    private void initView() {
        // The header row is hidden, and the list handles both pull gestures with this fragment as
        // its listener.
        rlHead.setVisibility(View.GONE);
        if (mInflater == null)
            mInflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the HTTP callbacks check through rl before
        // touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        xListStatus = 1;
        pageNow = 1;
        page = 0;
        http();
        // onLoad runs right after the request is issued, so the refresh indicator closes before
        // the reply arrives.
        onLoad();
    }

    @Override
    public void onLoadMore() {
        // With total 25 and pageSize 10, the first load more sets page to 10 and requests page 2,
        // and the second sets it to 20 and requests page 3. The third sets it to 30, which is at
        // least 25, so no request is sent and the last-page toast shows.
        pageNow++;
        xListStatus = 2;
        page = page + pageSize;
        // If total is still 0 because no reply has been parsed, the first load more already stops
        // here.
        if (page >= total) {
            Toast.makeText(getActivity(), "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            http();
        }
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // java.sql.Date serves only as a millisecond timestamp for the formatter, which produces
        // the refresh label in a Chinese date pattern.
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }
}
