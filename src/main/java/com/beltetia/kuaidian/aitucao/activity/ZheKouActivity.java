/*
 * Screen that lists discounted goods in a pull-to-refresh XListView, under a header holding an
 * image slider. onCreate reads stored user values and intent extras, initView builds the header
 * and starts the banner request through setLunBo, and http fetches the first page of goods. The
 * xListStatus field is shared between the list listener callbacks and the http callback and
 * decides whether a response installs a new adapter, replaces the adapter's data or appends to it.
 * The pageNow, page and total fields track paging, and onLoad closes the list's refresh and
 * load-more indicators.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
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
import com.beltetia.kuaidian.aitucao.adapter.ZheKouAdapter;
import com.beltetia.kuaidian.aitucao.bean.Shangxin;
import com.beltetia.kuaidian.aitucao.utils.ChildAnimationExample;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZheKouActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, View.OnClickListener, XListView.IXListViewListener {
    /**
     * Assigned from the inflated header in initView, filled by setLunBo, and stopped in onDestroy.
     */
    private SliderLayout slider;
    private LayoutInflater mInflater;
    /**
     * Rebuilt for each goods response; see the onResult handling for how it reaches the adapter.
     */
    private List<Shangxin>zhekouList;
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
    /**
     * Sent as a request parameter and used to pick the header style. The value "1" gives one style
     * and any other value gives the other. It must be non-null, because initView calls equals on
     * it.
     */
    String goodsCategory;
    private ZheKouAdapter adapter;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    SharedPreferences info;
    String userId;
    String verifyCode;
    /**
     * One-based page number sent to the server. onRefresh resets it, onLoadMore advances it, and a
     * failed load-more steps it back.
     */
    private int pageNow = 1;
    private int pageSize = 10;
    /**
     * Count of items already requested (0, 10, 20, …), compared with total to detect the last
     * page.
     */
    private int page = 0;
    /**
     * 0 is the first load, 1 a pull-down refresh and 2 a load-more. The http callback branches on
     * it.
     */
    private int xListStatus = 0;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Record count reported by the server in "records".
     */
    private int total;
    /**
     * Read from the intent extra "a" and passed through to the adapter.
     */
    String source;
    /**
     * Sent to the billboard request in setLunBo.
     */
    String showId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        Intent intent=getIntent();
        goodsCategory=intent.getStringExtra("goodsCategory");
        source=getIntent().getStringExtra("a");
        showId=getIntent().getStringExtra("showId");
        initView();
        setListener();
        http();
    }

    /**
     * Shows the loading overlay, then posts one page request for goodsCategory using the current
     * pageNow and pageSize. Where the result goes depends on xListStatus at the moment the
     * response arrives.
     */
    private void http() {
        rl.setVisibility(View.VISIBLE);
        // The cast needs loadingIv's background to be an AnimationDrawable. The variable is final
        // so that the callbacks can stop the animation.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);

        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/goods/queryQGGoods.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsCategory",goodsCategory);
        map.put("pageNow",""+pageNow);
        map.put("pageSize",""+pageSize);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String json) {
                // For status 0 this list becomes the adapter's data. For statuses 1 and 2 only its
                // contents are copied into adapter.datas.
                zhekouList=new ArrayList<>();
                try {
                    JSONObject jsonObject= new JSONObject(json);
                    Log.e("!!!!!!!!!!!",""+jsonObject);
                    String resultCode=jsonObject.getString("code");
                    String message=jsonObject.getString("message");
                    // Only the code string "2000" is handled as success; otherwise the server's
                    // message is toasted.
                    if(resultCode.equals("2000")) {
                     total=jsonObject.getInt("records");
                        JSONArray jsonArray=jsonObject.getJSONArray("resultArr");
                        Log.e("!!!!!!!!!!!!",""+total);
                        // With no rows, the overlay is hidden and an adapter is made sure to
                        // exist. During a load-more that already has an adapter, the rows shown
                        // stay untouched, and the early return skips the shared cleanup below.
                        if (jsonArray.length()==0){
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            if (xListStatus!=2||adapter==null){
                                adapter=new ZheKouAdapter(ZheKouActivity.this,zhekouList,source,goodsCategory);
                                mListView.setAdapter(adapter);
                            }
                            onLoad();
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js= (JSONObject) jsonArray.get(i);
                            Shangxin entity=new Shangxin();
                            entity.setImg1(js.getString("goodsPath1"));
                            entity.setImg2(js.getString("goodsPath2"));
                            entity.setImg3(js.getString("goodsPath3"));
                            entity.setImg4(js.getString("goodsPath4"));
                            entity.setImg5(js.getString("goodsPath5"));
                            // Worked example of the price: integralAmount 3 with discount 0.25
                            // gives 0.75, and setScale(1, 4) rounds half-up
                            // (BigDecimal.ROUND_HALF_UP is 4) to "0.8".
                            double v=js.getInt("integralAmount")*js.getDouble("discount");
                            entity.setAmount(String.valueOf(new BigDecimal(v).setScale(1,4)));
                            entity.setContent(js.getString("goodsDesc"));
                            entity.setSalas(js.getInt("goodsSales"));
                            entity.setShopName(js.getString("goodsName"));
                            entity.setPostage(js.getString("postage"));
                            entity.setNeedIntegralType(js.getInt("needIntegralType"));
                            entity.setGoodId(js.getString("goodsId"));
                            entity.setQgId(js.getString("qgId"));
                            entity.setDiscout(js.getString("discount"));
                            entity.setGoodsInventory(js.getString("goodsInventory"));
                            zhekouList.add(entity);
                        }
                        mListView.setVisibility(View.VISIBLE);

                            /*
                            下拉初始化为首次赋值适配器，下拉刷新为刷新数据源并适配，上拉加载更多为追加数据源刷新和适配
                             */
                        if (xListStatus==0&&zhekouList!=null&&zhekouList.size()>0){
                            // On the first load the freshly parsed list becomes the adapter's data
                            // directly.
                            adapter=new ZheKouAdapter(ZheKouActivity.this,zhekouList,source,goodsCategory);
                            mListView.setAdapter(adapter);
                        }else if (xListStatus==1) {
                            // A refresh can run before any adapter exists, so an empty one is
                            // created here for datas to be refilled.
                            if (adapter == null) {
                                adapter=new ZheKouAdapter(ZheKouActivity.this,new ArrayList<Shangxin>(),source,goodsCategory);
                            }
                            adapter.datas.clear();
                            adapter.datas.addAll(zhekouList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        }else if (xListStatus==2){
                            // Load-more appends to the adapter's existing data, so it relies on an
                            // adapter left by an earlier load.
                            adapter.datas.addAll(zhekouList);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        }
                    }else {
                        // All three states toast the server message. Only load-more also undoes
                        // its page advance.
                        if (xListStatus==0){
                            Toast.makeText(ZheKouActivity.this, message, Toast.LENGTH_SHORT).show();
                        }else if (xListStatus==1){
                            Toast.makeText(ZheKouActivity.this, message, Toast.LENGTH_SHORT).show();
                        }else if (xListStatus==2){
                            Toast.makeText(ZheKouActivity.this, message, Toast.LENGTH_SHORT).show();
                            // Rolling back pageNow and page makes the next load-more ask for the
                            // same page again.
                            pageNow--;
                            page = page - pageSize;
                            onLoad();
                        }
                    }
                    // Shared cleanup for success with rows and for a non-success code.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // Malformed JSON hides the overlay and closes the list indicators. The paging
                    // counters are left as they are.
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                    onLoad();
                }
            }

            @Override
            public void onError(Exception ex) {
                // A transport error hides the overlay. Only in load-more state does it roll back
                // paging and close the indicators.
                animation.stop();
                rl.setVisibility(View.GONE);
                Log.e("!!!!!!!!!!!!!",""+ex);
                if (xListStatus==2){
                    pageNow--;
                    page = page - pageSize;
                    onLoad();
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void setListener() {
        // The back area is the only view given this click listener.
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setToolbar(0x666666);
        // The rlTou strip is shown and colored only on API 19 and above.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.lipin);
        }
        mListView.setVisibility(View.VISIBLE);
        if (mInflater == null) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Both color lists are read up front; the header branch below picks one of them.
        Resources resource = getBaseContext().getResources();
        ColorStateList csl = resource.getColorStateList(R.color.zhekouhui);
        ColorStateList csl1=resource.getColorStateList(R.color.miaosha);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.white);
        View headview;
        // Both branches inflate the same activity_jiaju header and hide tv_item1_right, rl_hor and
        // rl_wangqi. They differ only in the title string, the text and bar color and the back
        // arrow image.
        if (goodsCategory.equals("1")){
            title.setText(R.string.zhekouhui);
            title.setTextColor(csl);
            leftReturn.setVisibility(View.VISIBLE);
            leftReturn.setBackgroundResource(R.mipmap.arrow_left_zhekou);
             headview = mInflater.inflate(R.layout.activity_jiaju, null, false);
            slider = (SliderLayout) headview.findViewById(R.id.slider);
            View view= headview.findViewById(R.id.view1);
            TextView tv_item1= (TextView) headview.findViewById(R.id.tv_item1);
            TextView tv_item1_right= (TextView) headview.findViewById(R.id.tv_item1_right);
            RelativeLayout rl_hor= (RelativeLayout) headview.findViewById(R.id.rl_hor);
            RelativeLayout rl_wangqi= (RelativeLayout) headview.findViewById(R.id.rl_wangqi);
            tv_item1.setText(R.string.zhekouhui);
            tv_item1_right.setVisibility(View.GONE);
            view.setBackgroundResource(R.color.zhekouhui);
            rl_hor.setVisibility(View.GONE);
            rl_wangqi.setVisibility(View.GONE);
        }else {
            title.setText(R.string.miaosha);
            title.setTextColor(csl1);
            leftReturn.setVisibility(View.VISIBLE);
            leftReturn.setBackgroundResource(R.mipmap.arrow_left_seckill);
             headview= mInflater.inflate(R.layout.activity_jiaju, null, false);
            slider = (SliderLayout) headview.findViewById(R.id.slider);
            View view= headview.findViewById(R.id.view1);
            TextView tv_item1= (TextView) headview.findViewById(R.id.tv_item1);
            TextView tv_item1_right= (TextView) headview.findViewById(R.id.tv_item1_right);
            RelativeLayout rl_hor= (RelativeLayout) headview.findViewById(R.id.rl_hor);
            RelativeLayout rl_wangqi= (RelativeLayout) headview.findViewById(R.id.rl_wangqi);
            tv_item1.setText(R.string.miaosha);
            tv_item1_right.setVisibility(View.GONE);
            view.setBackgroundResource(R.color.miaosha);
            rl_hor.setVisibility(View.GONE);
            rl_wangqi.setVisibility(View.GONE);
        }
        //初始化ListView控件
        mListView.addHeaderView(headview);
        // The header is added above before http sets any adapter. On Android releases before 4.4,
        // ListView accepts header views only before setAdapter.
        mListView.setPullLoadEnable(true);
        // Registers this activity for the onRefresh and onLoadMore callbacks.
        mListView.setXListViewListener(this);//刷新加载
        // Called after the header is inflated, because its callback adds slides to slider.
        setLunBo();
    }

    /**
     * Fetches the banners for showId. Each result entry becomes a text slide showing "title", with
     * its image at HTTP_HEAD + "image/" + path and its "url" stored under "extra" for
     * onSliderClick. Errors are ignored.
     */
    private void setLunBo() {
        HttpTools.init(this);

        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/billboard/getBillborad.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("showId",showId);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsonObject= new JSONObject(json);
                    String code=jsonObject.getString("code");
                   Log.e("$#$$$$$$$$$$$$$",""+jsonObject);
                    if (code.equals("2000")){
                    JSONArray jsonArray = jsonObject.getJSONArray("resultArr");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js = (JSONObject) jsonArray.get(i);
                        TextSliderView textSliderView=new TextSliderView(ZheKouActivity.this);
                        textSliderView.description(js.getString("title")).image(ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("path")).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(ZheKouActivity.this);
                        // The bundle must be attached before getBundle is used on the next line.
                        textSliderView.bundle(new Bundle());
                        textSliderView.getBundle().putString("extra", js.getString("url"));
                        slider.addSlider(textSliderView);
                    }
                    // Presentation settings are applied once, after all slides are added.
                    // setDuration sets the auto-cycle interval to 4000 ms.
                    slider.setPresetTransformer(SliderLayout.Transformer.ZoomIn);
                    slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    slider.setCustomAnimation(new ChildAnimationExample());
                    slider.setDuration(4000);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {
        Uri uri = Uri.parse(slider.getBundle().get("extra")+"");
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        xListStatus = 1;
        pageNow = 1;
        page = 0;
        http();
        onLoad();
    }

    /**
     * Stops both indicators whichever one is active, then shows the current time in the pattern
     * below as the last refresh time.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        //获取系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // java.sql.Date extends java.util.Date, so SimpleDateFormat can format it.
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    @Override
    public void onLoadMore() {
        pageNow ++;
        xListStatus = 2;
        page = page + pageSize;
        if (page >= total) {
            Toast.makeText(this, "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            http();
        }
    }

    @Override
    protected void onDestroy() {
        // slider is assigned in initView, so it is non-null here once onCreate has completed.
        slider.stopAutoCycle();
        super.onDestroy();
    }
}
