/*
 * Submits a shipping order for the exchange orders whose ids arrive in the intent, lets the user
 * pick an address, a payment method and an optional postage pass, then pays the postage. onCreate
 * reads the credentials from the "aitucao" preferences, builds the list's address header and
 * payment footer in initView, then fires four independent requests whose callbacks fill the
 * header, the pass label, the order list with its postage sum, and the pass discount. The text of
 * tvNumber is the shared amount: http sets it from postage, the pass checkbox subtracts discount
 * from it, and httpFuKuan sends it as the postage actually charged. Once the order is created,
 * Alipay runs on a worker thread and reports back through mHandler, while WeChat is handed a
 * request through msgApi.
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
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.OrderAdapter;
import com.beltetia.kuaidian.aitucao.bean.DuiHuan;
import com.beltetia.kuaidian.aitucao.bean.PayResult;
import com.beltetia.kuaidian.aitucao.utils.DESUtil;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请发货界面（提交订单）
 */
public class FaHuoActivity extends BaseActivity implements View.OnClickListener {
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
	@Bind(R.id.mylistview)
	XListView mListView;
	@Bind(R.id.loadingIv)
	ImageView loadingIv;
	@Bind(R.id.rl)
	RelativeLayout rl;
	@Bind(R.id.tv_number)
	TextView tvNumber;
	@Bind(R.id.rl_fukuan)
	RelativeLayout rlFukuan;

	/**
	 * Holds only the fetched orders whose ids appear in strses; it is rebuilt on every http
	 * response and backs the adapter.
	 */
	private List<DuiHuan> duihuanList;
	private OrderAdapter adapter;
	private LayoutInflater mInflater;
	ImageView iv_check;
	ImageView zhifubao;
	ImageView wechat;
	/**
	 * Running sum of the postage of the matched orders, added to inside the http callback; the
	 * checkbox reads it to restore the undiscounted amount.
	 */
	double postage = 0;
	/**
	 * Discount of the postage pass, filled asynchronously by httpPostage; it keeps its default 0.0
	 * until that answer arrives.
	 */
	double discount;
	/**
	 * Holds 0 or 1, flipped by the footer checkbox, and is sent as useNoPostage when the order is
	 * submitted.
	 */
	private int useNoPostage = 0; //是否使用免邮券
	private int payType = 1; //支付方式，1支付宝支付，2微信支付

	/**
	 * Mirrors payType: 1 pairs with payType 1 (Alipay), 0 with payType 2 (WeChat). The two click
	 * handlers use it to ignore a tap on the method that is already selected.
	 */
	private int zhifubaoSelected = 1;  //支付宝是否被选中
	/**
	 * WeChat API handle; it is registered in initView and again just before sendReq in httpFuKuan.
	 */
	private IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

	SharedPreferences info;
	String userId, verifyCode;
	/**
	 * Order ids from the "strs" intent extra. http uses them to filter the server list, and
	 * httpFuKuan joins them with commas.
	 */
	String[] strses;
	/**
	 * name, phone and address come only from the launching intent and are forwarded to the address
	 * picker; onActivityResult reads into locals, so only addressId changes afterwards, via the
	 * picker or httpAddress.
	 */
	String name, phone, address, addressId;

