/*
 * Shows a screen built from the activity_dingdan layout, with a header bar, four radio-button
 * tabs, a tab indicator image and a ViewPager, all injected by ButterKnife. onCreate sets the
 * layout, binds the views, and then calls initView followed by setListener.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class ArenaDetailActivity extends FragmentActivity {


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
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.id_tab1)
    RadioButton idTab1;
    @Bind(R.id.id_tab2)
    RadioButton idTab2;
    @Bind(R.id.id_tab3)
    RadioButton idTab3;
    @Bind(R.id.id_tab4)
    RadioButton idTab4;
    @Bind(R.id.id_radioGroup)
    RadioGroup idRadioGroup;
    @Bind(R.id.id_tab_line)
    ImageView idTabLine;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan);
        // Must come after setContentView, because the binder looks up each id inside this
        // activity's content view; initView and setListener rely on the fields being set.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void setListener() {
    }

    private void initView() {
    }

}
