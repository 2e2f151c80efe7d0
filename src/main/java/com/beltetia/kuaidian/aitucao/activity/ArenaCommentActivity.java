/*
 * Shows a paged list of comments for one contest, filtered by a supportId of "1" or "2", and lets
 * the user post a new comment from a full-screen pop-up editor. onCreate reads userId and
 * verifyCode from the "aitucao" preferences and contestId from the launching intent, then http()
 * posts a page request and builds, replaces or extends the adapter's rows according to
 * xListStatus. The tab clicks, pull-to-refresh, load-more, a "comment" broadcast and a successful
 * submit each set pageNow, page and xListStatus before calling http(), because http() reads them
 * at call time. The broadcast receiver registered in initView is removed in onDestroy.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.EnquiryAdapter;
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
 * The activity is its own click listener and XListView listener, so the paging fields are shared
 * by the click handlers, the list callbacks, the receiver and the network callbacks.
 */
public class ArenaCommentActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {
    private EnquiryAdapter adapter;
    /**
     * A new list is made for every response, so the rows on screen live in the adapter's datas
     * list and not in this field.
     */
    private List<Enquiry> enquiryList;
    /**
     * Filled from the server's "records" value; onLoadMore compares page against it to stop asking
     * for more pages.
     */
    private int total;


    SharedPreferences info;
    String userId,verifyCode;
    /**
     * Holds only the count of the last row parsed, because each row keeps its own copy.
     */
    int pointGoodTimes;
    TextView tv_num;
    String contestId;

    private TextView confirmButton;

    private PopupWindow mPopupWindow;
    private EditText popedit;