	//收货地址相关
	TextView tv1,//收货人
			tv2,//电话
			tv3,//地址
			tv4;//未设置地址时的提示
	/**
	 * Footer label that httpYoufei sets from the user's pass count.
	 */
	TextView tv_mianyou;
	//支付
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * initView must run before the requests, because their callbacks write to tv1 to tv4, iv_check
	 * and tv_mianyou, which exist only once initView has inflated the header and footer.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fahuo);
		ButterKnife.bind(this);

		info = getSharedPreferences("aitucao", MODE_PRIVATE);
		userId = info.getString("userId", "");
		verifyCode = info.getString("verifyCode", "");

		// Both credentials default to empty strings when absent, and are sent as they are to every
		// request except the order submission.
		strses = this.getIntent().getStringArrayExtra("strs");
		name = this.getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		address = getIntent().getStringExtra("address");
		addressId = getIntent().getStringExtra("addressId");
		//注册控件
		initView();
		//监听事件
		setListener();
		//联网获得寄件列表
		http();
		//联网获得默认地址
		httpAddress();
		//获取免邮券数量
		httpYoufei();
	}

	//获取免邮券数量
	private void httpYoufei() {
		HttpTools.init(this);
		HttpTools tools = new HttpTools(this);
		String httpUrl = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/queryUserknapsack.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("verifyCode", verifyCode);
		tools.post(httpUrl, params, new HttpCallback() {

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
					String msg = jsonObject.getString("message");
					String code = jsonObject.getString("code");
					Log.e("!@@@@@@@@@@@@@@", "" + jsonObject);
					if (code.equals("2000")) {
						JSONObject result = jsonObject.getJSONObject("resultJson");
						// A count of 0 hides the pass checkbox image and shows the no-pass text;
						// any other count shows the image and the pass label.
						int count = result.getInt("noPostage");
						if (count == 0) {
							iv_check.setVisibility(View.GONE);
							tv_mianyou.setText("无免邮通行证");
						} else {
							iv_check.setVisibility(View.VISIBLE);
							tv_mianyou.setText("免邮通行证");
						}
					} else {
						Toast.makeText(FaHuoActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {
				Toast.makeText(FaHuoActivity.this, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled() {

			}


			@Override
			public void onLoading(long total, long current) {

			}
		});
	}


	//联网获得默认收货地址
	private void httpAddress() {
		String httpUrl = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/userAddress.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("verifyCode", verifyCode);
		params.put("type", "4");//申请发货
		HttpTools.init(this);
		HttpTools tools = new HttpTools(this);
		tools.post(httpUrl, params, new HttpCallback() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onResult(String response) {
				try {
					JSONArray jsonArray;
					JSONObject jsonObject = new JSONObject(response);
					String code = jsonObject.getString("code");
					if (code.equals("2000")) {
						jsonArray = jsonObject.getJSONArray("resultArr");
						// An empty array means no address is saved: only the tv4 prompt is shown,
						// and the name field stays as it was.
						if (jsonArray.length() == 0) {
							//收货地址信息
							tv4.setVisibility(View.VISIBLE);
							tv2.setVisibility(View.GONE);
							tv3.setVisibility(View.GONE);
							tv1.setVisibility(View.GONE);

						} else {
							// Only the first returned address is used, and its addressId replaces
							// the one from the intent.
							JSONObject js = (JSONObject) jsonArray.get(0);
							tv1.setText(js.getString("name"));
							tv2.setText(js.getString("telePhone"));
							tv3.setText(js.getString("address"));
							addressId = js.getString("addressId");
							tv4.setVisibility(View.GONE);
							tv2.setVisibility(View.VISIBLE);
							tv3.setVisibility(View.VISIBLE);
							tv1.setVisibility(View.VISIBLE);
						}
					} else {
						// A code other than 2000 is treated like a network failure: the prompt
						// becomes visible and reads "网络错误".
						tv4.setVisibility(View.VISIBLE);
						tv2.setVisibility(View.GONE);
						tv3.setVisibility(View.GONE);
						tv1.setVisibility(View.GONE);
						tv4.setText("网络错误");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {
				tv4.setVisibility(View.VISIBLE);
				tv2.setVisibility(View.GONE);
				tv3.setVisibility(View.GONE);
				tv1.setVisibility(View.GONE);
				tv4.setText("网络错误");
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
	 * Loads the user's exchange orders, keeps the ones selected in strses, lists them and shows
	 * the postage total, with the loading overlay up while the request runs.
	 */
	private void http() {
		rl.setVisibility(View.VISIBLE);
		//启动动画
		final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
		animation.start();

		String httpUrl = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/queryMyExchange.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("verifyCode", verifyCode);
		HttpTools.init(this);
		HttpTools tools = new HttpTools(this);
		tools.post(httpUrl, params, new HttpCallback() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onResult(String response) {
				// The list is replaced, not cleared, so each response builds a fresh list.
				duihuanList = new ArrayList<>();
				try {
					JSONArray jsonArray;
					JSONObject jsonObject = new JSONObject(response);
					String msg = jsonObject.getString("message");
					String code = jsonObject.getString("code");
					Log.e("!!!!!!!!!!!!", "" + jsonObject);
					if (code.equals("2000")) {
						jsonArray = jsonObject.getJSONArray("resultArr");
						// With no orders on the server, the overlay and the list are hidden and
						// the method returns early, leaving tvNumber untouched.
						if (jsonArray.length() == 0) {
							rl.setVisibility(View.GONE);
							animation.stop();
							mListView.setVisibility(View.GONE);
							return;
						} else {
							// The outer loop runs over strses, so the list follows the order of
							// the ids passed in. A server order is added and its postage counted
							// once for each time its id appears in strses, and ids with no
							// matching server entry are skipped.
							for (String str : strses) {
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject js = (JSONObject) jsonArray.get(i);
									if (str.equals(js.getString("orderId"))) {
										DuiHuan duiHuan = new DuiHuan();
										duiHuan.setUrl(js.getString("goodsPath"));
										duiHuan.setTitle(js.getString("goodsName"));
										duiHuan.setId(js.getString("orderId"));
										duiHuan.setPostage(js.getString("postage"));
										duiHuan.setJifen(js.getString("realIntegralAmount"));
										duiHuan.setShenwu(js.getInt("useLight"));
										duiHuan.setType(js.getInt("integralType"));
										// Postage strings are parsed to double and added up; for
										// example "3.50" and "4.00" give 7.5.
										double number = Double.parseDouble(js.getString("postage"));
										postage = postage + number;
										duihuanList.add(duiHuan);
									}
								}
							}
							Log.e("!!!!!!!!!!!", postage + "");
							//邮费的显示，不足10元按10元计
							DecimalFormat df = new DecimalFormat("######0.00");
							Log.e("!!!!!!!!!!!!!!!!!!", df.format(postage) + "");
							// Totals up to 10 are shown as the 10.00 minimum, so 7.5 shows
							// "10.00". A total of 12.5 shows "12.50", because the pattern forces
							// two decimals.
							if (postage <= 10) {
								tvNumber.setText(df.format(10) + "");
							} else {
								tvNumber.setText(df.format(postage) + "");
							}

							adapter = new OrderAdapter(FaHuoActivity.this, duihuanList);
							mListView.setAdapter(adapter);
						}
					} else {
						Toast.makeText(FaHuoActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
					// Reached for both the 2000 branch and the error-message branch; the
					// empty-list case has already hidden the overlay before returning.
					rl.setVisibility(View.GONE);
					animation.stop();
				} catch (JSONException e) {
					e.printStackTrace();
					rl.setVisibility(View.GONE);
					animation.stop();
				}
			}

			@Override
			public void onError(Exception e) {
				rl.setVisibility(View.GONE);
				animation.stop();
				Toast.makeText(FaHuoActivity.this, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled() {

			}

			@Override
			public void onLoading(long total, long current) {

			}
		});
	}

	//	免邮券折扣
	private void httpPostage() {
		// Sent with no parameters; the discount does not depend on the user.
		String httpUrl = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/selectProductSWDiscount.do";
		HashMap<String, String> params = new HashMap<>();
		HttpTools.init(this);
		HttpTools tools = new HttpTools(this);
		tools.post(httpUrl, params, new HttpCallback() {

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
					Log.e("!~!@@@@@@@@@@@@@", "" + jsonObject);
					if (code.equals("2000")) {
						JSONArray array = jsonObject.getJSONArray("resultArr");
						// The discount is read from the element at index 1 of resultArr, so a
						// shorter array throws JSONException and discount stays as it was.
						JSONObject object = array.getJSONObject(1);
						discount = object.getDouble("discount");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onCancelled() {

			}

			@Override
			public void onLoading(long total, long current) {

			}
		});
	}

	private void setListener() {
		rlLeftReturn.setOnClickListener(this);
		rlFukuan.setOnClickListener(this);
	}

	private void initView() {
		// On KitKat and later, the status-bar strip rlTou is shown and coloured to match the title
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTitleColorToolbar();
			rlTou.setVisibility(View.VISIBLE);
			rlTou.setBackgroundResource(R.color.title);
		}
		if (mInflater == null) {
			mInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		title.setText(R.string.shenqing);
		//设置字体颜色
		ColorStateList csl = (ColorStateList) getBaseContext().getResources().getColorStateList(R.color.white);
		if (csl != null) {
			title.setTextColor(csl);
		}
		//获取折扣券
		httpPostage();

		rlHead.setBackgroundResource(R.color.title);
		leftReturn.setVisibility(View.VISIBLE);
		leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
		//添加headerView
		View header = mInflater.inflate(R.layout.activity_shenqing_tou, null, false);
		// This local shadows the field rl, the loading overlay. Only this header view gets the
		// click listener, and onClick recognises it by the shared id R.id.rl to open the address
		// picker.
		RelativeLayout rl = (RelativeLayout) header.findViewById(R.id.rl);
		tv1 = ((TextView) header.findViewById(R.id.tv1));
		tv2 = ((TextView) header.findViewById(R.id.tv2));
		tv3 = ((TextView) header.findViewById(R.id.tv3));
		tv4 = ((TextView) header.findViewById(R.id.tv_shezhi));
		rl.setOnClickListener(this);

		//添加footerView
		View footerLayout = mInflater.inflate(R.layout.activity_shenqing_footer, null, false);
		LinearLayout ll_check = (LinearLayout) footerLayout.findViewById(R.id.ll_check);
		iv_check = ((ImageView) footerLayout.findViewById(R.id.iv_check));
		zhifubao = ((ImageView) footerLayout.findViewById(R.id.iv_zhifubao1));
		wechat = ((ImageView) footerLayout.findViewById(R.id.iv_wechat1));
		RelativeLayout rl_zhifubao = (RelativeLayout) footerLayout.findViewById(R.id.rl_zhifubao);
		RelativeLayout rl_wechat = (RelativeLayout) footerLayout.findViewById(R.id.rl_wechat);
		tv_mianyou = ((TextView) footerLayout.findViewById(R.id.tv_mianyou));
		// Initial state: pass not applied and Alipay selected, matching useNoPostage 0 and payType
		// 1.
		iv_check.setBackgroundResource(R.mipmap.check);
		zhifubao.setBackgroundResource(R.mipmap.selection1);
		wechat.setBackgroundResource(R.mipmap.selection);

		rl_zhifubao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when WeChat is currently selected; swaps the two images and switches
				// back to payType 1.
				if (zhifubaoSelected == 0) {
					zhifubao.setBackgroundResource(R.mipmap.selection1);
					wechat.setBackgroundResource(R.mipmap.selection);
					payType = 1;
					zhifubaoSelected = 1;
				}
			}
		});

		rl_wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when Alipay is currently selected; swaps the images and sets payType
				// 2.
				if (zhifubaoSelected == 1) {
					zhifubao.setBackgroundResource(R.mipmap.selection);
					wechat.setBackgroundResource(R.mipmap.selection1);
					payType = 2;
					zhifubaoSelected = 0;
				}
			}
		});

		ll_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DecimalFormat df = new DecimalFormat("######0.00"); // 保留两位小数点
				// Applying the pass subtracts discount from the amount on screen: "10.00" with a
				// discount of 5 becomes "5.00". The result is formatted with two decimals.
				if (useNoPostage == 0) {
					iv_check.setBackgroundResource(R.mipmap.check1);
					String yunfei = tvNumber.getText().toString();
					Double amount = Double.parseDouble(yunfei);
					tvNumber.setText(df.format(amount - discount) + "");
					useNoPostage = 1;
				} else {
					iv_check.setBackgroundResource(R.mipmap.check);
					// Removing the pass recomputes the amount from postage with the same 10
					// minimum instead of adding the discount back to the text.
					if (postage <= 10) {
						tvNumber.setText(df.format(10) + "");
					} else {
						tvNumber.setText(df.format(postage) + "");
					}
					useNoPostage = 0;
				}
			}
		});

		// The header and footer are added here, before http's callback calls setAdapter; before
		// KitKat, a ListView accepts header views only while no adapter is set.
		mListView.addHeaderView(header);

		mListView.addFooterView(footerLayout);
		// Both pull gestures are turned off, because the list is loaded once and not paged.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 matches startActivityForResult in onClick. A cancelled picker that
		// returns no data intent is ignored.
		if (requestCode == 2 && data != null) {
			Bundle bundle = data.getExtras();
			//将收货地址显示在订单提交界面
			String name = bundle.getString("name");
			String phone = bundle.getString("phone");
			String address = bundle.getString("address");
			addressId = bundle.getString("addressId");

			// An empty name shows the not-set prompt. Any other value is written to the three
			// fields, and a new addressId is stored either way.
			if (name != null && name.equals("")) {
				tv4.setVisibility(View.VISIBLE);
				tv2.setVisibility(View.GONE);
				tv3.setVisibility(View.GONE);
				tv1.setVisibility(View.GONE);
			} else {
				tv2.setVisibility(View.VISIBLE);
				tv3.setVisibility(View.VISIBLE);
				tv1.setVisibility(View.VISIBLE);
				tv1.setText(name);
				tv2.setText(phone);
				tv3.setText(address);
				tv4.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.rl_left_return:
				finish();
				break;
			case R.id.rl:
				//收货地址
				intent = new Intent(this, FengShouActivity.class);
				intent.putExtra("biaozhi", "1");
				intent.putExtra("name", name);
				intent.putExtra("phone", phone);
				intent.putExtra("address", address);
				intent.putExtra("addressId", addressId);
				startActivityForResult(intent, 2);
				break;


			case R.id.rl_fukuan:
				//支付
				if (tv1.getText().toString().equals("")) {
					Toast.makeText(this, "请设置收货地址", Toast.LENGTH_SHORT).show();
				} else {
					httpFuKuan();
				}
				break;
		}
	}

	/**
	 * Creates the order on the server with DES-encrypted parameters, then starts the chosen
	 * payment with the data the server returns.
	 */
	private void httpFuKuan() {
		rl.setVisibility(View.VISIBLE);
		//启动动画
		final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
		animation.start();
		String httpUrl = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/addUserOrder.do";
		HashMap<String, String> params = new HashMap<>();
		params.put("userId", DESUtil.encryptDES(userId));
		params.put("verifyCode", DESUtil.encryptDES(verifyCode));
		String orderId = "";
		// Joins the ids with commas and no trailing separator: {"a","b","c"} gives "a,b,c", and a
		// single id gives just that id.
		for (int i = 0; i < strses.length; i++) {
			if (i == strses.length - 1) {
				orderId = orderId + strses[i];
			} else {
				orderId = orderId + strses[i] + ",";
			}
		}
		Log.e("!!!!!!!!!!!!",orderId);
		params.put("orderId", DESUtil.encryptDES(orderId));
		params.put("useNoPostage", DESUtil.encryptDES(useNoPostage + ""));
		// The amount charged is whatever tvNumber shows, including the 10 minimum and any pass
		// discount.
		params.put("realPostage", DESUtil.encryptDES(tvNumber.getText().toString()));
		params.put("name", DESUtil.encryptDES(tv1.getText().toString()));
		params.put("address", DESUtil.encryptDES(tv3.getText().toString()));
		params.put("telePhone", DESUtil.encryptDES(tv2.getText().toString()));
		params.put("payType", DESUtil.encryptDES(payType + ""));
		HttpTools.init(this);
		HttpTools tools = new HttpTools(this);
		tools.post(httpUrl, params, new HttpCallback() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onResult(String response) {
				try {
					JSONObject json;
					JSONObject jsonObject = new JSONObject(response);
					String msg = jsonObject.getString("message");
					String code = jsonObject.getString("code");
					Log.e("@@@@@@@@@@@", "" + jsonObject);
					if (code.equals("2000")) {
						json = jsonObject.getJSONObject("resultJson");

						// payType 1 takes the Alipay order string from aliPayResult; any other
						// value parses weChatPayResult into a PayReq.
						if (payType == 1) {
							final String payInfo = json.getString("aliPayResult");
							// PayTask.pay blocks until the Alipay flow ends, so it runs on its own
							// thread, and its result string goes to mHandler on the main thread.
							Runnable payRunnable = new Runnable() {
								@Override
								public void run() {
									PayTask alipay = new PayTask(FaHuoActivity.this);
									String result = alipay.pay(payInfo, true);
									Message msg = new Message();
									msg.what = SDK_PAY_FLAG;
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							};
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						} else {
							// Each PayReq field is copied from the server's WeChat JSON under the
							// key names shown; a missing key throws JSONException before sendReq.
							PayReq req = new PayReq();
							String bWeChat = json.getString("weChatPayResult");
							JSONObject jb = new JSONObject(bWeChat);
							req.appId = jb.getString("appid");
							req.partnerId = jb.getString("partnerid");
							req.prepayId = jb.getString("prepayid");
							req.nonceStr = jb.getString("noncestr");
							req.timeStamp = jb.getString("timestamp");
							req.packageValue = jb.getString("package");
							req.sign = jb.getString("sign");
							Log.e("!!!!!!!!!!!!!!", req.appId + "");
							req.extData = "app data"; // optional

							Log.e("#@##############", jb.getString("sign"));
							// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
							msgApi.registerApp("YOUR_WECHAT_APP_ID");
							msgApi.sendReq(req);
							// The screen closes as soon as the request is handed to WeChat, so the
							// WeChat result is not handled here.
							finish();
						}
					} else {
						Toast.makeText(FaHuoActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
					// The overlay is hidden right after the payment starts, and also when the
					// server returns an error message.
					rl.setVisibility(View.GONE);
					animation.stop();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception e) {
				Log.e("!!!!!!!!!!!!!", e + "");
				rl.setVisibility(View.GONE);
				animation.stop();
			}

			@Override
			public void onCancelled() {

			}

			@Override
			public void onLoading(long total, long current) {

			}
		});

	}

	//支付宝支付
	Handler mHandler = new Handler() {
		// Handles the Alipay result posted by the payment thread. Status "9000" and any status
		// other than "8000" close this screen and open DingdanActivity, after a success or failure
		// toast. "8000" only shows a pending toast and leaves the screen open.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// PayResult parses the raw string that PayTask.pay returned, and the branches
					// below compare only its status.
					PayResult payResult = new PayResult((String) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(FaHuoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						finish();
						Intent intent = new Intent(FaHuoActivity.this, DingdanActivity.class);
						startActivity(intent);
					} else {
						// 判断resultStatus 为非"9000"则代表可能支付失败
						// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(FaHuoActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							Toast.makeText(FaHuoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
							finish();
							Intent intent = new Intent(FaHuoActivity.this, DingdanActivity.class);
							startActivity(intent);
						}
					}
					break;
				}
				default:
					break;
			}
		}
	};
}
