/*
 * Loads a list of entries (amount, nick name, user id and head image path) from a server endpoint
 * and shows them in an XListView. onCreate binds the views, styles the header, registers the back
 * listener and then sends the request. The overlay rl, with its loadingIv animation, is shown
 * before the post and hidden again by onResult and onError. Each response rebuilds jifenList and
 * hands it to a new JiFenAdapter, and the back control closes the screen.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.JiFenAdapter;
import com.beltetia.kuaidian.aitucao.bean.JiFen;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiFenActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.mylistview)
    XListView mListView;
        @Bind(R.id.rl_tou)
        RelativeLayout rlTou;
        @Bind(R.id.rl_right)
 RelativeLayout rlRight;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Replaced by a fresh list on every onResult call, and the adapter is given that same
     * instance.
     */
    private List<JiFen> jifenList;
    private JiFenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which finds its views in that layout.
        // initiView and http then use the bound fields, so this order cannot change.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshou);
        ButterKnife.bind(this);

        initiView();
        setListener();
        http();
    }

    private void http() {
// The post sends an empty parameter map to HTTP_HEAD plus this path.
String url=ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/integralRank.do";
        rl.setVisibility(View.VISIBLE);
        // The cast assumes loadingIv's background is an AnimationDrawable. The callback captures
        // this same instance so it can stop the animation.
        AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();

        HashMap<String, String> map = new HashMap<>();
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                jifenList = new ArrayList<JiFen>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key throws here. The catch below then hides the overlay.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    Log.e("###########", "" + jsonObject);
                    // "2000" marks success. Any other code shows the server's message as a toast
                    // and sets no adapter.
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty array still gets an adapter over the empty list and makes
                        // mListView visible. It then returns early, so it does its own overlay
                        // cleanup instead of reaching the lines after the if.
                        if (dataArray.length() == 0) {
                            rl.setVisibility(View.GONE);
                            animation.stop();
                            mListView.setVisibility(View.VISIBLE);
                            adapter = new JiFenAdapter(JiFenActivity.this, jifenList);
                            mListView.setAdapter(adapter);
                            return;
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            // A missing field in any element throws JSONException, which leaves
                            // the rows parsed so far in jifenList but sets no adapter.
                            JSONObject js = (JSONObject) dataArray.get(i);
                            JiFen entity = new JiFen();
                            entity.setTotal(js.getString("tc_amount"));
                            entity.setNickName(js.getString("nick_name"));
                            entity.setUserId(js.getString("userId"));
                            // Image paths come back relative: a headPath of "a.png" becomes
                            // HTTP_HEAD + "image/a.png".
                            entity.setHeadPath(ConstantValues.HTTP.HTTP_HEAD + "image/" + js.getString("headPath"));
                           jifenList.add(entity);
                        }
                        adapter = new JiFenAdapter(JiFenActivity.this, jifenList);
                        mListView.setAdapter(adapter);
                    } else {
                        Toast.makeText(JiFenActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both a non-empty success and a non-2000 code.
                    rl.setVisibility(View.GONE);
                    animation.stop();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the overlay is hidden and the list view keeps whatever it
                    // showed before.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                }

            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onError(Exception e) {
                // Request errors only stop the loading overlay; nothing is shown to the user and
                // the list keeps its earlier content.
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
    }

    private void initiView() {
        setTitleColorToolbar();
        // On KitKat and later, rlTou is shown with the title colour. On older versions it keeps
        // the visibility set in its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.paihang);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        // Both pull gestures are turned off, so the list only changes through the single http()
        // call made in onCreate.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
    }

    @Override
    public void onClick(View v) {
        // setListener registers only rl_left_return, so any other id falls through to default.
        switch (v.getId()){
            case R.id.rl_left_return:
            finish();
              break;
         default:break;
        }
    }
}
