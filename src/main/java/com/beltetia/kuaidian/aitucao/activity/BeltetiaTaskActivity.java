/*
 * Shows the completion state of two tasks for the stored user. onCreate reads the user id and
 * verify code from the "aitucao" preferences, binds the views and styles the header with a title
 * from the intent. It then posts those credentials to the task endpoint. While the request runs, a
 * loading overlay (rl) with an animated image is visible. Every outcome (success, server error,
 * bad JSON, network failure) stops the animation and hides the overlay, and a "2000" code sets the
 * two labels from the tc and comment flags.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltetia.kuaidian.aitucao.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BeltetiaTaskActivity extends BaseActivity {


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
    @Bind(R.id.tv_beltetia)
    TextView tvBeltetia;
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.tv_pinglun)
    TextView tvPinglun;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    /**
     * Header text, read from the "title1" intent extra in initView.
     */
    String title1;
    SharedPreferences info;
    /**
     * Both credentials default to empty strings when they are absent from preferences, and are
     * sent that way because nothing is checked before the request.
     */
    String userId;
    String verifyCode;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beltetia_task);
        // Binding must follow setContentView, because views are looked up in the inflated layout.
        // It must also come before initView and httpBeltetia, which dereference the bound fields.
        ButterKnife.bind(this);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        initView();
        httpBeltetia();
    }

    private void httpBeltetia() {
        rl.setVisibility(View.VISIBLE);
        // The cast requires loadingIv's background to be an AnimationDrawable; any other drawable
        // throws here. The reference is final so the callbacks can stop it later.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/task/selectTCBasicTask.do";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("userId", userId)
                .addParams("verifyCode", verifyCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network or HTTP failure is only logged; the labels keep their layout
                        // text and the user sees no message.
                        animation.stop();
                        rl.setVisibility(View.GONE);
                        Log.e("##############", "" + e);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException if "message" or "code" is missing,
                            // and so does a body that is not JSON. Either way control goes to the
                            // catch block, which shows the failure toast.
                            String message = jsonObject.getString("message");
                            String code = jsonObject.getString("code");
                            Log.e("#############", "" + jsonObject);
                            if (code.equals("2000")) {
                                JSONObject resultJson = jsonObject.getJSONObject("resultJson");
                                int tc = resultJson.getInt("tc");
                                int comment = resultJson.getInt("comment");
                                // Any nonzero value counts as done: tc = 0 gives the "未完成" text,
                                // while tc = 1 or tc = 5 gives "已完成". comment drives the second
                                // label the same way.
                                if (tc == 0) {
                                    tvBeltetia.setText("未完成");
                                } else {
                                    tvBeltetia.setText("已完成");

                                }
                                if (comment == 0) {
                                    tvPinglun.setText("未完成");
                                } else {
                                    tvPinglun.setText("已完成");
                                }
                                animation.stop();
                                rl.setVisibility(View.GONE);
                            } else {
                                // For any code other than "2000", the server's own message is
                                // shown as a toast and the labels stay unchanged.
                                Toast.makeText(BeltetiaTaskActivity.this, message, Toast.LENGTH_SHORT).show();
                                animation.stop();
                                rl.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            Toast.makeText(BeltetiaTaskActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void initView() {
        Intent intent = getIntent();
        title1 = intent.getStringExtra("title1");
        setTitleColorToolbar();
        // The status-bar spacer row is shown and coloured only on KITKAT and later; on earlier
        // versions it keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(title1);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
    }

    /**
     * Reached through the binder's debounced listener on rl_left_return; it simply closes this
     * screen.
     */
    @OnClick(R.id.rl_left_return)
    public void onClick() {
        finish();
    }
}
