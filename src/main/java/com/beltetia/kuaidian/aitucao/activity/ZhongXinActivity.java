/*
 * Runs a hub screen that loads a login-gated contest list and a banner carousel by HTTP POST, and
 * keeps eight tappable category tiles drifting inside their containers. onCreate reads userId and
 * verifyCode from the "aitucao" preferences and binds the views. initView then starts a background
 * thread that sends tile offsets to MyHandler, fills the slider, turns vertical swipes on the
 * scroll view into "hahaha" broadcasts, and registers a receiver for "zhongxin". That receiver
 * reloads the list through http(). onDestroy stops the offset thread and the slider auto-cycle and
 * unregisters the receiver.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.ZhongXinAdapter;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.ZhongXin;
import com.beltetia.kuaidian.aitucao.utils.ChildAnimationExample;
import com.beltetia.kuaidian.aitucao.utils.MyHandler;
import com.beltetia.kuaidian.aitucao.view.MyListView;
import com.beltetia.kuaidian.aitucao.view.NotifyingScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhongXinActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, View.OnClickListener  {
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
    MyListView mListView;
    /**
     * Rebuilt on every successful list response, so each reload replaces the rows shown instead of
     * adding to them.
     */
    private ZhongXinAdapter adapter;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    /**
     * A new list is made at the start of each onResult and handed to the new adapter, so earlier
     * results are never merged in.
     */
    private List<ZhongXin> zhongxinList;
    /**
     * loadingIv's background is cast to AnimationDrawable in http(), so the layout must give it an
     * animation-list background. rl is the overlay shown while a list request is in flight.
     */
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.sc)
    NotifyingScrollView sc;
    @Bind(R.id.slider)
    SliderLayout slider;

    /**
     * userId and verifyCode are read only once, in onCreate. An empty userId counts as logged out
     * and gates http(), the rl_right click and the receiver's reload.
     */
    SharedPreferences info;
    String verifyCode ;
    String userId ;
    @Bind(R.id.tv_item1)
    TextView tvItem1;

    /**
     * Tiles and containers come in numbered pairs: the offset thread keeps tile N's offset within
     * the size of relativeN.
     */
    @Bind(R.id.activity_main_image1)
    RelativeLayout imageView1;
    @Bind(R.id.activity_main_relativelayout1)
    RelativeLayout relative1;

    @Bind(R.id.activity_main_image2)
    RelativeLayout imageView2;
    @Bind(R.id.activity_main_relativelayout2)
    RelativeLayout relative2;

    @Bind(R.id.activity_main_image3)
    RelativeLayout imageView3;
    @Bind(R.id.activity_main_relativelayout3)
    RelativeLayout relative3;

    @Bind(R.id.activity_main_image4)
    RelativeLayout imageView4;
    @Bind(R.id.activity_main_relativelayout4)
    RelativeLayout relative4;

    @Bind(R.id.activity_main_image5)
    RelativeLayout imageView5;
    @Bind(R.id.activity_main_relativelayout5)
    RelativeLayout relative5;

    @Bind(R.id.activity_main_image6)
    RelativeLayout imageView6;
    @Bind(R.id.activity_main_relativelayout6)
    RelativeLayout relative6;

    @Bind(R.id.activity_main_image7)
    RelativeLayout imageView7;
    @Bind(R.id.activity_main_relativelayout7)
    RelativeLayout relative7;

    @Bind(R.id.activity_main_image8)
    RelativeLayout imageView8;
    @Bind(R.id.activity_main_relativelayout8)
    RelativeLayout relative8;

    private static final int SCROLLLIMIT = 5;

    private static final int SCROLLLIMIT1 = 5;

    @Bind(R.id.tv_item2)
    TextView tvItem2  ;



    /**
     * The message code the offset thread stamps on every position update it sends to handler.
     */
    public static final  int MOVE_IMAGE = 1;
    private LayoutInflater mInflater;
    /**
     * A MyHandler created in initView before the offset thread starts, so the thread's first
     * sendMessage already has a target.
     */
    private Handler handler;
    /**
     * Loop flag for the offset thread. initView sets it true only if it is false, and onDestroy
     * sets it false so the loop ends after its current sleep.
     */
    private boolean isMove;
    /**
     * Per-tile offsets in pixels. All start at 0 and change by the matching decX/decY on each
     * tick.
     */
    private     int moveX1;
    private     int moveY1;
    private     int moveX2;
    private     int moveY2;
    private     int moveX3;
    private     int moveY3;
    private     int moveX4;
    private     int moveY4;
    private     int moveX5;
    private     int moveY5;
    private     int moveX6;
    private     int moveY6;
    private     int moveX7;
    private     int moveY7;
    private     int moveX8;
    private     int moveY8;
    /**
     * Per-tile step per 30 ms tick, and its sign gives the direction. For example tile 3 moves 3
     * px along X and 2 px along Y per tick, roughly 100 px/s horizontally. A step flips sign
     * whenever its tile reaches a bound.
     */
    private int decX1=1,decX2=2,decX3=3,decX4=3,decX5=1,decX6=2,decX7=1,decX8=3,
            decY1=1,decY2=2,decY3=2,decY4=1,decY5=1,decY6=2,decY7=1,decY8=1 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bind has no views to find.
        setContentView(R.layout.list_zhongxin);
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        verifyCode = info.getString("verifyCode", "");
        userId = info.getString("userId", "");
        ActiveActUtil.getInstance().addActivity(this);
        initView();
        setListener();
        // The list is requested only when a user id is stored. Otherwise a short toast asks the
        // user to log in, and the list stays empty.
        if(!userId.equals("")) {
            http();
        }else {
            Toast.makeText(this,"请先进行登陆",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 请求列表数据并显示
     */
    private void http() {
        // Shows the overlay and starts the loading animation. Each onResult path and onError later
        // stops the animation and hides rl.
        rl.setVisibility(View.VISIBLE);
        //loadingIv获得Drawable
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        //开始动画
        animation.start();
        // 请求数据，加载进listview
        HttpTools.init(ZhongXinActivity.this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/contest/queryContest.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        // Posts userId and verifyCode as form fields. The callback only acts in onResult and
        // onError.
        httpTools.post(url, map, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                zhongxinList = new ArrayList<>();
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("!!!!!!!!!!!", jsonObject + "");
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only code "2000" counts as success. Any other code shows the server's
                    // message field in a toast and leaves the current adapter untouched.
                    if (resultCode.equals("2000")) {

                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // For an empty resultArr, an adapter over the empty list is set so any
                        // earlier rows disappear. The loader is stopped, and the early return
                        // skips the scroll to top.
                        if(dataArray.length()==0){
                            adapter = new ZhongXinAdapter(ZhongXinActivity.this, zhongxinList,
                                    userId, verifyCode);
                            mListView.setAdapter(adapter);
                            //停止动画
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            return;
                        }
                        // Each element must carry every key read below. One missing or mistyped
                        // key throws JSONException, which drops the whole batch, so the adapter
                        // set by an earlier load stays on screen.
                        for (int i =0 ;i<dataArray.length();i++){
                            JSONObject js = (JSONObject) dataArray.get(i);

                            ZhongXin entity = new ZhongXin();
                            entity.setTvLeft(js.getString("pick_reason"));
                            entity.setTvRight(js.getString("ban_reason"));
                            entity.setTvTitle(js.getString("title"));
                            entity.setCheer(js.getBoolean("isCheer"));
                            entity.setIsleiTai(js.getBoolean("isCheer"));
                            entity.setRequestTime(js.getLong("requestTime"));
                            entity.setEndTime(js.getLong("end_time"));
                            entity.setStartTime(js.getLong("start_time"));
                            entity.setPickAmount(js.getInt("pick_amount"));
                            entity.setBanAmount(js.getInt("ban_amount"));
                            entity.setPickCommentId(js.getString("pick_comment_id"));
                            entity.setBanCommentId(js.getString("ban_comment_id"));
                            entity.setContestId(js.getString("contest_id"));
                            zhongxinList.add(entity);

                        }
                        // The new adapter gets userId and verifyCode along with the rows. The
                        // scroll view is then sent back to the top so the first contest is in view
                        // after a reload.
                        adapter = new ZhongXinAdapter(ZhongXinActivity.this, zhongxinList,userId,verifyCode);
                        mListView.setAdapter(adapter);
                        sc.smoothScrollTo(0,0);
                    }else {
                        Toast.makeText(ZhongXinActivity.this, message, Toast.LENGTH_SHORT).show();

                    }
                    //停止动画
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    //停止动画
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Exception e) {
                //停止动画
                animation.stop();
                rl.setVisibility(View.GONE);
                Log.e("################", e+"");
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
     * Swipe bookkeeping for the scroll view's touch listener. touchState is 0 while waiting for a
     * move and 1 once a start point has been recorded.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    private int touchState = 0;
    /**
     * Ten views share this activity as click listener, and onClick tells them apart by view id.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);
    }



    private void initView() {
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        rlHead.setBackgroundResource(R.color.title);
        // The inflater is fetched only if none is held, so repeated initView calls reuse it.
        if (mInflater == null) {
            mInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        title.setText(R.string.zhongxin);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.ranking_64);
        ivRight.setBackgroundResource(R.mipmap.notice1);
        mListView.setVisibility(View.VISIBLE);
        mListView.setFocusable(false);
        // Must come before the thread below starts, because the thread calls handler.sendMessage
        // on every tick.
        handler = new MyHandler(ZhongXinActivity.this);
        // The whole block, with the thread, slider load, touch listener and receiver registration,
        // runs only when isMove is false, which keeps it to once per instance.
        if (!isMove) {
            isMove = true;
            // Each pass of the worker thread adds every step to its offset, flips any step whose
            // tile has reached its container's edge, posts a snapshot of all sixteen offsets, then
            // sleeps 30 ms.
            new Thread() {
                @Override
                public void run() {
                    while (isMove){
                        moveX1 +=decX1;
                        moveX2 +=decX2;
                        moveX3 +=decX3;
                        moveX4 +=decX4;
                        moveX5 +=decX5;
                        moveX6 +=decX6;
                        moveX7 +=decX7;
                        moveX8 +=decX8;
                        moveY1 +=decY1;
                        moveY2 +=decY2;
                        moveY3 +=decY3;
                        moveY4 +=decY4;
                        moveY5 +=decY5;
                        moveY6 +=decY6;
                        moveY7 +=decY7;
                        moveY8 +=decY8;
                        // Bounce test, traced: with relative1 300 px wide, imageView1 100 px wide
                        // and a step of 1, moveX1 climbs to 200, where 200+100 >= 300 flips the
                        // step to -1. It then falls to -1, where the < 0 test flips it back, so it
                        // ranges from -1 to 200. Before layout both widths are 0, so each tick
                        // flips the step and the offset just alternates between 0 and the step
                        // size.
                        if(moveX1 + imageView1.getWidth() >= relative1.getWidth() || moveX1 < 0) {
                            decX1 =-decX1;
                        }
                        if(moveY1 + imageView1.getHeight() >= relative1.getHeight() ||  moveY1 < 0) {
                            decY1 =-decY1;
                        }

                        if(moveX2 + imageView2.getWidth() >= relative2.getWidth() || moveX2 < 0) {
                            decX2 =-decX2;
                        }
                        if(moveY2 + imageView2.getHeight() >= relative2.getHeight() ||  moveY2 < 0) {
                            decY2 =-decY2;
                        }

                        if(moveX3 + imageView3.getWidth() >= relative3.getWidth() || moveX3 < 0) {
                            decX3 =-decX3;
                        }
                        if(moveY3 + imageView3.getHeight() >= relative3.getHeight() ||  moveY3 < 0) {
                            decY3 =-decY3;
                        }

                        if(moveX4 + imageView4.getWidth() >= relative4.getWidth() || moveX4 < 0) {
                            decX4 =-decX4;
                        }
                        if(moveY4 + imageView4.getHeight() >= relative4.getHeight() ||  moveY4 < 0) {
                            decY4 =-decY4;
                        }
                        if(moveX5 + imageView5.getWidth() >= relative5.getWidth() || moveX5 < 0) {
                            decX5 =-decX5;
                        }
                        if(moveY5 + imageView5.getHeight() >= relative5.getHeight() ||  moveY5 < 0) {
                            decY5 =-decY5;
                        }
                        if(moveX6 + imageView6.getWidth() >= relative6.getWidth() || moveX6 < 0) {
                            decX6 =-decX6;
                        }
                        if(moveY6 + imageView6.getHeight() >= relative6.getHeight() ||  moveY6 < 0) {
                            decY6 =-decY6;
                        }
                        if(moveX7 + imageView7.getWidth() >= relative7.getWidth() || moveX7 < 0) {
                            decX7 =-decX7;
                        }
                        if(moveY7 + imageView7.getHeight() >= relative7.getHeight() ||  moveY7 < 0) {
                            decY7 =-decY7;
                        }
                        if(moveX8 + imageView8.getWidth() >= relative8.getWidth() || moveX8 < 0) {
                            decX8 =-decX8;
                        }
                        if(moveY8 + imageView8.getHeight() >= relative8.getHeight() ||  moveY8 < 0) {
                            decY8 =-decY8;
                        }

                        // A new Message and Bundle are built each tick. Whatever handles
                        // MOVE_IMAGE must read these exact keys, "moveX1" through "moveY8".
                        Message message = new Message();
                        message.what = MOVE_IMAGE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("moveX1", moveX1);
                        bundle.putInt("moveX2", moveX2);
                        bundle.putInt("moveX3", moveX3);
                        bundle.putInt("moveX4", moveX4);
                        bundle.putInt("moveX5", moveX5);
                        bundle.putInt("moveX6", moveX6);
                        bundle.putInt("moveX7", moveX7);
                        bundle.putInt("moveX8", moveX8);

                        bundle.putInt("moveY1", moveY1);
                        bundle.putInt("moveY2", moveY2);
                        bundle.putInt("moveY3", moveY3);
                        bundle.putInt("moveY4", moveY4);
                        bundle.putInt("moveY5", moveY5);
                        bundle.putInt("moveY6", moveY6);
                        bundle.putInt("moveY7", moveY7);
                        bundle.putInt("moveY8", moveY8);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        try {
                            // The 30 ms sleep sets the pace at about 33 updates per second. An
                            // interrupt is only printed, and the loop goes on while isMove is
                            // true.
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }.start();

            tvItem1.setText(R.string.remen);
            tvItem2.setText(R.string.leitai);
            // The banner slider is filled once, inside the guarded block, so the billboard request
            // is not repeated on later list reloads.
            setLunBo();
            // The first ACTION_MOVE records the start point and the following ACTION_UP the end
            // point. Only the Y values are compared: a start y of 400 and an end y of 250 sends
            // "up", the reverse sends "down", and equal values send nothing. Returning false lets
            // the scroll view keep handling the touch itself.
            sc.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(touchState==0 &&event.getAction()== MotionEvent.ACTION_MOVE ){
                        x1 = event.getX();
                        y1 = event.getY();
                        Log.e("y1",y1+"");
                        Log.e("y2",y2+"");
                        touchState=1;
                    }
                    if (touchState==1 && event.getAction() == MotionEvent.ACTION_UP) {
                        x2 = event.getX();
                        y2 = event.getY();
                        Log.e("y2",y2+"");
                        Log.e("y1",y1+"");
                        touchState=0;
                        if(y2>y1){
                            Intent intent = new Intent();
                            intent.setAction("hahaha");
                            intent.putExtra("a","down");
                            sendBroadcast(intent);
                        }else if(y1>y2){
                            Intent intent = new Intent();
                            intent.setAction("hahaha");
                            intent.putExtra("a","up");
                            sendBroadcast(intent);
                        }

                    }

                    return false;
                }
            });
            // Registered dynamically with priority 1000, which only matters for ordered
            // broadcasts. onDestroy unregisters it, so registration and removal stay paired.
            zhongxinReceiver = new ZhongxinReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(1000);
            intentFilter.addAction("zhongxin");    //添加一条action
            registerReceiver(zhongxinReceiver, intentFilter);    //动态注册BroadcastReceiver

        }
    }
    ZhongxinReceiver zhongxinReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止图片移动线程
        isMove = false;
        slider.stopAutoCycle();
        unregisterReceiver(zhongxinReceiver);
    }

    /**
     * Loads banner slides for showId "15". On code "2000", each resultArr item becomes a
     * TextSliderView with its title as caption and HTTP_HEAD + "image/" + path as image, and its
     * url is stored under "extra" for onSliderClick. Errors and other codes are ignored, and the
     * slider stays empty.
     */
    private void setLunBo() {
        HttpTools.init(ZhongXinActivity.this);
        HttpTools httpTools = new HttpTools(ZhongXinActivity.this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/billboard/getBillborad.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("showId", "15");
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
                    Log.e("$#$$$$$$$$$$$$$",""+jsonObject);
                    if (code.equals("2000")) {

                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        for (int i = 0; i < dataArray.length(); i++) {
                            // resultArr中的遍历
                            JSONObject js = (JSONObject) dataArray.get(i);

                            TextSliderView textSliderView = new TextSliderView(ZhongXinActivity.this);

                            textSliderView
                                    .description(js.getString("title"))
                                    .image(ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("path"))
                                    .setScaleType(BaseSliderView.ScaleType.Fit)
                                    .setOnSliderClickListener(ZhongXinActivity.this);
                            // A bundle is attached before getBundle() is written to, since the URL
                            // is stored in that same bundle and onSliderClick reads it back from
                            // there.
                            textSliderView.bundle(new Bundle());
                            textSliderView.getBundle().putString("extra",js.getString("url"));

                            slider.addSlider(textSliderView);
                        }

                        // Transformer, indicator, animation and timing are set only after a
                        // successful response. The 4000 ms duration is the time each slide stays
                        // before the next.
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

    @Override

    public void onSliderClick(BaseSliderView sliderView) {
        // Parses the url saved under "extra" for the tapped slide and hands it to any app that can
        // handle ACTION_VIEW.
        Uri uri = Uri.parse(""+sliderView.getBundle().get("extra"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }



    @Override
    public void onClick(View v) {
        Intent intent =null;
        // rl_left_return opens JiFenActivity instead of closing this screen. rl_right opens
        // LoginActivity when no user id is stored, otherwise XiTongActivity. Each tile opens
        // CaoDetailActivity with its own title1, classId and showId and a type of "1"; tile 1, for
        // example, sends classId "2" and showId "17".
        switch (v.getId()){
            case R.id.rl_left_return:
                intent=new Intent(ZhongXinActivity.this,JiFenActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_right:
                if(userId.equals("")){
                    intent=new Intent(ZhongXinActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(ZhongXinActivity.this, XiTongActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_main_image1:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","体育");
                intent.putExtra("classId", "2");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "17");
                startActivity(intent);
                break;
            case R.id.activity_main_image2:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","游戏");
                intent.putExtra("classId", "1");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "16");
                startActivity(intent);
                break;
            case R.id.activity_main_image3:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","商品");
                intent.putExtra("classId", "6");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "21");

                startActivity(intent);
                break;
            case R.id.activity_main_image4:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","热点");
                intent.putExtra("classId", "4");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "19");

                startActivity(intent);
                break;
            case R.id.activity_main_image5:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","影视");
                intent.putExtra("classId", "3");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "18");
                startActivity(intent);
                break;
            case R.id.activity_main_image6:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","身边");
                intent.putExtra("classId", "5");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "20");
                startActivity(intent);
                break;
            case R.id.activity_main_image7:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","服务");
                intent.putExtra("classId", "7");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "22");
                startActivity(intent);
                break;
            case R.id.activity_main_image8:
                intent=new Intent(ZhongXinActivity.this,CaoDetailActivity.class);
                intent.putExtra("title1","爱吐槽");
                intent.putExtra("classId", "8");
                intent.putExtra("type", "1");
                intent.putExtra("showId", "23");
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    /**
     * An inner, non-static receiver, so it reads the activity's userId and can call http()
     * directly.
     */
    public class ZhongxinReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A "zhongxin" broadcast reloads the list when a user id is stored. Without one, it
            // shows a non-cancelable shake-effect dialog asking the user to log in, whose single
            // button only dismisses it.
            if("zhongxin".equals(intent.getAction())){
                if(!userId.equals("")) {
                    http();
                }else {
                    Effectstype effect = Effectstype.Shake;
                    // builder is final so the button's click listener can dismiss the same dialog
                    // instance it belongs to.
                    final NiftyDialogBuilder builder =NiftyDialogBuilder.getInstance(ZhongXinActivity.this);
                    builder.withTitle("提示框")
                            .withMessage("请先进行登录！")
                            .withEffect(effect)
                            .withDialogColor("#ff9174")
                            .isCancelableOnTouchOutside(false)
                            .setCustomView(R.layout.custom_view,ZhongXinActivity.this)
                            .withButton1Text("确定")
                            .setButton1Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    builder.dismiss();
                                }
                            })
                            .show();
                }
            }
        }
    }
}
