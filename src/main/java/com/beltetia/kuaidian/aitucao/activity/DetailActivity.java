/*
 * Shows one post, identified by the rtId intent extra, with its author header, up to three
 * pictures and a paged comment list below. The viewer can follow the author, write a comment and
 * share the post. onCreate reads the saved login, binds views and inflates the header into the
 * XListView, then starts three independent requests: post details, the viewer's friend list for
 * the follow button, and the first comment page. Paging state (pageNow, page, total, xListStatus)
 * is shared by onRefresh, onLoadMore, httpSubmit and httpEnquiry, and xListStatus decides whether
 * a comment result builds, replaces or extends the adapter. Share outcomes come back through the
 * PlatformActionListener methods and are turned into toasts by handler.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.EnquiryAdapter;
import com.beltetia.kuaidian.aitucao.adapter.GridViewAdapter;
import com.beltetia.kuaidian.aitucao.bean.Enquiry;
import com.beltetia.kuaidian.aitucao.bean.ImageInfo;
import com.beltetia.kuaidian.aitucao.db.bean.NewBean;
import com.beltetia.kuaidian.aitucao.db.dao.NewDao;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;
import com.beltetia.kuaidian.aitucao.view.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, share callback and XListView pull listener, so onClick,
 * onComplete/onError/onCancel and onRefresh/onLoadMore all run here.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener,XListView.IXListViewListener{
    /**
     * onKeyDown subtracts this from the current time and finishes only when the gap exceeds 2000
     * ms.
     */
    public long mExitTime;

    /**
     * Holds the comment count as text; httpBelteTia and httpFavorite write it, and the header
     * shows it as "评论" followed by the count.
     */
    String commentTimes="";
    public GridView gridview;
    /**
     * Rebuilt from scratch on every post-detail response, so it holds only the pictures of the
     * latest reply.
     */
    private ArrayList<ImageInfo> data;
    /**
     * onClick passes these as the "url" extra to PicturePreviewActivity for the ids iv1, iv2 and
     * iv3.
     */
    String iamge1;
    String iamge2;
    String iamge3;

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
    @Bind(R.id.ll_chakan)
    LinearLayout llChakan;
    @Bind(R.id.rl_chakan)
    RelativeLayout rlChakan;
    /**
     * These header views are not bound by ButterKnife. initView looks them up in the inflated
     * header, so they stay null until initView has run.
     */
    TextView tvTitle;
    TextView tvTime;
    CircleImageView ivTou;
    TextView tvYonghu;
    TextView tvContent;
    RelativeLayout rlGuanzhu;
    TextView tvGuanzhu;
    /**
     * userId and verifyCode come from preferences and are "" when not saved. rtId and authorId
     * come from the intent, and every request sends them as given.
     */
    String userId;
    String verifyCode;
    String rtId;
    String authorId;
    @Bind(R.id.pinglun_comment)
    RelativeLayout pinglunComment;
    @Bind(R.id.pinglun_bottom)
    RelativeLayout pinglunBottom;
    private TextView pinglunCommentTxt;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow1;
    private EditText popedit;
    private TextView confirmButton;
    private ProgressDialog pDialog;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Created on the first non-empty comment page, then reused so refresh and load-more only
     * change its datas list.
     */
    private EnquiryAdapter adapter;
    private List<Enquiry> enquiryList;
    /**
     * "1" means not following, and a click then sends the follow request. "0" means following. The
     * value stays null until the friend list arrives, so earlier clicks do nothing.
     */
    private String followState;
    private GridViewAdapter gridAdapter;
    private NewDao dao;
    private List<NewBean> beanList;
    /**
     * pageNow is 1-based and is sent as the page to fetch. page is a 0-based item offset used only
     * to compare against total in onLoadMore.
     */
    private int pageNow=1;
    private int pageSize=10;//向服务器传的参数，要加载的数量 pageSize
    private int page=0;//这个是加载数量的开始
    /**
     * Total comment count from the "records" field of the last successful comment response.
     */
    private int total;
    /**
     * 0 means first load and builds a new adapter, 1 means refresh and replaces the adapter's
     * rows, 2 means load-more and appends.
     */
    private int xListStatus=0;
    /**
     * Passed unchanged to every EnquiryAdapter this class creates.
     */
    String supportId="";
    /**
     * Overwritten for each comment parsed, so after a page it holds the last comment's value.
     */
    int pointGoodTimes;
    final int num = 0x00;
    final int num1 = 0x64;
    SharedPreferences info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // Private preferences file "aitucao" supplies the login values; a missing key yields "".
        info=getSharedPreferences("aitucao", Activity.MODE_PRIVATE);
        userId=info.getString("userId","");
        verifyCode=info.getString("verifyCode", "");
        rtId=getIntent().getStringExtra("rtId");
        authorId=getIntent().getStringExtra("authorId");
        // The share SDK is initialised here, before any share button can be pressed.
        ShareSDK.initSDK(this);
        initView();
        setListener();
        // The three requests run asynchronously and may finish in any order. httpBelteTia and
        // httpEnquiry both show and hide the same loading overlay, so whichever finishes first
        // hides it.
        httpBelteTia();
        httpList();
        //获取评论列表
        httpEnquiry();
    }

    /**
     * Requests one page of comments for rtId using pageNow and pageSize, and shows the loading
     * overlay while it waits. The result is merged into the list according to xListStatus.
     */
    private void httpEnquiry() {
        HttpTools.init(DetailActivity.this);
        HttpTools httpTools=new HttpTools(this);
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/selCommentBelteTia.do";
        rl.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable, otherwise this cast throws
        // before any request is sent.
        final AnimationDrawable animation= (AnimationDrawable) loadingIv.getBackground();
        animation.start();

        HashMap<String,String> map=new HashMap<>();
        map.put("pageNow",""+pageNow);
        map.put("pageSize",""+pageSize);
        map.put("beltetiaId",rtId);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                // A fresh list for every response. In refresh and load-more modes only its items
                // are copied into the adapter's own list.
                enquiryList=new ArrayList<Enquiry>();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String resultCode=jsonObject.getString("code");
                    String message=jsonObject.getString("message");
                    if(resultCode.equals("2000")){
                        // Stored for onLoadMore's end check; it is read only when the code is
                        // "2000".
                        total=jsonObject.getInt("records");
                        JSONArray dataArray=jsonObject.getJSONArray("resultArr");
                        // An empty page installs a new adapter over an empty list, so the list
                        // shows only the header. This also happens after a refresh that returns
                        // nothing.
                        if((dataArray.length()+"").equals("0")){
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            adapter=new EnquiryAdapter(DetailActivity.this,enquiryList,0,supportId);
                            mListView.setAdapter(adapter);
                            mListView.setVisibility(View.VISIBLE);
                        }else {
                            // Each JSON item becomes an Enquiry. The avatar URL is HTTP_HEAD +
                            // "image/" + path, so a path of "a.jpg" becomes HTTP_HEAD +
                            // "image/a.jpg". commentTime is read as epoch milliseconds and
                            // formatted in the device's time zone.
                            for (int i=0;i<dataArray.length();i++){
                                JSONObject js= (JSONObject) dataArray.get(i);
                                Enquiry entity=new Enquiry();
                                entity.setCommentContent(js.getString("commentContent"));
                                String url=ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("commentUserHeadPath");
                                entity.setUrl(url);
                                entity.setName(js.getString("commentUserName"));
                                Date date = new Date(js.getLong("commentTime"));
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                entity.setTime(sdf.format(date));
                                pointGoodTimes = js.getInt("pointGoodTimes");
                                entity.setPointGoodTimes(pointGoodTimes);
                                entity.setCommentId(js.getInt("commentId"));
                                entity.setJihao(0);
                                enquiryList.add(entity);
                            }
                            mListView.setVisibility(View.VISIBLE);
                            //首次加载
                            if((xListStatus==0||adapter==null)&&enquiryList!=null&&enquiryList.size()>0){
                                adapter=new EnquiryAdapter(DetailActivity.this,enquiryList,0,supportId);
                                mListView.setAdapter(adapter);
                                //XList刷新
                            }else if(xListStatus==1){
                                adapter.datas.clear();
                                adapter.datas.addAll(enquiryList);
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                //XList加载
                            }else if(xListStatus==2){
                                adapter.datas.addAll(enquiryList);
                                adapter.notifyDataSetChanged();
                            }
                            //查询本地数据库改变资讯阅读状态
                            changeReadState(enquiryList);
                        }
                    }else {
                        Toast.makeText(DetailActivity.this, message,Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both success and server-error codes, hiding the overlay and ending
                    // the pull indicators.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                    onLoad();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Network failure shows a retry toast and resets the overlay and pull indicators
                // as on success.
                Toast.makeText(DetailActivity.this,"网络连接失败，请重试",Toast.LENGTH_SHORT).show();
                animation.stop();
                rl.setVisibility(View.GONE);
                onLoad();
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
     * 查询本地数据库改变资讯阅读状态
     * @param newsList
     */
    private void changeReadState(List<Enquiry> newsList) {
        dao=new NewDao(this);
        beanList=dao.getAllNewBeans();
        for(Enquiry currentBean:newsList){
            for(NewBean  bean:beanList){
                if(currentBean.getCommentId()==bean.getId()){
                    currentBean.setRead(true);
                }
            }
        }
    }

    /**
     * Loads the logged-in user's friend list, a resultArr of integer ids, and sets the follow
     * button from whether authorId is in it.
     */
    private void httpList() {
        HttpTools.init(DetailActivity.this);
        HttpTools httpTools=new HttpTools(this);
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/friend/queryFriendList.do";
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("verifyCode",verifyCode);
        //网络请求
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
                    JSONObject jsonObject=new JSONObject(s);
                    String message=jsonObject.getString("message");
                    String code=jsonObject.getString("code");
                    if(code.equals("2000")){
                        JSONArray array=jsonObject.getJSONArray("resultArr");
                        // An empty list means the author cannot be a friend, so the button shows
                        // the not-following state.
                        if(array.length()==0){
                            followState="1";
                            tvGuanzhu.setText("关注");
                            tvGuanzhu.setTextColor(Color.parseColor("#ff4513"));
                            rlGuanzhu.setBackgroundResource(R.drawable.rect_red);
                        }
                        Log.e("@@@@@@@@@@@@",authorId+"");
                        Log.e("@@@@@@@@@@@@",jsonObject+"");
                        // Each id is compared as text with authorId. A match sets following and
                        // returns at once, and each non-match resets to not-following, so
                        // following survives only if some id matches. For example, with authorId
                        // "7" and ids [3, 7], 3 sets 关注, then 7 sets 已关注 and stops.
                        for (int i=0;i<array.length();i++){
                            if(authorId.equals(array.getInt(i)+"")){
                                followState="0";
                                tvGuanzhu.setText("已关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#999999"));
                                rlGuanzhu.setBackgroundResource(R.drawable.rect_gray1);
                                return;
                            }else{
                                followState="1";
                                tvGuanzhu.setText("关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#ff4513"));
                                rlGuanzhu.setBackgroundResource(R.drawable.rect_red);
                            }
                        }
                    }else {
                        Toast.makeText(DetailActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e) {
                // Only logs the error. followState stays as it was, null on first load, so the
                // follow button does nothing.
                Log.e("$$$$$$$$$$$$$$",e+"");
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
     * 关注按钮
     */
    private void httpGuanZhu() {
        HttpTools.init(DetailActivity.this);
        HttpTools httpTools=new HttpTools(this);
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/friend/attentionFriend.do";
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("verifyCode",verifyCode);
        map.put("attentionUserId",authorId);
        //网络请求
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
                    JSONObject jsonObject=new JSONObject(s);
                    String message=jsonObject.getString("message");
                    String code=jsonObject.getString("code");
                    if(code.equals("2000")){
                        followState="0";
                        tvGuanzhu.setText("已关注");
                        tvGuanzhu.setTextColor(Color.parseColor("#999999"));
                        rlGuanzhu.setBackgroundResource(R.drawable.rect_gray1);
                    }else {
                        Toast.makeText(DetailActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e) {
                Log.e("$$$$$$$$$$$$$$",e+"");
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
     * Loads the post itself through OkHttpUtils, unlike the other requests, and fills the header:
     * title, time, author, avatar, text, pictures and comment count.
     */
    private void httpBelteTia() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation= (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/getBelteTiaInfoByRtId.do";
        HashMap<String,String> map=new HashMap<>();
        map.put("rtId",rtId);
        map.put("userId",userId);
        map.put("verifyCode",verifyCode);
        OkHttpUtils.post().url(url).params(map).build().
                execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.e("!!!!!!!!!!!!!!!",e+"");
                rl.setVisibility(View.GONE);
                animation.stop();
            }

            @Override
            public void onResponse(String response) {

                try {
                    data =new ArrayList<ImageInfo>();
                    JSONObject jsonObject=new JSONObject(response);
                    String message=jsonObject.getString("message");
                    String code=jsonObject.getString("code");
                    Log.e("??????????????????",jsonObject+"");
                    // Any code other than "2000" only shows the server message, leaving the header
                    // as inflated.
                    if(code.equals("2000")){
                        JSONObject js=jsonObject.getJSONObject("resultJson");
                        commentTimes=js.getString("commentTimes");//评论次数
                        pinglunCommentTxt.setText("评论"+commentTimes);
                        tvTitle.setText(js.getString("title"));//资讯标题
                        // Viewers who are not the author see the follow button and the bottom
                        // comment bar. The author sees neither. rlChakan is hidden in both cases.
                        // A viewer with no saved login has userId "", which differs from any
                        // non-empty authorId and so takes the first branch.
                        if(!userId.equals(authorId)){//非作者本人（显示关注和评论）
                            rlGuanzhu.setVisibility(View.VISIBLE);
                            pinglunBottom.setVisibility(View.VISIBLE);//评论（不显示查看）
                            rlChakan.setVisibility(View.GONE);
                        }else{//作者本人（全部隐藏）
                            rlChakan.setVisibility(View.GONE);
                            rlGuanzhu.setVisibility(View.GONE);
                            pinglunBottom.setVisibility(View.GONE);
                        }
                        // reportTime is epoch milliseconds and is formatted like the comment
                        // times.
                        Date date = new Date(js.getLong("reportTime"));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        tvTime.setText(sdf.format(date));//发布时间
                        // The avatar is scaled to 500×500 with a centre crop before going into the
                        // circular image view.
                        Picasso.with(DetailActivity.this)
                                .load(ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("authorHeadPath"))
                                .resize(500,500)//缩放和中心切图
                                .centerCrop()
                                .into(ivTou);//头像
                        tvYonghu.setText(js.getString("authorName"));//用户
                        // Two tab characters are prefixed to the post text before it is shown.
                        tvContent.setText("\t\t"+js.getString("content"));//内容
                        // Each of pc1, pc2 and pc3 that is not empty becomes one picture with a
                        // fixed 800×400 size, in that order. For example, pc1 "" with pc2 and pc3
                        // set gives two pictures.
                        if(!js.getString("pc1").equals("")){
                            ImageInfo model=new ImageInfo();
                            model.url=ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("pc1");
                            model.width=800;
                            model.height=400;
                            data.add(model);
                        }
                        if(!js.getString("pc2").equals("")){
                            ImageInfo model=new ImageInfo();
                            model.url=ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("pc2");
                            model.width=800;
                            model.height=400;
                            data.add(model);

                        }
                        if(!js.getString("pc3").equals("")){
                            ImageInfo model=new ImageInfo();
                            model.url=ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("pc3");
                            model.width=800;
                            model.height=400;
                            data.add(model);}
                            // This runs for every "2000" response, even when no picture was added,
                            // which gives an empty grid.
                            gridAdapter=new GridViewAdapter(DetailActivity.this,data);
                            gridview.setAdapter(gridAdapter);

                    }else {
                        Toast.makeText(DetailActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                    // The overlay is hidden for both branches; an error callback hides it on its
                    // own path.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * All clicks route to onClick. rlGuanzhu lives in the inflated header, so this must run after
     * initView.
     */
    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        pinglunComment.setOnClickListener(this);
        rlChakan.setOnClickListener(this);
        rlGuanzhu.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    /**
     * Sets up the title bar, inflates the post header into the list, enables pull refresh and
     * load-more, and builds the share popup. The header fields are valid only after this returns.
     */
    private void initView() {
        setTitleColorToolbar();
        // On API 19 and above rlTou is made visible with the title colour; on older versions it
        // keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = this.getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.detail);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        ivRight.setBackgroundResource(R.mipmap.share);
        if (mInflater == null) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflated with no parent, so the header is a detached view until addHeaderView attaches
        // it to the list.
        View header = mInflater.inflate(R.layout.view_detail, null, false);
        //关注
        tvGuanzhu = (TextView) header.findViewById(R.id.tv_guanzhu);
        //一级标题
        tvTitle = (TextView) header.findViewById(R.id.tv_title);
        //时间
        tvTime = (TextView) header.findViewById(R.id.tv_time);
        //用户名
        tvYonghu = (TextView) header.findViewById(R.id.tv_yonghu);
        //内容
        tvContent = (TextView) header.findViewById(R.id.tv_content);
        //评论TextView
        pinglunCommentTxt = (TextView) header.findViewById(R.id.tv_pinglun);
        //头像
        ivTou = (CircleImageView) header.findViewById(R.id.iv_tou);
        gridview = (GridView) header.findViewById(R.id.gridview);

        //评论关注
        rlGuanzhu = (RelativeLayout) header.findViewById(R.id.rl_guanzhu);
        // The header is attached here, before any request callback calls setAdapter. It has no
        // data object and is not selectable.
        mListView.addHeaderView(header, null, false);

/*****XLISTVIEW*****/

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);


        //底部分享的pop
        View popupView1 = getLayoutInflater().inflate(R.layout.pop_share, null, false);
        ImageView ivQQ = (ImageView) popupView1.findViewById(R.id.iv_qq);
        ImageView ivWechat = (ImageView) popupView1.findViewById(R.id.iv_wechat);
        ImageView ivWeibo = (ImageView) popupView1.findViewById(R.id.iv_weibo);
        ivQQ.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        // The share popup spans the width, wraps its height and takes focus because of the last
        // argument.
        mPopupWindow1 = new PopupWindow(popupView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setOutsideTouchable(true);
        // A background drawable is set, even one built from a null bitmap, so that outside touches
        // and the back key can dismiss the popup.
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow1.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow1.getContentView().setFocusableInTouchMode(true);
        mPopupWindow1.getContentView().setFocusable(true);
        // Restores full window opacity, undoing the 0.5 dim applied when the share popup was
        // opened.
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        mPopupWindow1.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first down event of the menu key is consumed. It dismisses the popup if
                // it is showing; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mPopupWindow1 != null && mPopupWindow1.isShowing()) {
                        mPopupWindow1.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.pinglun_comment:
                // On the first click this creates the comment popup and sets confirmButton, which
                // is then used as the anchor. Later clicks reuse the existing popup.
                getPopupWindowInstance();
                mPopupWindow.showAtLocation(confirmButton, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv1:
                Intent intent=new Intent(this,PicturePreviewActivity.class);
                intent.putExtra("url",iamge1);
                intent.putExtra("indentify","image1");
                startActivity(intent);
                break;
            case R.id.iv2:
                Intent intent2=new Intent(this,PicturePreviewActivity.class);
                intent2.putExtra("url",iamge2);
                intent2.putExtra("indentify","image2");
                startActivity(intent2);
                break;
            case R.id.iv3:
                Intent intent3=new Intent(this,PicturePreviewActivity.class);
                intent3.putExtra("url",iamge3);
                intent3.putExtra("indentify","image3");
                startActivity(intent3);
                break;
            case R.id.rl_guanzhu:
                // Only sends the follow request when the button is in the not-following state.
                if("1".equals(followState)){
                httpGuanZhu();
                }
                break;
            case R.id.iv_qq:
                // Each share button first closes the share popup, which restores the window's
                // opacity through onDismiss.
                mPopupWindow1.dismiss();
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                Platform.ShareParams sp1 = new Platform.ShareParams();
                // Shares a web page whose link carries rtId. This activity receives the completion
                // or error callback.
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                sp1.setTitle("分享一个有意思的应用");
                sp1.setText("“爱吐槽”——国内最受欢迎的个性化评论与互动社交平台！");
                sp1.setTitleUrl("http://www.share.example/app/itucao/caodian.html?tieid=" + rtId);  //网友点进链接后，可以看到分享的详情
                qq.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                qq.share(sp1);
                break;
            case R.id.iv_wechat:
                mPopupWindow1.dismiss();
                Wechat.ShareParams sp = new Wechat.ShareParams();

                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("分享一个有意思的应用");
                sp.setText("“爱吐槽”——国内最受欢迎的个性化评论与互动社交平台！");

                sp.setUrl("http://www.share.example/app/itucao/caodian.html?tieid=" + rtId);// 分享链接


                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                wechat.share(sp);
                break;
            case R.id.iv_weibo:
                mPopupWindow1.dismiss();
                // This platform gets a single text carrying both links instead of separate title
                // and URL fields.
                SinaWeibo.ShareParams sp2 = new SinaWeibo.ShareParams();
                sp2.setText("“爱吐槽”——国内最受欢迎的个性化评论与互动社交平台！http://www.share.example/app/itucao/caodian.html?tieid=" + rtId + "下载链接：http://www.download.example/app/download.php");
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.SSOSetting(true);
                sinaWeibo.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                sinaWeibo.share(sp2);
                break;
            case R.id.rl_left_return:
                // Finishes and then sends a broadcast with action "task", the same sequence as a
                // timed back press in onKeyDown.
                finish();
                Intent intentT = new Intent();
                intentT.setAction("task");
                sendBroadcast(intentT);
                break;
            case R.id.rl_right://底部分享
                // Dims the window to half opacity before showing the share popup centred on the
                // screen.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                mPopupWindow1.showAtLocation((View) findViewById(R.id.rl_right), Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 获取PopupWindow实例
     */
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

    /**
     * 创建PopupWindow
     */
    private void initPopuptWindow() {
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.comment_pop, null, false);
        mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //            确认
        confirmButton = (TextView)popupWindow. findViewById(R.id.confirmButton);
        //            输入框
        popedit = (EditText) popupWindow.findViewById( R.id.pop_edit);
        //            弹出键盘
        TextView tv = (TextView) popupWindow.findViewById(R.id.tv);
        //数字
        final TextView tv_num = (TextView) popupWindow.findViewById(R.id.count);


        LinearLayout llNum = (LinearLayout) popupWindow.findViewById( R.id.ll_num);
        llNum.setVisibility(View.VISIBLE);//个数
        tv.setVisibility(View.VISIBLE);//点击弹出键盘
        popedit.setHint("我来说两句");//提示语

        // Updates the counter after every edit and trims any text beyond 100 characters.
        popedit.addTextChangedListener(new TextWatcher() {
            private int selectionStart ;
            private int selectionEnd ;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听输入文本的长度，实时显示输入的字数
                int number = s.length() + 0;
                tv_num.setText(number + "");
                // 这里利用editText的选中范围压制输入
                selectionStart = popedit.getSelectionStart();
                selectionEnd = popedit.getSelectionEnd();
                // The excess is removed just before the cursor. For example, 103 characters with
                // the cursor at 103 gives deleteStart max(0, 103 − 3) = 100, so characters 100 to
                // 103 are removed. setText re-enters this method with 100 characters, so nothing
                // more is deleted, and the cursor moves to the end.
                if (number > 100) {
                    int deleteStart = Math.max(0, selectionEnd - (number - 100));
                    s.delete(deleteStart, deleteStart + number - 100);
                    popedit.setText(s);
                    popedit.setSelection(popedit.length());
                }
            }
        });
        //按键码为0时关闭PopupWindow
        popedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 0) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //            确认按钮
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opens before validation. Each invalid path closes it here; a
                // valid submit leaves it for httpSubmit's callbacks to close.
                pDialog = ProgressDialog.show(DetailActivity.this, "", "正在提交评论请稍后...");
                String pinlun=popedit.getText().toString().trim();
                // Submits only when the trimmed text is non-empty and a userId is saved. A missing
                // login is checked first for the message shown.
                if(!pinlun.equals("")&&!userId.equals("")){
                    httpSubmit(pinlun);
                }else {
                    if(userId.equals("")){
                        Toast.makeText(DetailActivity.this,"评论失败，返回后重新进入评论！",Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }else {
                        Toast.makeText(DetailActivity.this, "评论不能为空！",Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }
                }
            }
        });

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A touch that reaches the popup's root view dismisses the popup; returning false leaves
        // the event unconsumed.
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        // The 500 ms delay lets the caller show the popup before the keyboard is toggled.
        openKeyboard(new Handler(), 500);
    }

    /**
     * Re-fetches the post using only rtId, to refresh the comment count after a comment is posted;
     * errors are ignored.
     */
    private void httpFavorite() {
        HttpTools.init(DetailActivity.this);
        HttpTools httpTools = new HttpTools(this);
        final String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/getBelteTiaInfoByRtId.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("rtId", rtId);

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
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    if (code.equals("2000")) {

                        JSONObject js = jsonObject.getJSONObject("resultJson");
                        commentTimes=js.getString("commentTimes");//评论次数
                        pinglunCommentTxt.setText("评论"+commentTimes);
                    } else {
                        Toast.makeText(DetailActivity.this, message, Toast.LENGTH_SHORT).show();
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

    /**
     * Posts the comment for rtId with the login values. Success, a server error and a network
     * error all close the popup and dialog and clear the input.
     */
    private void httpSubmit(String pinlun) {
        HttpTools.init(DetailActivity.this);
        HttpTools httpTools = new HttpTools(this);
        final String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/commentBelteTia.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("beltetiaId", rtId);
        map.put("commentUserId", userId);
        map.put("verifyCode", verifyCode);
        map.put("commentContent", pinlun);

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
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    if (code.equals("2000")) {
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        // Runs alongside the comment reload below, so the header count and the
                        // list update from separate responses.
                        httpFavorite();//修改评论文本
                        //提交评论后清除输入框中的内容
                        popedit.setText("");
                        JSONObject resultJson=jsonObject.getJSONObject("resultJson");
                        //是否得到积分
                        int isReward=resultJson.getInt("isReward");
                        //积分类型
                        int integralType=resultJson.getInt("integralType");
                        View layout = LayoutInflater.from(DetailActivity.this).inflate(R.layout.toast_xml, null, false);
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        //图片
                        ImageView mImageView = (ImageView) layout.findViewById(R.id.iv);
                        // integralType 1 or 2 picks the tip_chao image; any other value picks
                        // tip_bi.
                        if(integralType==1){
                            mImageView.setBackgroundResource(R.mipmap.tip_chao);
                        }else if(integralType==2) {
                            mImageView.setBackgroundResource(R.mipmap.tip_chao);
                        }else {
                            mImageView.setBackgroundResource(R.mipmap.tip_bi);
                        }
                        text.setText(message);
                        text.setTextColor(Color.parseColor("#ffffff"));
                        Toast toast = new Toast(DetailActivity.this);
                        toast.setGravity(Gravity.BOTTOM, 0, 70);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        // The custom toast with the image appears only when isReward is 1;
                        // otherwise a plain toast shows the same message.
                        if(isReward==1){
                            toast.show();
                        }else {
                            Toast.makeText(DetailActivity.this,message,Toast.LENGTH_SHORT).show();
                        }

                        // Resets to refresh mode on page 1 so the list reloads with the new
                        // comment. onLoad stops the pull indicators before the response arrives.
                        xListStatus=1;
                        pageNow=1;
                        page=0;
                        httpEnquiry();
                        onLoad();
                    } else {
                        mPopupWindow.dismiss();
                        pDialog.dismiss();
                        popedit.setText("");
                        Toast.makeText(DetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure closes the popup and dialog and clears the input, with no
                // message.
                mPopupWindow.dismiss();
                pDialog.dismiss();
                popedit.setText("");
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
     * 开启软键盘
     *
     * @param mHandler
     * @param s
     */
    private void openKeyboard(Handler mHandler, int s) {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, s);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press finishes and broadcasts "task" only when more than 2000 ms have passed
        // since mExitTime. Returning false leaves every key, including back, to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - mExitTime > 2000) {
                finish();
            Intent intentT = new Intent();
            intentT.setAction("task");
            sendBroadcast(intentT);
        }
        return false;
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (platform.getName().equals(SinaWeibo.NAME)) {    //判断成功的平台是不是微博
           handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
             handler.sendEmptyMessage(2);

        } else if (platform.getName().equals(QQ.NAME)) {
             handler.sendEmptyMessage(3);

        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        String expName = throwable.getClass().getSimpleName();
        if ("WechatClientNotExistException".equals(expName) ||
                "WechatTimelineNotSupportedException".equals(expName) ||
                "WechatFavoriteNotSupportedException".equals(expName)) {
            Toast.makeText(this, "没有安装客端", Toast.LENGTH_SHORT).show();
        }

        Message msg = new Message();
        msg.what = 5;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);

    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
    /**
     * what values: 1 to 3 mean success on Weibo, WeChat and QQ, 4 means cancelled, and 5 means
     * failure with the error text in obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //成功
                case 1:
                    Toast.makeText(getApplicationContext(), "微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                //取消
                case 4:
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        xListStatus=1;
        pageNow=1;
        page=0;
        httpEnquiry();
        onLoad();
    }

    @Override
    public void onLoadMore() {
        pageNow++;
        xListStatus=2;
        page=page+pageSize;
        if(page>=total){
            Toast.makeText(this,"已经是最后一页",Toast.LENGTH_SHORT).show();
            onLoad();
        }else {
            httpEnquiry();
        }
    }
    /**
     * Ends both pull indicators and shows the current time, formatted as "yyyy年MM月dd日   HH:mm:ss",
     * as the last refresh time.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }
}
