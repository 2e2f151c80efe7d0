/*
 * Shows the user's saved addresses in a swipeable list and lets the user add, delete or pick one.
 * httpCha posts the stored userId and verifyCode with type "4" and turns the resultArr entries
 * into FengShou rows for FengShouAdapter. Deleting a row posts type "2" through httpDelete and
 * then calls httpCha again. Returning from AddActivity also calls httpCha. The biaozhi extra
 * decides what back and row taps do: with "0" they just finish. With any other value they call
 * setResult(2) with name, phone, address and addressId extras, which are blank for back and the
 * tapped row's values for a row tap. While a request is running, the rl overlay with the loadingIv
 * animation is shown.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.SwipeLayoutAdapter;
import com.beltetia.kuaidian.aitucao.bean.FengShou;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FengShouActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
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
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;

    /**
     * Preferences file "aitucao", from which userId and verifyCode are read for every request.
     */
    SharedPreferences info;
    /**
     * Picks how httpCha merges rows. 0 builds a new adapter, 1 replaces the adapter's rows, 2
     * appends to them. It also picks which branch shows the error toast.
     */
    private int xListStatus = 0;

    String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(FengShouActivity.this);

        // The credentials must be read before httpCha runs, because both requests copy userId and
        // verifyCode into their POST parameters.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        biaozhi = getIntent().getStringExtra("biaozhi");
        initView();
        setListener();
        // Called last because it uses rl, loadingIv and mListView, which ButterKnife.bind and
        // initView set up first.
        httpCha();
    }

    String userId, verifyCode,biaozhi;

    private FengShouAdapter adapter;
    private List<FengShou> fengshouList;

    /**
     * Loads the address list. It shows the overlay and starts its animation, posts type "4" to
     * userAddress.do, and then builds or updates the adapter from the response.
     */
    private void httpCha() {
        rl.setVisibility(View.VISIBLE);
        // Assumes loadingIv's background is an AnimationDrawable. The same instance is stopped in
        // the callbacks below, so each call starts and stops one animation.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(FengShouActivity.this);
        HttpTools httpTools = new HttpTools(FengShouActivity.this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/userAddress.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        map.put("type", "4");
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String s) {
                // A new list is built for every response. With xListStatus 0 the adapter is built
                // around this list, so later responses do not share it.
                fengshouList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    // Only code "2000" counts as success. Any other code shows the server's
                    // message as a toast instead.
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");


                        // With an empty resultArr, the overlay and the list are hidden and the
                        // method returns before the adapter is touched. For example, after the
                        // last address is deleted, the reload returns 0 entries and the old rows
                        // stay in the adapter but are no longer visible.
                        if (dataArray.length() == 0) {
                            rl.setVisibility(View.GONE);
                            animation.stop();
                            mListView.setVisibility(View.GONE);
                            return;
                        }
                        // Each entry must have name, telePhone, addressId, userId and address. A
                        // missing key throws JSONException, which ends parsing at the catch below
                        // before the overlay is hidden.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            FengShou entity = new FengShou();
                            entity.setName(js.getString("name"));
                            entity.setPhone(js.getString("telePhone"));
                            entity.setAddressId(js.getString("addressId"));
                            entity.setUserId(js.getString("userId"));
                            entity.setAddress(js.getString("address"));
                            fengshouList.add(entity);
                        }

                        // Shows the list again in case an earlier empty response hid it.
                        mListView.setVisibility(View.VISIBLE);
                        if (xListStatus == 0 && fengshouList != null
                                && fengshouList.size() > 0) {
                            // 第一页数据
                            adapter = new FengShouAdapter(
                                    FengShouActivity.this,
                                    R.layout.item_fengshou,
                                    R.layout.item_action, fengshouList);
                            mListView.setAdapter(adapter);
                        } else if (xListStatus == 1) {
                            // 刷新一页数据
                            adapter.datas.clear();
                            adapter.datas.addAll(fengshouList);
                            // Setting the adapter again before notifying redraws the list from the
                            // top with the replaced rows.
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (xListStatus == 2) {
                            // 加载下一页数据
                            adapter.datas.addAll(fengshouList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The three checks cover statuses 0, 1 and 2 with the same toast. Any
                        // other status shows nothing.
                        if (xListStatus == 0) {
                            Toast.makeText(FengShouActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        if (xListStatus == 1) {
                            Toast.makeText(FengShouActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        if (xListStatus == 2) {
                            Toast.makeText(FengShouActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Hides the overlay for both success and error codes. This is not reached when
                    // the response is not valid JSON.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network error only hides the overlay and stops the animation. The list keeps
                // whatever it showed before.
                rl.setVisibility(View.GONE);
                animation.stop();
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
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    /**
     * Styles the title bar and turns off pull gestures.
     */
    private void initView() {
        setTitleColorToolbar();
        // rlTou is shown and coloured only on API 19 (KITKAT) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }

        // The white colour state list is applied to both title and tvRight1, each time only if it
        // is not null.
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.fengshou);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.add);
        if (csl != null) {
            tvRight1.setTextColor(csl);
        }

        // Both pull gestures are disabled, so onRefresh and onLoadMore are not triggered by the
        // user here.
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);

    }

    @Override
    public void onRefresh() {
        onLoad();
    }

    /**
     * Stops both the refresh and the load-more indicators, then stamps the list header with the
     * current time. The time is formatted with the pattern below, for example 2000 年, month, day,
     * then hour:minute:second.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy年MM月dd日   HH:mm:ss");
        // java.sql.Date extends java.util.Date, so SimpleDateFormat formats its date and time
        // fields the same way.
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:
                // With biaozhi "0" the activity simply closes. Otherwise it returns result code 2
                // with blank fields, so the caller receives an empty address rather than no data.
                if (biaozhi.equals("0")) {
                    finish();
                } else {
                    Intent returnIntent1 = new Intent();
                    Bundle myBundle1 = new Bundle();
                    myBundle1.putString("name", "");
                    myBundle1.putString("phone", "");
                    myBundle1.putString("address", "");
                    myBundle1.putString("addressId", "");
                    returnIntent1.putExtras(myBundle1);
                    setResult(2, returnIntent1);
                    finish();
                }


                break;
            case R.id.rl_right:
                // Opens AddActivity for a new address, passing blank fields and the current
                // biaozhi. Request code 1 routes its result to onActivityResult.
                Intent intent = new Intent(this, AddActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("name", "");
                intent.putExtra("phone", "");
                intent.putExtra("address", "");
                intent.putExtra("addressId", "");
                intent.putExtra("biaozhi", biaozhi);
                intent.putExtra("title", "添加地址");
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // On return from AddActivity, biaozhi is replaced with the value it sends back, and the
        // list is reloaded so a newly added address appears.
        if (requestCode == 1) {
            biaozhi = data.getExtras().getString("biaozhi");

            Log.e("!!!!!!!!!!!!!!!!!", "" + biaozhi);
            httpCha();
        }
    }

    /**
     * Time compared against the clock in onKeyDown. The back handling runs only when more than
     * 2000 ms separate the two.
     */
    public long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (System.currentTimeMillis() - mExitTime) > 2000) {
            Log.e("this onKeyDown", "go onKeyDown");

            if (biaozhi.equals("0")) {
                finish();
            } else {
                Intent returnIntent1 = new Intent();
                Bundle myBundle1 = new Bundle();
                myBundle1.putString("name", "");
                myBundle1.putString("phone", "");
                myBundle1.putString("address", "");
                myBundle1.putString("addressId", "");
                returnIntent1.putExtras(myBundle1);
                setResult(2, returnIntent1);
                finish();
            }

        }
        return false;
    }

    /**
     * Swipe adapter whose rows have a content view, showing the address, and an action view, which
     * deletes it. datas holds the list passed to the constructor, and httpCha clears or extends it
     * for refresh and append.
     */
    public class FengShouAdapter extends SwipeLayoutAdapter<FengShou> {

        public List<FengShou> datas;
        private Context context;
        LayoutInflater mInflater;

        public FengShouAdapter(Context context, int contentViewResourceId,
                               int actionViewResourceId, List<FengShou> datas) {
            super(context, contentViewResourceId, actionViewResourceId, datas);
            this.datas = datas;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public void setContentView(View contentView, final int position,
                                   HorizontalScrollView parent) {

            TextView name = (TextView) contentView.findViewById(R.id.tv1);
            TextView address = (TextView) contentView.findViewById(R.id.tv3);
            TextView phone = (TextView) contentView.findViewById(R.id.tv2);
            // This local rl is the row's container. It hides the activity's loading overlay field
            // of the same name inside this method.
            RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.rl);

            name.setText(datas.get(position).getName());
            phone.setText(datas.get(position).getPhone());
            address.setText(datas.get(position).getAddress());
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!biaozhi.equals("0")) {
                        Intent returnIntent1 = new Intent();
                        Bundle myBundle1 = new Bundle();
                        myBundle1.putString("name", datas.get(position).getName());
                        myBundle1.putString("phone", datas.get(position).getPhone());
                        myBundle1.putString("address", datas.get(position).getAddress());
                        myBundle1.putString("addressId", datas.get(position).getAddressId());
                        returnIntent1.putExtras(myBundle1);
                        setResult(2, returnIntent1);
                        finish();
                    }

                }
            });

        }


        @Override
        public void setActionView(View actionView, final int position,
                                  HorizontalScrollView parent) {
            actionView.findViewById(R.id.action).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpDelete(datas.get(position).getAddressId());
                        }
                    });
        }


        /**
         * Posts type "2" with the row's addressId, using the same overlay and animation as
         * httpCha. The server's message is shown whatever the code, and then the list is reloaded.
         */
        private void httpDelete(String id) {
            rl.setVisibility(View.VISIBLE);
            final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
            animation.start();
            HttpTools.init(context);
            HttpTools httpTools = new HttpTools(context);
            String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/userAddress.do";
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("verifyCode", verifyCode);
            map.put("addressId", id);
            map.put("type", "2");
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
                            Toast.makeText(FengShouActivity.this, message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FengShouActivity.this, message, Toast.LENGTH_SHORT).show();

                        }
                        rl.setVisibility(View.GONE);
                        animation.stop();
                        // Reloads from the server so the deleted row disappears. With xListStatus
                        // 0 this builds a fresh adapter. If the list is now empty, the list is
                        // hidden instead.
                        httpCha();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(Exception e) {
                    rl.setVisibility(View.GONE);
                    animation.stop();
                }

                @Override
                public void onCancelled() {

                }

                @Override
                public void onLoading(long l, long l1) {

                }
            });


        }

        class ViewHolder {
            TextView name;
            RelativeLayout rl;
        }


    }
}
