/*
 * Shows a followed user's profile with two switchable lists, fetched page by page from a
 * friend-info endpoint, and lets the viewer message or unfollow that user. onCreate reads the
 * stored credentials and the intent extras, fills the header, registers listeners and makes the
 * first request. http posts the shared paging state (pageNow, pageSize, type, xListStatus) and its
 * callback parses the rows for the current type. It then either builds a new adapter, replaces its
 * rows or appends to them, depending on xListStatus. Pull-to-refresh, load-more and the two tab
 * clicks each change that state before calling http again, and onLoad closes the list's refresh
 * and load-more indicators.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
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

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.CaoYouDetailAdapter;
import com.beltetia.kuaidian.aitucao.bean.CaoYou;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header views and as the XListView listener for
 * pull-to-refresh and load-more.
 */
public class CaoYouXiangActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{

	@Bind(R.id.iv_tou)
	CircleImageView ivTou;
	@Bind(R.id.tv_user) TextView tvUser;
	@Bind(R.id.rl_suibian) RelativeLayout rlSuibian;
	@Bind(R.id.rl_return) RelativeLayout rlReturn;
	@Bind(R.id.rl_tou) RelativeLayout rlTou;
	@Bind(R.id.tv_guanzhu) TextView tvGuanzhu;
	@Bind(R.id.tv_left) TextView tvLeft;
	@Bind(R.id.rl_guanzhu) RelativeLayout rlGuanzhu;
	@Bind(R.id.tv_beltetia) TextView tvBeltetia;
	@Bind(R.id.tv_right) TextView tvRight;
	@Bind(R.id.rl_beltetia) RelativeLayout rlBeltetia;
	@Bind(R.id.mylistview)
	XListView mListView;
	
	@Bind(R.id.iv_sex) ImageView ivSex;
@Bind(R.id.rl_zhong)
RelativeLayout rlZhong;
	@Bind(R.id.rl_login)
	RelativeLayout rlLogin;
	SharedPreferences info;
/**
 * userId and verifyCode come from the "aitucao" preferences; the other values are intent extras
 * and all are sent or displayed as the strings received.
 */
String userId,verifyCode,attentionUserId,attentionAmount,tcAmount,sex,nick,url;
	/**
	 * Replaced with a fresh list on every response, so it holds only the rows of the latest page.
	 */
	private List<CaoYou> caoyouList;
private CaoYouDetailAdapter adapter;
	
	@Bind(R.id.iv_left) ImageView ivLeft;
@Bind(R.id.rl_tou1) RelativeLayout rlTou1;
@Bind(R.id.tv_guanzhu1) TextView tvGuanzhu1;
@Bind(R.id.tv_guanzhu2) TextView  tvGuanzhu2;
@Bind(R.id.tv_guanzhu3) TextView tvGuanzhu3;
@Bind(R.id.tv_beltetia1) TextView tvBeltetia1;
@Bind(R.id.tv_beltetia2) TextView tvBeltetia2;
@Bind(R.id.tv_beltetia3) TextView tvBeltetia3;
@Bind(R.id.ll_zhong) LinearLayout llZhong;


	private LayoutInflater mInflater;
	/**
	 * Selects both the server query and the parser branch: "1" reads user rows, any other value
	 * reads post rows; it starts as "2".
	 */
	String type="2";
	private int pageNow=1;
	/**
	 * Starts at 20, but both tab handlers set it to 10, and it stays 10 for every later request.
	 */
	private int pageSize=20;
	/**
	 * Running offset of the rows already requested, compared against total to stop load-more.
	 */
	private int page=0;
	private int xListStatus=0;//刷新状态   全部刷新0  刷新1 加载更多2
	/**
	 * Record count reported by the server; it keeps its previous value when a response omits
	 * "records".
	 */
	private int total;
	
