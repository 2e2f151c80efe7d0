/*
 * Receives the WeChat SDK's pay result for this app: onCreate and onNewIntent pass the incoming
 * intent to the SDK, which calls back onResp. onResp stores the result code in default preferences
 * under a key read from those preferences, closes the activity and broadcasts action "zhifu"
 * inside the app's package.
 */
package com.beltetia.kuaidian.aitucao.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
	WeixinReceiver weixinReceiver;

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so later getIntent calls return this one rather than the
		// launching intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@SuppressLint("LongLogTag")
	@Override
	public void onResp(BaseResp resp) {
		// The newer pay pages read the answer's code under the key they left, on their next resume.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String payResultKey = preferences.getString("PayFragment.WX_RESULT_KEY", null);
		if (payResultKey != null) {
			// Skipped when no key was left, so no result code is kept then.
			preferences.edit().putInt(payResultKey, resp.errCode).apply();
		}

			// finish only schedules closing, so the broadcast below is still sent.
			finish();
		Intent intent1 = new Intent();
		intent1.setAction("zhifu");
		// Limiting to this package keeps the broadcast from reaching other apps.
		intent1.setPackage(getPackageName());
		sendBroadcast(intent1);
	}

	public class WeixinReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("weixin".equals(intent.getAction())) {
				String orderNo = intent.getStringExtra("a");
				// Any order value other than "1" closes the activity.
				if (!orderNo.equals("1")) {
					finish();
				}
			}

		}

	}
}
