/*
 * Shows the user's profile and settings screen, treating an empty stored verifyCode as logged out
 * and showing a login prompt in that case. When a verifyCode is present, httpMy posts the stored
 * credentials and fills the avatar, names, sex icon and share code from the JSON reply. onClick
 * sends each row either to LoginActivity, when the needed credential is empty, or to its feature
 * screen, and runs cache clearing and logout behind confirmation dialogs. A scroll-view touch
 * listener broadcasts swipe direction, and a receiver registered in initView and removed in
 * onDestroy refreshes the cache size label.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.utils.DataCleanManager;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;
import com.beltetia.kuaidian.aitucao.view.NotifyingScrollView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaoActivity extends BaseActivity implements View.OnClickListener {

    private static final int SCROLLLIMIT = 0;
    private static final int SCROLLLIMIT1 = 0;
    @Bind(R.id.iv_tou)
    CircleImageView ivTou;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_user1)
    TextView tvUser1;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.ll_my1)
    LinearLayout llMy1;
    @Bind(R.id.ll_my2)
    LinearLayout llMy2;
    @Bind(R.id.ll_my3)
    LinearLayout llMy3;
    @Bind(R.id.ll_my4)
    LinearLayout llMy4;
    @Bind(R.id.item_my1)
    RelativeLayout itemMy1;
    @Bind(R.id.item_my4)
    RelativeLayout itemMy4;
    @Bind(R.id.tv_user2)
    TextView tvUser2;
    @Bind(R.id.rl_exit)
    RelativeLayout rlExit;
    @Bind(R.id.sc)
    NotifyingScrollView sc;
    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.item_my2)
    RelativeLayout itemMy2;
    @Bind(R.id.item_my3)
    RelativeLayout itemMy3;
    @Bind(R.id.item_my10)
    RelativeLayout itemMy10;
    @Bind(R.id.rl_sc)
    RelativeLayout rlSc;
    /**
     * sharedPreferences and info both open the same private "aitucao" file. info is read for
     * credentials, while sharedPreferences is only used at logout, where clear() wipes every key
     * in that file.
     */
    private SharedPreferences sharedPreferences;
    /**
     * touchState is 0 until the first ACTION_MOVE of a gesture records the start position. It is
     * then 1 until ACTION_UP resets it, so only the first move of each gesture sets y1.
     */
    private int touchState =0;
    float x1=0;
    float x2=0;
    float y1=0;
    float y2=0;
    private GestureDetector mGestureDetector;
    SharedPreferences info;
    /**
     * userId and verifyCode are assigned only in onCreate, so they keep the values stored then.
     * rl_tou is the one branch that rereads verifyCode from info on each click.
     */
    String userId;
    String verifyCode;
    String registerType;

    CaoReceiver caoReceiver;
    @Bind(R.id.item_yaoqing)
    RelativeLayout itemYaoqing;

    /**
     * Holds the literal text "null" until httpMy succeeds, and item_yaoqing passes on that text if
     * the reply has not arrived yet.
     */
    String shareCode = "null";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cao);
        // Binding must happen after setContentView and before initView and setListener, because
        // both of those dereference the bound fields.
        ButterKnife.bind(this);
        ActiveActUtil.getInstance().addActivity(this);
        sharedPreferences = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId","");
        // Both values default to the empty string, which the rest of the class treats as not
        // logged in.
        verifyCode = info.getString("verifyCode","");

        initView();
        setListener();

    }

    /**
     * Posts userId and verifyCode to getUserInfo.do and expects JSON carrying code, message and
     * resultJson. Only code "2000" counts as success. Any other code shows message in a toast. A
     * malformed reply, or a missing key, jumps to the JSONException catch at that point, so any
     * fields already set stay as they were set.
     */
    private void httpMy() {
        HttpTools.init(this);
        HttpTools hTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/getUserInfo.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",userId);
        params.put("verifyCode",verifyCode);
        hTools.post(url,params,new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(final String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    final String code = jsonObject.getString("code");
                    Log.e("$$$$$$$$$$$$","" +jsonObject);
                    if (code.equals("2000")) {
                        JSONObject js = jsonObject.getJSONObject("resultJson");
                        String headPath = js.getString("headPath");
                        // The avatar URL is HTTP_HEAD plus "image/" plus headPath, and the image
                        // is scaled to 200 by 200 and center-cropped before it is loaded into
                        // ivTou.
                        Picasso.with(CaoActivity.this).load(ConstantValues.HTTP.HTTP_HEAD + "image/" + headPath).resize(200, 200).centerCrop().into(ivTou);
                        tvUser.setText(js.getString("nickName"));
                        tvUser1.setText(js.getString("signName"));
                        shareCode = js.getString("shareCode");
                        registerType = js.getString("registerType");
                        // A sex value of "0" picks the boy icon, and every other value, including
                        // an unexpected one, gets the girl icon.
                        if (js.getString("sex").equals("0")){
                            ivSex.setBackgroundResource(R.mipmap.boy_white);
                        }else {
                            ivSex.setBackgroundResource(R.mipmap.girl_white);
                        }
                    } else {
                        Toast.makeText(CaoActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Network failures are only logged, so the profile views keep whatever initView
                // left them showing.
                Log.e("!!!!!!!!!!!!!!!!",""+e);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current) {

            }
        });

    }

    /**
     * Twelve bound views share this activity as their click listener. onClick tells them apart by
     * view id, so a view added here also needs a case there.
     */
    private void setListener() {
        llMy1.setOnClickListener(this);
        llMy2.setOnClickListener(this);
        llMy4.setOnClickListener(this);
        llMy3.setOnClickListener(this);
        rlTou.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        itemMy4.setOnClickListener(this);
        itemMy1.setOnClickListener(this);
        itemMy2.setOnClickListener(this);
        itemMy3.setOnClickListener(this);
        itemMy10.setOnClickListener(this);
        itemYaoqing.setOnClickListener(this);
    }

    private void initView() {
        // An empty verifyCode shows only the login text. Otherwise the profile views are made
        // visible first and then filled asynchronously by httpMy.
        if (verifyCode.equals("")){
            tvUser2.setVisibility(View.VISIBLE);
            tvUser2.setText(R.string.login1);
        }else{
            ivTou.setVisibility(View.VISIBLE);
            tvUser.setVisibility(View.VISIBLE);
            tvUser1.setVisibility(View.VISIBLE);
            tvUser2.setVisibility(View.GONE);
            httpMy();
        }
        try {
            // getTotalCacheSize can throw, so on failure tvHuancun keeps its layout text and the
            // screen still opens.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(CaoActivity.this);
            tvHuancun.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns each finger gesture on the scroll view into one "hahaha" broadcast whose "a" extra
        // is "down" or "up". The direction is judged from the raw screen y of the first move
        // compared with the y where the finger lifts.
        sc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("###############$$$$$",event.toString());
                // The first ACTION_MOVE of a gesture records the start position and sets
                // touchState to 1, so later moves in the same gesture do not overwrite y1.
                if (touchState==0&&event.getAction()==MotionEvent.ACTION_MOVE){
                    x1=event.getX();
                    y1=event.getRawY();
                    Log.e("y1", "" + y1);
                    Log.e("y2", "" + y2);
                    touchState = 1;
                }
                if (event.getAction()==MotionEvent.ACTION_UP){
                    x2=event.getX();
                    y2=event.getRawY();
                    // A tap with no ACTION_MOVE leaves touchState at 0, so y1 is set equal to y2
                    // and neither broadcast fires.
                    if (touchState==0){
                        y1=y2;
                    }
                    Log.e("y2", "" + y2);
                    Log.e("y1",""+y1);
                    touchState=0;
                    // Raw y grows toward the bottom of the screen. For example, a first move at
                    // 800 and a lift at 500 give y1 800 greater than y2 500, so "up" is sent;
                    // equal values send nothing.
                    if (y2>y1){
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
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;

            }
        });
        caoReceiver = new CaoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority matters only for ordered broadcasts. The registration made here must be matched
        // by unregisterReceiver in onDestroy.
        intentFilter.setPriority(1000);
        intentFilter.addAction("cao");
        registerReceiver(caoReceiver,intentFilter);
    }

    /**
     * The rows differ in which credential they check. rl_tou rereads verifyCode from preferences,
     * while ll_my1 to ll_my4 and item_yaoqing check the userId field. item_my10 opens private
     * messages with no login check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tou:
                // When logged in, PersonalActivity is started with request code 1, and the edited
                // profile it returns is applied in onActivityResult.
                String id = info.getString("verifyCode", "");
                if (id.equals("")){
                    Intent intent1 = new Intent(this,LoginActivity.class);
                    intent1.putExtra("a","1");
                    startActivity(intent1);
                }else {
                    Intent myIntent = new Intent();
                    myIntent.setClass(this,PersonalActivity.class);
                    myIntent.putExtra("b","0");
                    startActivityForResult(myIntent, 1);
                }
                break;
            case R.id.ll_my1:
                if (userId.equals("")){
                    startActivity(new Intent(CaoActivity.this,LoginActivity.class));
                }else {
                    startActivity(new Intent(CaoActivity.this,BaoXiangActivity.class));
                }
                break;
            case R.id.ll_my2:
                if (userId.equals("")){
                    startActivity(new Intent(CaoActivity.this,LoginActivity.class));
                }else {
                    startActivity(new Intent(CaoActivity.this, MyTaskActivity.class));
                }
                break;
            case R.id.ll_my3:
                if (userId.equals("")){
                    startActivity(new Intent(CaoActivity.this,LoginActivity.class));
                }else {
                    // CaoDetailActivity receives a title, type "2", and empty classId and ShowId
                    // extras.
                    Intent intent1 = new Intent(this, CaoDetailActivity.class);
                    intent1.putExtra("title1", "我的草地");
                    intent1.putExtra("classId", "");
                    intent1.putExtra("type", "2");
                    intent1.putExtra("ShowId", "");
                    startActivity(intent1);
                }
                break;
            case R.id.ll_my4:
                if (userId.equals("")){
                    startActivity(new Intent(CaoActivity.this,LoginActivity.class));
                }else {
                    startActivity(new Intent(CaoActivity.this, CaoYouActivity.class));
                }

                break;
            case R.id.item_my10:// 私信
                startActivity(new Intent(CaoActivity.this, PrivateMessageActivity.class));
                break;
            case R.id.item_yaoqing:// 邀请有奖
                if (userId.equals("")){
                    startActivity(new Intent(CaoActivity.this,LoginActivity.class));
                }else {
                    Intent intent = new Intent(CaoActivity.this, YaoQingActivity.class);
                    intent.putExtra("sharecode", shareCode);
                    startActivity(intent);
                }
                break;
            case R.id.item_my1:// 清除缓存
                // Confirming clears the cache through DataCleanManager and then writes "0MB"
                // directly instead of measuring again. Touching outside the dialog does not
                // dismiss it.
                final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(this);
                builder.withTitle("提示框")
                        .withMessage("确认清除缓存吗么？")
                        .withEffect(Effectstype.Slideright)
                        .withDialogColor("#ff9174")
                        .isCancelableOnTouchOutside(false)
                        .setCustomView(R.layout.custom_view, this)
                        .withButton1Text("确定")
                        .withButton2Text("取消")
                        .setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DataCleanManager.clearAllCache(CaoActivity.this);
                                tvHuancun.setText("0MB");
                                builder.dismiss();
                            }
                        })
                        .setButton2Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        }).show();
                break;
            case R.id.item_my2:
                // This case and item_my3 open the same XieYiActivity and differ only in the "a"
                // extra, "3" here and "2" there.
                Intent intentY = new Intent(CaoActivity.this, XieYiActivity.class);
                intentY.putExtra("a", "3");
                startActivity(intentY);
                break;
            case R.id.item_my3:
                Intent intent2 = new Intent(CaoActivity.this, XieYiActivity.class);
                intent2.putExtra("a", "2");
                startActivity(intent2);
                break;
            case R.id.item_my4:// 关于草地
                startActivity(new Intent(CaoActivity.this, AboutActivity.class));
                break;
            case R.id.rl_exit:// 退出登录
                // This check uses the verifyCode field from onCreate, not a fresh read from
                // preferences.
                if (verifyCode.equals("")){
                    Toast.makeText(this, "请先进行登录", Toast.LENGTH_SHORT).show();
                }else {
                    final NiftyDialogBuilder builder1 = NiftyDialogBuilder.getInstance(this);
                    builder1.withTitle("提示框")
                            .withMessage("确认退出当前程序么？")
                            .withEffect(Effectstype.Shake)
                            .withDialogColor("#ff9174")
                            .isCancelableOnTouchOutside(false)
                            .setCustomView(R.layout.custom_view, this)
                            .withButton1Text("确定")
                            .withButton2Text("取消")
                            .setButton1Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //clear()把所有值全部清除、commit()是提交数据
                                    JPushInterface.stopPush(getApplicationContext());
                                    sharedPreferences.edit().clear().commit();
                                    startActivity(new Intent(CaoActivity.this, WelcomeActivity.class));
                                    ActiveActUtil activeActUtil = ActiveActUtil.getInstance();
                                    activeActUtil.exit();
                                    activeActUtil.exitFragmentActivities();
                                    activeActUtil.exitTabActivities();
                                    finish();
                                    builder1.dismiss();
                                }
                            })
                            .setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder1.dismiss();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // Request code 1 is the one rl_tou uses. The returned img, nickName, signName and sex
            // update the header the same way httpMy does, and a null sex falls to the girl icon.
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                String img = bundle.getString("img");
                String nickName = bundle.getString("nickName");
                String signName = bundle.getString("signName");
                String sex = bundle.getString("sex");
                Picasso.with(this).load(ConstantValues.HTTP.HTTP_HEAD + "image/" + img).resize(200, 200).centerCrop().into(ivTou);
                tvUser.setText(nickName);
                if (sex!=null&& sex.equals("0")) {
                    ivSex.setBackgroundResource(R.mipmap.boy_white);
                }else {
                    ivSex.setBackgroundResource(R.mipmap.girl_white);
                }
                tvUser1.setText(signName);
            }
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView, so the receiver does not outlive this activity.
        unregisterReceiver(caoReceiver);
    }

    /**
     * The receiver is non-static so it can reach tvHuancun. It ignores every action except "cao"
     * and recomputes the cache size the same way initView does.
     */
    public class CaoReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cao".equals(intent.getAction())) {
                try {
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(CaoActivity.this);
                    tvHuancun.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
