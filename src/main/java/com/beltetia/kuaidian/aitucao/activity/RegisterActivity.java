/*
 * Drives a registration screen: the user requests an SMS code for an 11-character phone number,
 * fills in a user name, password and invite code, and submits them to the server. onCreate binds
 * the views, then initView sets up the bars, the countdown and the user-name check, and
 * setListener wires the clicks. The string smsCodeState is shared by the click handler, the
 * code-request callbacks and the countdown: it stays "0" while a request or cooldown runs, and it
 * is reset to "1" on failure or when the countdown ends. Server replies are JSON with code and
 * message, and "2000" is treated as success.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_regitser)
    RelativeLayout rlRegitser;
    @Bind(R.id.rl_return)
    RelativeLayout rlReturn;
    @Bind(R.id.tv_huoqu)
    TextView tvHuoqu;
    @Bind(R.id.rl_yanzhengma)
    RelativeLayout rlYanzhengma;
    @Bind(R.id.et_phone)
    EditText userphone;
    @Bind(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @Bind(R.id.et_yonghuming)
    EditText etYonghuming;
    @Bind(R.id.et_mima)
    EditText etMima;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.et_yaoqingma)
    EditText etYaoqingma;

    /**
     * Gate for the code button: "1" lets a click send a request, and "0" blocks further clicks
     * until a failure path or TimeCount.onFinish sets it back.
     */
    private String smsCodeState = "1";
    /**
     * Copy of the phone number taken when a code request is sent.
     */
    String phString;
    /**
     * A single countdown created in initView and reused for every code request; it is started only
     * after the server accepts a request.
     */
    TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views must be bound before initView and setListener run, since both dereference the
        // bound fields.
        ButterKnife.bind(this);
        ActiveActUtil.getInstance().addActivity(this);
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its tick and finish callbacks no longer touch this activity's
        // views after it is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void setListener() {
        rlReturn.setOnClickListener(this);
        rlYanzhengma.setOnClickListener(this);
        rlRegitser.setOnClickListener(this);
    }

    private void initView() {
        // Translucent bars need API 19 or later; only on those versions is rlTou made visible and
        // given the welcome colour, along with the setToolbar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            setToolbar(0xFFFF9B80);
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.welcome);
        }
        // 60000 ms in total with a 1000 ms interval gives about one tick per second for a minute.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        etYonghuming.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The user name is checked with the server each time the field loses focus, not on
                // every keystroke.
                if (!hasFocus) {
                    httpYongHu();
                }
            }
        });
    }

    private void httpYongHu() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/checkUserName.do";
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userName", etYonghuming.getText().toString());
        // On code "4000" the server's message is shown, while "2000" shows nothing; network errors
        // and unparsable replies produce no prompt at all.
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String resultCode = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (resultCode.equals("2000")) {
                            } else if (resultCode.equals("4000")) {
                                Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.rl_yanzhengma:
                // An empty phone field gets one prompt and any length other than 11 gets another,
                // so a 10-digit entry is rejected, while any 11 characters pass this check.
                if (userphone.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(userphone.getText().toString()) || userphone.getText().toString().length() != 11) {
                    Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The state is flipped to "0" and the button greyed before the request goes
                    // out, so repeated clicks while it is pending do nothing.
                    if (smsCodeState.equals("1")) {
                        smsCodeState = "0";
                        rlYanzhengma.setBackgroundResource(R.drawable.rect_gray6);
                        http(userphone.getText().toString());
                        phString = userphone.getText().toString();
                        Log.e("!@@@@@@@@@@@@@@@@@@@@@@@", phString);
                    }
                }
                break;
            case R.id.rl_regitser:
                // Fields are checked in the order code, user name, password, and only the first
                // empty one is reported; the invite code may be empty and is sent as-is.
                if (etYanzhengma.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
                } else if (etYonghuming.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写用户名", Toast.LENGTH_SHORT).show();
                } else if (etMima.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
                } else {
                    httpRegister();
                }
                break;
        }
    }

    /**
     * Sends all five fields in one POST. On "2000" it reads userId from resultJson, hands it to
     * ShenFenActivity as the "userId" extra and finishes this screen, so Back does not return to
     * the form. Any other code shows the server's message. A reply that isn't the expected JSON,
     * including a success without resultJson.userId, shows the same fixed prompt as onError.
     */
    private void httpRegister() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/regUser.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userPhone", userphone.getText().toString());
        params.put("phoneCode", etYanzhengma.getText().toString());
        params.put("userName", etYonghuming.getText().toString());
        params.put("userPwd", etMima.getText().toString());
        params.put("shareCode", etYaoqingma.getText().toString());

        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        httpTools.post(url, params, new HttpCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (resultCode.equals("2000")) {
                        JSONObject object = jsonObject.getJSONObject("resultJson");
                        String userId = object.getString("userId");
                        Intent intent = new Intent(RegisterActivity.this, ShenFenActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(RegisterActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    //点击获取验证码
    private void http(String phone) {
        // Success shows a prompt and starts the countdown, leaving smsCodeState at "0" until
        // TimeCount.onFinish. A non-success code, an unparsable reply or onError each restore
        // state "1" and the rect_register background, so the user can retry at once.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/sendPhoneCode.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userPhone", phone);

        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        httpTools.post(url, params, new HttpCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    Log.e("################", "" + resultCode);
                    if (resultCode.equals("2000")) {
                        Toast.makeText(RegisterActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                        time.start();
                    } else {
                        Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                        smsCodeState = "1";
                        rlYanzhengma.setBackgroundResource(R.drawable.rect_register);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    smsCodeState = "1";
                    rlYanzhengma.setBackgroundResource(R.drawable.rect_register);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Exception e) {
                smsCodeState = "1";
                rlYanzhengma.setBackgroundResource(R.drawable.rect_register);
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
     * Cooldown after a successful code request. Each tick shows the remaining whole seconds on
     * tvHuoqu and keeps the button unclickable. The end restores a clickable button, state "1" and
     * a retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvHuoqu.setText("重新验证");
            smsCodeState = "1";
            rlYanzhengma.setBackgroundResource(R.drawable.rect_register);
            rlYanzhengma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            rlYanzhengma.setClickable(false);
            // Integer division truncates, so 42500 ms remaining shows 42.
            tvHuoqu.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
