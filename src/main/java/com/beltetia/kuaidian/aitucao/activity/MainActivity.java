/*
 * Runs the main screen as a TabActivity with five tabs, each an embedded activity, switched by a
 * custom bottom bar of five frames. A frame click selects a tab by its tag "1" to "5", highlights
 * that frame's label and broadcasts an action named after the tab. A receiver for the "hahaha"
 * action lets other components show or hide the bar with an animation, or jump to tab 1 or 2.
 * onCreate binds views, reads saved user data, tints the status bar, builds the tabs and receiver,
 * then attaches listeners, and onDestroy unregisters the receiver. A version check can offer a
 * background APK download, and exiting takes two back presses.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.service.DownloadService;
import com.beltetia.kuaidian.aitucao.utils.AnimatioUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends TabActivity implements View.OnClickListener {

	@Bind(R.id.tv_home)
	TextView tvHome;
	@Bind(R.id.frame_home)
	FrameLayout frameHome;
	@Bind(R.id.ll)
	LinearLayout ll;
	@Bind(R.id.tv_beltetia)
	TextView tvBeltetia;
	@Bind(R.id.frame_beltetia)
	FrameLayout frameBeltetia;
	@Bind(R.id.tv_jinri)
	TextView tvJinri;
	@Bind(R.id.frame_jinri)
	FrameLayout frameJinri;
	@Bind(R.id.tv_zhongxin)
	TextView tvZhongxin;
	@Bind(R.id.frame_zhongxin)
	FrameLayout frameZhongxin;
	@Bind(R.id.tv_cao)
	TextView tvCao;
	@Bind(R.id.frame_cao)
	FrameLayout frameCao;
	@Bind(android.R.id.tabhost)
	TabHost tabHost;
	@Bind(R.id.l1)
	LinearLayout l1;
	/**
	 * Set to "0" only when the Jinri frame is clicked; initView reads it before any click, so tab
	 * 1's intent receives a null extra "a".
	 */
	String currentTab;
	/**
	 * Registered in initView and unregistered in onDestroy; both calls use this one instance, so
	 * replacing it between them would leave a registration behind.
	 */
	MessageReceiver mMessageReceiver;
	@Bind(R.id.rl_tou)
    RelativeLayout rlTou;
	/**
	 * Filled from the package versionName in initView and sent as versionNum in the version check;
	 * it stays null if the package lookup fails.
	 */
	String version;// 版本号
	/**
	 * Set from the server's newVersion; getDownloadApkName appends it, so 1.2 gives
	 * "aitucao1.2.apk".
	 */
	Double versionInfo;// 版本号
	SharedPreferences info;
	String verifyCode;// 验证码
	String userId;// 用户ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView has to run before ButterKnife.bind, because bind looks the fields up in
		// the inflated layout and fails on any missing id.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		/* SharedPreferences */
		info = getSharedPreferences("aitucao", MODE_PRIVATE);
		// Both keys default to an empty string when nothing is saved in the "aitucao" preferences
		// file.
		verifyCode = info.getString("verifyCode", "");
		userId = info.getString("userId", "");
		// On KitKat and later the status and navigation bars are tinted orange and the rlTou
		// header is shown with the title colour; older versions keep the header as the layout
		// defines it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setToolbar(0xFFFF4400);
			rlTou.setVisibility(View.VISIBLE);
			rlTou.setBackgroundResource(R.color.title);
		}
		ActiveActUtil.getInstance().addTabActivity(this);
		initView();
		setListener();

	}

	/**
	 * Static so any context can show it; the positive button opens wireless settings and the
	 * negative button only dismisses the dialog.
	 */
	public static void showNoNetWorkDlg(final Context context) {

		new AlertDialog.Builder(context)
				.setIcon(R.mipmap.applogo)
				.setTitle(R.string.app_name)
				.setMessage("当前无网络")
				.setPositiveButton("设置",
						new DialogInterface.OnClickListener(
						) {

							public void onClick(
									DialogInterface dialog,
									int which) {
								Intent intent;
								// 判断手机系统的版本 即API大于10 就是3.0或以上版本
								if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
									intent = new Intent(
											Settings.ACTION_WIRELESS_SETTINGS);
								} else {
									intent = new Intent();
									intent.setClassName(
											"com.android.settings",
											"com.android.settings.WirelessSettings");
								}
								context.startActivity(intent);
							}
						}
				)
				.setNegativeButton("知道了", null)
				.show();

	}

	// 4.4
	protected void setToolbar(int color) {
		// Only the translucent flag depends on the version here; the tint manager is created
		// regardless and paints the status and navigation bars the same colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(color);
	}

	/**
	 * Toggles one window flag without touching the others: OR sets the bit, AND with its
	 * complement clears it, and setAttributes applies the change to the window.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * All five frames share onClick, which tells them apart by identity.
	 */
	private void setListener() {
		frameHome.setOnClickListener(this);
		frameCao.setOnClickListener(this);
		frameZhongxin.setOnClickListener(this);
		frameBeltetia.setOnClickListener(this);
		frameJinri.setOnClickListener(this);
	}

	/**
	 * Builds tabs tagged "1" to "5" for JinRi, RenWu, Home, ZhongXin and Cao; onClick and the
	 * receiver select tabs by these tags, and TabHost shows the first added tab at start.
	 * getTabHost replaces the bound field with the activity's own host.
	 */
	private void initView() {
		// 初始化视图
		tabHost = getTabHost();

		/* 添加今日页 */
		Intent tab1 = new Intent();
		tab1.putExtra("a", currentTab);
		tab1.setClass(this, JinRiActivity.class);
		tabHost.addTab(tabHost.newTabSpec("1").setIndicator("1")
				.setContent(tab1));

		Intent tab2 = new Intent();
		tab2.setClass(this, RenWuActivity.class);
		tab2.putExtra("wish", "0");
		tab2.putExtra("fanhui", "0");
		tabHost.addTab(tabHost.newTabSpec("2").setIndicator("2")
				.setContent(tab2));

		Intent tab3 = new Intent();
		tab3.setClass(this, HomeActivity.class);
		tabHost.addTab(tabHost.newTabSpec("3").setIndicator("3")
				.setContent(tab3));

		Intent tab4 = new Intent();
		tab4.setClass(this, ZhongXinActivity.class);
		tabHost.addTab(tabHost.newTabSpec("4").setIndicator("4")
				.setContent(tab4));

		Intent tab5 = new Intent();
		tab5.setClass(this, CaoActivity.class);
		tabHost.addTab(tabHost.newTabSpec("5").setIndicator("5")
				.setContent(tab5));

		// 注册广播接收器

		mMessageReceiver = new MessageReceiver();
		// The priority only affects ordered broadcasts; the receiver is registered at runtime for
		// the "hahaha" action alone.
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction("hahaha");
		registerReceiver(mMessageReceiver, filter);

		PackageManager manager = this.getPackageManager();
		// This local PackageInfo shadows the SharedPreferences field of the same name for the rest
		// of initView.
		PackageInfo info;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	// 接收消息模块
	public class MessageReceiver extends BroadcastReceiver {
		/**
		 * Chooses by the string extra "a": "down" shows the bar and home frame, "up" hides them,
		 * and "d" selects tab 2. Any other value, including a missing extra, selects tab 1 and
		 * sends "jinri".
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("hahaha".equals(action)) {
				String re = intent.getStringExtra("a");
				if ("down".equals(re)) {
					ll.setVisibility(View.VISIBLE);
					frameHome.setVisibility(View.VISIBLE);
					ll.setAnimation(AnimatioUtils
							.moveToViewLocation());
					frameHome.setAnimation(AnimatioUtils.moveToViewLocation());
				} else {
					if ("up".equals(re)) {
						ll.setVisibility(View.GONE);
						frameHome.setVisibility(View.GONE);
						ll.setAnimation(AnimatioUtils
								.moveToViewBottom());
						frameHome.setAnimation(AnimatioUtils.moveToViewBottom());
					} else {
						if ("d".equals(re)) {
							// Same as clicking frameBeltetia, except that no "beltetia" broadcast is
							// sent.
							tabHost.setCurrentTabByTag("2");
							Resources resource = getBaseContext()
									.getResources();
							ColorStateList colorn;
							ColorStateList colors;
							colorn = resource.getColorStateList(R.color.daohang1);
							colors = resource.getColorStateList(R.color.title);
							tvHome.setTextColor(colorn);
							tvBeltetia.setTextColor(colors);
							tvJinri.setTextColor(colorn);
							tvCao.setTextColor(colorn);
							tvZhongxin.setTextColor(colorn);
						} else {
							// This fallback mirrors clicking frameJinri, but it leaves currentTab
							// unchanged.
							tabHost.setCurrentTabByTag("1");
							Resources resource = getBaseContext().getResources();
							ColorStateList colorn = null;
							ColorStateList colors = null;
							colorn = resource
									.getColorStateList(R.color.daohang1);
							colors = resource.getColorStateList(R.color.title);
							if (colorn != null) {
								tvHome.setTextColor(colorn);
								tvBeltetia.setTextColor(colorn);
								tvCao.setTextColor(colorn);
								tvZhongxin.setTextColor(colorn);
							}
							if (colors != null) {
								tvJinri.setTextColor(colors);
							}
							// 发送广播
							Intent intent2 = new Intent();
							intent2.setAction("jinri");
							sendBroadcast(intent2);
						}
					}
				}

			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in initView; without this call the system reports a
		// leaked receiver when the activity is destroyed.
		unregisterReceiver(mMessageReceiver);
	}

	/**
	 * Posts versionNum to checkAppVersion.do. Only a response with code "2000" shows the update
	 * dialog, and any other code does nothing. Bad JSON or a missing key is printed.
	 * HttpTools.init runs before the instance is created.
	 */
	private void httpBanBen() {
		HttpTools.init(this);
		HttpTools httpTools = new HttpTools(this);
		String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/checkAppVersion.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("versionNum", version);
		httpTools.post(url, params, new HttpCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onResult(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getString("code").equals("2000")) {
						JSONObject js = jsonObject.getJSONObject("resultJson");
						// A missing newVersion or url throws JSONException before the dialog is
						// built, so no partial dialog appears.
						versionInfo = js.getDouble("newVersion");
						final String apkUrl = js.getString("url");
						Dialog dialog = new AlertDialog.Builder(
								MainActivity.this)
								.setIcon(R.mipmap.login)
								.setTitle("更新提示")
								.setPositiveButton("后台更新",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// The download runs in DownloadService, which
												// receives the APK address under "url"; apkUrl is
												// final so the click listener can capture it.
												Intent intent = new Intent(
														MainActivity.this,
														DownloadService.class);
												intent.putExtra("url", apkUrl);
												startService(intent);
											}

										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.cancel();
											}
										}).create();
						dialog.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception ex) {
				Log.e("#################", ex + "");
			}

			@Override
			public void onCancelled() {

			}

			@Override
			public void onLoading(long count, long current) {

			}
		});

	}

	private String getDownloadApkName() {
		return "aitucao" + versionInfo + ".apk";
	}

	/**
	 * Loads the two colour lists on every click: daohang1 for inactive labels and title for the
	 * active one. Each branch selects a tab, highlights exactly one label and broadcasts the tab's
	 * action; any view other than the five frames changes nothing.
	 */
	@Override
	public void onClick(View v) {
		Resources resource = getBaseContext().getResources();
		ColorStateList colorn;
		ColorStateList colors;
		colorn = resource.getColorStateList(R.color.daohang1);
		colors = resource.getColorStateList(R.color.title);
		// Frame, tag and action: Jinri "1" "jinri", Beltetia "2" "beltetia", Home "3" "home",
		// Zhongxin "4" "zhongxin", Cao "5" "cao".
		if (v == frameJinri) {
			currentTab = "0";
			tabHost.setCurrentTabByTag("1");
			tvHome.setTextColor(colorn);
			tvBeltetia.setTextColor(colorn);
			tvJinri.setTextColor(colors);
			tvCao.setTextColor(colorn);
			tvZhongxin.setTextColor(colorn);
			Intent intent = new Intent();
			intent.setAction("jinri");
			sendBroadcast(intent);
		} else if (v == frameBeltetia) {
			tabHost.setCurrentTabByTag("2");
			tvHome.setTextColor(colorn);
			tvBeltetia.setTextColor(colors);
			tvJinri.setTextColor(colorn);
			tvCao.setTextColor(colorn);
			tvZhongxin.setTextColor(colorn);
			Intent intent = new Intent();
			intent.setAction("beltetia");
			sendBroadcast(intent);
		} else if (v == frameHome) {
			tabHost.setCurrentTabByTag("3");
			tvHome.setTextColor(colors);
			tvBeltetia.setTextColor(colorn);
			tvJinri.setTextColor(colorn);
			tvCao.setTextColor(colorn);
			tvZhongxin.setTextColor(colorn);
			Intent intent = new Intent();
			intent.setAction("home");
			sendBroadcast(intent);
		} else if (v == frameZhongxin) {
			tabHost.setCurrentTabByTag("4");
			tvHome.setTextColor(colorn);
			tvBeltetia.setTextColor(colorn);
			tvJinri.setTextColor(colorn);
			tvCao.setTextColor(colorn);
			tvZhongxin.setTextColor(colors);
			Intent intent = new Intent();
			intent.setAction("zhongxin");
			sendBroadcast(intent);
		} else if (v == frameCao) {
			tabHost.setCurrentTabByTag("5");
			tvHome.setTextColor(colorn);
			tvBeltetia.setTextColor(colorn);
			tvJinri.setTextColor(colorn);
			tvCao.setTextColor(colors);
			tvZhongxin.setTextColor(colorn);
			Intent intent = new Intent();
			intent.setAction("cao");
			sendBroadcast(intent);
		}
	}

	/**
	 * Counts back presses within the current window; a timer thread resets it to 0.
	 */
	private long keyBackClickCount;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only the key-down event counts, so each press advances the counter once.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN)
		{
			// The post-increment reads the old count. The first press sees 0, shows the toast and
			// starts a 3000 ms reset. A second press within that time sees 1 and finishes. Later
			// presses before the reset see 2 or more and do nothing.
			switch ((int) keyBackClickCount++)
			{
				case 0:
					Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
					final Timer timer = new Timer();
					timer.schedule(new TimerTask()
					{
						public void run()
						{
							keyBackClickCount = 0;
							timer.cancel();
						}
					}, 3000);
					break;
				case 1:
					finish();
					break;
				default:
					break;
			}
			// Returning true consumes every back key-down, so the default back handling never
			// closes the activity here.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
