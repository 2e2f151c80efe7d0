/*
 * Shows a static screen: onCreate loads the layout and binds views, initView styles the header and
 * takes the title from a string resource, and the back area closes the activity.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class GuiZeActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guize);
        // Binding has to come after setContentView, because the views are looked up in that
        // layout.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // rlTou is shown and coloured only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // The white colour list is applied to the title only when the lookup returns one.
        ColorStateList c = getBaseContext().getResources().getColorStateList(R.color.white);
        if (c != null) {
            title.setTextColor(c);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.guize);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

    }

    @Override
    public void onClick(View v) {
        // Only the back area has this listener, and only its id is acted on; any other id falls
        // through the switch with no effect.
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
        }
    }
}
