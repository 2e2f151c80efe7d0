/*
 * Screen that shows a user's task progress: a header of progress bars and reward rows, above a
 * list of special task entries. onCreate reads userId and verifyCode from the "aitucao"
 * preferences, builds the header in initView, wires clicks, then fires three POSTs. httpTask fills
 * the progress values and reward rows, httpTeShu fills the list, and http fills the reward amount
 * labels. A "task" broadcast re-runs httpTask and httpTeShu. The strings xinshou, jinjie and teshu
 * hold each reward row's state, "1" meaning claimable; onClick and httpGetTask keep them in step
 * with the server.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.HotAdapter;
import com.beltetia.kuaidian.aitucao.bean.Hot;
import com.beltetia.kuaidian.aitucao.view.RoundProgressBar;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Header widgets, found by id in initView; every request callback writes to them, so initView
     * must run before any request is sent.
     */
    ProgressBar llProTeshu;
    ProgressBar llProXinShou;
    TextView tvProXinShou;
    TextView tvProTeshu;
    TextView tvXinshouTuochao;
    TextView tvJinjieYangyuan;
    TextView tvTeshuYangyuan;
    TextView tvXinshouRight;
    TextView tvJinjieRight;
    TextView tvTeshuRight;
    RoundProgressBar rb1;
    RoundProgressBar rb2;
    RoundProgressBar rb3;
    RelativeLayout rlXinshou;
    RelativeLayout rlJinjie;
    RelativeLayout rlTeshu;
    /**
     * Current animated values of rb1, rb2 and rb3, advanced by background threads in httpTask.
     * They are never reset, so a later refresh animates upward only from the previous value; a
     * lower target leaves the ring where it was.
     */
    private int progress4 = 0;
    private int progress5 = 0;
    private int progress6 = 0;
    private LayoutInflater mInflater;
    @Bind(R.id.mylistview)
    XListView mListView;
    /**
     * Replaced by a new list on every httpTeShu result and handed to a new HotAdapter.
     */
    private List<Hot> taskList;
    private HotAdapter adapter;
    SharedPreferences info;
    String userId;
    String verifyCode;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * "1" means the reward can be claimed and "0" means claimed or a claim in progress. httpTask
     * sets them only when the matching progress reaches 100; onClick and httpGetTask change them
     * afterwards.
     */
    String xinshou;
    String jinjie;
    String teshu;
    /**
     * Currency labels chosen in http from give_integral_type and appended to the amount labels.
     */
    String xinshouCurrency;
    String jinjieCurrency;
    String teshuCurrency;
    /**
     * Registered in initView and unregistered in onDestroy, so it lives exactly as long as this
     * screen.
     */
    TaskReceiver taskReceiver;

    /**
     * Preferences are read first because every request sends userId and verifyCode (empty strings
     * if none are stored). initView precedes the requests because their callbacks write to header
     * views and to the loading overlay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        initView();
        setListener();
        httpTask();
        httpTeShu();
        http();
    }

    /**
     * Posts to selectTaskGiveIntegral. On code "2000" it reads resultJson keys "3", "2" and "1"
     * and turns each into an amount label. For example, integral_amount "50" with
     * give_integral_type "2" gives "(50羊元)". Any other code shows the server message; JSON errors
     * are only printed.
     */
    private void http() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/selectTaskGiveIntegral.do";
        HashMap<String, String> map = new HashMap<>();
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
            public void onResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    switch (code) {
                        case "2000":
                            // resultJson must hold all three keys; a missing one throws
                            // JSONException and leaves every label unchanged, since the labels are
                            // set only after all three parse.
                            JSONObject js=jsonObject.getJSONObject("resultJson");

                            // The value is read as a string and parsed again. For a nested object,
                            // getString yields its JSON text, so this works whether the server
                            // sends an object or a JSON string.
                            String string3 = js.getString("3");
                            JSONObject jsonObject3 = new JSONObject(string3);
                            if (jsonObject3.getString("give_integral_type").equals("3")) {
                                teshuCurrency = "神兽币";
                            } else if (jsonObject3.getString("give_integral_type").equals("2")) {
                                teshuCurrency = "羊元";
                            } else {
                                teshuCurrency = "驼钞";
                            }

                            String string2 = js.getString("2");
                            JSONObject jsonObject2 = new JSONObject(string2);
                            if (jsonObject2.getString("give_integral_type").equals("3")) {
                                jinjieCurrency = "神兽币";
                            } else if (jsonObject2.getString("give_integral_type").equals("2")) {
                                jinjieCurrency = "羊元";
                            } else {
                                jinjieCurrency = "驼钞";
                            }
                            String string1 = js.getString("1");
                            JSONObject jsonObject1 = new JSONObject(string1);
                            if (jsonObject1.getString("give_integral_type").equals("3")) {
                                xinshouCurrency = "神兽币";
                            } else if (jsonObject1.getString("give_integral_type").equals("2")) {
                                xinshouCurrency = "羊元";
                            } else {
                                xinshouCurrency = "驼钞";
                            }

                            // Key "3" feeds the teshu label, "2" the jinjie label and "1" the
                            // xinshou label.
                            tvTeshuYangyuan.setText("(" + jsonObject3.getString("integral_amount") + teshuCurrency + ")");
                            tvJinjieYangyuan.setText("(" + jsonObject2.getString("integral_amount") + jinjieCurrency + ")");
                            tvXinshouTuochao.setText("(" + jsonObject1.getString("integral_amount") + xinshouCurrency + ")");

                            break;
                        default:
                            Toast.makeText(MyTaskActivity.this, message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e("#################", "" + e);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });

    }

    /**
     * Shows the overlay rl and starts the frame animation stored as loadingIv's background, which
     * must be an AnimationDrawable. Then it posts to selectUserSpecialTask. Every onResult path
     * and onError stop the animation and hide rl again; onCancelled does not.
     */
    private void httpTeShu() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();

        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/selectUserSpecialTask.do";
        HashMap<String, String> map = new HashMap<>();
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
            public void onResult(String s) {
                // A fresh list per response, so a re-run triggered by the broadcast never appends
                // to old entries.
                taskList = new ArrayList<Hot>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty resultArr still installs an adapter, with the empty list, so a
                        // previous list is cleared. It hides the overlay itself because the return
                        // skips the shared cleanup below.
                        if (("" + dataArray.length()).equals("0")) {
                            adapter = new HotAdapter(MyTaskActivity.this, taskList, userId, userId, verifyCode, mListView);
                            mListView.setAdapter(adapter);
                            mListView.setVisibility(View.VISIBLE);
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            return;
                        } else {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject js = (JSONObject) dataArray.get(i);
                                Hot entity = new Hot();
                                // Entries whose isShow is false are skipped, so the list can be
                                // shorter than resultArr.
                                if (js.getBoolean("isShow")) {
                                    entity.setContent(js.getString("content"));
                                    String title1 = js.getString("title");
                                    // Titles longer than 16 characters keep their first 16 plus
                                    // "...". A 20-character title becomes 19 characters; a
                                    // 16-character one is left as is.
                                    if (title1.length() > 16) {
                                        entity.setTitle(title1.substring(0, 16) + "...");
                                    } else {
                                        entity.setTitle(title1);
                                    }
                                    entity.setCategoryType(js.getString("categoryType"));
                                    entity.setKeyword(js.getString("keyword"));
                                    entity.setSeeTimes(js.getInt("seeTimes"));
                                    entity.setCommentTimes(js.getInt("commentTimes"));
                                    entity.setClassType(js.getString("classType"));
                                    entity.setAuthorId(js.getString("authorId"));
                                    // pc1 is a file name on the server, turned into a full URL
                                    // under HTTP_HEAD + "image/".
                                    String pc1 = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("pc1");
                                    entity.setPc1(pc1);
                                    // reportTime is epoch milliseconds, formatted in the device's
                                    // default time zone.
                                    Date date = new Date(js.getLong(("reportTime")));
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String reportTime0 = sdf.format(date);
                                    entity.setReportTime(reportTime0);
                                    entity.setRtId(js.getString("rtId"));
                                    taskList.add(entity);
                                }
                            }
                            mListView.setVisibility(View.VISIBLE);
                            adapter = new HotAdapter(MyTaskActivity.this, taskList, userId, userId, verifyCode, mListView);
                            mListView.setAdapter(adapter);
                        }
                    }
                    // Also reached when code is not "2000": the list is left unchanged and only
                    // the overlay is hidden.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // A parse error partway through drops the whole update, because the adapter is
                    // set only after the loop finishes.
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e("$$$$$$$$$$$$", "" + e);
                animation.stop();
                rl.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }

    /**
     * Posts to selectUserBasicTask. resultJson holds fractions that are multiplied by 100 and
     * truncated to whole percents. 0.5 gives 50, while 0.29 gives 28, because 0.29 * 100 is
     * 28.999… in double arithmetic. The percents drive the bars, the three rings and the three
     * reward rows.
     */
    private void httpTask() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/selectUserBasicTask.do";
        HashMap<String, String> map = new HashMap<>();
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
            public void onResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    Log.e("##############", "" + jsonObject);

                    if (code.equals("2000")) {
                        JSONObject js = jsonObject.getJSONObject("resultJson");
                        double basic_task = js.getDouble("basic_task") * 100;
                        int basic_task1 = (int) basic_task;
                        tvProXinShou.setText(basic_task1 + "%");
                        llProXinShou.setProgress(basic_task1);
                        // The row appears only at exactly 100. get_basic_reward is read only then:
                        // 0 shows the red claim state with xinshou "1", anything else the gray
                        // claimed state with "0".
                        if (basic_task1 != 100) {
                            rlXinshou.setVisibility(View.GONE);
                        } else {
                            rlXinshou.setVisibility(View.VISIBLE);
                            int get_basic_reward = js.getInt("get_basic_reward");
                            if (get_basic_reward == 0) {
                                rlXinshou.setBackgroundResource(R.drawable.rect_red);
                                tvXinshouRight.setText("领取奖励");
                                tvXinshouRight.setTextColor(Color.parseColor("#ff4513"));
                                xinshou = "1";
                            } else {
                                rlXinshou.setBackgroundResource(R.drawable.rect_gray1);
                                tvXinshouRight.setText("已领取");
                                tvXinshouRight.setTextColor(Color.parseColor("#999999"));
                                xinshou = "0";
                            }
                        }
                        double sign_task = js.getDouble("sign_task") * 100;
                        int sign_task1 = (int) sign_task;
                        double tc_task = js.getDouble("tc_task") * 100;
                        int tc_task1 = (int) tc_task;
                        double comment_task = js.getDouble("comment_task") * 100;
                        int comment_task1 = (int) comment_task;
                        Log.e("$$$$$$$$$$$", sign_task1 + "%" + tc_task1 + "^" + comment_task1);
                        // The jinjie row needs all three of sign, tc and comment at 100; the JSON
                        // key read is get_advance_reward.
                        if (sign_task1 == 100 && tc_task1 == 100 && comment_task1 == 100) {
                            rlJinjie.setVisibility(View.VISIBLE);
                            int find_advance_reward = js.getInt("get_advance_reward");
                            if (find_advance_reward == 0) {
                                rlJinjie.setBackgroundResource(R.drawable.rect_red);
                                tvJinjieRight.setText("领取奖励");
                                tvJinjieRight.setTextColor(Color.parseColor("#ff4513"));
                                jinjie = "1";
                            } else {
                                rlJinjie.setBackgroundResource(R.drawable.rect_gray1);
                                tvJinjieRight.setText("已领取");
                                tvJinjieRight.setTextColor(Color.parseColor("#999999"));
                                jinjie = "0";
                            }
                        } else {
                            rlJinjie.setVisibility(View.GONE);
                        }
                        // The same truncation and exact-100 rule as the xinshou row, driven by
                        // special_task and get_special_reward.
                        int progress3 = (int) (js.getDouble("special_task") * 100);
                        llProTeshu.setProgress(progress3);
                        tvProTeshu.setText(progress3 + "%");

                        if (progress3 != 100) {
                            rlTeshu.setVisibility(View.GONE);
                        } else {
                            rlTeshu.setVisibility(View.VISIBLE);
                            int get_special_reward = js.getInt("get_special_reward");
                            if (get_special_reward == 0) {
                                rlTeshu.setBackgroundResource(R.drawable.rect_red);
                                tvTeshuRight.setText("领取奖励");
                                tvTeshuRight.setTextColor(Color.parseColor("#ff4513"));
                                teshu = "1";
                            } else {
                                rlTeshu.setBackgroundResource(R.drawable.rect_gray1);
                                tvTeshuRight.setText("已领取");
                                tvTeshuRight.setTextColor(Color.parseColor("#999999"));
                                teshu = "0";
                            }
                        }

                        // Copied into finals so the anonymous Runnables below can read them.
                        final int progress = sign_task1;
                        final int progress1 = tc_task1;
                        final int progress2 = comment_task1;

                        // Each ring gets its own thread, stepping 5 points every 100 ms. Math.min
                        // stops exactly on the target: for 37 the values are 5, 10, …, 35, 37,
                        // eight steps or about 0.8 s.
                        new Thread(new Runnable() {// 新开一个线程去处理耗时的操作
                            @Override
                            public void run() {

                                while (progress4 < progress) {
                                    progress4 = Math.min(progress4 + 5, progress);
                                    rb1.setProgress(progress4);
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (progress5 < progress1) {
                                    progress5 = Math.min(progress5 + 5, progress1);
                                    rb2.setProgress(progress5);
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (progress6 < progress2) {
                                    progress6 = Math.min(progress6 + 5, progress2);
                                    rb3.setProgress(progress6);
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();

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

    /**
     * Three of these rows come from the header, so this must follow initView. The header's four
     * navigation rows are wired inside initView.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlTeshu.setOnClickListener(this);
        rlXinshou.setOnClickListener(this);
        rlJinjie.setOnClickListener(this);
    }

    /**
     * Styles the title bar. rlTou is shown only on KitKat and later. The method then inflates the
     * list header, collects its widgets, disables pull-to-refresh and pull-to-load, and registers
     * the "task" receiver.
     */
    private void initView() {
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.my2);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        // The inflater is fetched once and reused.
        if (mInflater == null) {
            mInflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflated without a parent because addHeaderView below attaches it to the list.
        View header = mInflater.inflate(R.layout.activity_task_head, null,
                false);
        RelativeLayout rl_wanshan = (RelativeLayout) header.findViewById(R.id.rl_wanshan);
        RelativeLayout rl_zhuanchang = (RelativeLayout) header.findViewById(R.id.rl_zhaunchang);
        RelativeLayout rl_geren = (RelativeLayout) header.findViewById(R.id.rl_geren);
        RelativeLayout rl_beltetia_task = (RelativeLayout) header.findViewById(R.id.rl_beltetia_task);
        rl_wanshan.setOnClickListener(this);
        rl_zhuanchang.setOnClickListener(this);
        rl_geren.setOnClickListener(this);
        rl_beltetia_task.setOnClickListener(this);

        rb1 = (RoundProgressBar) header.findViewById(R.id.rb1);
        rb2 = (RoundProgressBar) header.findViewById(R.id.rb2);
        rb3 = (RoundProgressBar) header.findViewById(R.id.rb3);
        llProXinShou = (ProgressBar) header.findViewById(R.id.ll_pro_xinshou);
        llProTeshu = (ProgressBar) header.findViewById(R.id.ll_pro_teshu);
        tvProXinShou = (TextView) header.findViewById(R.id.tv_pro_xinshou);
        tvProTeshu = (TextView) header.findViewById(R.id.tv_pro_teshu);
        tvXinshouRight = (TextView) header.findViewById(R.id.tv_xinshou_right);
        tvJinjieRight = (TextView) header.findViewById(R.id.tv_jinjie_right);
        tvTeshuRight = (TextView) header.findViewById(R.id.tv_teshu_right);
        tvXinshouTuochao = (TextView) header.findViewById(R.id.tv_xinshou_tuochao);
        tvJinjieYangyuan = (TextView) header.findViewById(R.id.tv_jinjie_yangyuan);
        tvTeshuYangyuan = (TextView) header.findViewById(R.id.tv_teshu_yangyuan);
        rlXinshou = (RelativeLayout) header.findViewById(R.id.rl_xinshou);
        rlJinjie = (RelativeLayout) header.findViewById(R.id.rl_jinjie);
        rlTeshu = (RelativeLayout) header.findViewById(R.id.rl_teshu);
        // Added here, before httpTeShu sets any adapter, so the header sits above every list that
        // gets loaded.
        mListView.addHeaderView(header);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        taskReceiver = new TaskReceiver();
        IntentFilter filter = new IntentFilter();
        // 设置优先级，只有优级别高才能优先收到广播
        filter.setPriority(1000);
        filter.addAction("task");
        registerReceiver(taskReceiver, filter);

    }

    /**
     * Pairs with the registerReceiver call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(taskReceiver);
    }

    /**
     * On action "task" it re-fetches progress and the special list. Amount labels from http are
     * not refreshed.
     */
    public class TaskReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("task".equals(intent.getAction())) {
                httpTask();
                httpTeShu();
            }
        }
    }


    /**
     * Reward rows switch their state to "0" before the request, so a second tap while the claim is
     * pending shows the already-claimed toast instead of sending again. They pass rewardType "1",
     * "2" or "3". The other rows open screens with fixed extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_xinshou:
                if (xinshou.equals("1")) {
                    xinshou = "0";
                    httpGetTask("1");
                } else {
                    Toast.makeText(this, "您已经领取了奖励", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rl_wanshan:
                Intent intent1 = new Intent(MyTaskActivity.this, CaoFenActivity.class);
                intent1.putExtra("title1", "我的草粉资料");
                intent1.putExtra("a", "0");
                startActivity(intent1);
                break;
            case R.id.rl_zhaunchang:
                Intent intent2 = new Intent(MyTaskActivity.this, CaoFenActivity.class);
                intent2.putExtra("title1", "专长兴趣");
                intent2.putExtra("a", "1");
                startActivity(intent2);
                break;
            case R.id.rl_geren:
                Intent intent3 = new Intent(MyTaskActivity.this, PersonalActivity.class);
                intent3.putExtra("b", "1");
                startActivity(intent3);
                break;
            case R.id.rl_beltetia_task:
                Intent intent = new Intent(this, BeltetiaTaskActivity.class);
                intent.putExtra("title1", "吐槽与评论");
                startActivity(intent);
                break;
            case R.id.rl_jinjie:
                if (jinjie.equals("1")) {
                    jinjie = "0";
                    httpGetTask("2");
                } else {
                    Toast.makeText(this, "您已经领取了奖励", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_teshu:
                if (teshu.equals("1")) {
                    teshu = "0";
                    httpGetTask("3");
                } else {
                    Toast.makeText(this, "您已经领取了奖励", Toast.LENGTH_SHORT).show();
                }
                break;
            // The back arrow area in the title bar just closes this screen.
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    /**
     * Posts to getTaskAdvance with rewardType s. On code "2000" the matching row turns gray with
     * the claimed text and its state stays "0". Any other code or a network error restores "1" so
     * the user can retry. A JSON parse error leaves the state at "0".
     */
    private void httpGetTask(final String s) {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/getTaskAdvance.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        map.put("rewardType", s);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("$$$$$$$$$$$$", "" + jsonObject);
                    if (code.equals("2000")) {
                        // Any s other than "1" or "2" is treated as the teshu row.
                        switch (s) {
                            case "1":
                                rlXinshou.setBackgroundResource(R.drawable.rect_gray1);
                                tvXinshouRight.setText("已领取");
                                tvXinshouRight.setTextColor(Color.parseColor("#999999"));
                                xinshou = "0";
                                break;
                            case "2":
                                rlJinjie.setBackgroundResource(R.drawable.rect_gray1);
                                tvJinjieRight.setText("已领取");
                                tvJinjieRight.setTextColor(Color.parseColor("#999999"));
                                jinjie = "0";
                                break;
                            default:
                                rlTeshu.setBackgroundResource(R.drawable.rect_gray1);
                                tvTeshuRight.setText("已领取");
                                tvTeshuRight.setTextColor(Color.parseColor("#999999"));
                                teshu = "0";
                                break;
                        }
                    } else {
                        // Restores the state onClick cleared, then shows the server's message.
                        if (s.equals("1")) {
                            xinshou = "1";
                        } else if (s.equals("2")) {
                            jinjie = "1";
                        } else {
                            teshu = "1";
                        }
                        Toast.makeText(MyTaskActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Same restore as a rejected claim, but with no toast; the error is only logged.
                if (s.equals("1")) {
                    xinshou = "1";
                } else if (s.equals("2")) {
                    jinjie = "1";
                } else {
                    teshu = "1";
                }
                Log.e("############", "" + e);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }

}
