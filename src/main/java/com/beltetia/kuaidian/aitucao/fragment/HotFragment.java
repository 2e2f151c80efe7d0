/*
 * Shows a paged, pull-to-refresh list of posts for one category, with an image carousel as the
 * list header. onCreate reads the category from the arguments. onCreateView binds the views, reads
 * the user id and code from preferences, and calls initView, which builds the header, carousel,
 * receiver and touch listener; it then fetches page one through httpJinRi. JinRiCallback parses
 * each page into Hot items and, depending on xListStatus, creates an adapter, replaces its data or
 * appends to it. Pull-to-refresh, load-more and a "jinri" broadcast all go through the same
 * request, and vertical swipes on the list are re-sent as "up" or "down" broadcasts.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.XieYiActivity;
import com.beltetia.kuaidian.aitucao.adapter.HotAdapter;
import com.beltetia.kuaidian.aitucao.bean.Hot;
import com.beltetia.kuaidian.aitucao.utils.ChildAnimationExample;
import com.beltetia.kuaidian.aitucao.view.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotFragment extends Fragment implements XListView.IXListViewListener, BaseSliderView.OnSliderClickListener {
    /**
     * Category from the "tcType" argument. The value "3" selects the friend query in httpJinRi,
     * which calls equals on it, so it must not be null.
     */
    String tcType;//用于分类
    /**
     * Read from the "a" argument; nothing else in this class reads it.
     */
    String extraValue;
    String userId;
    String verifyCode;
    SharedPreferences info;
    /**
     * Today's date as yyyy-MM-dd, set in initView before the first request and sent as the "date"
     * parameter.
     */
    String date1;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    private LayoutInflater mInflater;
    //列表的总条数
    private int total;
    /**
     * Page number sent to the server, counted from 1.
     */
    private int pageNow = 1;//联网用的当前页
    private int pageSize = 20;
    /**
     * Offset of the current page's first row, always (pageNow - 1) * pageSize unless a load-more
     * ends early. For example, pageNow 3 gives page 40 with pageSize 20.
     */
    private int page = 0;
    /**
     * 0 means the first load, 1 a refresh and 2 a load-more. It decides how a response is merged
     * into the adapter and whether a failure rolls back the paging counters.
     */
    private int xListStatus = 0;

    /**
     * The start point comes from the first ACTION_MOVE, not ACTION_DOWN. ACTION_UP then resets
     * this value to 0.
     */
    private int touchState = 0;//1 表示已记录滑动起点
    // 滑动
    float touchStartX = 0;
    float touchEndX = 0;
    float touchStartY = 0;
    float touchEndY = 0;

    private HotAdapter adapter;
    /**
     * Background animation of loadingIv. httpJinRi starts it and the callbacks stop it.
     */
    AnimationDrawable animation;
    private List<Hot> hotList;
    /**
     * Ends up holding the rtId of the last item parsed.
     */
    String rtId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到数据
        Bundle bundle = getArguments();
        Log.e("bundle", "" + bundle);
        // getArguments must return a bundle here; a fragment created without arguments would fail
        // on this line.
        tcType = bundle.getString("tcType");
        extraValue = bundle.getString("a");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fengshou, null, false);
        ButterKnife.bind(this, view);
        // Missing keys give empty strings, and those are sent as is to the friend query.
        info = getActivity().getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        // initView must run before httpJinRi because it sets date1, which the request sends.
        initView();
        httpJinRi();
        return view;
    }

    //联网
    private void httpJinRi() {
        // The cast requires the layout to give loadingIv an AnimationDrawable background.
        animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        rl.setVisibility(View.VISIBLE);

        HashMap<String, String> map = new HashMap<>();
        String url;
        // tcType "3" queries friends' posts by userId and verifyCode. Any other value queries by
        // category, today's date and classId "0", meaning all subclasses.
        if (!tcType.equals("3")) {
            url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/queryReportBelteTia.do";
            map.put("pageNow", pageNow + "");//当前页元素
            map.put("pageSize", pageSize + "");//每页大小
            map.put("tcType", tcType);//吐槽的主类索引
            map.put("date", date1);//日期
            map.put("classId", "0");//子类信息 0为全部
        } else {
            url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/queryFriendBelteTia.do";
            map.put("pageNow", pageNow + "");//当前页元素
            map.put("pageSize", pageSize + "");//每页大小
            map.put("userId", userId);//用户id
            map.put("verifyCode", verifyCode);//用户验证码
        }
        // The call is asynchronous; JinRiCallback runs once it completes or fails.
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()
                .execute(new JinRiCallback());
    }

    public class JinRiCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e) {
            // mListView is nulled by unbind, so a response arriving after the view is destroyed is
            // dropped.
            if (mListView == null) {
                return;
            }
            // A failed load-more undoes the advance made in onLoadMore, so the next load-more asks
            // for the same page. For example, pageNow 3 and page 40 go back to 2 and 20.
            if (xListStatus == 2) {
                pageNow--;
                page = page - pageSize;
            }
            animation.stop();
            rl.setVisibility(View.GONE);
            onLoad();
        }

        @Override
        public void onResponse(String response) {
            if (mListView == null) {
                return;
            }
            // A fresh list for each response; the adapter either takes it or copies its items.
            hotList = new ArrayList<>();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                final String resultCode = jsonObject.getString("code");
                final String message = jsonObject.getString("message");
                // 2000 表示成功   联网
                if (resultCode.equals("2000")) {
                    // records is the server's total row count, which onLoadMore compares with
                    // page.
                    total = jsonObject.getInt("records");
                    JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                    // An empty page builds an empty adapter, except during a load-more with an
                    // existing adapter. In that case the rows already shown stay in place.
                    if (("" + dataArray.length()).equals("0")) {
                        if (xListStatus != 2 || adapter == null) {
                            adapter = new HotAdapter(getActivity(), hotList, userId, userId, verifyCode, mListView);
                            mListView.setAdapter(adapter);
                        }
                        mListView.setVisibility(View.VISIBLE);
                        animation.stop();
                        rl.setVisibility(View.GONE);
                        onLoad();
                        return;
                    }
                    int i = 0;
                    // Each element needs every key read below. A missing key throws a
                    // JSONException, and the catch block discards the partial list.
                    for (i = 0; i < dataArray.length(); i++) {
                        JSONObject js = (JSONObject) dataArray.get(i);
                        Hot entity = new Hot();
                        rtId = js.getString("rtId");
                        Log.e("!!!!!!!!!!!!", rtId);
                        // Image paths arrive relative and are prefixed with HTTP_HEAD + "image/",
                        // as is pc1 below.
                        String headPath = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("headPath");
                        entity.setHeadPath(headPath);
                        entity.setNickName(js.getString("nickName"));
                        entity.setGrade(js.getString("grade"));
                        entity.setContent(js.getString("content"));
                        entity.setTitle(js.getString("title"));
                        entity.setKeyword(js.getString("keyword"));
                        entity.setSeeTimes(js.getInt("seeTimes"));
                        entity.setCommentTimes(js.getInt("commentTimes"));
                        entity.setClassType(js.getString("classType"));
                        entity.setAuthorId(js.getString("authorId"));
                        String pc1 = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("pc1");
                        entity.setPc1(pc1);
                        //日期转换
                        long longTime = js.getLong("reportTime");
                        Date date = new Date(longTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        entity.setReportTime(sdf.format(date));
                        entity.setRtId(js.getString("rtId"));
                        hotList.add(entity);
                    }

                    mListView.setVisibility(View.VISIBLE);
                    // hotList is never empty at this point, because an empty array returned above.
                    // A first load, or any status without an adapter, builds a new adapter. A
                    // refresh replaces adapter.datas, and a load-more appends to it.
                    if ((xListStatus == 0 || adapter == null) && hotList != null && hotList.size() > 0) {
                        adapter = new HotAdapter(getActivity(), hotList, userId, "1", verifyCode, mListView);
                        mListView.setAdapter(adapter);
                        onLoad();
                    } else if (xListStatus == 1) {
                        adapter.datas.clear();
                        adapter.datas.addAll(hotList);//加载刚开始联网的列表
                        mListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        onLoad();
                    } else if (xListStatus == 2) {
                        adapter.datas.addAll(hotList);//追加下一页的列表
                        adapter.notifyDataSetChanged();
                        onLoad();
                    }
                } else {
                    // A code other than "2000" shows the server's message as a toast, whatever the
                    // status.
                    if (xListStatus == 0) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } else if (xListStatus == 1) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } else if (xListStatus == 2) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Hides the overlay both after success and after a server error code.
                animation.stop();
                rl.setVisibility(View.GONE);

            } catch (JSONException e) {
                // Malformed JSON hides the overlay and closes the pull indicators.
                e.printStackTrace();
                animation.stop();
                rl.setVisibility(View.GONE);
                onLoad();
            }
        }
    }

    @Bind(R.id.mylistview)
    XListView mListView;

    private void initView() {
        rlHead.setVisibility(View.GONE);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the device time zone.
        date1 = sDateFormat.format(new java.util.Date());
        if (mInflater == null) {
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The header holds the carousel and a tappable row that opens XieYiActivity with "a" set
        // to "5".
        View header = mInflater.inflate(R.layout.viewpage_header, null, false);
        slider = (SliderLayout) header.findViewById(R.id.slider);
        RelativeLayout rlTou = (RelativeLayout) header.findViewById(R.id.rl_tou);
        rlTou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentZhuan = new Intent(getActivity(), XieYiActivity.class);
                intentZhuan.putExtra("a", "5");
                startActivity(intentZhuan);
            }
        });
        // The header is added as not selectable and sits at list position 0.
        mListView.addHeaderView(header, null, false);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // Pull gestures call back into onRefresh and onLoadMore.
        mListView.setXListViewListener(this);
        setLunBo();

        // Registered on the activity and unregistered in onDestroyView, so each created view pairs
        // one register with one unregister.
        jinriReceiver = new JinRiReceiver();
        IntentFilter filter = new IntentFilter();//内部注册
        // The priority only affects ordered broadcasts.
        filter.setPriority(1000);//设置优先级
        filter.addAction("jinri");//设置监听标签
        getActivity().registerReceiver(jinriReceiver, filter);//注册监听
        //广播监听，监听到后走if里的方法

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchState == 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                    Log.e("y1", "" + touchStartY);
                    Log.e("y2", "" + touchEndY);
                    touchState = 1;
                }
                if (touchState == 1 && event.getAction() == MotionEvent.ACTION_UP) {
                    touchEndX = event.getX();
                    touchEndY = event.getY();
                    Log.e("y2", "" + touchEndY);
                    Log.e("y1", "" + touchStartY);
                    touchState = 0;
                    // For example, a start Y of 300 and an end Y of 450 send "down". Equal Y
                    // values send nothing.
                    if (touchEndY > touchStartY) {//向下滑动
                        Intent intent = new Intent();
                        intent.setAction("hahaha");
                        intent.putExtra("a", "down");
                        getActivity().sendBroadcast(intent);
                    } else if (touchStartY > touchEndY) {//向上滑动
                        Intent intent = new Intent();
                        intent.setAction("hahaha");
                        intent.putExtra("a", "up");
                        getActivity().sendBroadcast(intent);
                    }
                }
                // Returning false leaves the event to XListView for scrolling and pulling.
                return false;
            }
        });

    }

    /**
     * Slide clicks are ignored; the "extra" url stored on each slide is not read here.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    //轮播图
    private SliderLayout slider;

    /**
     * Fetches the carousel slides with showId "14". onResult only adds slides; errors leave the
     * carousel empty.
     */
    private void setLunBo() {
        HttpTools.init(getActivity());
        HttpTools tools = new HttpTools(getActivity());
        String action = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/billboard/getBillborad.do";// 联网接口
        HashMap<String, String> map = new HashMap<>();
        map.put("showId", "14");
        tools.post(action, map, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                JSONObject json_result = null;
                try {
                    json_result = new JSONObject(s);

                    // Only code "2000" adds slides and sets the transformer, indicator, animation
                    // and 3000 ms duration.
                    if (json_result.getString("code").equals("2000")) {
                        JSONArray jsonArray = json_result.getJSONArray("resultArr");
                        //循环加载数据
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js = (JSONObject) jsonArray.get(i);
                            DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                            // Each slide shows its title over an image whose path is prefixed with
                            // HTTP_HEAD + "image/". Clicks go to this fragment.
                            textSliderView
                                    .description(js.getString("title"))
                                    .image(ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("path"))
                                    .setScaleType(BaseSliderView.ScaleType.Fit)
                                    .setOnSliderClickListener(HotFragment.this);
                            //add your extra information
                            textSliderView.bundle(new Bundle());
                            // Keeps the slide's target url under "extra" in its bundle.
                            textSliderView.getBundle()
                                    .putString("extra", js.getString("url"));
                            slider.addSlider(textSliderView);
                        }
                        slider.setPresetTransformer(SliderLayout.Transformer.CubeIn);
                        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        slider.setCustomAnimation(new ChildAnimationExample());
                        slider.setDuration(3000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // slider is not a bound field, so unbind does not clear it; auto cycling is stopped here.
        slider.stopAutoCycle();
        ButterKnife.unbind(this);
        // Matches the registerReceiver call in initView.
        getActivity().unregisterReceiver(jinriReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with refresh status. The onLoad right after the call closes the
        // indicator at once, and the callback calls onLoad again when the response arrives.
        xListStatus = 1;
        pageNow = 1;
        page = 0;
        httpJinRi();
        onLoad();
    }

    @Override
    public void onLoadMore() {
        // The counters advance before the check. With total 45 and pageSize 20, offsets 0, 20 and
        // 40 load. The next call reaches 60, which is at least 45, so it only shows the last-page
        // toast.
        pageNow++;
        xListStatus = 2;
        page = page + pageSize;
        if (page >= total) {
            Toast.makeText(getActivity(), "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            httpJinRi();
        }
    }

    /**
     * Closes both pull indicators and stamps the header with the current device time.
     * java.sql.Date extends java.util.Date, so the formatter accepts it.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());//获取当前系统时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    JinRiReceiver jinriReceiver;

    /**
     * A "jinri" broadcast reloads page 1 the same way onRefresh does.
     */
    public class JinRiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("jinri".equals(intent.getAction())) {
                xListStatus = 1;
                pageNow = 1;
                page = 0;
                httpJinRi();
                onLoad();
            }
        }
    }
}
