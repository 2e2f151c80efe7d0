/*
 * Shows the user's private letters as a paged list, loaded by POST requests that send the stored
 * userId and verifyCode. pageNow, page, total and xListStatus are shared by the pull-to-refresh
 * and load-more callbacks and by httpPrivate's result handler, and together they decide whether a
 * response starts, replaces or extends the adapter's list. Tapping a row's button stores that
 * letter's letterId and toUserId in fields and opens a reply popup; the popup's submit button
 * reads those fields through httpSubmit. Long-pressing a row confirms and then calls httpDelete.
 * Each request shows the rl overlay with an animated loadingIv and hides it again in its
 * callbacks.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.Private;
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
 * 私信
 */
public class PrivateMessageActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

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
	/**
	 * Created on the first non-empty load. Refresh and load-more then change its datas list in
	 * place instead of making a new adapter.
	 */
	private PrivateAdapter adapter;
	@Bind(R.id.loadingIv)
	ImageView loadingIv;
	@Bind(R.id.rl)
	RelativeLayout rl;
	/**
	 * Read once in onCreate from the "aitucao" preferences; each is the empty string if it is
	 * absent. Both are sent with every request.
	 */
	String verifyCode, userId;
	SharedPreferences info;
	private ProgressDialog pDialog;
	/**
	 * Set from the "records" field of each list response. onLoadMore compares page against it to
	 * decide whether another page exists.
	 */
	private int total;// 总条数
	/**
	 * A 1-based page number sent with each request. onRefresh and a successful reply reset it to
	 * 1, onLoadMore adds 1, and a failed load-more takes it back by 1.
	 */
	private int pageNow = 1;// 当前页
	private int pageSize = 10;
	private List<Private> pList;
	/**
	 * The offset of the last page requested: 0 at first, then up by pageSize on each load-more.
	 * For example, with total 25, load-more moves page to 10 and 20 and fetches each time; the
	 * next step gives 30, which is at least 25, so no request is sent.
	 */
	private int page = 0;
	private int xListStatus = 0;// 默认 0 加载，1刷新，2加载更多
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	/**
	 * Zero offset used both to place the popup and as the base of the character count. num1 is the
	 * 100-character limit on a reply.
	 */
	final int num = 0;
	final int num1 = 100;
	private PopupWindow mPopupWindow;
	private TextView confirmButton;
	private EditText popedit;
	/**
	 * Written when a row's reply button is tapped and read by httpSubmit. Both stay "0" until the
	 * first tap.
	 */
	String letterId = "0", toUserId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fengshou);
		// Must follow setContentView so the ids resolve in the inflated layout.
		ButterKnife.bind(this);
		info = getSharedPreferences("aitucao", MODE_PRIVATE);
		verifyCode = info.getString("verifyCode", "");
		// Read before httpPrivate runs, because the first request needs both values.
		userId = info.getString("userId", "");
		initView();
		setListener();
		httpPrivate();
	}

	/**
	 * Posts pageNow, pageSize, userId and verifyCode and shows the loading overlay. The callback
	 * builds pList from the response, then merges it into the adapter according to xListStatus.
	 */
	private void httpPrivate() {
		HttpTools.init(this);
		HttpTools hTools = new HttpTools(this);
		String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/letter/selectPrivateLetter.do";
		rl.setVisibility(View.VISIBLE);
		// loadingIv's background must be an AnimationDrawable, or this cast throws. The same
		// object is stopped later in the callbacks.
		final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
		animation.start();
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("pageNow", pageNow + "");
		map.put("pageSize", pageSize + "");
		map.put("userId", userId);
		map.put("verifyCode",verifyCode);
		hTools.post(url, map,new HttpCallback() {
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onResult(String result) {
				// A new list for each response, so pList holds only the page just received.
				pList = new ArrayList<Private>();
				try {
					JSONObject jsonObject = new JSONObject(result);
					Log.e("1111111111111111111", "" + jsonObject);
					String resultCode = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					// Read before the code is checked, so a response without "records" goes
					// straight to the catch block.
					total = jsonObject.getInt("records");
					Log.e("1111111111111111111", "" + resultCode);
					if (resultCode.equals("2000")) {
						JSONArray dataArray = jsonObject.getJSONArray("resultArr");
						String size = dataArray.length() + "";
						// An empty page sets a new adapter over the empty list and returns before
						// the xListStatus branches and onLoad run.
						if (size.equals("0")) {
							adapter = new PrivateAdapter(PrivateMessageActivity.this, pList);
							mListView.setAdapter(adapter);
							mListView.setVisibility(View.VISIBLE);
							animation.stop();
							rl.setVisibility(View.GONE);
							return;
						} else {
							for (int j = 0; j < dataArray.length(); j++) {
								JSONObject js = (JSONObject) dataArray.get(j);
								Private entity = new Private();
								entity.setName(js.getString("nick_name"));
								entity.setSex(js.getString("sex"));
								entity.setContent(js.getString("letter"));
								entity.setUrl(js.getString("headPath"));
								entity.setIsBack(js.getInt("is_back"));
								entity.setLetterId(js.getString("letterId"));
								entity.setToUserId(js.getString("user_id"));

								// letter_time is taken as epoch milliseconds and formatted in the
								// device's default time zone.
								Date date = new Date(js.getLong("letter_time"));
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String time = sdf.format(date);
								entity.setTime(time);

								pList.add(entity);

							}
							mListView.setVisibility(View.VISIBLE);

							// Status 0, or no adapter yet, creates the adapter. Status 1 swaps the
							// contents of the existing list. Status 2 appends to it, so 10 shown
							// items plus a page of 10 gives 20.
							if ((xListStatus == 0 || adapter == null) && pList != null && pList.size() > 0) {
								adapter = new PrivateAdapter(PrivateMessageActivity.this, pList);
								mListView.setAdapter(adapter);

							} else if (xListStatus == 1) {
								// Clearing and refilling keeps the same list object that the
								// adapter reads from.
								adapter.datas.clear();
								adapter.datas.addAll(pList);
								mListView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								onLoad();
							} else if (xListStatus == 2) {
								adapter.datas.addAll(pList);
								adapter.notifyDataSetChanged();
								onLoad();
							}

						}

					} else {
						// Any code other than "2000" shows the server's message. All three
						// branches do the same thing.
						if (xListStatus == 0) {
							Toast.makeText(PrivateMessageActivity.this, message, Toast.LENGTH_SHORT).show();
						} else if (xListStatus == 1) {
							Toast.makeText(PrivateMessageActivity.this, message, Toast.LENGTH_SHORT).show();
						} else if (xListStatus == 2) {
							Toast.makeText(PrivateMessageActivity.this, message, Toast.LENGTH_SHORT).show();
						}

					}
					// Reached after a non-empty page or a non-"2000" code; the empty-page path hid
					// the overlay itself.
					animation.stop();
					rl.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onLoading(long total, long current) {
				
			}
			
			@Override
			public void onFinish() {
				
			}
			
			@Override
			public void onError(Exception e) {
				Log.e("$$$$$$$$$$$$", "" + e);
				animation.stop();
				rl.setVisibility(View.GONE);
				// Undoes onLoadMore's step so the same page is asked for next time. For example,
				// pageNow goes from 3 to 2 and page from 20 to 10.
				if (xListStatus == 2) {
					pageNow = pageNow - 1;
					page = page - pageSize;
				}
				onLoad();
			}
			
			@Override
			public void onCancelled() {
				
			}
		});
	}

	/**
	 * Ends the list's refresh and load-more states and stamps the header with the current time in
	 * the pattern yyyy年MM月dd日 HH:mm:ss.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
		// java.sql.Date extends java.util.Date, so the formatter still prints the full date and
		// time.
		java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		mListView.setRefreshTime(str);
	}

	private void setListener() {
		rlLeftReturn.setOnClickListener(this);
	}

	private void initView() {
		setTitleColorToolbar();
		// The rlTou strip is shown only on KitKat and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			rlTou.setVisibility(View.VISIBLE);
			rlTou.setBackgroundResource(R.color.title);
		}
		ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
		if (csl != null) {
			title.setTextColor(csl);
		}
		rlHead.setBackgroundResource(R.color.title);
		title.setText("私信");
		leftReturn.setVisibility(View.VISIBLE);
		leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		// Pulling the header calls onRefresh; pulling the footer calls onLoadMore.
		mListView.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_left_return:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Status 1 makes the result handler replace the list. onLoad runs right away, so the
		// header spinner stops before the response arrives.
		xListStatus = 1;
		pageNow = 1;
		page = 0;
		httpPrivate();
		onLoad();
	}

	@Override
	public void onLoadMore() {
		// pageNow and page are both raised before the check, so they have already moved even when
		// no request is sent.
		pageNow = pageNow + 1;
		xListStatus = 2;
		page = page + pageSize;
		if (page >= total) {
			Toast.makeText(PrivateMessageActivity.this, "已经是最后一页", Toast.LENGTH_SHORT).show();
			onLoad();
		} else {
			httpPrivate();
		}

	}

	/**
	 * datas is public because the activity's request callbacks change it directly and then call
	 * notifyDataSetChanged.
	 */
	public class PrivateAdapter extends BaseAdapter {

		private Context context;
		public List<Private> datas;

		public PrivateAdapter(Context context, List<Private> datas) {

			this.context = context;
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Inflates and looks up the row views only for a new row. A recycled row gets its
			// holder back from the view tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_private, parent, false);
				holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
				holder.rlDui = (RelativeLayout) convertView.findViewById(R.id.rl_duihuan);
				holder.url = (ImageView) convertView.findViewById(R.id.iv_tou);
				holder.sex = (ImageView) convertView.findViewById(R.id.iv_sex);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.sixin = (TextView) convertView.findViewById(R.id.tv_sixin);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The avatar URL is HTTP_HEAD plus "image/" plus headPath. Picasso scales the image to
			// 100x100 and center-crops it.
			String urll = ConstantValues.HTTP.HTTP_HEAD + "image/" + datas.get(position).getUrl();
			Picasso.with(context).load(urll).resize(100, 100).centerCrop().into(holder.url);
			String sex = datas.get(position).getSex();
			// A sex value of "0" shows the boy icon; any other value shows the girl icon.
			if (sex.equals("0")) {
				holder.sex.setImageResource(R.mipmap.boy);
			} else {
				holder.sex.setImageResource(R.mipmap.girl);
			}
			holder.time.setText(datas.get(position).getTime());
			holder.name.setText(datas.get(position).getName());
			String content = datas.get(position).getContent();
			holder.content.setText(content);
			// isBack is captured when the row is bound. 0 gives the red "私信" button that opens the
			// reply popup; any other value gives the gray "已私信" label, and a tap only shows a
			// toast.
			final int isBack = datas.get(position).getIsBack();
			if (isBack == 0) {
				holder.rlDui.setBackgroundResource(R.drawable.rect_red);
				holder.sixin.setText("私信");
				holder.sixin.setTextColor(Color.parseColor("#ff4513"));
			} else {
				holder.rlDui.setBackgroundResource(R.drawable.rect_gray1);
				holder.sixin.setText("已私信");
				holder.sixin.setTextColor(Color.parseColor("#999999"));
			}

			holder.rlDui.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isBack == 0) {
						// Stores this row's ids in the activity fields that httpSubmit will send.
						letterId = datas.get(position).getLetterId();
						toUserId = datas.get(position).getToUserId();
						getPopupWindowInstance();
						mPopupWindow.showAtLocation(v, Gravity.CENTER, num, num);
					} else {
						Toast.makeText(PrivateMessageActivity.this, "无法继续私信", Toast.LENGTH_SHORT).show();
					}
				}

				// Builds the popup on first use. After that it dismisses the popup if it is
				// showing; otherwise it dismisses it again and schedules the keyboard. Either way
				// the caller then shows the popup.
				private void getPopupWindowInstance() {
					if (null != mPopupWindow && mPopupWindow.isShowing()) {
						mPopupWindow.dismiss();
					} else if (null == mPopupWindow) {
						initPopuptWindow();
					} else {
						mPopupWindow.dismiss();
						openKeyboard(new Handler(), 500);

					}
				}

				private void initPopuptWindow() {
					View popupWindow = LayoutInflater.from(PrivateMessageActivity.this).inflate(R.layout.comment_pop,
							null, false);
					// Full-screen and focusable, so the EditText can take input.
					mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT, true);
					confirmButton = (TextView) popupWindow.findViewById(R.id.confirmButton);
					popedit = (EditText) popupWindow.findViewById(R.id.pop_edit);
					TextView tv = (TextView) popupWindow.findViewById(R.id.tv);
					final TextView tv_num = (TextView) popupWindow.findViewById(R.id.count);
					LinearLayout llNum = (LinearLayout) popupWindow.findViewById(R.id.ll_num);
					llNum.setVisibility(View.VISIBLE);
					tv.setVisibility(View.VISIBLE);
					popedit.setHint("我来说两句");
					popedit.addTextChangedListener(new TextWatcher() {

						private int selectionStart;
						private int selectionEnd;

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {
							// Because num is 0, number is the text length. For example, pasting 5
							// characters at the end of 98 gives 103, so deleteStart is 100 and
							// characters 100 to 103 are removed. setText calls this again with 100
							// characters, which deletes nothing.
							int number = num + s.length();
							tv_num.setText(number + "");
							selectionStart = popedit.getSelectionStart();
							selectionEnd = popedit.getSelectionEnd();

							if (number > num1) {
								int deleteStart = Math.max(0, selectionEnd - (number - num1));
								s.delete(deleteStart, deleteStart + number - num1);
								popedit.setText(s);
								popedit.setSelection(popedit.length());
							}

						}
					});

					popedit.setOnKeyListener(new View.OnKeyListener() {
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							// Only KEYCODE_UNKNOWN dismisses the popup; all other keys are left
							// for the EditText.
							if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
								mPopupWindow.dismiss();
								return true;
							}
							return false;
						}

					});

					confirmButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 提交

							pDialog = ProgressDialog.show(PrivateMessageActivity.this, "", "正在提交私信请稍后...");
							final String pinlun = popedit.getText().toString().trim();

							if (!pinlun.equals("")) {

								httpSubmit(pinlun,holder);

							} else {

								// Empty text is never sent. An empty userId gets a message asking
								// the user to go back and re-enter; otherwise the message says the
								// comment cannot be empty.
								if (userId.equals("")) {
									Toast.makeText(PrivateMessageActivity.this, "评论失败，返回后重新进入评论！",
											Toast.LENGTH_SHORT).show();
									pDialog.dismiss();

								} else {
									Toast.makeText(PrivateMessageActivity.this, "评论不能为空！", Toast.LENGTH_SHORT).show();
									pDialog.dismiss();

								}

							}

						}

					});

					mPopupWindow.setFocusable(true);
					mPopupWindow.setOutsideTouchable(true);
					mPopupWindow.setTouchable(true);
					// A non-null background drawable lets touches outside the popup dismiss it.
					mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
					// A touch that reaches the popup's root view dismisses it. Returning false
					// leaves the event unconsumed.
					popupWindow.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (mPopupWindow.isShowing()) {
								mPopupWindow.dismiss();
							}
							return false;
						}
					});
					// The 500 ms delay lets the caller's showAtLocation run before the keyboard is
					// toggled.
					openKeyboard(new Handler(), 500);
				}

			});

			// After the user confirms, httpDelete is called with this row's letterId. Returning
			// false leaves the long-press unconsumed.
			holder.rl.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					new AlertDialog.Builder(PrivateMessageActivity.this).setIcon(R.mipmap.applogo)
							.setTitle(R.string.app_name).setMessage("确定删除吗")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									httpDelete(datas.get(position).getLetterId(),holder);
								}
							}).setNegativeButton("取消", null).show();
					return false;
				}
			});
			return convertView;

		}

		/**
		 * Caches one row's views in the row's tag so findViewById runs once per inflated row.
		 */
		class ViewHolder {
			RelativeLayout rl;
			RelativeLayout rlDui;
			ImageView url;
			ImageView sex;
			TextView name;
			TextView content;
			TextView sixin;
			TextView time;

		}

	}

	/**
	 * Posts userId, verifyCode and the letterId parameter, which hides the field of the same name.
	 * On code "2000" it removes that letter from the adapter without reloading; any other code
	 * shows the server's message.
	 */
	private void httpDelete(final String letterId, final PrivateAdapter.ViewHolder hodler) {
		HttpTools.init(this);
		HttpTools hTools = new HttpTools(this);
		String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/letter/deletePrivateLetter.do";
		rl.setVisibility(View.VISIBLE);
		final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
		animation.start();
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("userId", userId);
		map.put("verifyCode",verifyCode);
		map.put("letterId", letterId);
		hTools.post(url, map,new HttpCallback() {
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onResult(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					Log.e("1111111111111111111", "" + jsonObject);
					String resultCode = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					if (resultCode.equals("2000")) {
						// Stops at the first match, so at most one entry is removed.
						for (int i = 0; i < adapter.datas.size(); i++) {
							if (letterId.equals(adapter.datas.get(i).getLetterId())) {
								adapter.datas.remove(i);
								break;
							}
						}
						adapter.notifyDataSetChanged();
					} else {

						Toast.makeText(PrivateMessageActivity.this, message, Toast.LENGTH_SHORT).show();

					}
					animation.stop();
					rl.setVisibility(View.GONE);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onLoading(long total, long current) {
				
			}
			
			@Override
			public void onFinish() {
				
			}
			
			@Override
			public void onError(Exception e) {
				animation.stop();
				rl.setVisibility(View.GONE);
				Log.e("#############", "" + e);
			}
			
			@Override
			public void onCancelled() {
				
			}
		});
	}

	/**
	 * Sends the letterId and toUserId fields set by the last tap, plus the trimmed reply text. On
	 * code "2000" it marks the letter as answered, then reloads page one as a refresh. The popup
	 * is dismissed on both result branches, but not in onError.
	 */
	private void httpSubmit(final String pinlun, final PrivateAdapter.ViewHolder holder) {
		HttpTools.init(this);
		HttpTools hTools = new HttpTools(this);
		String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/letter/BackPrivateLetter.do";
		rl.setVisibility(View.VISIBLE);
		final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
		animation.start();
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("userId", userId);
		map.put("verifyCode", verifyCode);
		map.put("letterId", letterId);
		Log.e("################", "" + letterId);
		map.put("letterContent", pinlun);
		map.put("toUserId", toUserId);
		hTools.post(url, map,new HttpCallback() {
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onResult(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String resultCode = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					if (resultCode.equals("2000")) {
						popedit.setText("");
						// No break here, so every entry with this letterId turns gray at once,
						// before the reload returns.
						for (Private p : adapter.datas) {
							if (letterId.equals(p.getLetterId())) {
								p.setIsBack(1);
							}
						}
						adapter.notifyDataSetChanged();
						// The same reset as onRefresh, so the reload replaces the list.
						xListStatus = 1;
						pageNow = 1;
						page = 0;
						httpPrivate();
						onLoad();

					} else {
						popedit.setText("");
						Toast.makeText(PrivateMessageActivity.this, message, Toast.LENGTH_SHORT).show();
					}
					mPopupWindow.dismiss();
					pDialog.dismiss();
					animation.stop();
					rl.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onLoading(long total, long current) {
				
			}
			
			@Override
			public void onFinish() {
				
			}
			
			@Override
			public void onError(Exception e) {
				popedit.setText("");
				pDialog.dismiss();
				animation.stop();
				rl.setVisibility(View.GONE);
				Log.e("##########", "" + e);
			}
			
			@Override
			public void onCancelled() {
				
			}
		});
	}

	/**
	 * 开启键盘
	 * 
	 * @param mHandler
	 */
	private void openKeyboard(Handler mHandler, int delay) {
		// After the delay, toggleSoftInput shows the keyboard if it is hidden and hides it if it
		// is showing.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, delay);
	}

}
