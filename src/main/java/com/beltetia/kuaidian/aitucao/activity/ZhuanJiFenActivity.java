/*
 * Shows a screen made only of a styled title bar whose back control closes the activity. onCreate
 * sets the layout, binds the header fields, styles them in initView and then registers the click
 * handler. The fields are null until binding, so that order must hold.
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

public class ZhuanJiFenActivity extends BaseActivity implements View.OnClickListener{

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanjifen);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        // The rlTou strip is made visible and colored only on API 19 and newer; on older releases
        // it keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        // The title text takes the white color list only if the lookup returns one.
        ColorStateList csl = this.getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl != null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        title.setText(R.string.zhuanjifen);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
    }

    @Override
    public void onClick(View v) {
        // Only rl_left_return is registered with this listener, so any other id falls through and
        // nothing happens.
        switch (v.getId())
        {
            case R.id.rl_left_return:
                finish();
                break;
        }
    }
}
