/*
 * Shows the daily sign-in screen and lets the user sign in once per day. On create it reads userId
 * and verifyCode from the "aitucao" preferences and posts them to selectSignIn.do. That call fills
 * in the nickname, avatar, level badge and consecutive-day count, and decides whether the button
 * is signable. A tap on the button posts the same pair to signIn.do only while signState is "1".
 * On success the button switches to the signed look and the count goes up locally, without a
 * reload. signState is the one piece of state shared by both callbacks and onClick.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QianDaoActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.tv_qiandao_number)
    TextView tvQiandaoNumber;
    @Bind(R.id.tv_qian)
    TextView tvQian;
    @Bind(R.id.rl_qiandao_btn)
    RelativeLayout rlQiandaoBtn;
    @Bind(R.id.iv_tou)
    CircleImageView ivTou;
    @Bind(R.id.iv_level)
    ImageView ivLevel;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * Opened in onCreate and only read here; missing keys become empty strings, which are still
     * sent to the server.
     */
    SharedPreferences info;
    String userId;
    String verifyCode;
    /**
     * "1" means the user can sign in today and "2" means already signed; it is set only by a
     * successful status load or sign-in.
     */
    String signState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao);
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        initView();
        setListener();
        // Must run after the preferences are read, because the request map is built from userId
        // and verifyCode.
        http();
    }

    private void http() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        final String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/selectSignIn.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        HttpCallback httpCallBack = new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    Log.e("$#@!@$$$$$$$$$$$$$",jsonObject+"");
                    // Only code "2000" updates the screen; any other code leaves the layout
                    // defaults and signState null, so the button does nothing.
                    if (code.equals("2000")) {
                        JSONObject js=jsonObject.getJSONObject("resultJson");
                        tvName.setText(js.getString("nick_name"));
                        Picasso.with(QianDaoActivity.this)
                                .load(ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("headPath"))
                                .resize(200,200)
                                .centerCrop()
                                .into(ivTou);
                        // role_id "1" hides the badge, "2" and "3" pick their own images, and any
                        // other value, including an unknown one, falls through to level4.
                        if (js.getString("role_id").equals("1")){
                            ivLevel.setVisibility(View.GONE);
                        }else if (js.getString("role_id").equals("2")){
                            ivLevel.setBackgroundResource(R.mipmap.level2);
                        }else if (js.getString("role_id").equals("3")){
                            ivLevel.setBackgroundResource(R.mipmap.level3);
                        }else {
                            ivLevel.setBackgroundResource(R.mipmap.level4);
                        }
                        // The server's value is shown as is; httpQianDao later parses this text as
                        // an int to add one.
                        tvQiandaoNumber.setText(js.getString("continuous_times"));
                        // Today's date is formatted as yyyy-MM-dd in the device's default time
                        // zone and compared by exact string equality, so last_sign_time must use
                        // that same form to count as today.
                        SimpleDateFormat formatter   =   new    SimpleDateFormat("yyyy-MM-dd");
                        Date     curDate   =   new     Date(System.currentTimeMillis());//获取当前时间
                        String     str   =   formatter.format(curDate);
                        if (str.equals(js.getString("last_sign_time"))){
                            rlQiandaoBtn.setBackgroundResource(R.mipmap.sign_btn1);
                            tvQian.setText("已签到");
                            signState="2";
                        }else {
                            signState="1";
                            rlQiandaoBtn.setBackgroundResource(R.mipmap.sign_btn);
                            tvQian.setText("签到");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e) {
                Log.e("###########",e+"");
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        };
        httpTools.post(url, map, httpCallBack);
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlQiandaoBtn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // The rl_tou strip is shown and coloured only on API 19 and above; on older devices it
        // keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = (ColorStateList) getBaseContext().getResources()
                .getColorStateList(R.color.white);
        // The title colour is applied only if the white colour state list resolved.
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText("签到");
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_qiandao_btn:
                // signState stays null until the sign-in status has been loaded
                if ("1".equals(signState)){
                    httpQianDao();
                }

                break;
            case R.id.rl_left_return:
                finish();
                break;
        }

    }

    private void httpQianDao() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        final String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/signIn.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        HttpCallback httpCallBack = new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("$#@!@$$$$$$$$$$$$$",jsonObject+"");
                    if (code.equals("2000")){
                        rlQiandaoBtn.setBackgroundResource(R.mipmap.sign_btn1);
                        tvQian.setText("已签到");
                        signState="2";
                        // Adds one to the shown count instead of reloading; for example "4"
                        // becomes "5". This branch is reachable only after a load set the text
                        // from continuous_times, because only that load sets signState to "1".
                        int i=Integer.parseInt(tvQiandaoNumber.getText().toString())+1;
                        tvQiandaoNumber.setText(i+"");
                    }else {
                        Toast.makeText(QianDaoActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After an unparseable reply, the status is reloaded so that the button and
                    // count match the server again.
                    Toast.makeText(QianDaoActivity.this, "签到失败", Toast.LENGTH_SHORT).show();
                    http();
                }

            }

            @Override
            public void onError(Exception e) {
                Log.e("##############",e+"");
                // A network error only shows a toast; signState is unchanged and no reload
                // happens.
                Toast.makeText(QianDaoActivity.this, "签到失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        };
        httpTools.post(url, map, httpCallBack);

    }
}
