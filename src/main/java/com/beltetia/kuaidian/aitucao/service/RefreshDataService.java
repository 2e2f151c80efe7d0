/*
 * Registers the stored verify code as the JPush alias for this device when the service is created.
 * initView reads the preferences and, only if a user id is stored, hands the code to setAlias,
 * which checks it and posts a message to mHandler. The handler makes the JPush call, and
 * mAliasCallback logs the outcome, re-posting the same message after a timeout while the device is
 * online.
 */
package com.beltetia.kuaidian.aitucao.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.beltetia.kuaidian.aitucao.utils.ExampleUtil;

import java.util.Set;
import java.util.TreeSet;

/**
 * 极光推送的服务
 */
public class RefreshDataService extends Service {
    private static final String TAG = "JPush";

    /**
     * Message codes for mHandler; only MSG_SET_ALIAS leads to a JPush call.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    SharedPreferences info;
    String userId, verifyCode;



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }


    @Override
    public void onCreate() {
        initView();
        super.onCreate();

    }


    private void initView() {
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        verifyCode = info.getString("verifyCode", "");
        userId = info.getString("userId", "");

        // Without a stored user id no alias is set, even if a verify code is stored.
        if (!userId.equals("")) {

            setAlias(verifyCode);

        }


    }


    private void setAlias(String alias) {
        // An empty alias, or one rejected by ExampleUtil.isValidTagAndAlias, is not sent; each
        // case shows a toast and returns.
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(RefreshDataService.this, "别名设置不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(RefreshDataService.this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // 调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // 建议这里往 SharePreference 写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
                    break;

                // Code 6002, which is logged as a timeout, is retried by re-posting MSG_SET_ALIAS
                // with the same alias after 1000 * 60 = 60000 ms, but only if ExampleUtil reports
                // a connection; any other nonzero code is only logged.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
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
     * Created with the no-argument constructor when the service object is built, so it uses that
     * thread's looper, and delayed retries run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    Set<String> ss=new TreeSet<String>();
                    ss.add(verifyCode);
                    // Tags are passed as null; the alias comes from msg.obj and the outcome is
                    // delivered to mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
