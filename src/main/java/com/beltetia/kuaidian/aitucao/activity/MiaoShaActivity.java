/*
 * Shows a bound layout with a white header, an orange title, an image slider and two hidden
 * sections, and closes when the top-left arrow is tapped. onCreate sets the layout, binds the
 * views, then runs initView and setListener, both of which read bound fields. onDestroy stops the
 * slider's automatic cycling before the activity goes away.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.HorizontalListView;
import com.beltetia.kuaidian.aitucao.view.ListViewForScrollView;

public class MiaoShaActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.tv3_left)
    ImageView leftReturn;
    @Bind(R.id.action_mode_close_button)
    TextView title;
    @Bind(R.id.iv_change3)
    ImageView ivRight;
    @Bind(R.id.tv_shuru)
    TextView tvRight;
    @Bind(R.id.rl_duihuan)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_di)
    RelativeLayout rlLeft;
    @Bind(R.id.iv3_check)
    RelativeLayout rlHead;
    @Bind(R.id.rl_youxian)
    RelativeLayout rlLunbotu;
    @Bind(R.id.rl_tou)
    View view1;
    @Bind(R.id.rl3)
    TextView tvItem1;
    @Bind(R.id.tv3)
    TextView tvItem1Right;
    @Bind(R.id.tv2_right)
    RelativeLayout rlShangxin;
    @Bind(R.id.rl_tou1)
    HorizontalListView horizontallistview;
    @Bind(R.id.tv3_right)
    RelativeLayout rlHor;
    @Bind(R.id.iv2)
    View view2;
    @Bind(R.id.iv_sex)
    TextView tvItem2;
    @Bind(R.id.rl_zhong)
    RelativeLayout rlWangqi;
    @Bind(R.id.rl_login)
    ListViewForScrollView listView;
    @Bind(R.id.iv_youxian)
    SliderLayout slider;
    @Bind(R.id.rl2)
    ScrollView sv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id the binder looks up, or bind throws.
        setContentView(R.layout.activity_browseimage);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void setListener() {
        //左上角返回
        leftReturn.setOnClickListener(this);
    }

    private void initView() {
        // Starts the ScrollView at its top-left position.
        sv.smoothScrollTo(0, 0);
        title.setText(R.string.fabu);
        title.setTextColor(Color.parseColor("#ff7e00"));
        rlHead.setBackgroundColor(Color.parseColor("#ffffff"));
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_jiaju);
        tvItem1.setText(R.string.keji);
        // The rlHor and rlWangqi sections are hidden with GONE, so they take no layout space.
        rlHor.setVisibility(View.GONE);
        rlWangqi.setVisibility(View.GONE);
        view1.setBackgroundColor(Color.parseColor("#ff1010"));
    }

    @Override
    public void onClick(View v) {
        // Only the tv3_left arrow has this listener, so the single case covers every click that
        // arrives here.
        switch (v.getId()) {
            //左上角按钮
            case R.id.tv3_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops automatic page cycling before the superclass teardown runs.
        slider.stopAutoCycle();
        super.onDestroy();
    }
}
