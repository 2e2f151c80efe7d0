/*
 * Loads the gift categories from getGoodsClass.do into a grid; tapping one opens JiaJuActivity
 * with its description, id and the gift ad slot. The two header areas open ZheKouActivity for
 * goods category 1 or 2. A receiver for the "home" broadcast runs the same request again, so other
 * screens can make this tab reload; it is registered in onCreate and removed in onDestroy. The
 * adapter and the click listener both read the lipinList field, so both see whichever list the
 * latest load stored.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.LiPin;
import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 第三个标签页“礼品”：折扣汇、秒杀两个入口和礼品分类（goods/getGoodsClass.do），
 * 分类进入 JiaJuActivity
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    // 各页面顶部广告位的 showId
    private static final String SHOW_ZHEKOU = "24";
    private static final String SHOW_MIAOSHA = "25";
    private static final String SHOW_LIPIN = "26";

    RelativeLayout rlTou;
    RelativeLayout rlHead;
    TextView title;
    RelativeLayout rlZheKou;
    RelativeLayout rlMiaoSha;
    GridView gridview;
    RelativeLayout rl;
    ImageView loadingIv;
    /**
     * Starts empty, so the grid and the click listener have nothing before the first response.
     */
    List<LiPin> lipinList = new ArrayList<>();
    HomeReceiver homeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        rlTou = (RelativeLayout) findViewById(R.id.rl_tou);
        rlHead = (RelativeLayout) findViewById(R.id.rl_head);
        title = (TextView) findViewById(R.id.title);
        // The ids rl_duihuan and rl_duanxin are bound to the two entry areas, and onClick switches
        // on the same ids.
        rlZheKou = (RelativeLayout) findViewById(R.id.rl_duihuan);
        rlMiaoSha = (RelativeLayout) findViewById(R.id.rl_duanxin);
        gridview = (GridView) findViewById(R.id.gridview);
        rl = (RelativeLayout) findViewById(R.id.rl);
        loadingIv = (ImageView) findViewById(R.id.loadingIv);
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
        }
        title.setText("礼品");
        rlZheKou.setOnClickListener(this);
        rlMiaoSha.setOnClickListener(this);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes lipinList directly; this holds because the grid's adapter
                // counts the same list.
                LiPin lipin = lipinList.get(position);
                Intent intent = new Intent(HomeActivity.this, JiaJuActivity.class);
                intent.putExtra("title1", lipin.getGoodsClassDesc());
                // The int class id is sent as a String extra, so 7 becomes "7".
                intent.putExtra("id", "" + lipin.getGoodsClassId());
                intent.putExtra("showId", SHOW_LIPIN);
                startActivity(intent);
            }
        });
        homeReceiver = new HomeReceiver();
        IntentFilter filter = new IntentFilter();
        // The priority is set on the filter, and only the "home" action is accepted.
        filter.setPriority(1000);
        filter.addAction("home");
        registerReceiver(homeReceiver, filter);
        // The first load starts at once; later loads come only from the home broadcast.
        http();
    }

    // 礼品分类
    private void http() {
        rl.setVisibility(View.VISIBLE);
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        HttpTools.init(this);
        HttpTools tools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/goods/getGoodsClass.do";
        HashMap<String, String> params = new HashMap<String, String>();
        // The request carries no parameters.
        tools.post(url, params, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(String result) {
                rl.setVisibility(View.GONE);
                animation.stop();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("2000")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("resultArr");
                        // A fresh list is built and a new adapter is set, so a reload from the
                        // broadcast replaces the grid rather than adding to it.
                        lipinList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js = jsonArray.getJSONObject(i);
                            LiPin lipin = new LiPin();
                            // goodsClassId and goodsClassDesc are required: a missing one throws
                            // JSONException, which ends the loop before a new adapter is set.
                            // optString gives an empty string for a missing image, and getView
                            // checks for that.
                            lipin.setGoodsClassId(js.getInt("goodsClassId"));
                            lipin.setGoodsClassDesc(js.getString("goodsClassDesc"));
                            lipin.setGoodsClassImage(js.optString("goodsClassImage"));
                            lipinList.add(lipin);
                        }
                        gridview.setAdapter(new LiPinAdapter());
                    } else {
                        // For any code other than "2000", the server's message is shown and the
                        // grid is left as it was.
                        Toast.makeText(HomeActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                rl.setVisibility(View.GONE);
                animation.stop();
                // On a network failure only the overlay hides and a toast appears; the grid keeps
                // what it had.
                Toast.makeText(HomeActivity.this, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onLoading(long count, long current) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both areas open ZheKouActivity with "a" set to "home"; they differ only in goodsCategory
        // and showId.
        switch (v.getId()) {
            case R.id.rl_duihuan:
                Intent zhekou = new Intent(this, ZheKouActivity.class);
                zhekou.putExtra("goodsCategory", "1");
                zhekou.putExtra("a", "home");
                zhekou.putExtra("showId", SHOW_ZHEKOU);
                startActivity(zhekou);
                break;
            case R.id.rl_duanxin:
                Intent miaosha = new Intent(this, ZheKouActivity.class);
                miaosha.putExtra("goodsCategory", "2");
                miaosha.putExtra("a", "home");
                miaosha.putExtra("showId", SHOW_MIAOSHA);
                startActivity(miaosha);
                break;
        }
    }

    public class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits actions to "home", and this check repeats that inside the
            // receiver.
            if ("home".equals(intent.getAction())) {
                http();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in onCreate.
        unregisterReceiver(homeReceiver);
    }

    class LiPinAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lipinList.size();
        }

        @Override
        public Object getItem(int position) {
            return lipinList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no view is recycled. The lookups below run every time,
            // so a recycled row gets the new name and image.
            if (convertView == null) {
                convertView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.night_item, parent, false);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.ItemImage);
            TextView text = (TextView) convertView.findViewById(R.id.ItemText);
            LiPin lipin = lipinList.get(position);
            text.setText(lipin.getGoodsClassDesc());
            // An empty image name shows the loading picture without any request; otherwise the
            // picture is fetched from HTTP_HEAD + "image/" + name, with the loading picture shown
            // while it loads and on error.
            if (!lipin.getGoodsClassImage().equals("")) {
                Picasso.with(HomeActivity.this).load(ConstantValues.HTTP.HTTP_HEAD + "image/" + lipin.getGoodsClassImage())
                        .placeholder(R.mipmap.loading).error(R.mipmap.loading).into(img);
            } else {
                img.setImageResource(R.mipmap.loading);
            }
            return convertView;
        }
    }
}
