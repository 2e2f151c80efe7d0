/*
 * Shows one of three guide images chosen by the launch extra b. onCreate loads the layout, binds
 * views and reads the extra before initView, which styles the header, sets the title and makes
 * exactly one image visible; the back area closes the screen.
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

public class IamgeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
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
    @Bind(R.id.iv_image1)
    ImageView ivImage1;
    @Bind(R.id.iv_image2)
    ImageView ivImage2;
    @Bind(R.id.iv_image3)
    ImageView ivImage3;
    /**
     * Read from extra b in onCreate; it must be non-null before initView, which calls equals on
     * it.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iamge);
        ButterKnife.bind(this);
        // Read before initView so the branch there has a value to test.
        type=getIntent().getStringExtra("b");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }

    private void initView() {
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList c = getBaseContext().getResources().getColorStateList(R.color.white);
        if (c != null) {
            title.setTextColor(c);
        }
        rlHead.setBackgroundResource(R.color.title);

        // Each branch makes one image VISIBLE and the other two GONE. For example, b = "4" skips
        // this branch and takes the next: its title is set and only ivImage2 shows.
        if(type.equals("2")){
            title.setText("草粉指引");
            ivImage1.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.GONE);
            ivImage3.setVisibility(View.GONE);
        }else if(type.equals("4")){
            title.setText("使用规则");
            ivImage2.setVisibility(View.VISIBLE);
            ivImage1.setVisibility(View.GONE);
            ivImage3.setVisibility(View.GONE);
        }else{
            title.setText("我要赚积分");
            ivImage3.setVisibility(View.VISIBLE);
            ivImage2.setVisibility(View.GONE);
            ivImage1.setVisibility(View.GONE);
        }
        // The back arrow is shown whichever branch ran.
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

    }

    @Override
    public void onClick(View v) {
        // Only the back area's id finishes the activity; other ids do nothing.
        switch (v.getId()){
            case R.id.rl_left_return:
                finish();
                break;
        }
    }
}