    /**
     * Sent with both the query and the submit. It is "1" at start and after the rlZhengfang tab,
     * "2" after the rlFanfang tab, or the value a "comment" broadcast carries.
     */
    private String supportId="1";
    /**
     * pageNow is the 1-based page number sent to the server, and page counts rows already
     * requested, (pageNow - 1) * pageSize, which is used only to detect the last page.
     */
    private int pageNow=1;
    private  int pageSize=10;
    private int page=0;
    //用于下拉刷新
    private int xListStatus=0;


    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right1) TextView tvRight1;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_zhengfang)
    RelativeLayout rlZhengfang;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_fanfang)
    RelativeLayout rlFanfang;
    @Bind(R.id.mylistview)
    XListView mListView;
    @Bind(R.id.pinglun_comment)
    RelativeLayout pinglunComment;
    @Bind(R.id.loadingIv) ImageView loadingIv;
    @Bind(R.id.rl) RelativeLayout rl;
    @Bind(R.id.tv_left_xian) TextView tvLeftXian;
    @Bind(R.id.tv_right_xian) TextView tvRightXian;
    private ProgressDialog pDialog;


    /**
     * Passed as the jihao value of every parsed row.
     */
    final int num = 0;
    final int num1 = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arenacomment);
        // This must follow setContentView so the @Bind fields can be found in the inflated layout.
        ButterKnife.bind(this);

        // Missing keys default to "", and the submit handler later treats an empty userId as not
        // logged in.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        contestId=getIntent().getStringExtra("contestId");


        // initView registers the receiver and sets up the list listener before http() sends the
        // first request with the default page 1, 10 rows and supportId "1".
        initView();
        setListener();
        http();
    }
    /**
     * Posts the current paging and filter fields to the comment query and fills the list from the
     * JSON reply.
     */
    private void http(){
        // The background of loadingIv must be an AnimationDrawable. This same instance is stopped
        // on every completed path below.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();

        HttpTools.init(this);
        HttpTools httpTools=new HttpTools(this);
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/contest/queryCommentContest.do";
        // The loading overlay rl stays visible while the request runs, and every result and error
        // path hides it again.
        rl.setVisibility(View.VISIBLE);

        // Values are sent as strings, taken from the fields at call time, so callers must update
        // them before calling.
        HashMap<String,String> map=new HashMap<String,String>();
        map.put("pageNow",""+pageNow);
        map.put("pageSize",""+pageSize);
        map.put("contestId",contestId);
        map.put("supportId",supportId);

        httpTools.post(url,map,new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                // onLoad runs first so the list's refresh and load-more indicators stop whatever
                // the parse then finds.
                enquiryList = new ArrayList<Enquiry>();
                onLoad();

                try {
                    JSONObject jsonObject=new JSONObject(result);
                    Log.e("1111111111111111111", jsonObject + "");
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only code "2000" counts as success. Any other code shows the server's
                    // message as a toast and leaves the adapter's rows unchanged.
                    if (resultCode.equals("2000")) {
                        total = jsonObject.getInt("records");
                        JSONArray dataArray =jsonObject.getJSONArray("resultArr");

                        // Comparing the length as text still means an empty page. The loader and
                        // the list are hidden and the method returns before the adapter is
                        // touched, so its earlier rows stay in it.
                        if((dataArray.length()+"").equals("0")){
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                            return;
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            Enquiry entity = new Enquiry();
                            entity.setCommentContent(js.getString("content"));
                            // headPath is a relative path; the row's image URL is the HTTP head,
                            // then "image/", then that path.
                            String url = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("headPath");
                            entity.setUrl(url);
                            entity.setName(js.getString("nick_name"));
                            // comment_time is read as epoch milliseconds and formatted in the
                            // device's default time zone; 0 in a UTC zone becomes "1970-01-01
                            // 00:00:00".
                            Date date = new Date(js.getLong("comment_time"));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            entity.setTime(sdf.format(date));
                            pointGoodTimes = js.getInt("by_point_good_amount");
                            entity.setPointGoodTimes(pointGoodTimes);
                            entity.setCommentId(js.getInt("comment_contest_id"));
                            entity.setComment(js.getString("by_comment_amount"));
                            entity.setJihao(num);

                            enquiryList.add(entity);
                        }
                        //当是上拉加载或加载时listView为空的解决方法
                        if ((xListStatus==0||adapter==null)&&enquiryList != null&&enquiryList.size()>0) {
                            // Status 0 means a fresh load, 1 a pull-to-refresh and 2 a load-more.
                            // A new adapter of type 1 is built on status 0, or on any status while
                            // no adapter exists yet. The size check always holds here, since an
                            // empty page has already returned.
                            adapter = new EnquiryAdapter(ArenaCommentActivity.this, enquiryList, 1, supportId);
                            mListView.setAdapter(adapter);
                        } else if (xListStatus==1) {
                            //下拉刷新的时候必须进行置空
                            adapter.datas.clear();
                            // After the clear, the adapter's rows are exactly this page. The
                            // adapter is set on the list again before it is told about the change.
                            adapter.datas.addAll(enquiryList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (xListStatus==2) {
                            // Load-more appends the new page after the rows already shown.
                            adapter.datas.addAll(enquiryList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(ArenaCommentActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Reached both on success with rows and on a non-2000 code, so the list
                    // reappears after a tab click has hidden it.
                    mListView.setVisibility(View.VISIBLE);

                    animation.stop();
                    rl.setVisibility(View.GONE);

                } catch (JSONException e) {
                    // A malformed body or a missing key ends up here. Rows parsed before the
                    // failure are dropped, because they never reached the adapter.
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure stops the indicators and the loader and leaves the list's rows
                // and visibility as they were.
                onLoad();
                animation.stop();
                rl.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }
    private void setListener() {
        // All four clickable views are routed to onClick.
        rlLeftReturn.setOnClickListener(this);
        rlZhengfang.setOnClickListener(this);
        rlFanfang.setOnClickListener(this);
        pinglunComment.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // The extra top bar rlTou is shown and coloured only on API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if(csl != null){
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.arenacomment);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        //初始化下拉刷新
        mListView.setXListViewListener(this);
        // With both modes on, XListView calls onRefresh on a pull down and onLoadMore on a pull
        // up.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);

        commentReceiver = new CommentReceiver();
        IntentFilter filter = new IntentFilter();
        // Only the "comment" action is accepted. The priority matters only when the broadcast is
        // sent as an ordered one.
        filter.setPriority(1000);
        filter.addAction("comment");
        registerReceiver(commentReceiver, filter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView; both happen once for each activity
        // instance.
        unregisterReceiver(commentReceiver);
    }
    CommentReceiver commentReceiver;
    /**
     * Handles the "comment" broadcast: it hides both tab indicator lines, takes supportId from the
     * intent extra and reloads from page 1 as a fresh load.
     */
    public class CommentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(("comment").equals(intent.getAction())){
                tvLeftXian.setVisibility(View.GONE);
                tvRightXian.setVisibility(View.GONE);
                // If the intent has no "supportId" extra, getStringExtra returns null and that
                // null is what the next query sends.
                supportId = intent.getStringExtra("supportId");
                pageNow=1;
                page=0;
                xListStatus=0;
                pageSize=10;
                http();
            }
        }
    }
    /**
     * Both tab cases reset to page 1 with 10 rows, pick supportId "1" or "2", show only their own
     * indicator line and hide the list until the new page arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zhengfang:
                pageNow=1;
                pageSize=10;
                supportId = "1";
                xListStatus=0;
                page=0;
                tvLeftXian.setVisibility(View.VISIBLE);
                tvRightXian.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                http();
                break;
            case R.id.rl_fanfang:
                pageNow=1;
                pageSize=10;
                supportId = "2";
                xListStatus=0;
                page=0;
                tvLeftXian.setVisibility(View.GONE);
                tvRightXian.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                http();
                break;
            case R.id.pinglun_comment:

                // On the first click this creates the pop-up and sets confirmButton, so
                // confirmButton is non-null when showAtLocation uses it as the parent view.
                getPopupWindowInstance();
                        mPopupWindow.showAtLocation(confirmButton, Gravity.CENTER,0,0);

                break;
            case R.id.rl_left_return://点左箭头返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * There are three cases. A showing pop-up is dismissed. A missing one is created. One that
     * exists but is hidden is dismissed again and the keyboard is toggled after 500 ms. The caller
     * shows the window afterwards in every case.
     */
    private void getPopupWindowInstance() {

        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else if (null == mPopupWindow) {
            initPopuptWindow();
        }else {
            mPopupWindow.dismiss();
            openKeyboard(new Handler(), 500);
        }
    }

    private void initPopuptWindow() {

        View popupView = LayoutInflater.from(this).inflate(R.layout.comment_pop,null, false);
        // The window fills the screen, and the last argument makes it focusable so the EditText
        // can take input.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        confirmButton = (TextView) popupView.findViewById(R.id.confirmButton);
        popedit = (EditText) popupView.findViewById(R.id.pop_edit);
        TextView tv=(TextView) popupView.findViewById(R.id.tv);
        tv_num = (TextView) popupView.findViewById(R.id.count);
        LinearLayout llNum=(LinearLayout) popupView.findViewById(R.id.ll_num);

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

                // Text is capped at 100 characters, trimmed just before the cursor. If a paste
                // brings it to 103 with the cursor at 103, deleteStart is 100 and characters
                // 100–102 go. With the cursor at 2, deleteStart is max(0, -1) = 0 and the first
                // three go.
                int number = s.length() + 0;
                // The counter shows the length before trimming, so for a moment it can read above
                // 100.
                tv_num.setText("" + number);
                selectionStart = popedit.getSelectionStart();
                selectionEnd = popedit.getSelectionEnd();
                if (number > 100) {
                    int deleteStart = Math.max(0, selectionEnd - (number - 100));
                    s.delete(deleteStart, deleteStart + number - 100);
                    // setText runs this watcher again with the trimmed length of 100, which passes
                    // the check and updates the counter, and then the cursor moves to the end.
                    popedit.setText(s);
                    popedit.setSelection(popedit.length());
                }

            }
        });
        popedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                boolean bl = false;
                // Only KEYCODE_UNKNOWN dismisses the pop-up and consumes the event; every other
                // key goes on to the EditText.
                if(keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    mPopupWindow.dismiss();
                    bl = true;
                }
                return bl;
            }
        });



        confirmButton.setOnClickListener(new View.OnClickListener() {//点评论button提交
            @Override
            public void onClick(View v) {

                // The progress dialog opens before validation, so each branch below must dismiss
                // it.
                pDialog = ProgressDialog.show(ArenaCommentActivity.this, "", "正在提交评论请稍后...");
                String pinlun = popedit.getText().toString().trim();
                // Submitting needs non-blank text after trimming and a non-empty userId. When both
                // are missing, the userId message wins.
                if (!pinlun.equals("") && !userId.equals("")) {
                    httpSubmit(pinlun);
                } else {
                    if(userId.equals("")){
                        Toast.makeText(ArenaCommentActivity.this, "评论失败，返回后重新进入评论！", Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }else{
                        Toast.makeText(ArenaCommentActivity.this, "评论不能为空！", Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }

                }
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Any touch that reaches the pop-up's root view dismisses it. Returning false leaves the
        // event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        // Toggles the soft keyboard half a second after the window is built.
        openKeyboard(new Handler(), 500);
    }
    /**
     * Posts the comment with contestId, the current supportId, userId and verifyCode, and reloads
     * the list on success.
     */
    private void httpSubmit(String pinlun){
        HttpTools.init(this);
        HttpTools httpTools=new HttpTools(this);
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/contest/commentContest.do";

        HashMap<String,String> map=new HashMap<String,String>();
        map.put("contestId",contestId);
        map.put("supportId",supportId);
        map.put("userId",userId);
        map.put("content",pinlun);
        map.put("verifyCode",verifyCode);
        httpTools.post(url,map,new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String message = jsonObject.getString("message");
                    String code=jsonObject.getString("code");
                    // On success the pop-up and dialog close, the text clears, and page 1 reloads
                    // as a fresh load under the same supportId; pageSize keeps its current value.
                    if (code.equals("2000")) {


                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        pageNow=1;
                        page=0;
                        xListStatus=0;
                        http();

                    } else {
                        // On any other code the typed text is still discarded before the server's
                        // message is shown.
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        Toast.makeText(ArenaCommentActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply closes both windows but keeps the typed text.
                    e.printStackTrace();
                    mPopupWindow.dismiss();
                    pDialog.dismiss();
                }

            }

            @Override
            public void onError(Exception e) {
                // A network failure closes both windows and clears the text, and it is only
                // logged.
                mPopupWindow.dismiss();
                pDialog.dismiss();
                popedit.setText("");
                Log.e("################", e + "");

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }
    private void openKeyboard(Handler handler, int delayMillis) {
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so the
        // result depends on the state at the moment the delay ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, delayMillis);
    }
    /**
     * Pull-to-refresh reloads page 1 with status 1, so the result replaces the adapter's rows
     * instead of building a new adapter.
     */
    @Override
    public void onRefresh() {
        xListStatus=1;
        pageNow=1;
        page=0;
        http();
    }

    // listView停止刷新
    private void onLoad() {
        // Called at the start of every result and error callback. It also stamps the refresh
        // header with the current local time.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }
    //加载更多
    @Override
    public void onLoadMore() {
        // pageNow and page move forward before the check. With total 25 and pageSize 10, load-more
        // fetches pageNow 2 at page 10, then pageNow 3 at page 20. The next call reaches page 30,
        // which is at least 25, so the toast shows and no request is sent, though pageNow has
        // moved on to 4.
        pageNow++;
       xListStatus=2;
        page+=pageSize;
        if (page>=total){

            Toast.makeText(this, "已经是最后一页", Toast.LENGTH_SHORT).show();
            onLoad();
        }else {
            http();
        }

    }
}