	/**
	 * The order matters: views are bound before initView fills them, and the extras are read
	 * before initView and http use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_caoyouxiang);
		ButterKnife.bind(this);
		
		info=getSharedPreferences("aitucao",MODE_PRIVATE);
		userId=info.getString("userId", "");
		verifyCode=info.getString("verifyCode", "");
		
		attentionUserId=getIntent().getStringExtra("attentionUserId");
		attentionAmount=getIntent().getStringExtra("attentionAmount");
		tcAmount=getIntent().getStringExtra("tcAmount");
		sex=getIntent().getStringExtra("sex");
		nick=getIntent().getStringExtra("nick");
		url=getIntent().getStringExtra("url");
		// initView calls equals on sex, so the "sex" extra must be present or the activity crashes
		// here.
		initView();
		setListener();
		http();
	}



	/**
	 * 查询信息
	 */
	private void http() {
		//初始化请求类
		HttpTools.init(this);
		HttpTools httpTools = new HttpTools(this);
		// The same endpoint serves both tabs, and the type parameter picks which list the server
		// returns.
		String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/friend/queryFriendInfo.do";
		HashMap<String,String> map=new HashMap<String, String>();
		map.put("userId",userId);
		map.put("verifyCode",verifyCode);
		map.put("pageNow", ""+pageNow);
		map.put("pageSize",""+pageSize);
		map.put("type",type);
		map.put("attentionUserId",attentionUserId);
		// Only onResult is handled; errors and cancellations leave the list and its indicators as
		// they were.
		httpTools.post(url,map,new HttpCallback() {
			@Override
			public void onStart() {
				
			}
			@Override
			public void onFinish() {
				
			}
			@Override
			public void onLoading(long bytesLoaded, long totalBytes) {
				
			}
			@Override
			public void onError(Exception e) {
				
			}
			@Override
			public void onCancelled() {
				
			}
			@Override
			public void onResult(String response) {
				caoyouList = new ArrayList<>();
				try {
					JSONObject jsonObject = new JSONObject(response);
					String resultCode = jsonObject.getString("code");
					total=jsonObject.optInt("records", total);
					Log.e("##########", ""+jsonObject);
					// Only code "2000" counts as success; any other code shows the server's
					// message and closes the indicators.
					if (resultCode.equals("2000")) {
						// 成功
						JSONArray dataArray = jsonObject.getJSONArray("resultArr");
						// An empty page hides the list on a full load or refresh, but during
						// load-more the rows already shown are kept.
						if (dataArray.length()==0) {
							if (xListStatus!=2) {
								mListView.setVisibility(View.GONE);
							}
							onLoad();
						}else {
							// A row missing any field that getString or getInt reads throws
							// JSONException, which abandons the whole page and shows the
							// data-error toast.
							for (int i=0;i<dataArray.length();i++){
								JSONObject js= (JSONObject) dataArray.get(i);
								CaoYou entity=new CaoYou();
								if (type.equals("1")) {
									entity.setNickName(js.getString("nick_name"));
									entity.setSex(js.getString("sex"));
									entity.setAttentionAmount(js.getString("attention_amount"));
									entity.setTcAmount(js.getString("tc_amount"));
									entity.setUrl(js.getString("headPath"));
									entity.setAttentionUserId(js.getString("attention_user_id"));
									caoyouList.add(entity);
								}else{
									// Image fields are relative names, so the server root plus
									// "image/" is added in front, giving for example HTTP_HEAD +
									// "image/a.jpg".
									entity.setHeadPath(ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("headPath"));
									entity.setNickName(js.getString("nickName"));
									entity.setGrade(js.getString("grade"));
									entity.setContent(js.getString("content"));
									String title= js.getString("title");
									entity.setTitle(title);
									entity.setKeyword(js.getString("keyword"));
									entity.setSeeTimes(js.getInt("seeTimes"));
									entity.setCommentTimes(js.getInt("commentTimes"));
									entity.setClassType(js.getString("classType"));
									entity.setAuthorId(js.getString("authorId"));

									String pc1=ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("pc1");
									entity.setPc1(pc1);
									// reportTime is read as epoch milliseconds and shown in local
									// time, for example 0 becomes 1970-01-01 08:00:00 on a UTC+8
									// device.
									Date date=new Date(js.getLong("reportTime"));
									SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									String reportTime = sdf .format(date);
									entity.setReportTime(reportTime);
									entity.setRtId(js.getString("rtId"));
									entity.setGrade(js.getString("grade"));

									caoyouList.add(entity);
								}

							}
							// A full load (status 0), or any response arriving before an adapter
							// exists, builds a new adapter from this page alone.
							if((xListStatus==0||adapter==null)&&caoyouList!=null&&caoyouList.size()>0){
								adapter = new CaoYouDetailAdapter(CaoYouXiangActivity.this, caoyouList,type,userId);
								mListView.setAdapter(adapter);
							}else if (xListStatus==1){
								adapter.datas.clear();
								adapter.datas.addAll(caoyouList);
								mListView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								onLoad();
							}else if (xListStatus==2) {
								adapter.datas.addAll(caoyouList);
								adapter.notifyDataSetChanged();
								onLoad();
							}
							mListView.setVisibility(View.VISIBLE);
						}


					}else {
						Toast.makeText(CaoYouXiangActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
						onLoad();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(CaoYouXiangActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
					onLoad();
				}
			}
			
		});
		
	}

	/**
	 * Only these five views react to clicks; the other bound views are display only.
	 */
	private void setListener() {
		rlReturn.setOnClickListener(this);
		rlSuibian.setOnClickListener(this);
		rlGuanzhu.setOnClickListener(this);
		rlBeltetia.setOnClickListener(this);
	rlLogin.setOnClickListener(this);
	}



	private void initView() {
		setToolbar(0xFFFF9174);
		// rlTou is shown and colored only on API 19 and above.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
		rlTou.setVisibility(View.VISIBLE);
			rlTou.setBackgroundResource(R.color.caoyouxiang);
		}
		tvGuanzhu.setText(attentionAmount);
		tvBeltetia.setText(tcAmount);
		// A sex of "0" selects the boy icon; every other value selects the girl icon.
		if (sex.equals("0")) {
			ivSex.setBackgroundResource(R.mipmap.boy_white);
		}else {
			ivSex.setBackgroundResource(R.mipmap.girl_white);
		}
Picasso.with(this).load(url).into(ivTou);
	tvUser.setText(nick);
		//获取布局填充器
		if (mInflater == null) {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}


		//上拉加载更多与下拉刷新的监听
		mListView.setXListViewListener(this);
		//上拉加载更多功能开启
		mListView.setPullLoadEnable(true);
		//下拉刷新功能开启
		mListView.setPullRefreshEnable(true);

	}
	/**
	 * The two tab cases reset paging to the first page with 10 rows and status 0. They also hide
	 * the list until the new response shows it again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_login:
			Intent intent=new Intent(this, SendPrivateMessageActivity.class);
			intent.putExtra("id", attentionUserId);
			startActivity(intent);
			break;
		case R.id.rl_suibian:
			// Unfollowing needs confirmation; only the positive button sends the request.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("确认取消关注吗?");
			builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				httpCancle();
				}
			});// 设置PositiveButton显示的文本及点击事件
			builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});
			builder.create().show();
			break;
			case R.id.rl_return:
				finish();
				break;
		case R.id.rl_guanzhu:
		pageNow=1;
		pageSize=10;
		page=0;
		xListStatus=0;
		type="1";
			tvLeft.setVisibility(View.VISIBLE);
		tvRight.setVisibility(View.GONE);
		mListView.setVisibility(View.GONE);
		http();
			break;
			case R.id.rl_beltetia:
				pageNow=1;
				pageSize=10;
				page=0;
				xListStatus=0;
				type="2";
				tvLeft.setVisibility(View.GONE);
				tvRight.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
				http();
				break;
		default:
			break;
		}
	}
			/**
			 * 取消关注
			 */
	private void httpCancle() {
		//初始化请求类
		HttpTools.init(this);
		HttpTools httpTools = new HttpTools(this);
		String url= ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/friend/cancelAttentionFriend.do";
		HashMap<String,String> map=new HashMap<String, String>();
		map.put("userId",userId);
		map.put("verifyCode",verifyCode);
		map.put("attentionUserId",attentionUserId);
		httpTools.post(url,map,new HttpCallback() {
			@Override
			public void onStart() {

			}
			@Override
			public void onFinish() {

			}
			@Override
			public void onLoading(long bytesLoaded, long totalBytes) {

			}
			@Override
			public void onError(Exception e) {

			}
			@Override
			public void onCancelled() {

			}
			@Override
			public void onResult(String response) {
				try {
					JSONObject jsonObject= new JSONObject(response);
					String resultCode = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					// On success the "cancle" broadcast tells any registered receiver about the
					// unfollow before this screen closes.
					if (resultCode.equals("2000")) {
						Intent intent=new Intent();
						intent.setAction("cancle");
						sendBroadcast(intent);
						finish();
					}else {
						Toast.makeText(CaoYouXiangActivity.this, message, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Resets paging to the first page and switches to replace mode, so the response swaps the
	 * adapter's rows instead of appending them.
	 */
	@Override
	public void onRefresh() {
		xListStatus=1;
		pageNow=1;
		page=0;
		http();
		onLoad();
	}

	/**
	 * Stops both indicators whichever one is running, then stamps the current time as the last
	 * refresh time.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
		java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		mListView.setRefreshTime(str);
	}

	/**
	 * Advances the page and offset before checking them. With pageSize 10 and total 25, the first
	 * two calls reach offsets 10 and 20 and make requests, and the third reaches 30 and only shows
	 * the last-page toast.
	 */
	@Override
	public void onLoadMore() {
		pageNow++;
		xListStatus=2;
		page+=pageSize;
		if(page>=total){
			Toast.makeText(CaoYouXiangActivity.this,"已经是最后一页",Toast.LENGTH_SHORT).show();
			onLoad();
		}else{
			http();
		}
	}
}
