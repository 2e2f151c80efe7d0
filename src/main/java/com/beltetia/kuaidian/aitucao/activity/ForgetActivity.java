/*
 * Runs a two-stage password recovery screen. In the first stage the user picks the phone or email
 * tab, can request a verification code by SMS, and submits the account to checkBackPassword.do.
 * When that check succeeds, type1 becomes "2" and the layout switches to the two password fields.
 * The second stage sends the new password, with the account stored in verifiedAccount, to
 * resetPassword.do. Three fields are shared between the click handler, the HTTP callbacks and the
 * inner countdown timer: type (which tab is active), type1 (which stage is active) and canSendCode
 * (whether another code request is allowed).
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_left_xian)
    TextView tvLeftXian;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_right_xian)
    TextView tvRightXian;
    @Bind(R.id.rl_email)
    RelativeLayout rlEmail;
    @Bind(R.id.ll_zhong)
    LinearLayout llZhong;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_huoqu)
    TextView tvHuoqu;
    @Bind(R.id.rl_yanzhengma)
    RelativeLayout rlYanzhengma;
    @Bind(R.id.rl_phone1)
    RelativeLayout rlPhone1;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.et_mima1)
    EditText etMima1;
    @Bind(R.id.rl_mima1)
    RelativeLayout rlMima1;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.et_mima2)
    EditText etMima2;
    @Bind(R.id.rl_mima2)
    RelativeLayout rlMima2;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.rl_yanzhengma1)
    RelativeLayout rlYanzhengma1;

    /**
     * Acts as a gate for code requests: "1" allows a request and "0" blocks it. The click handler
     * sets it to "0" before calling http(). It returns to "1" on a network error, on a non-"2000"
     * reply, on a JSON parse failure, or when the 60-second countdown finishes.
     */
    private String canSendCode = "1";
    /**
     * Created once in initView and reused. It is started only after a code is sent successfully,
     * and it is cancelled in onDestroy.
     */
    TimeCount time;
    //如果type为1则是手机号码登陆，如果为2则是邮箱登陆
    String type;
    //如果type1为1则没有提交手机号码或者邮箱，如果为2则已经提交了
    String type1;
    //提交验证时使用的手机号码或者邮箱
    private String verifiedAccount;

    /**
     * The order matters here. The layout must be inflated before ButterKnife can find the views,
     * and binding must happen before initView and setListener, because both of them dereference
     * the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Cancelling the timer stops onTick and onFinish from updating this activity's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Only these five views route clicks to onClick. The tab, code, submit and back handlers all
     * depend on this registration.
     */
    private void setListener() {
        rlPhone.setOnClickListener(this);
        rlEmail.setOnClickListener(this);
        rlBottom.setOnClickListener(this);
        rlYanzhengma.setOnClickListener(this);
        rlLeftReturn.setOnClickListener(this);
    }

    /**
     * Puts the screen into its starting state: phone tab selected, first stage, phone and code
     * rows visible, password rows hidden. This is the same state that clicking rl_phone produces
     * while type1 is "1".
     */
    private void initView() {
        setTitleColorToolbar();
        // The rlTou strip is shown and coloured only on KitKat or newer. On older versions it
        // keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        Resources resource = getBaseContext().getResources();
        //设置toolbar中标题的字体颜色
        ColorStateList csl = resource.getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.zhaohui);
        //设置中间Title
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        //设置选中项与未选中项的文字颜色
        ColorStateList titlec = resource.getColorStateList(R.color.title);
        ColorStateList daohangc = resource.getColorStateList(R.color.daohang1);
        tvPhone.setTextColor(titlec);
        tvEmail.setTextColor(daohangc);
        //设置显示哪一个text下的划线
        tvLeftXian.setVisibility(View.VISIBLE);
        tvRightXian.setVisibility(View.GONE);
        //设置图标Phone和Email的切换
        iv.setImageResource(R.mipmap.password_telphone);
        //设置界面布局
        rlPhone1.setVisibility(View.VISIBLE);
        rlYanzhengma1.setVisibility(View.VISIBLE);
        rlMima1.setVisibility(View.GONE);
        rlMima2.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        etYanzhengma.setHint(R.string.yanzheng);
        //初始化type，type1
        type = "1";
        type1 = "1";
        // Sets a 60000 ms total with 1000 ms ticks, so the code button counts down roughly once
        // per second for a minute.
        time = new TimeCount(60000, 1000);//获取验证码 60秒倒计时
    }

    /**
     * Dispatches clicks by view id. The tab cases change only the visuals and type. The code case
     * may start a request. The submit case picks a stage-one or stage-two request depending on
     * type1 and type.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return://点击后退按钮，关闭当前页面
                finish();
                break;
            // Switches to the phone tab. The tab colours and underline are always updated, but
            // which rows are shown depends on the current stage in type1.
            case R.id.rl_phone:
                type = "1";
                Resources resource = getBaseContext().getResources();
                //设置选中项与未选中项的文字颜色
                ColorStateList titlec = resource.getColorStateList(R.color.title);
                ColorStateList daohangc = resource.getColorStateList(R.color.daohang1);
                tvPhone.setTextColor(titlec);
                tvEmail.setTextColor(daohangc);
                //设置显示哪一个text下的划线
                tvLeftXian.setVisibility(View.VISIBLE);
                tvRightXian.setVisibility(View.GONE);
                //设置图标Phone和Email的切换
                iv.setImageResource(R.mipmap.password_telphone);
                //设置界面布局
                if (type1.equals("1")) {
                    rlPhone1.setVisibility(View.VISIBLE);
                    rlYanzhengma1.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    etYanzhengma.setHint(R.string.yanzheng);
                    rlMima1.setVisibility(View.GONE);
                    rlMima2.setVisibility(View.GONE);
                    etYanzhengma.setText("");
                    view1.setVisibility(View.VISIBLE);
                    etPhone.setText("");
                    etPhone.setHint(R.string.phone1);
                } else {
                    // In stage two, only the password rows stay visible. The password inputs are
                    // not cleared, so switching tabs keeps anything already typed.
                    rlPhone1.setVisibility(View.GONE);
                    rlYanzhengma1.setVisibility(View.GONE);
                    //设置密码的布局显示
                    rlMima1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    rlMima2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_email:
                type = "2";
                Resources resource1 = getBaseContext().getResources();
                //设置选中项与未选中项的文字颜色
                ColorStateList titlec1 = resource1.getColorStateList(R.color.title);
                ColorStateList daohangc1 = resource1.getColorStateList(R.color.daohang1);
                tvPhone.setTextColor(daohangc1);
                tvEmail.setTextColor(titlec1);
                //设置显示哪一个text下的划线
                tvLeftXian.setVisibility(View.GONE);
                tvRightXian.setVisibility(View.VISIBLE);
                //设置图标Phone和Email的切换
                iv.setImageResource(R.mipmap.password_email);
                //设置界面布局
                if (type1.equals("1")) {
                    rlPhone1.setVisibility(View.GONE);
                    rlYanzhengma1.setVisibility(View.VISIBLE);
                    rlMima1.setVisibility(View.GONE);
                    rlMima2.setVisibility(View.GONE);
                    etYanzhengma.setText("");
                    etYanzhengma.setHint(R.string.email);
                    view1.setVisibility(View.GONE);
                } else {
                    rlYanzhengma1.setVisibility(View.GONE);
                    rlMima1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    rlMima2.setVisibility(View.VISIBLE);
                }
                break;
            // Validation here reads only etPhone, whatever type is. An empty field gives one
            // toast, exactly 11 characters passes, and any other length gives the second toast.
            case R.id.rl_yanzhengma://忘记密码界面中获取验证码
                if (etPhone.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().length() == 11) {
                    // When canSendCode is "0", a second tap does nothing. The button turns grey
                    // before the request so that repeated taps during the call are ignored.
                    if(canSendCode.equals("1")) {
                        canSendCode = "0";
                        rlYanzhengma.setBackgroundResource(R.drawable.rect_gray6);
                        http(etPhone.getText().toString());
                    }
                } else {
                    Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
                }
                break;
            // Builds a decision tree from type1 and type. Stage one with the phone tab needs an
            // 11-character phone number and a code. Stage one with the email tab needs only the
            // email field. Stage two needs two matching passwords.
            case R.id.rl_bottom:
                if (type1.equals("1")) {
                    if (type.equals("1")) {
                        if (etPhone.getText().toString().equals("")) {
                            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
                        } else if (etPhone.getText().toString().length() != 11) {
                            Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
                        } else {
                            if (etYanzhengma.getText().toString().equals("")) {
                                Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
                            } else {
                                httpTiJiao(etPhone.getText().toString(), etYanzhengma.getText().toString());//提交忘记密码 的链接
                            }
                        }
                    } else {
                        if (etYanzhengma.getText().toString().equals("")) {
                            Toast.makeText(this, "请填写邮箱", Toast.LENGTH_SHORT).show();
                        } else {
                            // In email mode the email comes from etYanzhengma, and phoneCode is
                            // sent as an empty string.
                            httpTiJiao(etYanzhengma.getText().toString(), "");//提交忘记密码 的链接
                        }
                    }
                } else {
                    if (etMima1.getText().toString().equals("")) {
                        Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
                    } else if (etMima2.getText().toString().equals("")) {
                        Toast.makeText(this, "请填写确认密码", Toast.LENGTH_SHORT).show();
                    } else if (!etMima1.getText().toString().equals(etMima2.getText().toString())) {
                        Toast.makeText(this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                        etMima1.setText("");
                        etMima2.setText("");
                        etMima1.setHint(R.string.mima1);
                        etMima2.setHint(R.string.mima2);
                    } else {//重置密码
                        httpResetPassword(etMima1.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * 网络请求重置密码
     */
    private void httpResetPassword(String password) {
        // Posts inParam (the checked account) and newPassword. On code "2000" the screen closes.
        // Any other code shows the server's message in a toast. A JSON parse failure is only
        // printed, so the screen stays as it is.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/resetPassword.do";
        Map<String, String> params = new HashMap<>();
        params.put("inParam",verifiedAccount);
        params.put("newPassword",password );
        // HttpTools is initialised with this activity before each new instance is created. The
        // same init-then-construct order is repeated in every request method here.
        HttpTools.init(ForgetActivity.this);
        HttpTools httpTools = new HttpTools(ForgetActivity.this);
        httpTools.post(url, params, new HttpCallback() {
            @Override
            public void onError(Exception error) {
                Toast.makeText(ForgetActivity.this,"网络错误，请稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws a JSONException if "code" or "message" is missing. The
                    // catch below swallows that exception, so a malformed reply leads to no
                    // visible change.
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    Log.e("################", resultCode + "");
                    if (resultCode.equals("2000")) {
                        finish();
                    } else {
                        Toast.makeText(ForgetActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 网络请求提交数据，得到提交数据的返回值
     */
    private void httpTiJiao(String account, String phoneCode) {
        // Posts the account and the code. On "2000" it moves the screen into stage two. Otherwise
        // it toasts the server message and leaves the screen in stage one.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/checkBackPassword.do";
        Map<String, String> params = new HashMap<>();
        params.put("inParam",account );
        params.put("phoneCode",phoneCode );
        // This assignment happens before the response arrives, whatever the result. Only a later
        // "2000" reply makes the reset branch reachable.
        verifiedAccount = account;

        HttpTools.init(ForgetActivity.this);
        HttpTools httpTools = new HttpTools(ForgetActivity.this);
        httpTools.post(url, params, new HttpCallback() {
            @Override
            public void onError(Exception error) {
                Toast.makeText(ForgetActivity.this,"网络错误，请稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    Log.e("################", resultCode + "");
                    if (resultCode.equals("2000")) {
                        // Setting type1 to "2" is what redirects later submit clicks to the
                        // password-reset branch, and what makes the tab clicks show the password
                        // rows.
                        type1 = "2";
                        if (type.equals("1")) {
                            // The phone tab hides both the phone row and the code row. The email
                            // tab also hides the code row, and in email mode that row holds the
                            // email.
                            rlPhone1.setVisibility(View.GONE);
                            rlYanzhengma1.setVisibility(View.GONE);
                            //设置密码的布局显示
                            rlMima1.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                            rlMima2.setVisibility(View.VISIBLE);
                        } else {
                            rlYanzhengma1.setVisibility(View.GONE);
                            //设置密码的布局显示
                            rlMima1.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                            rlMima2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(ForgetActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 网络请求发送验证码并开始计时，请求验证码接口
     * @param phone 需要验证的电话号码
     */
    private void http(String phone) {
        // Posts userPhone to the code endpoint. The countdown starts only on "2000". Every other
        // outcome (network error, other codes, parse failure) reopens the gate and restores the
        // normal button background.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/sendBackPasswordCode.do";
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);

        HttpTools.init(ForgetActivity.this);
        HttpTools httpTools = new HttpTools(ForgetActivity.this);
        httpTools.post(url, params, new HttpCallback() {
            @Override
            public void onError(Exception error) {
                // Without this reset, a failed request would leave canSendCode at "0" and the
                // button grey, and no later tap could send a code.
                canSendCode = "1";
                rlYanzhengma.setBackgroundResource(R.drawable.rect_forget);
            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    Log.e("################", resultCode + "");
                    if (resultCode.equals("2000")) {
                        Toast.makeText(ForgetActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                        // canSendCode deliberately stays "0" here. The countdown's onFinish is
                        // what allows the next request.
                        time.start();
                    } else {
                        Toast.makeText(ForgetActivity.this,message,Toast.LENGTH_SHORT).show();
                        canSendCode = "1";
                        rlYanzhengma.setBackgroundResource(R.drawable.rect_forget);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    canSendCode = "1";
                    rlYanzhengma.setBackgroundResource(R.drawable.rect_forget);
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Extends CountDownTimer to drive the code button. onTick shows the remaining seconds and
         * blocks clicks. onFinish re-enables the button and reopens the canSendCode gate.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the button text, the gate, the background and clickability together, so the
         * button can be used again once the minute has passed.
         */
        @Override
        public void onFinish() {
            tvHuoqu.setText("重新验证");
            canSendCode = "1";
            rlYanzhengma.setBackgroundResource(R.drawable.rect_forget);
            rlYanzhengma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time. For example, 59400 ms left becomes
            // 59400 / 1000 = 59, which is shown as "59秒".
            rlYanzhengma.setClickable(false);
            tvHuoqu.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
