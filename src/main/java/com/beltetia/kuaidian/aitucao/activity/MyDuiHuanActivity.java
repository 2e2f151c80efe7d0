/*
 * Shows the signed-in user's exchanged items in a list and lets them choose items to send on to
 * FaHuoActivity. onCreate sets up the views, reads the stored user and address values and makes
 * one POST request. The response becomes DuiHuan entries that feed the inner adapter. Each tap on
 * a row's checkbox area flips that row's check state, then rebuilds the selected order ids into
 * strs and sets hasSelection. The confirm button reads those two fields, so it only moves on once
 * at least one row is checked.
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
import android.view.View.OnClickListener;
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
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.DuiHuan;
import com.beltetia.kuaidian.aitucao.bean.Info;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDuiHuanActivity extends BaseActivity implements OnClickListener, XListView.IXListViewListener {

    /**
     * Ids of the checked orders. ClickResult refreshes it while at least one row is checked, and
     * onClick passes it as the "strs" extra. It starts empty and is left as it was when the
     * selection becomes empty.
     */
    String[] strs=new String[0];
    private DuiHuanAdapter adapter;
    private List<DuiHuan> duihuanList;
    SharedPreferences info;
    String userId, verifyCode, name, phone, address, addressId;
    List<Info> list;
    /**
     * Either 0 (nothing checked, confirm does nothing) or 1 (at least one row checked). initView
     * and ClickResult set it, and onClick reads it.
     */
    private int hasSelection=0;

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
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_sure)
    RelativeLayout rlSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duihuan);
        // The bound fields are used by initView and httpDuiHuan, so binding has to happen before
        // either one runs.
        ButterKnife.bind(this);
        // userId and verifyCode sign the request. The name and address values are only passed on
        // to FaHuoActivity. A missing key gives an empty string.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        name = info.getString("name", "");
        phone = info.getString("phone", "");
        address = info.getString("address", "");
        addressId = info.getString("addressId", "");
        initView();
        setListener();
        // The request starts with the preference values already read, because the request map
        // takes userId and verifyCode from these fields.
        httpDuiHuan();
    }

    /**
     * Shows the loading overlay and requests the user's exchanges. In every path of the callback
     * shown here, the overlay is hidden and its animation stopped. Only a success code with a
     * non-empty "resultArr" installs an adapter.
     */
    private void httpDuiHuan() {
        rl.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable, or this cast throws. The
        // callbacks capture animation so they can stop it.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/order/queryMyExchange.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verifyCode", verifyCode);
        HttpTools.init(this);
        HttpTools tools = new HttpTools(this);
        tools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String response) {
                // A fresh list is made for each response, and the adapter made below wraps this
                // list.
                duihuanList = new ArrayList<DuiHuan>();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("!!!!!!!!!!!!", jsonObject + "");
                    // Only code "2000" counts as success. Any other code shows the server's
                    // message as a toast, and the list is left as it was.
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty result hides the list itself as well as the overlay. Because of
                        // the return, the overlay has to be hidden here, since the shared hide
                        // step below is skipped.
                        if (dataArray.length() == 0) {

                            rl.setVisibility(View.GONE);
                            animation.stop();
                            mListView.setVisibility(View.GONE);
                            return;
                        } else {
                            // Each element has to supply all seven keys. A missing key throws
                            // JSONException, which drops the whole response, including entries
                            // already parsed. Every entry starts unchecked.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject js = (JSONObject) dataArray.get(i);
                                DuiHuan entity = new DuiHuan();
                                entity.setUrl(js.getString("goodsPath"));
                                entity.setTitle(js.getString("goodsName"));
                                entity.setId(js.getString("orderId"));
                                entity.setPostage(js.getString("postage"));
                                entity.setJifen(js.getString("realIntegralAmount"));
                                entity.setShenwu(js.getInt("useLight"));
                                entity.setType(js.getInt("integralType")); //兑换类型
                                entity.setCheck(false);
                                duihuanList.add(entity);
                            }
                            // A new adapter is made for each successful response, so check states
                            // from a previous adapter are not carried over.
                            adapter = new DuiHuanAdapter(MyDuiHuanActivity.this, duihuanList);
                            mListView.setAdapter(adapter);
                        }
                    } else {
                        Toast.makeText(MyDuiHuanActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Hides the overlay for both the success case with data and the error-code
                    // case.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    e.printStackTrace();
                    rl.setVisibility(View.GONE);
                    animation.stop();
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onError(Exception e) {
                // A network failure only hides the overlay. Nothing is shown to the user.
                rl.setVisibility(View.GONE);
                animation.stop();
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
        rlSure.setOnClickListener(this);
    }

    /**
     * Sets the header colours, title and back arrow, and turns off both pull-to-refresh and
     * load-more, which is why onRefresh and onLoadMore can stay empty.
     */
    private void initView() {
        setTitleColorToolbar();
        // The extra top strip is only shown on API 19 and above, where it takes the title colour
        // behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = (ColorStateList) getBaseContext().getResources()
                .getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.duihuan);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        // The confirm button starts in the hint colour, matching hasSelection 0. ClickResult
        // switches it to the title colour once something is checked.
        rlSure.setBackgroundResource(R.color.hint);
        hasSelection=0;
    }

    /**
     * Adapter for the exchange rows. It keeps each row's check state both in mChecked, by
     * position, and in each DuiHuan's check flag. It also updates the activity's strs,
     * hasSelection and confirm button colour.
     */
    public class DuiHuanAdapter extends BaseAdapter {
        private Context context;
        private List<DuiHuan> datas;
        /**
         * Parallel to datas, with one flag per position, all set to false in the constructor. Its
         * size is fixed when the adapter is made, so datas must not grow afterwards.
         */
        List<Boolean> mChecked;
        List<String> listItemID;

        public DuiHuanAdapter(Context context, List<DuiHuan> datas) {
            this.context = context;
            this.datas = datas;
            mChecked = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                mChecked.add(false);
            }
            listItemID=new ArrayList<>();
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

        /**
         * Reuses convertView and its ViewHolder tag when the list passes one in, then rebinds
         * every field from datas at this position. This ensures a recycled row shows nothing from
         * its previous item.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder hodler;
            if (convertView == null) {
                hodler = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_order, parent, false);
                hodler.title = (TextView) convertView.findViewById(R.id.tv_title);
                hodler.iv = (ImageView) convertView.findViewById(R.id.iv_photo);
                hodler.youfei = (TextView) convertView.findViewById(R.id.tv_youfei);
                hodler.tuo = (TextView) convertView.findViewById(R.id.tv_tuo);
                hodler. rlQuan = (LinearLayout) convertView.findViewById(R.id.rl_quan);
                hodler.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
                hodler.tubiao = (ImageView) convertView.findViewById(R.id.iv);
                hodler.shenwu=(TextView)convertView.findViewById(R.id.tv_shenwu);
                hodler.jifen=(TextView)convertView.findViewById(R.id.tv_number);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHolder) convertView.getTag();
            }

            // Images are loaded from the server's "image/" path plus the item's url, then resized
            // to 200 by 200 pixels and centre-cropped.
            Picasso.with(context).load(ConstantValues.HTTP.HTTP_HEAD + "image/" + datas.get(position).getUrl()).resize(200, 200).centerCrop()
                    .into(hodler.iv);
            // Type 1 and type 2 each get their own label and icon. Any other value, such as 0 or
            // 3, falls through to the bi icon with the shenshoubi1 label.
            if (datas.get(position).getType() == 1) {
                hodler.tuo.setText(R.string.tuomiao1);
                hodler.tubiao.setBackgroundResource(R.mipmap.chao);
            } else if (datas.get(position).getType() == 2) {
                hodler.tuo.setText(R.string.yangyuan1);
                hodler.tubiao.setBackgroundResource(R.mipmap.yuan);
            } else {
                hodler.tubiao.setBackgroundResource(R.mipmap.bi);
                hodler.tuo.setText(R.string.shenshoubi1);
            }
            hodler.jifen.setText(datas.get(position).getJifen());
            // A useLight value of 0 shows the first fixed label. Any other value, for example 1,
            // shows the second.
            if(datas.get(position).getShenwu()==0){
                hodler.shenwu.setText("无神物");
            }else{
                hodler.shenwu.setText("阿拉丁神灯");
            }

            // Titles of more than 25 characters are cut to their first 24 and given "...". A
            // 30-character title becomes 24 characters plus "...", while a 25-character title is
            // shown whole.
            if (datas.get(position).getTitle().length() > 25) {

                hodler.title.setText(datas.get(position).getTitle()
                        .substring(0, 24)
                        + "...");
            } else {
                hodler.title.setText(datas.get(position).getTitle());
            }

            hodler.youfei.setText("￥" + (datas.get(position).getPostage()));
            // recycled rows must show this position's check state
            hodler.iv_check.setImageResource(mChecked.get(position) ? R.mipmap.check1 : R.mipmap.check);
            // A new listener is set on every bind, so the listener always captures the current
            // position and holder.
            hodler.rlQuan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the icon, mChecked and the DuiHuan flag together so the three stay
                    // in step. ClickResult then reads only the DuiHuan flags.
                    if (mChecked.get(position)) {
                        hodler.iv_check.setImageResource(R.mipmap.check);
                        mChecked.set(position, false);
                        datas.get(position).setCheck(false);

                    } else {
                        hodler.iv_check.setImageResource(R.mipmap.check1);
                        mChecked.set(position, true);
                        datas.get(position).setCheck(true);
                    }
                    ClickResult();
                }
            });
            return convertView;
        }
            /**
             * Rebuilds listItemID from scratch from the DuiHuan check flags, in list order. For
             * example, if rows 0 and 2 are checked, it holds those two order ids. It then sets the
             * confirm button colour and hasSelection to match.
             */
            private void ClickResult() {
                listItemID.clear();

                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isCheck()) {

                        String id=   datas.get(i).getId();
                        Log.e("@@@@@@@@@@@@@",id);
                        listItemID.add(datas.get(i).getId());
                    }
                }
                if (listItemID.size() == 0) {
                    rlSure.setBackgroundResource(R.color.hint);
                    hasSelection=0;
                } else {
                    // Each pass copies the whole id list into strs, so after the loop strs holds
                    // every checked id in order.
                    for(int i=0;i<listItemID.size();i++){
                        int size=listItemID.size();
                         strs = listItemID.toArray(new String[size]);
                        Log.e("############", Arrays.toString(strs) + "");
                    }
                    rlSure.setBackgroundResource(R.color.title);
                    hasSelection=1;
                }
            }
        class ViewHolder {
            TextView jifen;
            TextView tuo;
            TextView youfei;
            TextView title;
            TextView shenwu;
            LinearLayout rlQuan;
            ImageView iv_check;
            ImageView iv;
            ImageView tubiao;
        }
    }

    /**
     * Back closes the screen. Confirm only acts when hasSelection is 1. It then sends the checked
     * ids and the stored contact fields to FaHuoActivity and closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
            case R.id.rl_sure:
                if(hasSelection==1){
                Intent intent=new Intent(MyDuiHuanActivity.this,FaHuoActivity.class);
                    intent.putExtra("strs",strs);
                    intent.putExtra("name",name);
                    intent.putExtra("phone",phone);
                    intent.putExtra("address",address);
                    intent.putExtra("addressId", addressId);
                    Log.e("!!!!!!!!!!!!!", name + "");
                startActivity(intent);
                finish();}
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
