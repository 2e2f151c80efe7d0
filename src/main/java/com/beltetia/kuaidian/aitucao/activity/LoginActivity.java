/*
 * Runs the sign-in screen, with one account-and-password path and three third-party paths that end
 * in the same server response handling. A password login posts to login.do; QQ goes through the
 * Tencent SDK and then a user-info request, while WeChat and Weibo go through LoginApi, and these
 * three reach httpOther, which posts to otherLogin.do with a login_type of "1", "2" or "3". On a
 * "2000" response both request methods save verifyCode and userId to the "aitucao" preferences,
 * pass verifyCode to setAlias for JPush, open MainActivity and finish. The loading spinner and the
 * hidden login button are shared state: each request shows the spinner before posting and restores
 * the button on failure.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.utils.ExampleUtil;
import com.beltetia.kuaidian.aitucao.utils.LoginApi;
import com.beltetia.kuaidian.aitucao.utils.OnLoginListener;
import com.beltetia.kuaidian.aitucao.utils.RotateLoading;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_login)
    RelativeLayout rlLogin;
    @Bind(R.id.iv_qq)
    ImageView ivQq;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.iv_weibo)
    ImageView ivWeibo;
    @Bind(R.id.rl_return)
    RelativeLayout rlReturn;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.et_yonghuming)
    EditText etYonghuming;
    @Bind(R.id.et_mima)
    EditText etMima;
    @Bind(R.id.rotateloading)
    RotateLoading rotateloading;
    public long mExitTime;
    //判断返回时跳转到哪个界面
    String exitType;
    private static final String APPID = "YOUR_QQ_APP_ID";//要使用的APPID
    private Tencent mTencent;//qq主要类
    private UserInfo userInfo;//qq用户信息
    private IUiListener loginListener;//qq登录监听器
    private IUiListener userInfoListener;//qq用户信息数据获取监听器
    /**
     * Holds "1" for QQ, "2" for WeChat or "3" for Weibo, assigned in onClick; the LoginApi
     * listener reads it to choose how to parse its result map and sends it as login_type.
     */
    String type; //第三方登录使用类型
    String scope;
    private static final String TAG = "JPush";
    private static final int MSG_SET_TAGS = 1002;
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Assigned from a successful login response before setAlias is called, and read again by the
     * handler when it builds the JPush tag set.
     */
    String verifyCode;
    /**
     * Either 0 or 1, computed per platform from that platform's gender field just before
     * httpOther, which receives it as a string.
     */
    int sex;
    String name;
    /**
     * Kept from the QQ login result so that userInfoListener can send it later as u_id, since the
     * user-info response is used only for nickname, gender and avatar.
     */
    String openID;
    String accessToken;

    /**
     * Alias registration runs through this handler so that setAlias and the timeout retry in
     * mAliasCallback share one path keyed by MSG_SET_ALIAS, with the alias carried in msg.obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // The one-element tag set is built from the verifyCode field at the time the
                    // message is handled, not when it was sent, so a delayed retry uses whatever
                    // value the field holds then, while the alias still comes from msg.obj.
                    Set<String> ss = new TreeSet<>();
                    ss.add(verifyCode);
                    Log.e("!!@###!!!!!!@!!!!!!!!!!!", verifyCode);
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, ss, mAliasCallback);
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                // MSG_SET_TAGS is declared but takes no action here.
                case MSG_SET_TAGS:

                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Receives JPush's result for each alias request; only code 0 is logged as success, and every
     * other code is only logged except 6002.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                // Code 6002, logged as a timeout, reposts MSG_SET_ALIAS with the same alias after
                // 1000 * 60 = 60000 ms, but only when ExampleUtil reports a connection; a retry
                // that times out again schedules another one.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * Order matters here: ButterKnife.bind must run before rlTou is touched, and initData must run
     * before setListener, because onClick uses mTencent and loginListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // 从“我的”页进来时 a 为 "1"，其余入口不带 a
        exitType = getIntent().getStringExtra("a");
        // exitType must not be null, because onClick switches on it and a switch on a null String
        // throws NullPointerException.
        if (exitType == null) {
            exitType = "";
        }
        //极光推送初始化
        JPushInterface.init(getApplicationContext());
        JPushInterface.resumePush(getApplicationContext());
        // On API 19 and above the status and navigation bars are made translucent, and rlTou is
        // shown with the welcome colour to fill the area behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            setToolbar(0xffff9b80);
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.welcome);
        }
        initView();
        initData();
        setListener();
    }

    /**
     * 初始化数据源
     */
    private void initData() {
        //初始化qq需要用到的appid
        mTencent = Tencent.createInstance(APPID, this);
        // Passed as the permission scope to mTencent.login when the QQ icon is clicked.
        scope = "all";
        //初始化qq登录时需要的监听
        loginListener = new IUiListener() {
            @Override
            public void onError(UiError arg0) {
                Log.e("###########", "" + arg0);
            }

            @Override
            public void onComplete(Object value) {
                        /**
                         * 如果获得的数据存在在初始化数据
                         */
                System.out.println("有数据返回..");
                if (value != null) {
                    try {
                        // Any failure here, including a result that is not a JSONObject or a
                        // missing "msg", "openid", "access_token" or "expires_in" key, is caught
                        // and dropped, so the chain stops without a request or message.
                        JSONObject jo = (JSONObject) value;
                        String msg = jo.getString("msg");
                        System.out.println("msg=" + msg);
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                        /**
                         * 有数据返回即登录成功，初始化方法
                         */
                        openID = jo.getString("openid");
                        accessToken = jo.getString("access_token");
                        Log.e("###############", "" + openID);
                        String expires = jo.getString("expires_in");
                        mTencent.setOpenId(openID);
                        // The token and its expiry must be set before UserInfo is built, because
                        // UserInfo takes mTencent.getQQToken() and uses it for the profile
                        // request.
                        mTencent.setAccessToken(accessToken, expires);
                        userInfo = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                        userInfo.getUserInfo(userInfoListener);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onCancel() {
            }
        };
        //初始化qq用户信息获取时的监听
        userInfoListener = new IUiListener() {
            @Override
            public void onError(UiError arg0) {

            }

            @Override
            public void onComplete(final Object value) {
                /**
                 * 如果获得的数据存在在初始化数据
                 */
                System.out.println("有数据返回..");
                if (value != null) {
                    try {
                        JSONObject jo = (JSONObject) value;
                        System.out.println("json=" + String.valueOf(jo));
                        Log.e("json=", "" + jo);
                        // The profile gender "男" gives sex 0 and any other value gives 1, for
                        // example "女" gives 1; a missing key throws and is caught, so httpOther is
                        // not called.
                        if (jo.getString("gender").equals("男")) {
                            sex = 0;
                        } else {
                            sex = 1;
                        }
                        //解析数据
                        httpOther("" + openID, "" + jo.getString("nickname"), "" + jo.getString("figureurl_qq_2"), "1", "" + sex);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * 初始化监听
     */
    private void setListener() {
        // All seven clickable views share this activity as their listener, so onClick dispatches
        // by view id.
        rlReturn.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        rlLogin.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        tvForget.setOnClickListener(this);
    }

    /**
     * 初始化控件显示
     */
    private void initView() {
        // Calls the three exit methods of the shared ActiveActUtil instance each time this screen
        // is created.
        ActiveActUtil activeActUtil = ActiveActUtil.getInstance();
        activeActUtil.exit();
        activeActUtil.exitFragmentActivities();
        activeActUtil.exitTabActivities();
    }

    /**
     * 加入单击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_login:
                // Username is checked before password; only when both are non-empty does the
                // spinner start and the login button hide, which also keeps the button from being
                // pressed again while the request runs.
                if (etYonghuming.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, "请填写用户名", Toast.LENGTH_SHORT).show();
                } else {
                    if (etMima.getText().toString().equals("")) {
                        Toast.makeText(LoginActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                    } else {
                        rotateloading.start();
                        rlLogin.setVisibility(View.GONE);
                        httpLogin(etYonghuming.getText().toString(), etMima.getText().toString());
                    }
                }
                break;
            // An exitType of "" or "1" only closes this screen; any other value also opens
            // MainActivity. Calling finish before startActivity still works, since finish does not
            // stop the rest of the method.
            case R.id.rl_return:
                switch (exitType) {
                    case "":
                        finish();
                        break;

                    case "1":
                        finish();
                        break;

                    default:
                        finish();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        break;
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            // QQ uses the Tencent SDK directly, so its result reaches loginListener rather than
            // the LoginApi listener.
            case R.id.iv_qq:
                mTencent.login(LoginActivity.this, scope, loginListener);
                type = "1";
                break;
            case R.id.iv_wechat:
                login(Wechat.NAME);
                type = "2";
                break;
            case R.id.iv_weibo:
                login(SinaWeibo.NAME);
                type = "3";
                break;
        }
    }

    /**
     * 初始化第三方登录
     *
     * @param platformName
     */
    private void login(String platformName) {
        // Used for WeChat and Weibo only; the listener set here is called with the platform's user
        // fields as a map once the third-party login completes.
        LoginApi api = new LoginApi();
        //设置登陆的平台后执行登陆的方法
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                Log.e("$$$$$$$$$", "" + res);
                // The type field is read when the callback runs. Case "1" does nothing, because QQ
                // does not use this path. WeChat reads openid, nickname and headimgurl and maps
                // sex "1" to 0, so sex "2" gives 1. Weibo, the default, reads id, name and
                // avatar_hd and maps gender "m" to 0, so "f" gives 1.
                switch (type) {
                    case "1":
                        break;
                    case "2":
                        if (("" + res.get("sex")).equals("1")) {
                            sex = 0;
                        } else {
                            sex = 1;
                        }
                        Log.e("###################", "" + res.get("headimgurl"));
                        Log.e("###################", "" + res);
                        httpOther("" + res.get("openid"), "" + res.get("nickname"), "" + res.get("headimgurl"), type, "" + sex);
                        break;
                    default:
                        // Starting the spinner here repeats what httpOther does on entry, so the
                        // Weibo path shows progress the same way the WeChat path does.
                        rotateloading.start();
                        rlLogin.setVisibility(View.GONE);
                        if (("" + res.get("gender")).equals("m")) {
                            sex = 0;
                        } else {
                            sex = 1;
                        }
                        httpOther("" + res.get("id"), "" + res.get("name"), "" + res.get("avatar_hd"), type, "" + sex);
                        break;
                }


                // Returns true for every result, whatever the platform.
                return true;
            }
        });

        api.login(this);
    }

    /**
     * 第三方登录上传
     *
     * @param unionid
     * @param nickname
     * @param headimgurl
     * @param type
     * @param sex
     */
    private void httpOther(final String unionid, final String nickname, final String headimgurl, final String type, final String sex) {
        // Progress is shown here so that every third-party path, QQ included, hides the login
        // button while its request runs.
        rotateloading.start();
        rlLogin.setVisibility(View.GONE);
        HttpTools.init(this);
        HttpTools httpTools ;
        httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/otherLogin.do";
        HashMap<String, String> map = new HashMap<>();
        // The platform's user id is sent as u_id together with nickname, avatar URL, login_type
        // and gender, all as strings; a missing map value arrives as "null" because each argument
        // is built by concatenating with "".
        map.put("u_id", unionid);
        Log.e("############", "" + unionid);
        map.put("nick_name", nickname);
        map.put("icon", headimgurl);
        map.put("login_type", type);
        map.put("gender", sex);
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
                    Log.e("!!!!!!!!!!!", "" + jsonObject);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only the code "2000" counts as success; any other code restores the login
                    // button and shows the server's message.
                    if (resultCode.equals("2000")) {
                        JSONObject data = jsonObject.getJSONObject("resultJson");
                        verifyCode = data.getString("verifyCode");
                        SharedPreferences preferences = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("verifyCode", verifyCode);
                        editor.putString("userId", data.getString("userId"));
                        // The profile fields are reset to "", so values saved under an earlier
                        // account do not remain after this login.
                        editor.putString("name", "");
                        editor.putString("address", "");
                        editor.putString("phone", "");
                        editor.putString("addressId", "");
                        // commit writes synchronously, so the values are on disk before
                        // MainActivity is started below.
                        editor.commit();
                        //极光推送根据登陆返回的verifyCode设置别名
                        setAlias(verifyCode);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
                        rotateloading.stop();
                        rlLogin.setVisibility(View.VISIBLE);
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rotateloading.stop();
                    rlLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception e) {
                rotateloading.stop();
                rlLogin.setVisibility(View.VISIBLE);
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
     * 爱吐槽自己的登录
     *
     * @param username 用户名
     * @param passeord 密码
     */
    private void httpLogin(final String username, final String passeord) {
        // Same flow as httpOther, but for the app's own account: the typed login name and password
        // go to login.do, and the spinner was already started by onClick.
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/login.do";
        Map<String, String> params = new HashMap<>();
        params.put("loginName", username);
        params.put("loginPwd", passeord);
        HttpTools httpTools;
        HttpTools.init(this);
        httpTools = new HttpTools(this);
        httpTools.post(url, params, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(String values) {
                try {
                    JSONObject jsonObject = new JSONObject(values);
                    Log.e("!!!!!!!!!!!", "" + jsonObject);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // On success the same preference keys and the same alias, navigation and
                    // finish steps as in httpOther follow.
                    if (resultCode.equals("2000")) {
                        JSONObject data = jsonObject.getJSONObject("resultJson");
                        verifyCode = data.getString("verifyCode");
                        SharedPreferences preferences = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("verifyCode", verifyCode);
                        editor.putString("userId", data.getString("userId"));
                        editor.putString("name", "");
                        editor.putString("address", "");
                        editor.putString("phone", "");
                        editor.putString("addressId", "");
                        editor.commit();
                        setAlias(verifyCode);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
                        rotateloading.stop();
                        rlLogin.setVisibility(View.VISIBLE);
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rotateloading.stop();
                    rlLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception ex) {
                // A failed connection restores the login button and shows "连接服务器失败".
                rotateloading.stop();
                rlLogin.setVisibility(View.VISIBLE);
                Toast.makeText(LoginActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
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
     * Rejects an empty alias with a message, and also stops when ExampleUtil.isValidTagAndAlias
     * refuses it; otherwise the alias is handed to mHandler as MSG_SET_ALIAS, which does the JPush
     * call.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(LoginActivity.this, "别名设置不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(LoginActivity.this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a dialog: "确定" closes this screen, and "进入首页" closes it and opens
        // MainActivity; the method returns false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Dialog dialog = new AlertDialog.Builder(LoginActivity.this).setIcon(R.mipmap.login)
                    .setTitle("确认退出爱吐槽么?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).setNegativeButton("进入首页", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                    }).create();
            dialog.show();
        }
        return false;
    }

}
