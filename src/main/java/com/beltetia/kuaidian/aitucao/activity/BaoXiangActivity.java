/*
 * Shows the user's backpack counts and opens related screens from its rows. onCreate binds views,
 * reads userId and verifyCode from the "aitucao" preferences, styles the header, registers a
 * receiver for the "duihuanqi" broadcast, wires click listeners and then calls http(). http()
 * shows a loading overlay, posts both credentials to the queryUserknapsack endpoint and, on code
 * "2000", writes six resultJson values into text views. A "duihuanqi" broadcast repeats that
 * request, and onDestroy unregisters the receiver.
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoXiangActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;

    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_dingdan)
    RelativeLayout rlDingdan;

    @Bind(R.id.rl_fengshou)
    RelativeLayout rlFengshou;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.rl_guize)
    RelativeLayout rlGuize;
    @Bind(R.id.rl_duihuanqi)
    RelativeLayout rlDuihuanqi;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.tv_tuomiao2)
    TextView tvTuomiao2;
    @Bind(R.id.tv_yangyuan2)
    TextView tvYangyuan2;
    @Bind(R.id.tv_shenshoubi2)
    TextView tvShenshoubi2;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;

    @Bind(R.id.rl_duihaun)
    RelativeLayout rlDuihaun;
    /**
     * Read once in onCreate, defaulting to an empty string when the key is absent, and sent
     * unchanged with every request.
     */
    String userId;
    String verifyCode;


    @Bind(R.id.tv_alading2)
    TextView tvAlading2;
    @Bind(R.id.tv_duola2)
    TextView tvDuola2;
    @Bind(R.id.tv_mianyou2)
    TextView tvMianyou2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxiang);
        // Must follow setContentView because the lookups search the inflated layout; until this
        // call every @Bind field is null.
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        // The order matters: initView needs the bound views and registers the receiver, and http()
        // writes into the bound text views.
        initView();
        setListener();
        http();

    }

    /**
     * Runs from onCreate and again on each "duihuanqi" broadcast; every call restarts the
     * animation and sends a new request.
     */
    private void http() {

        rl.setVisibility(View.VISIBLE);
        // The background of loadingIv must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools tools = new HttpTools(this);
        // The endpoint path is appended to the shared host prefix in
        // ConstantValues.HTTP.HTTP_HEAD.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/queryUserknapsack.do";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("verifyCode", verifyCode);
        tools.post(url, params, new HttpCallback() {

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
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // message and code are read before branching, so a response lacking either key
                    // throws and ends in the catch block.
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("!@@@@@@@@@@@@@@", "" + jsonObject);
                    // Android's JSONObject.getString coerces a numeric code to text, so both 2000
                    // and "2000" in the response match here.
                    if (code.equals("2000")) {
                        JSONObject js = jsonObject.getJSONObject("resultJson");
                        // The first three counts are read as doubles, so a value of 5 shows as
                        // "5.0"; the last three use getInt, so 5 shows as "5".
                        tvTuomiao2.setText("" + js.getDouble("camel"));
                        tvYangyuan2.setText("" + js.getDouble("sheep"));
                        tvShenshoubi2.setText("" + js.getDouble("animal"));
                        tvAlading2.setText("" + js.getInt("light"));
                        tvDuola2.setText("" + js.getInt("pocket"));
                        // The text set here is what onClick later passes to MyDuiHuanActivity as
                        // the "mianyou" extra.
                        tvMianyou2.setText("" + js.getInt("noPostage"));

                    } else {
                        Toast.makeText(BaoXiangActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // The overlay is hidden for both the success code and any other code.
                    rl.setVisibility(View.GONE);
                    animation.stop();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BaoXiangActivity.this, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    rl.setVisibility(View.GONE);
                    animation.stop();
                }
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(BaoXiangActivity.this, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
                rl.setVisibility(View.GONE);
                animation.stop();

            }

            @Override
            public void onCancelled() {
            }

        });
    }

    /**
     * Every row shares this activity as its listener, and onClick tells them apart by view id.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlDingdan.setOnClickListener(this);
        rlDuihaun.setOnClickListener(this);
        rlFengshou.setOnClickListener(this);
        rlGuize.setOnClickListener(this);
        rlDuihuanqi.setOnClickListener(this);
        rlDuihaun.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // rlTou is shown and colored only on API 19 and above; on older versions it keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // The title color is set only when the resource lookup returns a non-null list.
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.my1);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        //注册广播接收
        duihuanqiReceiver = new DuiHuanQiReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority only affects ordered broadcasts; for a normal broadcast, delivery is unchanged.
        intentFilter.setPriority(1000);
        intentFilter.addAction("duihuanqi");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // activity instance.
        registerReceiver(duihuanqiReceiver, intentFilter);

    }

    /**
     * It is a non-static inner class so onReceive can call the enclosing activity's http().
     */
    public class DuiHuanQiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("duihuanqi".equals(action)) {
                http();
            }
        }
    }

    /**
     * Assigned in initView; it stays null until onCreate reaches that point.
     */
    DuiHuanQiReceiver duihuanqiReceiver;
    SharedPreferences info;

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView; the receiver holds the activity, so it
        // must be released here.
        unregisterReceiver(duihuanqiReceiver);
    }

    @Override
    public void onClick(View v) {
        // Any clicked id without a case is ignored.
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
            case R.id.rl_dingdan:
                startActivity(new Intent(BaoXiangActivity.this, DingdanActivity.class));
                break;
            case R.id.rl_duihuanqi:
                startActivity(new Intent(BaoXiangActivity.this, DuiHuanQiActivity.class));
                break;
            case R.id.rl_guize:
                Intent intentGuize = new Intent(this, XieYiActivity.class);
                // XieYiActivity receives the string extra "a" with the value "4".
                intentGuize.putExtra("a", "4");
                startActivity(intentGuize);
                break;
            case R.id.rl_fengshou:
                Intent intent = new Intent(this, FengShouActivity.class);
                // FengShouActivity receives the string extra "biaozhi" with the value "0".
                intent.putExtra("biaozhi", "0");
                startActivity(intent);
                break;
            case R.id.rl_duihaun:
                Intent intent1 = new Intent(this, MyDuiHuanActivity.class);
                // This passes the displayed text, so before the first successful response it is
                // whatever text the layout gives that view.
                intent1.putExtra("mianyou", tvMianyou2.getText().toString());
                startActivity(intent1);
                break;
        }
    }
}
