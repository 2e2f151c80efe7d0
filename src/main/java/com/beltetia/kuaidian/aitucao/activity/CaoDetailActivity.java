/*
 * Shows a paged, pull-to-refresh list of posts fetched from the server, with two modes chosen by
 * the "type" intent extra. When type is "1" it queries posts of a class and adds an image slider
 * header loaded from a second request. Any other type queries the signed-in user's own posts, and
 * long-pressing an item offers deletion. http() builds one page request, and its callback turns
 * the JSON into Hot items. The paging fields and xListStatus, set by onRefresh and onLoadMore,
 * tell that callback whether to create, replace or extend the adapter's data.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.Hot;
import com.beltetia.kuaidian.aitucao.utils.ChildAnimationExample;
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
 * The activity is its own click, list pull and slider listener. The XListView calls onRefresh and
 * onLoadMore, and each of those funnels into http().
 */
public class CaoDetailActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, BaseSliderView.OnSliderClickListener{
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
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
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    /**当前请求的页码*/
    private int pageNow = 1;
    /**每页条目数*/
    private int pageSize = 20;
    /**已加载的条目数*/
    private int page = 0;
    /**数据库数据条数，用于判断是否是最后一页*/
    private int total;
    /**0代表listView正常加载状态，1代表listview刷新状态，2代表listView加载更多状态**/
    private int xListStatus = 0;
    /**
     * Holds only the items parsed from the latest response, because each result builds a new list.
     * The adapter's own datas list holds everything shown.
     */
    private List<Hot> hotList;
    private LayoutInflater mInflater;
    @Bind(R.id.mylistview)
    XListView mListView;
    /**
     * Stays null until the first response arrives. The response handler checks for null and
     * creates the adapter then.
     */
    private HotAdapter adapter;
    /**
     * Only set when type is "1"; onDestroy checks it for null before stopping it.
     */
    private SliderLayout slider;
    String type;
    String title1;
    String classId;
    String showId;
    String url;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * The "aitucao" preferences supply userId and verifyCode. Both default to "", and the adapter
     * treats "" as not signed in.
     */
    SharedPreferences info;
    String userId;
    String verifyCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(this);
        ActiveActUtil.getInstance().addActivity(this);
        type = getIntent().getStringExtra("type");
        title1 = getIntent().getStringExtra("title1");
        classId = getIntent().getStringExtra("classId");
        showId = getIntent().getStringExtra("showId");
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId","");
        verifyCode = info.getString("verifyCode","");
        initView();
        setListener();
        http();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    /**
     * Styles the title bar, optionally adds the slider header, and enables both pull-to-refresh
     * and load-more on the list, with this activity as listener.
     */
    private void initView() {
        setTitleColorToolbar();
        // On KitKat and later the rlTou strip is shown and given the title colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl=(ColorStateList)getBaseContext().getResources().getColorStateList(R.color.white);
        if(csl!=null)
            title.setTextColor(csl);
        rlHead.setBackgroundResource(R.color.title);
        title.setText(title1);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        // Created lazily here; the header inflation below needs it.
        if (mInflater == null)
            mInflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only type "1" gets the slider header. It must be added before an adapter is set, which
        // happens later in the request callback.
        if(type.equals("1")){
            View mHeader = mInflater.inflate(R.layout.viewpage_header, null,
                    false);
            slider = (SliderLayout) mHeader.findViewById(R.id.slider);
            mListView.addHeaderView(mHeader);
            setLunBo();
        }
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }
    /**
     * Fetches the slider entries for showId and adds one slide per entry. It runs independently of
     * the list request, so either response may arrive first.
     */
    private void setLunBo() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/billboard/getBillborad.do";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("showId",showId);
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
                    String code = jsonObject.getString("code");
                    Log.e("$#$$$$$$$$$$$$$",""+jsonObject);
                    // Only a code of "2000" fills the slider. Any other code, or a parse error,
                    // leaves the header empty without telling the user.
                    if(code.equals("2000")){
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // Each entry's title becomes the slide caption, and its path is appended
                        // to the server's image base. For example, a path of "a.jpg" loads
                        // HTTP_HEAD + "image/a.jpg".
                        for(int i=0;i<dataArray.length();i++){
                            JSONObject js = (JSONObject) dataArray.get(i);
                            DefaultSliderView textSliderView = new DefaultSliderView(CaoDetailActivity.this);
                            textSliderView
                                    .description(js.getString("title"))
                                    .image(ConstantValues.HTTP.HTTP_HEAD + "image/"+js.getString("path"))
                                    .setScaleType(BaseSliderView.ScaleType.Fit)
                                    .setOnSliderClickListener(CaoDetailActivity.this);
                            // The entry's url is stored under "extra" in the slide's bundle.
                            // onSliderClick does not read it.
                            textSliderView.bundle(new Bundle());
                            textSliderView.getBundle()
                                    .putString("extra",js.getString("url"));
                            slider.addSlider(textSliderView);

                        }
                        // Transformer, indicator, animation and a 4000 ms duration are applied
                        // after all slides are added. They are applied even when the array is
                        // empty.
                        slider.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
                        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        slider.setCustomAnimation(new ChildAnimationExample());
                        slider.setDuration(4000);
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
            public void onLoading(long l, long l1) {

            }
        });

    }
    /**
     * Requests page pageNow of size pageSize while a loading overlay is shown. The callback
     * decides, from xListStatus, how the results reach the list.
     */
    private void http() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        // Type "1" queries the report endpoint; every other type queries the user's own posts.
        if(type.equals("1")){
            url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/queryReportBelteTia.do";
        }else{
            url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/querySelfBelteTia.do";
        }
        // Shows the overlay and starts loadingIv's frame animation. Its background must be an
        // AnimationDrawable or the cast fails. The callback stops the animation in the success,
        // non-success and error paths.
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNow", "" + pageNow);
        map.put("pageSize", "" + pageSize);
        // Type "1" sends tcType and classId. Other types send the stored userId and verifyCode
        // instead.
        if(type.equals("1")){
            map.put("tcType","1");
            map.put("classId",classId);
        }else{
            map.put("userId", userId);
            map.put("verifyCode",verifyCode);
        }
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(String response) {

                // Reset on every response, so after a load-more it holds only the new page's
                // items.
                hotList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("1111111111111111111",""+jsonObject);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    Log.e("1111111111111111111",""+resultCode);
                    if (resultCode.equals("2000")) {
                        // records is kept in total so that onLoadMore can tell when the last page
                        // has been reached.
                        total = jsonObject.getInt("records");
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty first load or refresh shows tvTishi's message in place of the
                        // list. It still sets an adapter over the empty list, built with id "1" so
                        // it offers no delete. An empty load-more result skips this branch and
                        // appends nothing.
                        if (dataArray.length() == 0 && xListStatus != 2) {
                            adapter = new HotAdapter(CaoDetailActivity.this, hotList, userId, "1",verifyCode);
                            mListView.setAdapter(adapter);
                            mListView.setVisibility(View.GONE);
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            tvTishi.setVisibility(View.VISIBLE);
                            tvTishi.setText("草地上空空如也，现在就去“我要吐槽”一吐为快吧！");
                            return;
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            Hot entity = new Hot();
                            entity.setContent(js.getString("content"));
                            String title = js.getString("title");
                            // Titles longer than 16 characters are cut. For example, a
                            // 20-character title keeps its first 16 characters plus "...", so 19
                            // characters are shown.
                            if (title.length() > 16) {
                                title = title.substring(0, 16) + "...";
                                entity.setTitle(title);
                            } else {
                                entity.setTitle(title);
                            }
                            // The avatar (headPath) and the first image (pc1) are turned into full
                            // URLs by prefixing the server base and "image/".
                            entity.setHeadPath(ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("headPath"));
                            entity.setNickName(js.getString("nickName"));
                            entity.setGrade(js.getString("grade"));
                            entity.setKeyword(js.getString("keyword"));
                            entity.setSeeTimes(js.getInt("seeTimes"));
                            entity.setCommentTimes(js.getInt("commentTimes"));
                            entity.setClassType(js.getString("classType"));
                            entity.setAuthorId(js.getString("authorId"));
                            String pc1 = ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("pc1");
                            entity.setPc1(pc1);
                            // reportTime is read as epoch milliseconds and formatted in the
                            // device's time zone as year-month-day and 24-hour time.
                            Date date = new Date(js.getLong("reportTime"));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            entity.setReportTime(sdf.format(date));
                            entity.setRtId(js.getString("rtId"));
                            hotList.add(entity);
                        }
                        mListView.setVisibility(View.VISIBLE);
                        tvTishi.setVisibility(View.GONE);
                        // A first load, or any load made before an adapter exists, builds a new
                        // adapter from this page. It passes type as the adapter's id, so only a
                        // type of "2" enables long-press delete.
                        if ((xListStatus == 0 || adapter == null) && hotList != null && hotList.size() > 0) {
                            adapter = new HotAdapter(CaoDetailActivity.this, hotList, userId,type,verifyCode);
                            mListView.setAdapter(adapter);
                        } else if (xListStatus == 1) {
                            adapter.datas.clear();
                            adapter.datas.addAll(hotList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (xListStatus == 2) {
                            adapter.datas.addAll(hotList);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        }
                    } else {
                        // For a code other than "2000" the server's message is shown as a toast in
                        // every mode. Only the load-more case also resets the list's indicators
                        // here.
                        if (xListStatus == 0) {
                            Toast.makeText(CaoDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else if (xListStatus == 1) {
                            Toast.makeText(CaoDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else if (xListStatus == 2) {
                            Toast.makeText(CaoDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            onLoad();
                        }
                    }
                    // The overlay is hidden after both the success and the non-success branch. An
                    // early return for an empty result has already hidden it.
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a network failure during load-more, the page counters are rolled back so that the
            // same page is asked for next time. For example, with pageSize 20, pageNow goes from 3
            // back to 2 and page from 40 back to 20.
            @Override
            public void onError(Exception e) {
                Toast.makeText(CaoDetailActivity.this,"连接服务器失败",Toast.LENGTH_SHORT).show();
                animation.stop();
                rl.setVisibility(View.GONE);
                if (xListStatus == 2) {
                    pageNow -= 1;
                    page -= pageSize;
                    onLoad();
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
        }
    }

    /**
     * Restarts from page 1 with xListStatus 1. onLoad runs right after the request is queued, so
     * the header spinner stops before the response arrives.
     */
    @Override
    public void onRefresh() {
        xListStatus=1;
        pageNow=1;
        page=0;
        http();
        onLoad();
    }

    @Override
    public void onLoadMore() {
        pageNow+=1;
        xListStatus = 2;

        page += pageSize;
        if(page >= total){
            Toast.makeText(this,"已经是最后一页",Toast.LENGTH_SHORT).show();
            onLoad();
        }else {
            http();
        }
    }
    /**
     * Stops both the refresh and the load-more indicators and stamps the list with the current
     * time. The java.sql.Date is formatted like any Date.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());  //获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }
    /**
     * Required by the slider listener interface; clicking a slide does nothing here.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }
    /**
     * Adapter over datas that renders each Hot with a recycled ViewHolder. It opens a post on tap,
     * and when id is "2" it offers deletion on long-press. The activity replaces or extends datas
     * from outside before calling notifyDataSetChanged.
     */
    public class HotAdapter extends BaseAdapter {
        public List<Hot> datas;
        private LayoutInflater mLayoutInflater;
        public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();

        private Context context;
        String userId;
        String verifyCode;
        String id;

        /**
         * The list is kept by reference rather than copied, so changes made through datas are what
         * the list shows. The id value decides whether long-press delete is set up in getView.
         */
        public HotAdapter(Context context, List<Hot> datas, String userId, String id,String verifyCode) {
            this.context = context;
            this.datas = datas;
            if (mLayoutInflater == null)
                mLayoutInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.userId =userId;
            this.id = id;
            this.verifyCode = verifyCode;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the list shows no rows.
            return datas != null ? datas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return datas != null ? datas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is given and caches its children in a
         * ViewHolder kept as the view's tag. It then fills every field from datas at the given
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                synchronized (this) {
                    convertView = mLayoutInflater.inflate(R.layout.item_hot, parent, false);
                    holder = new ViewHolder();
                    holder.title = (TextView) convertView.findViewById(R.id.tv_hot_title);
                    holder.keyword = (TextView) convertView.findViewById(R.id.tv_hot_tag1);
                    holder.content1 = (TextView) convertView.findViewById(R.id.tv_hot_content);
                    holder.reportTime = (TextView) convertView.findViewById(R.id.tv_hot_time);
                    holder.seeTimes = (TextView) convertView.findViewById(R.id.tv_hot_liulan);
                    holder.commentTimes = (TextView) convertView.findViewById(R.id.tv_hot_comment);
                    holder.img = (ImageView) convertView.findViewById(R.id.iv_hot_left);
                    holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.xing = (TextView) convertView.findViewById(R.id.tv_xingji);
                    holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
                    holder.tou = (CircleImageView) convertView.findViewById(R.id.iv_tou);
                    convertView.setTag(holder);
                    // Every newly created holder is also appended to mHolderList, so the list
                    // grows by one for each row view inflated.
                    mHolderList.add(holder);
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String content;
            String url = datas.get(position).getPc1();
            String url1 = datas.get(position).getHeadPath();
            // Glide loads the post image and the avatar into the holder, showing the loading
            // mipmap until each image arrives. Reusing the target view also replaces any request
            // left over from the row it showed before.
            Glide.with(context).load(url).centerCrop()
                    .placeholder(R.mipmap.loading)
                    .crossFade().into(holder.img);
            Glide.with(context).load(url1).centerCrop()
                    .placeholder(R.mipmap.loading)
                    .crossFade().into(holder.tou);
            holder.xing.setText("X" + datas.get(position).getGrade());
            holder.name.setText(datas.get(position).getNickName());
            holder.tag.setText(datas.get(position).getClassType());
            // A non-empty keyword is shown with a leading "#". Otherwise the text is cleared so
            // that a recycled row does not keep a stale tag.
            if (!datas.get(position).getKeyword().equals("")) {
                holder.keyword.setText("#" + datas.get(position).getKeyword());
            } else {
                holder.keyword.setText("");
            }
            content = datas.get(position).getContent();
            holder.title.setText(datas.get(position).getTitle());
            holder.content1.setText(content);
            holder.reportTime.setText(datas.get(position).getReportTime());
            holder.seeTimes.setText("" + datas.get(position).getSeeTimes());
            holder.commentTimes.setText("" + datas.get(position).getCommentTimes());
            // Tapping a row opens the login screen when userId is "". Otherwise it opens
            // DetailActivity with the item's rtId and authorId.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userId.equals("")){
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, DetailActivity.class);
                        intent.putExtra("rtId", datas.get(position).getRtId());
                        intent.putExtra("authorId", datas.get(position).getAuthorId());
                        context.startActivity(intent);
                    }

                }
            });
            // Only an adapter built with id "2" gets the long-press. The listener captures this
            // position, and it is set again each time the row is rebound.
            if(id.equals("2")){
                final ViewHolder finalHolder = holder;
                holder.ll.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final Effectstype effect = Effectstype.Shake;
                        final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(context);
                        builder.withTitle("提示框")
                                .withMessage("确定删除该吐槽吗？")
                                .withEffect(effect)
                                .withDialogColor("#ff9174")
                                .isCancelableOnTouchOutside(false)
                                .setCustomView(R.layout.custom_view, context)
                                .withButton1Text("取消")
                                .withButton2Text("确定")
                                .setButton1Click(new View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View view) {
                                        builder.dismiss();
                                    }
                                })
                                .setButton2Click(new View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View v) {
                                        builder.dismiss();
                                        // The dialog is dismissed first, and then a delete request
                                        // is sent for the item at the captured position.
                                        httpDelete(datas.get(position).getRtId(),finalHolder);
                                    }
                                })
                                .show();
                        return true;
                    }
                });
            }
            return convertView;
        }

        /**
         * Posts the delete for rtId with the stored credentials under the same loading overlay.
         * When the code is "2000" the matching item is removed locally; otherwise the server's
         * message is shown.
         */
        private void httpDelete(String rtId,final ViewHolder hodler) {
            HttpTools.init(CaoDetailActivity.this);
            HttpTools httpTools = new HttpTools(CaoDetailActivity.this);
            String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/deleteMyBelteTia.do";
            rl.setVisibility(View.VISIBLE);
            final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
            animation.start();
            HashMap<String,String> map = new HashMap<>();
            map.put("userId",userId);
            map.put("verifyCode",verifyCode);
            map.put("rtId",rtId);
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
                        Log.e("1111111111111111111",""+jsonObject);
                        String resultCode = jsonObject.getString("code");
                        String  message = jsonObject.getString("message");

                        if(resultCode.equals("2000")){
                            // Removes only the first item whose rtId matches. The loop breaks
                            // right after the removal because continuing to iterate over the
                            // changed list would throw.
                            for (Hot hot : datas) {
                                if (hot.getRtId().equals(rtId)) {
                                    datas.remove(hot);
                                    break;
                                }
                            }
                            // Refreshes through the activity's adapter field, which is this
                            // adapter whenever the list is showing it.
                            adapter.notifyDataSetChanged();

                        }else{
                            Toast.makeText(CaoDetailActivity.this,message,Toast.LENGTH_SHORT).show();
                        }
                        animation.stop();
                        rl.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A failed delete only hides the overlay and logs the error; the item stays in the
                // list.
                @Override
                public void onError(Exception e) {
                    animation.stop();
                    rl.setVisibility(View.GONE);
                    Log.e("#############",""+e);
                }

                @Override
                public void onCancelled() {

                }

                @Override
                public void onLoading(long l, long l1) {

                }
            });
        }

        /**
         * Caches the row's child views by id so that getView can rebind a recycled row without
         * looking them up again.
         */
        class ViewHolder {
            TextView title;
            TextView keyword;
            TextView content1;
            TextView reportTime;
            TextView seeTimes;
            TextView commentTimes;
            ImageView img;
            RelativeLayout rl;
            LinearLayout ll;
            TextView tag;
            TextView xing;
            TextView name;
            CircleImageView tou;
        }
    }

    /**
     * Stops the slider's automatic cycling before the activity is destroyed. slider is null for
     * types other than "1", hence the check.
     */
    @Override
    protected void onDestroy() {
        if (slider != null)
            slider.stopAutoCycle();
        super.onDestroy();
    }
}
