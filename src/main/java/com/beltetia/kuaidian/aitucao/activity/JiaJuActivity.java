/*
 * Shows a goods category screen: a list header with an image carousel and a horizontal strip of
 * new goods, and below it a paged list of past goods. onCreate reads the category id, header title
 * and carousel id from the intent, binds the views and calls initView, which builds the header,
 * attaches it to the XListView and fires the new-goods and past-goods requests; the carousel
 * request goes out afterwards. Pull-to-refresh and load-more send the past-goods request again,
 * and xListStatus tells its callback whether to create, replace or append the adapter's data.
 * pageNow, page and total track paging, and onLoad ends the list's refresh and load indicators.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.HorizontalListViewAdapter;
import com.beltetia.kuaidian.aitucao.adapter.JiaJuAdapter;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.Shangxin;
import com.beltetia.kuaidian.aitucao.utils.ChildAnimationExample;
import com.beltetia.kuaidian.aitucao.view.HorizontalListView;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is the back button's click listener (setListener), each slide's click listener
 * (httpLunBo), and the list's refresh and load-more listener (initView).
 */
public class JiaJuActivity extends BaseActivity implements View.OnClickListener, BaseSliderView.OnSliderClickListener,
        XListView.IXListViewListener{


    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.mylistview)
    XListView mListView;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;


    /**
     * These three are not bound by ButterKnife because they live in the list header. initView
     * looks them up, and the request callbacks that change their visibility rely on that having
     * run.
     */
    RelativeLayout rlShangxin;
    RelativeLayout rlWangQi;
    RelativeLayout rlHor;
    //最顶部的轮播图
    private SliderLayout slider;//轮播图
    //商新数据集合
    private List<Shangxin> shangxinList;
    /**
     * Stays null until the first non-empty past-goods response, or an empty one, installs an
     * adapter; refresh and load-more then reuse it.
     */
    private JiaJuAdapter adapter;
    /**
     * Horizontal strip inside the header that shows the new goods; hlva is replaced on every
     * successful new-goods response.
     */
    private HorizontalListView hlv;
    private HorizontalListViewAdapter hlva;
    private LayoutInflater mInflater;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;

    //传过来的二级栏目id
    String id;
    /**
     * Sent as the pageNow parameter; onLoadMore raises it, onRefresh resets it to 1, and a failed
     * load-more lowers it again.
     */
    private int pageNow = 1;//默认第一页
    private int pageSize = 30;//默认每页30条

    /**
     * Row offset of the last page asked for, moved by pageSize in step with pageNow and compared
     * against total. With total 45: the first load-more makes page 30, which is below 45, so page
     * 2 is requested; the next one makes page 60 and only shows the last-page toast.
     */
    private int page = 0;
    /**
     * Set from "records" on every past-goods response.
     */
    private int total;//总条数
    //判断是第一次进入还是下拉刷新还是上拉加载
    private int xListStatus = 0;//可以理解为默认第一页

    /**
     * Header title text from the intent; showId is sent only with the carousel request.
     */
    String title1;
    String showId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids can be found, and initView
        // must run before httpLunBo because it assigns slider, which the carousel callback fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(this);
        // Registers this activity with the ActiveActUtil singleton.
        ActiveActUtil.getInstance().addActivity(this);

        title1= getIntent().getStringExtra("title1");
        id = getIntent().getStringExtra("id");
        showId= getIntent().getStringExtra("showId");

        initView();
        setListener();
        //轮播图请求
        httpLunBo();
    }


    //轮播图请求
    private void httpLunBo() {
        // Every request method initialises HttpTools with this activity before creating its own
        // instance.
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/billboard/getBillborad.do";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("showId", showId);
        // Only onResult does anything here, so a network error or cancel leaves the carousel empty
        // without notice.
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    Log.e("$#$$$$$$$$$$$$$", "" + jsonObject);
                    // Slides are added only for code "2000"; any other code leaves the carousel
                    // empty.
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        //有几个轮播图就循环添加几次
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            TextSliderView textSliderView = new TextSliderView(JiaJuActivity.this);
                            textSliderView
                                    .description(js.getString("title"))
                                    .image(ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("path"))
                                    .setScaleType(BaseSliderView.ScaleType.Fit)
                                    .setOnSliderClickListener(JiaJuActivity.this);
                            //add your extra information
                            textSliderView.bundle(new Bundle());
                            //点击图片获取到url，
                            textSliderView.getBundle().putString("extra", js.getString("url"));
                            //把有多个轮播图连接放到slider中
                            slider.addSlider(textSliderView);
                        }
                        // Transformer, indicator, animation and a 3000 ms interval are applied
                        // after all slides have been added, and only on the "2000" path.
                        slider.setPresetTransformer(SliderLayout.Transformer.RotateUp);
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
            public void onLoading(long count, long current) {

            }
        });

    }

    //往期请求
    private void httpWangQi() {
        // Shows the loading overlay and starts loadingIv's frame animation. The background must be
        // an AnimationDrawable, or the cast throws before any request is sent.
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/goods/queryGoods.do";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "2");//商品往期
        map.put("goodsClassId", id);//二级栏目id
        // The page number goes with every request and the page size is always 30, so the server's
        // page is pageNow for 30 rows.
        map.put("pageNow", pageNow + "");
        map.put("pageSize", pageSize + "");

        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                // A new list for each response. httpShangXin also reassigns this field, so it
                // holds whichever list was built last.
                shangxinList = new ArrayList<Shangxin>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // records is read before the code is checked, so a response without it jumps
                    // to the catch block, which only hides the overlay.
                    total = jsonObject.getInt("records");
                    Log.e("!!!!!!!!!!!!!",""+jsonObject);
                    if (resultCode.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty result set installs an adapter over the empty list, except on
                        // load-more when one exists, and hides the overlay. It returns before the
                        // status branches below, so onLoad is called here.
                        if (("" + dataArray.length()).equals("0")) {//如果结果集为空
                            if (xListStatus != 2 || adapter == null) {
                                adapter = new JiaJuAdapter(JiaJuActivity.this, shangxinList);
                                mListView.setAdapter(adapter);
                            }
                            mListView.setVisibility(View.VISIBLE);
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            onLoad();
                            return;
                        }
                        // Each array element becomes one Shangxin. A missing key makes getString
                        // or getInt throw, and the whole page is dropped in the catch block.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            Shangxin entity = new Shangxin();
                            entity.setImg1(js.getString("goodsPath1"));
                            entity.setImg2(js.getString("goodsPath2"));
                            entity.setImg3(js.getString("goodsPath3"));
                            entity.setImg4(js.getString("goodsPath4"));
                            entity.setImg5(js.getString("goodsPath5"));
                            entity.setAmount(js.getString("integralAmount"));
                            entity.setContent(js.getString("goodsDesc"));
                            entity.setSalas(js.getInt("goodsSales"));
                            entity.setShopName(js.getString("goodsName"));
                            entity.setPostage(js.getString("postage"));
                            entity.setNeedIntegralType(js.getInt("needIntegralType"));
                            entity.setGoodId(js.getString("goodsId"));
                            entity.setGoodsInventory(js.getString("goodsInventory"));
                            shangxinList.add(entity);
                        }
                        rlWangQi.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.VISIBLE);
                        // On the first load, or when no earlier load has set adapter, a new
                        // adapter is created. Branches 1 and 2 reuse adapter and its datas.
                        if (adapter == null || (xListStatus == 0 && (shangxinList != null && shangxinList.size() > 0))) {
                            adapter = new JiaJuAdapter(JiaJuActivity.this, shangxinList);
                            mListView.setAdapter(adapter);
                            onLoad();
                        } else if (xListStatus == 1) {
                            // Refresh empties the adapter's own list and refills it with the new
                            // first page, then reattaches the adapter and redraws.
                            adapter.datas.clear();
                            adapter.datas.addAll(shangxinList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        } else if (xListStatus == 2) {
                            // Load-more appends the new page to the rows already shown.
                            adapter.datas.addAll(shangxinList);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        }
                    } else {
                        // Every non-"2000" code shows the server's message for statuses 0, 1 and 2
                        // alike.
                        if (xListStatus == 0) {//xListStatus==0表示第一次进入
                            Toast.makeText(JiaJuActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else if (xListStatus == 1) {
                            Toast.makeText(JiaJuActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else if (xListStatus == 2) {
                            Toast.makeText(JiaJuActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reached after both the "2000" path and the other codes, so the overlay is
                    // always hidden unless the empty-result branch returned first.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error also hides the overlay, leaving the list as it was.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                // Network failure shows a toast, hides the overlay and stops the list indicators.
                // The list is left as it was, and a failed load-more gives back its page.
                Toast.makeText(JiaJuActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                animation.stop();
                rl.setVisibility(View.GONE);
                if (xListStatus == 2) {
                    // Undoes onLoadMore's increments, for example pageNow 3 back to 2 and page 60
                    // back to 30, so the next pull asks for the same page again.
                    pageNow--;
                    page = page - pageSize;
                }
                onLoad();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    //商新
    private void httpShangXin() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/goods/queryGoods.do";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "1");//商新
        map.put("goodsClassId", id);//二级栏目id
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                // No loading overlay or paging is used here; the whole new-goods set comes in one
                // response.
                shangxinList = new ArrayList<Shangxin>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    Log.e("$$$$$$$$$$$$$$$$",""+jsonObject);
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty set hides both the new-goods heading and the strip. A
                        // non-"2000" code changes nothing, so the header keeps its layout
                        // defaults.
                        if (dataArray.length() == 0) {
                            rlShangxin.setVisibility(View.GONE);
                            rlHor.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject js = (JSONObject) dataArray.get(i);
                                Shangxin entity = new Shangxin();
                                entity.setImg1(js.getString("goodsPath1"));
                                entity.setImg2(js.getString("goodsPath2"));
                                entity.setImg3(js.getString("goodsPath3"));
                                entity.setImg4(js.getString("goodsPath4"));
                                entity.setImg5(js.getString("goodsPath5"));
                                entity.setAmount(js.getString("integralAmount"));
                                entity.setContent(js.getString("goodsDesc"));
                                entity.setSalas(js.getInt("goodsSales"));
                                entity.setShopName(js.getString("goodsName"));
                                entity.setPostage(js.getString("postage"));
                                entity.setNeedIntegralType(js.getInt("needIntegralType"));
                                entity.setGoodId(js.getString("goodsId"));
                                entity.setGoodsInventory(js.getString("goodsInventory"));
                                shangxinList.add(entity);
                            }
                            //商新要的数据也有了，开始填充adapter
                            hlva = new HorizontalListViewAdapter(JiaJuActivity.this, shangxinList);
                            hlv.setAdapter(hlva);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the strip keeps its previous contents.
            @Override
            public void onError(Exception e) {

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
        // Only the back area gets a click listener; the other header views stay inert.
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {

        setToolbar(0x666666);
        // On KitKat and later the rlTou strip is shown and coloured with R.color.lipin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.lipin);
        }

        // The inflater is fetched once and reused for the header below.
        if (mInflater == null) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        title.setText(title1);
        rlHead.setBackgroundResource(R.color.white);
        leftReturn.setVisibility(View.VISIBLE);
        //常态颜色数值设置
        Resources resource = (Resources) getBaseContext().getResources();
        // This colour state list styles the title and the two section labels; each use is guarded
        // in case it is null.
        ColorStateList csl = resource.getColorStateList(R.color.title);
        if (csl != null) {
            title.setTextColor(csl);
        }
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_zhekou);

        //设置listview的头
        View header = mInflater.inflate(R.layout.activity_jiaju, null, false);
        slider = (SliderLayout) header.findViewById(R.id.slider);
        rlShangxin = (RelativeLayout) header.findViewById(R.id.rl_shangxin);
        rlWangQi = (RelativeLayout) header.findViewById(R.id.rl_wangqi);
        rlHor = (RelativeLayout) header.findViewById(R.id.rl_hor);
        //轮播图上的条
        View view1 = header.findViewById(R.id.view1);
        View view2 = header.findViewById(R.id.view2);
        TextView tvItem1 = (TextView) header.findViewById(R.id.tv_item1);
        TextView tvItem2 = (TextView) header.findViewById(R.id.tv_item2);
        TextView tvItem1Right = (TextView) header.findViewById(R.id.tv_item1_right);
        hlv = (HorizontalListView) header.findViewById(R.id.horizontallistview);


        tvItem1.setText(R.string.shangxin);
        tvItem2.setText(R.string.wangqi);
        tvItem1Right.setText("每日09:20上新");

        view1.setBackgroundResource(R.color.title);
        view2.setBackgroundResource(R.color.title);
        if (csl != null) {
            tvItem1.setTextColor(csl);
            tvItem2.setTextColor(csl);
        }

        // The header must be added and the listener set before the two requests below, whose
        // callbacks change header views and mListView.
        mListView.addHeaderView(header);
        //使listview上拉加载，下拉刷新有效
        mListView.setXListViewListener(this);
        // Enables pull-up load-more, which calls onLoadMore.
        mListView.setPullLoadEnable(true);

        //商新
        httpShangXin();
        //往期请求
        httpWangQi();
    }


    @Override
    public void onClick(View v) {
        // Only the back area is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }


    //下拉刷新数据的加载
    @Override
    public void onRefresh() {
        // xListStatus 1 makes the past-goods callback replace the adapter's data instead of
        // creating or appending; nothing sets it back to 0.
        xListStatus = 1;//一个标记
        //将页码变为第一页
        pageNow = 1;
        page = 0;
        httpWangQi();
        httpShangXin();
        // onLoad runs right after both requests are posted, so the refresh indicator stops before
        // the responses come in; the past-goods callback calls onLoad again.
        onLoad();
    }
    // 结束xListView刷新状态
    private void onLoad() {
        // Both indicators are stopped no matter which one is active, so the same method ends a
        // refresh and a load-more.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    //上拉加载数据的时候加载
    @Override
    public void onLoadMore() {
        // pageNow and page advance before the total check. In the last-page branch no request is
        // sent and onLoad just ends the load indicator.
        pageNow++;
        // xListStatus 2 makes the callback append rows and lets onError undo the page step.
        xListStatus = 2;
        page = page + pageSize;
        if (page >= total) {
            Toast.makeText(this, "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            httpWangQi();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the carousel's automatic cycling before the activity is torn down.
        slider.stopAutoCycle();
        super.onDestroy();
    }
}
