/*
 * Shows the identities available to a user as a grid. onCreate sets the layout, binds the views,
 * registers the activity with ActiveActUtil and reads the user id from the "userId" intent extra.
 * initView styles the header and immediately requests the list from the server. On a "2000"
 * response, each entry of resultArr becomes a ShenFen object, and a new ShenFenAdapter built from
 * the list and the user id is set on the grid. Other codes show the server's message, and parse
 * errors show a toast. Only the back button has a click handler.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.ShenFenAdapter;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.ShenFen;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShenFenActivity extends BaseActivity implements View.OnClickListener {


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
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * shenfenList is replaced at the start of every response, and the adapter is replaced on every
     * successful one.
     */
    private ShenFenAdapter adapter;
    ArrayList<ShenFen> shenfenList;
    /**
     * Read once in onCreate and passed only to the adapter; it is not sent with the list request.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenfen);
        ButterKnife.bind(this);
        ActiveActUtil.getInstance().addActivity(this);
        userId = getIntent().getStringExtra("userId");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // On API 19 and later the rlTou bar is shown in the title color; older versions leave it
        // as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources()
                .getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText("我的身份");
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);



        // The request starts as part of view setup, so the grid stays empty until a successful
        // response arrives.
        httpShenFen();
    }

    private void httpShenFen() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/selfDom/queryUserSelfDom.do";
        // The map stays empty, so the request posts no parameters.
        HashMap<String, String> map = new HashMap<String, String>();
        HttpTools.init(this);
        HttpTools h = new HttpTools(this);
        h.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {

                try {
                    // The adapter is set only after the loop completes, so a list left partial by
                    // a parse error is never shown.
                    shenfenList = new ArrayList<ShenFen>();
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (resultCode.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // Each element needs sdId, sdDesc and sdPath; a missing key throws
                        // JSONException and ends the loop. sdDesc is stored as desc and sdPath as
                        // url.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            ShenFen entity = new ShenFen();
                            entity.setSdId(js.getString("sdId"));
                            entity.setDesc(js.getString("sdDesc"));
                            entity.setUrl(js.getString("sdPath"));
                            shenfenList.add(entity);
                        }
                        adapter = new ShenFenAdapter(ShenFenActivity.this, shenfenList, userId);
                        gridview.setAdapter(adapter);
                    } else {
                        Toast.makeText(ShenFenActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ShenFenActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long total, long current) {
            }

            @Override
            public void onError(Exception e) {
                // A connection failure leaves the grid empty, and nothing repeats the request.
                Toast.makeText(ShenFenActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // rl_left_return is the only view given this listener, so this case is the only one that
        // can run.
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
        }
    }
}
