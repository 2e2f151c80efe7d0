/*
 * Entry screen that either sends a stored user straight to the main screen or offers a choice
 * between login and browsing. onCreate starts JPush, reads userId and verifyCode from the
 * "aitucao" preferences and calls initView. When userId is non-empty, initView registers
 * verifyCode as the push alias and opens MainActivity. Alias registration runs through mHandler:
 * setAlias validates the alias and posts MSG_SET_ALIAS, the handler calls JPush, and
 * mAliasCallback reposts the same message after a timeout.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.utils.ExampleUtil;

import java.util.Set;
import java.util.TreeSet;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_login)
    RelativeLayout rlLogin;
    @Bind(R.id.rl_suibian)
    RelativeLayout rlSuibian;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    SharedPreferences info;
    String userId;
    String verifyCode;

    private static final String TAG = "JPush";
    /**
     * Message codes for mHandler; for MSG_SET_ALIAS, msg.obj carries the alias string.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Created on the main thread with no Looper argument, so its messages run on that thread's
     * looper. This lets the JPush callback queue delayed retries onto it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    Set<String> stringSet = new TreeSet<String>();
                    stringSet.add(verifyCode);
                    Log.e("!!@###!!!!!!@!!!!!!!!!!!", "Setting alias");
                    // The alias comes from msg.obj, which both setAlias and the timeout retry
                    // fill; the result is delivered to mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                // Code 6002 is retried only when ExampleUtil reports a connection. The same alias
                // is reposted after 1000 * 60 = 60,000 ms, and each further timeout schedules
                // another retry. Other nonzero codes are only logged.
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Push is initialised and resumed before the preferences are read, so it runs even on the
        // path where initView finishes this activity straight away.
        JPushInterface.init(getApplicationContext());
        JPushInterface.resumePush(getApplicationContext());
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        initView();
        setListener();
    }
    private void setListener() {
        rlLogin.setOnClickListener(this);
        rlSuibian.setOnClickListener(this);
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 透明导航栏

            setToolbar(0xFFFF9B80);
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.welcome);
        }
        // A non-empty userId marks a stored login, so the welcome choices are skipped. The alias
        // comes from verifyCode, and setAlias only posts a message, so registration completes
        // after this activity is gone.
        if (!userId.equals("")) {
            setAlias(verifyCode);
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }
    }

    private void setAlias(String userId) {
        String alias = userId;
        // An empty alias, such as a verifyCode missing from preferences, shows a toast and posts
        // nothing. An alias that fails ExampleUtil.isValidTagAndAlias also returns without
        // posting.
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(WelcomeActivity.this, "别名设置不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(WelcomeActivity.this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    @Override
    public void onClick(View v) {
        // Both choices start the next screen and then finish this one, so pressing back does not
        // return here.
        switch (v.getId()) {
            case R.id.rl_login:
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_suibian:
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
