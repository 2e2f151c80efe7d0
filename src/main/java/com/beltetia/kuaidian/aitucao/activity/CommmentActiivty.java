/*
 * Shows one comment thread: a header row filled from the launching Intent's extras, then a
 * pageable list of replies fetched from the server, plus a popup for posting a new reply. onCreate
 * reads the user id and verify code from the "aitucao" preferences and the extras, builds the
 * header in initView, wires clicks and calls http for the first page. The list's refresh and
 * load-more callbacks adjust pageNow, page and xListStatus before calling http again. xListStatus
 * tells the shared result handler whether to create, replace or append adapter data. Posting goes
 * through initPopuptWindow and httpSubmit, which on success bumps the header's reply count and
 * reloads from page one.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import com.beltetia.kuaidian.aitucao.adapter.CommentAdapter;
import com.beltetia.kuaidian.aitucao.bean.Enquiry;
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
 * Serves as click handler for the back and reply controls and as the list's refresh and load-more
 * listener.
 */
public class CommmentActiivty extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Header views kept as fields because httpSubmit raises tvComment's count after a successful
     * post.
     */
    TextView tvzan, tvComment;
    @Bind(R.id.ll_zhong)
    LinearLayout llZhong;
    @Bind(R.id.mylistview)
    XListView mListView;// 列表控件
    @Bind(R.id.pinglun_comment)
    RelativeLayout pinglunComment;
    private LayoutInflater mInflater;
    // 布局器
    private CommentAdapter adapter;// 适配器
    /**
     * Values for the header row, copied from Intent extras in onCreate; url is the avatar address
     * handed to Picasso.
     */
    String zan1, time1, comment1, content1, name1, url;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    private PopupWindow mPopupWindow;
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
    @Bind(R.id.title)
    TextView title;
    private List<Enquiry> enquiryList;
    /**
     * pageNow is the 1-based page number sent to the server. page counts items already requested
     * and is compared with total, the server's records count, to stop load-more.
     */
    private int pageNow = 1;
    private int pageSize = 15;
    private int page = 0;
    private int total;
    /**
     * 0 for the first load, 1 after a refresh (replace list contents), 2 after load-more (append);
     * read by http's result handler.
     */
    private int xListStatus = 0;
    /**
     * supportId is only passed back in the back-button broadcast; verifyCode is sent with each new
     * post.
     */
    String supportId,verifyCode;
    private EditText popedit;
    TextView tv_num;
    private TextView confirmButton;
    /**
     * Empty string when no user id is stored; the confirm button then refuses to post.
     */
    String userId;
    private ProgressDialog pDialog;
    SharedPreferences info;
    String commentContestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arenacomment);
        ButterKnife.bind(this);
        // Missing preference values default to the empty string rather than null, so the later
        // userId.equals checks always have a value to compare.
        info = getSharedPreferences("aitucao", MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        // commentContestId selects the thread for both fetching and posting; the other extras only
        // fill the header.
        commentContestId=getIntent().getStringExtra("commentContestId");
        url = getIntent().getStringExtra("url");
        name1 = getIntent().getStringExtra("name");
        time1 = getIntent().getStringExtra("time");
        zan1 = getIntent().getStringExtra("zan");
        comment1 = getIntent().getStringExtra("comment");
        content1 = getIntent().getStringExtra("content");
        supportId=getIntent().getStringExtra("supportId");
        // initView adds the header and list listener before http's result installs an adapter.
        initView();
        setListener();
        http();

    }

    /**
     * Posts pageNow, pageSize and commentContestId to queryCommentAgin.do while showing the
     * loading overlay, then turns the JSON reply into Enquiry items and pushes them into the list
     * according to xListStatus.
     */
    private void http() {
        HttpTools.init(CommmentActiivty.this);
        HttpTools httpTools = new HttpTools(CommmentActiivty.this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/contest/queryCommentAgin.do";
        rl.setVisibility(View.VISIBLE);
        // loadingIv's background must be an AnimationDrawable or this cast throws; this same
        // instance is stopped by the result and error paths below.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNow", "" + pageNow);
        map.put("pageSize", "" + pageSize);
        map.put("commentContestId",commentContestId);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long totalSize, long loadingSize) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String postResult) {
                // A fresh list for each response; it becomes the adapter's data on first load, or
                // is copied into adapter.datas on refresh and load-more.
                enquiryList = new ArrayList<Enquiry>();
                try {
                    JSONObject jsonObject = new JSONObject(postResult);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only code "2000" counts as success; any other code shows the server's
                    // message as a toast.
                    if (resultCode.equals("2000")) {
                        // records is the total reply count, later compared against page in
                        // onLoadMore.
                        total = jsonObject.getInt("records");
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        String dataLength = "" + dataArray.length();
                        // An empty page stops the animation and installs a new adapter over the
                        // empty list, so the list then shows no reply rows below the header,
                        // whatever xListStatus was.
                        if (dataLength.equals("0")) {
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            adapter = new CommentAdapter(CommmentActiivty.this, enquiryList);
                            mListView.setAdapter(adapter);
                            return;
                        }else {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject js = (JSONObject) dataArray.get(i);
                                Enquiry entity = new Enquiry();
                                entity.setCommentContent(js.getString("content"));
                                // headPath is relative; it is prefixed with the server root and
                                // image/ to form the avatar address.
                                String url = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("headPath");
                                entity.setUrl(url);
                                entity.setName(js.getString("nick_name"));
                                // comment_time is read as epoch milliseconds and rendered in the
                                // device's default time zone as year-month-day
                                // hours:minutes:seconds.
                                Date date = new Date(js.getLong("comment_time"));
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                entity.setTime(sdf.format(date));
                                enquiryList.add(entity);
                            }
                            mListView.setVisibility(View.VISIBLE);
                            // First load (status 0) or no adapter yet builds a new adapter;
                            // refresh (1) replaces the adapter's data; load-more (2) appends to
                            // it. For example, with 15 rows shown, a load-more returning 5 leaves
                            // 20.
                            if ((xListStatus == 0 || adapter == null) && enquiryList != null && enquiryList.size() > 0) {
                                adapter = new CommentAdapter(CommmentActiivty.this, enquiryList);
                                mListView.setAdapter(adapter);
                            } else if (xListStatus == 1) {


                                // Refresh swaps the old rows for the new first page, then sets the
                                // adapter on the list again.
                                adapter.datas.clear();
                                adapter.datas.addAll(enquiryList);
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else if (xListStatus == 2) {
                                adapter.datas.addAll(enquiryList);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        Toast.makeText(CommmentActiivty.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both success and non-2000 codes, so the overlay is hidden
                    // after a parsed reply of either kind.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }

            }



            @Override
            public void onError(Exception e) {
                // Network failures only hide the overlay; no message is shown and list state is
                // left as it was.
                animation.stop();
                rl.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled() {

            }
        });

    }

    /**
     * Only the back area and the reply bar react to clicks; both route to onClick.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        pinglunComment.setOnClickListener(this);

    }

    /**
     * Styles the title bar, then inflates item_enquiry as a list header filled from the Intent
     * extras and enables pull-to-refresh and load-more on the list.
     */
    private void initView() {
        setTitleColorToolbar();
        // The extra top bar rlTou is shown only on KitKat and later, tinted with the title color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        llZhong.setVisibility(View.GONE);
        title.setText("评论");
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        if (mInflater == null) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View header = mInflater.inflate(R.layout.item_enquiry, null, false);
        TextView name = (TextView) header.findViewById(R.id.tv_name);
        TextView time = (TextView) header.findViewById(R.id.tv_time);
        TextView content = (TextView) header.findViewById(R.id.tv_content);
        tvzan = (TextView) header.findViewById(R.id.tv_zan);
        tvComment = (TextView) header.findViewById(R.id.tv_comment);
        ImageView img = (ImageView) header.findViewById(R.id.iv_tou);
        RelativeLayout rlCom = (RelativeLayout) header.findViewById(R.id.rl_comment);
        final View xian1View = (View) header.findViewById(R.id.xian1);
        final View xianView = (View) header.findViewById(R.id.xian);
        // The header reuses the list-item layout but shows its comment section and swaps which
        // divider line is visible.
        rlCom.setVisibility(View.VISIBLE);
        name.setText(name1);
        time.setText(time1);
        tvzan.setText(zan1);
        tvComment.setText(comment1);
        tvzan.setText(zan1);
        content.setText(content1);
        tvzan.setText(zan1);
        xian1View.setVisibility(View.GONE);
        xianView.setVisibility(View.VISIBLE);
        // The avatar loads asynchronously, scaled to 200x200 with a center crop.
        Picasso.with(this).load(url).resize(200, 200).centerCrop().into(img);
        // The header is added before any adapter is set, so it stays above the reply rows.
        mListView.addHeaderView(header);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);

    }


    // 刷新
    @Override
    public void onRefresh() {
        // Refresh restarts paging: page 1, no items counted, and status 1 so the result replaces
        // the list contents.
        xListStatus = 1;
        pageNow=1;
        page=0;
        http();
        // onLoad runs right after the request is queued, not when its reply arrives, so the pull
        // indicators close at once.
        onLoad();

    }

    // 加载刷新
    private void onLoad() {
        // Ends both pull states and stamps the list with the current local time as the last
        // refresh time.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Example with pageSize 15 and total 40: the first load-more gives page 15 and fetches
        // page 2; the second gives 30 and fetches page 3; the third gives 45, which is at least
        // 40, so only the last-page toast shows and no request is sent. pageNow is incremented
        // before this check.
        pageNow++;
        xListStatus = 2;
        page = page + pageSize;
        if (page >= total) {
            Toast.makeText(CommmentActiivty.this, "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
            return;
        } else {
            http();
            onLoad();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back sends a broadcast with action "comment" carrying the contest and support ids,
            // then closes the screen.
            case R.id.rl_left_return:
                Intent intent=new Intent();
                intent.setAction("comment");
                intent.putExtra("contestId",commentContestId);
                intent.putExtra("supportId",supportId);
                sendBroadcast(intent);
                finish();
                break;
            // getPopupWindowInstance must run first: on the first tap it creates the popup and
            // assigns confirmButton, which showAtLocation uses as its anchor view.
            case R.id.pinglun_comment:
                getPopupWindowInstance();
                mPopupWindow.showAtLocation(confirmButton, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }

    }

    /**
     * A showing popup is dismissed and nothing else happens; no popup yet means one is built,
     * which also schedules the keyboard toggle; an existing hidden popup is dismissed and the
     * keyboard toggle is scheduled again. onClick shows the popup after this returns in each case.
     */
    private void getPopupWindowInstance() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        } else if (null == mPopupWindow) {
            initPopuptWindow();

        } else {
            mPopupWindow.dismiss();
            openKeyboard(new Handler(), 500);
        }
    }

    /**
     * 创建PopupWindow
     */
    private void initPopuptWindow() {
        // Builds the full-screen, focusable reply popup once and keeps it in mPopupWindow;
        // confirmButton, popedit and tv_num are stored in fields for the click handlers and
        // httpSubmit.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // 获取自定义布局文件comment_pop.xml的视图
        View popupWindow = layoutInflater.inflate(R.layout.comment_pop, null, false);
        // 创建PopupWindow实例,宽度和高度均为MATCH_PARENT
        mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        confirmButton = (TextView) popupWindow.findViewById(R.id.confirmButton);
        popedit = (EditText) popupWindow.findViewById(R.id.pop_edit);
        TextView tv = (TextView) popupWindow.findViewById(R.id.tv);
        tv_num = (TextView) popupWindow.findViewById(R.id.count);
        LinearLayout llNum = (LinearLayout) popupWindow.findViewById(R.id.ll_num);
        llNum.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        popedit.setHint("忍不住也来吐槽两句");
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
                // Shows the current length in tv_num, then trims input past maxLength (100).
                // Example: with 100 characters and the cursor at 50, typing 3 gives number 103 and
                // selectionEnd 53, so deleteStart is 50 and 50..53 is deleted, removing just the
                // new text. setText re-enters this method at length 100, which only updates the
                // counter, and the cursor moves to the end.
                int number = 0;
                number = number + s.length();
                tv_num.setText("" + number);
                selectionStart = popedit.getSelectionStart();
                selectionEnd = popedit.getSelectionEnd();
                // 超出字数上限时删掉刚输入的字符
                if (number > maxLength) {
                    int deleteStart = Math.max(0, selectionEnd - (number - maxLength));
                    s.delete(deleteStart, deleteStart + number - maxLength);
                    popedit.setText(s);
                    popedit.setSelection(popedit.length());
                }
            }
        });

        popedit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key event with KEYCODE_UNKNOWN closes the popup and is consumed; all other
                // keys pass through.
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
                // The progress dialog opens before validation, so each rejection path below must
                // dismiss it; for a valid post httpSubmit's result and error callbacks close it.
                pDialog = ProgressDialog.show(CommmentActiivty.this, "", "正在提交评论请稍后...");
                String pinlun = popedit.getText().toString().trim();
                // Text is trimmed, so whitespace-only input counts as empty. A missing user id is
                // reported ahead of empty text when both apply.
                if (!pinlun.equals("") && !userId.equals("")) {
                    httpSubmit(pinlun);
                } else {
                    if (userId.equals("")) {
                        Toast.makeText(CommmentActiivty.this, "评论失败，返回后重新进入评论！", Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    } else {
                        Toast.makeText(CommmentActiivty.this, "评论不能为空！", Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }

                }
            }
        });
        // 设置弹出窗体可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // 必须要给调用这个方法 ,setOutsideTouchable(true)才会有效果
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 当点击别的地方的时候，window框框就会消失

        popupWindow.setOnTouchListener(new View.OnTouchListener() {

            // Any touch that reaches the popup's root view closes the popup; returning false
            // leaves the event unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // mPopupWindow注销掉
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        // The first creation also schedules the keyboard toggle after 500 ms.
        openKeyboard(new Handler(), 500);
    }

    /**
     * Posts the reply text with commentContestId, userId and verifyCode to commentAgin.do; a
     * parsed reply or an error closes the popup and the progress dialog.
     */
    private void httpSubmit(String pinlun) {
        HttpTools.init(CommmentActiivty.this);
        HttpTools httpTools = new HttpTools(CommmentActiivty.this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/contest/commentAgin.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("commentContestId",commentContestId);
        map.put("userId", userId);
        map.put("content", pinlun);
        map.put("verifyCode", verifyCode);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long totalSize, long loadingSize) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String postResult) {
                try {
                    JSONObject jsonObject = new JSONObject(postResult);
                    String message = jsonObject.getString("message");
                    String resultCode = jsonObject.getString("code");
                    // On code 2000 the popup closes, the input is cleared, the header's reply
                    // count goes up by one and the list reloads from page 1 through onRefresh.
                    if (resultCode.equals("2000")) {
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        // Expects the header count to be a plain decimal integer; other text makes
                        // parseInt throw NumberFormatException.
                        int i = Integer.parseInt(tvComment.getText().toString());
                        tvComment.setText(""+(i+1));
                        onRefresh();
                    } else {
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        Toast.makeText(CommmentActiivty.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPopupWindow.dismiss();
                    pDialog.dismiss();
                }

            }

            @Override
            public void onError(Exception e) {
                // A network failure clears the text and logs the exception; no toast is shown.
                mPopupWindow.dismiss();
                pDialog.dismiss();
                popedit.setText("");

                Log.e("################", "" + e);


            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Schedules a soft-keyboard toggle on the given handler after time milliseconds.
     * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, with
     * HIDE_NOT_ALWAYS as the hide flag.
     */
    private void openKeyboard(Handler mHandler, int time) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, time);
    }

    final int defaultValue = 0;
    /**
     * Upper bound on reply length, enforced by the popup's text watcher.
     */
    final int maxLength= 100;
}
