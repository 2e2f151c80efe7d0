/*
 * Shows a grid of tags fetched from the server. onCreate loads the layout, binds views, reads the
 * sdId and userId extras, then initView styles the header and starts the request; the request
 * callback parses the reply into GeXing items and hands them, with sdId and userId, to a
 * GeXingAdapter on the grid. The only click handled is the back area, which closes the screen.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.beltetia.kuaidian.aitucao.adapter.GeXingAdapter;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.GeXing;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeXingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_right)
    ImageView ivRight;
    /**
     * Created only when a reply succeeds; it stays null until then, and after any failed reply it
     * keeps its earlier value.
     */
    private GeXingAdapter adapter;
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
    /**
     * Read from the launch intent; it is not sent with the request, only passed on to the adapter.
     */
    String sdId;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    String userId;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.title)
    TextView title;
    /**
     * Replaced by a new list at the start of every reply, so items never pile up across requests.
     */
    ArrayList<GeXing> gexingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenfen);
        // Must follow setContentView, since binding looks up the views in the layout just set.
        ButterKnife.bind(this);
        ActiveActUtil.getInstance().addActivity(this);
        sdId=getIntent().getStringExtra("sdId");
        userId=getIntent().getStringExtra("userId");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // The rlTou bar is shown and coloured only on KitKat and later; on older releases it keeps
        // whatever the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList c = getBaseContext().getResources().getColorStateList(R.color.white);
        if (c != null) {
            title.setTextColor(c);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText("个性标签");
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        // The request is sent from initView, so it starts before setListener attaches the back
        // listener.
        httpGexing();
    }

    private void httpGexing() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tag/queryUserTag.do";
        // The map is sent empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<String, String>();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        httpTools.post(url, map, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String result) {
                try {
                    gexingList = new ArrayList<GeXing>();
                    JSONObject jsonObjects = new JSONObject(result);
                    String resultCode = jsonObjects.getString("code");
                    // message is read before the code is checked, so a reply lacking it throws a
                    // JSONException even when the code is 2000.
                    String msg = jsonObjects.getString("message");
                    // The code is compared as a string: "2000" means success; any other value
                    // shows the server's message as a toast and leaves the grid unchanged.
                    if (resultCode.equals("2000")) {
                        JSONArray j = jsonObjects.getJSONArray("resultArr");
                        Log.e("@@@@@@@@@@@@",""+j);
                        for (int i = 0; i < j.length(); i++) {
                            // Each element must be a JSON object holding tagId, tagDesc and
                            // tagPath, with tagPath stored through setUrl; one missing key throws
                            // and drops the whole reply.
                            JSONObject jsonObject = (JSONObject) j.get(i);
                            GeXing gx = new GeXing();
                            gx.setTagId(jsonObject.getString("tagId"));
                            gx.setTagDesc(jsonObject.getString("tagDesc"));
                            gx.setUrl(jsonObject.getString("tagPath"));
                            gexingList.add(gx);
                        }
                        adapter = new GeXingAdapter(GeXingActivity.this, gexingList,sdId,userId);
                        gridview.setAdapter(adapter);
                    } else {
                        Toast.makeText(GeXingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(GeXingActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancelled() {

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
}
