/*
 * Shows eight pages, each a RenWuFragment given a different "typeClass" argument, switched either
 * by swiping a ViewPager or by checking a button in a horizontally scrolling RadioGroup. onCreate
 * binds the views, then initDate tints the system bars on KitKat and later and builds the fragment
 * list. initView hands that list to TabAdapter and wires two listeners that keep tab and page in
 * step. A checked button moves the pager, and a selected page checks its button, centres it in the
 * scroll view and slides the indicator along with the drag.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.fragment.RenWuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 吐槽页
 */
public class BelteTiaActivity extends FragmentActivity {
    /**
     * These fields are assigned by BelteTiaActivity$$ViewBinder, so they must not be private.
     */
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.xinwen_rb1)
    RadioButton xinwenRb1;
    @Bind(R.id.xinwen_rb2)
    RadioButton xinwenRb2;
    @Bind(R.id.xinwen_rb3)
    RadioButton xinwenRb3;
    @Bind(R.id.xinwen_rb4)
    RadioButton xinwenRb4;
    @Bind(R.id.xinwen_rb5)
    RadioButton xinwenRb5;
    @Bind(R.id.xinwen_rb6)
    RadioButton xinwenRb6;
    @Bind(R.id.xinwen_rb7)
    RadioButton xinwenRb7;
    @Bind(R.id.xinwen_rb8)
    RadioButton xinwenRb8;
    @Bind(R.id.xinwen_radiogroup)
    RadioGroup xinwenRadiogroup;
    @Bind(R.id.xinwen_indicator)
    TextView xinwenIndicator;
    @Bind(R.id.xinwen_scroll)
    HorizontalScrollView xinwenScroll;
    @Bind(R.id.beltetia_viewpager)
    ViewPager beltetiaViewpager;
    /**
     * Page order: index i holds the fragment whose typeClass is i+1, and TabAdapter serves pages
     * straight from this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private TabAdapter mAdapter;
    private boolean iskitkat;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.xinwen_rb9)
    RadioButton xinwenRb9;
    @Bind(R.id.xinwen_rb10)
    RadioButton xinwenRb10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beltetia);
        // Must run after setContentView, since the binder looks the ids up in the inflated layout,
        // and before initDate and initView, which both use the bound fields.
        ButterKnife.bind(this);
        //将此activity加入到ActiveActUtil中管理
        ActiveActUtil.getInstance().addFragmentActivity(this);
        // initDate fills mFragments before initView creates and sets the adapter; reversing the
        // two calls would set the adapter while the list is still empty.
        initDate();
        initView();

    }

    private void initView() {
        // Only the first eight buttons get a label here, in the same order as the fragments built
        // in initDate.
        xinwenRb1.setText(R.string.renwu);
        xinwenRb2.setText(R.string.shangpin);
        xinwenRb3.setText(R.string.fuwu);
        xinwenRb4.setText(R.string.shangjia);
        xinwenRb5.setText(R.string.huanjing);
        xinwenRb6.setText(R.string.pinpai);
        xinwenRb7.setText(R.string.shijian);
        xinwenRb8.setText(R.string.ai);
        // A limit of 7 with eight pages keeps all other pages created on either side of the
        // current one. For example, at page 0, pages 1 to 7 all stay alive, so no fragment is torn
        // down while swiping.
        beltetiaViewpager.setOffscreenPageLimit(7);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        beltetiaViewpager.setAdapter(mAdapter);
        xinwenRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ScaleAnimation sAnim = new ScaleAnimation(//缩放动画效果 放大到1.1倍并保持
                        1f, 1.1f, 1f, 1.1f,//起始和结束的X、Y方向上的伸缩大小，相对自身的
                        Animation.RELATIVE_TO_SELF, 0.5f,//X轴伸缩的中心点，相对自身
                        Animation.RELATIVE_TO_SELF, 0.5f);//Y轴伸缩的中心点，相对自身
                // setFillAfter keeps the 500 ms scale applied after it ends, so the checked button
                // stays at 1.1 times its size until clearAnimation resets it.
                sAnim.setDuration(500);
                sAnim.setFillAfter(true);
                // Every child is cast to RadioButton, so the group must hold only RadioButtons;
                // the checked one grows and all the others drop back to normal size.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioBtn = (RadioButton) group.getChildAt(i);
                    if (radioBtn.isChecked()) {
                        radioBtn.startAnimation(sAnim);
                    } else {
                        radioBtn.clearAnimation();
                    }

                }
                // Button k maps to page k-1; a checked id not listed here leaves the page where it
                // is.
                switch (checkedId) {
                    case R.id.xinwen_rb1:
                        beltetiaViewpager.setCurrentItem(0);
                        break;
                    case R.id.xinwen_rb2:
                        beltetiaViewpager.setCurrentItem(1);
                        break;
                    case R.id.xinwen_rb3:
                        beltetiaViewpager.setCurrentItem(2);
                        break;
                    case R.id.xinwen_rb4:
                        beltetiaViewpager.setCurrentItem(3);
                        break;
                    case R.id.xinwen_rb5:
                        beltetiaViewpager.setCurrentItem(4);
                        break;
                    case R.id.xinwen_rb6:
                        beltetiaViewpager.setCurrentItem(5);
                        break;
                    case R.id.xinwen_rb7:
                        beltetiaViewpager.setCurrentItem(6);
                        break;
                    case R.id.xinwen_rb8:
                        beltetiaViewpager.setCurrentItem(7);
                        break;
                }
            }
        });

        beltetiaViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The cast holds only while the indicator's parent is a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xinwenIndicator
                        .getLayoutParams();
                // The indicator moves by whole multiples of its own width while dragging. With a
                // width of 120 px, position 2 and offset 0.5, the margin is 2.5 × 120 = 300 px.
                // params.width is read as pixels, so it must be an explicit size, not MATCH_PARENT
                // or WRAP_CONTENT.
                params.leftMargin = (int) ((position + positionOffset)
                        * params.width);
                //给控件设置移动参数
                xinwenIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                //选中对应的按钮，并把它滚动到屏幕中间
                RadioButton radioBtn = (RadioButton) xinwenRadiogroup
                        .getChildAt(position);
                // Checking the button fires the RadioGroup listener, which animates it and calls
                // setCurrentItem with the page already shown.
                radioBtn.setChecked(true);
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay()
                        .getMetrics(outMetrics);
                int radioBtnPiexls = radioBtn.getWidth();
                // Scrolls so the selected button's centre sits mid-screen, assuming every button
                // shares its width. With 200 px buttons, a 1080 px screen and position 4, distance
                // is 4.5 × 200 − 540 = 360. widthPixels / 2 is integer division.
                int distance = (int) ((position + 0.5) * radioBtnPiexls
                        - outMetrics.widthPixels / 2);
                xinwenScroll.scrollTo(distance, 0);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Tints both system bars with the given ARGB colour through SystemBarTintManager, first making
     * the status bar translucent on KitKat and later.
     */
    protected void setToolbar(int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        // 创建状态栏的管理实例
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        // 激活导航栏设置
        tintManager.setNavigationBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setTintColor(color);

    }

    /**
     * Sets or clears only the translucent-status bit, leaving the window's other flags as they
     * are; setAttributes is what makes the window apply the changed params.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Already uses bound views (rlTou, title, rlHead, rlLeft, ivRight), so it depends on
     * ButterKnife.bind having run. It must also finish before initView, because it fills the list
     * the adapter reads.
     */
    private void initDate() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Both translucent flags are set here, and setToolbar then sets the status flag a
            // second time through setTranslucentStatus before tinting.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            iskitkat = true;
            // 0xFFFF4513 is #ff4513 with full alpha, so the tinted bars, rlTou and rlHead all
            // share one colour.
            setToolbar(0xFFFF4513);
            // rlTou is made visible only on KitKat and later, the same branch in which the bars
            // are made translucent.
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundColor(Color.parseColor("#ff4513"));
        }
        title.setText(R.string.beltetia);
        rlHead.setBackgroundColor(Color.parseColor("#ff4513"));
        rlLeft.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(R.mipmap.sign_name);
        // All eight RenWuFragments differ only in their typeClass argument, "1" to "8". The order
        // of the add calls sets page order and must match the order of the radio buttons.
        RenWuFragment renwu = new RenWuFragment();
        Bundle bundlerenwu = new Bundle();
        bundlerenwu.putString("typeClass", "1");
        renwu.setArguments(bundlerenwu);
        mFragments.add(renwu);

        RenWuFragment shangpin = new RenWuFragment();
        Bundle bundleshangpin = new Bundle();
        bundleshangpin.putString("typeClass", "2");
        shangpin.setArguments(bundleshangpin);
        mFragments.add(shangpin);

        RenWuFragment fuwu = new RenWuFragment();
        Bundle bundlefuwu = new Bundle();
        bundlefuwu.putString("typeClass", "3");
        fuwu.setArguments(bundlefuwu);
        mFragments.add(fuwu);

        RenWuFragment shangjia = new RenWuFragment();
        Bundle bundleshangjia = new Bundle();
        bundleshangjia.putString("typeClass", "4");
        shangjia.setArguments(bundleshangjia);
        mFragments.add(shangjia);

        RenWuFragment huanjing = new RenWuFragment();
        Bundle bundlehuanjing = new Bundle();
        bundlehuanjing.putString("typeClass", "5");
        huanjing.setArguments(bundlehuanjing);
        mFragments.add(huanjing);

        RenWuFragment pinpai = new RenWuFragment();
        Bundle bundlepinpai = new Bundle();
        bundlepinpai.putString("typeClass", "6");
        pinpai.setArguments(bundlepinpai);
        mFragments.add(pinpai);

        RenWuFragment shijian = new RenWuFragment();
        Bundle bundleshijian = new Bundle();
        bundleshijian.putString("typeClass", "7");
        shijian.setArguments(bundleshijian);
        mFragments.add(shijian);

        RenWuFragment aitucao = new RenWuFragment();
        Bundle bundleaitucao = new Bundle();
        bundleaitucao.putString("typeClass", "8");
        aitucao.setArguments(bundleaitucao);
        mFragments.add(aitucao);


    }

    /**
     * A non-static inner class, so it reads the activity's mFragments directly.
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for a
     * position, so each list entry is used the first time its page is built.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);


        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the list size, which is eight once initDate has run.
            return mFragments.size();
        }
    }
}
