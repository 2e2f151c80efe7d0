/*
 * Shows ten wish lists as pages of a ViewPager, each a WishPoolFragment given a typeClass from "1"
 * to "10", with ten radio buttons in a horizontal strip serving as tabs. onCreate binds the views,
 * reads the stored user, builds the fragments in initDate, attaches the pager and listeners in
 * initView, and then requests the class names that become the tab labels. Tabs and pages keep each
 * other in step: checking a button moves the pager, and a page change checks the matching button,
 * slides the indicator and scrolls the strip so the tab is centered. A "wish" broadcast finishes
 * this activity and starts a fresh one. The receiver for it is registered in initView and
 * unregistered in onDestroy.
 */
package com.beltetia.kuaidian.aitucao.activity;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.fragment.WishPoolFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnClickListener lets the two header areas wired in setListener share the single
 * onClick switch below.
 */
public class WishPoolActivity extends FragmentActivity implements View.OnClickListener {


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
    /**
     * Filled by initDate in tab order, so index i is page i and holds the fragment with typeClass
     * i+1. TabAdapter reads pages straight from this list, so it must be filled before initView
     * sets the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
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
    @Bind(R.id.xinwen_rb9)
    RadioButton xinwenRb9;
    @Bind(R.id.xinwen_rb10)
    RadioButton xinwenRb10;

    /**
     * Opened in onCreate and read again in onClick, so it must be assigned before any click can
     * arrive.
     */
    SharedPreferences info;
    String userId;
    String verifyCode;
    WishReceiver wishReceiver;
    /**
     * Replaced with a new list on each response and filled with the class descriptions in response
     * order. Index i becomes the label of tab i+1.
     */
    List<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_beltetia);

        // Binding must come before every call below. initDate already touches rlTou, so moving
        // this line later would throw a NullPointerException.
        ButterKnife.bind(this);

        ActiveActUtil.getInstance().addFragmentActivity(this);

        // userId is read here and again when the right button is tapped, so a login made
        // elsewhere is seen. An empty string means no stored user.
        info = getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");

        // initDate must run before initView, because initView hands the pager an adapter that
        // reads mFragments. With an empty list, the pager would start with no pages.
        initDate();

        initView();

        setListener();
        // The request starts last. Its callback writes labels into the radio buttons, which are
        // bound and configured by this point.
        httpLiPin();
    }

    /**
     * Posts an empty parameter map to the goods class endpoint. When the response code is "2000",
     * it collects each goodsClassDesc from resultArr and uses the first ten as tab labels; any
     * other code shows the response message in a toast. For example, three entries relabel
     * xinwenRb1 to xinwenRb3, and buttons 4 to 10 keep their layout text. A JSONException, such as
     * a missing key, is printed and no label changes, because labels are only set after the whole
     * loop finishes.
     */
    private void httpLiPin() {
        HttpTools.init(this);
        HttpTools httpTools = new HttpTools(this);
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/goods/getGoodsClass.do";
        HashMap<String, String> map = new HashMap<>();
        httpTools.post(url, map, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String result) {
                try {
                    // A fresh list per response means a repeated response never appends to entries
                    // from an earlier one.
                    list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("~!!!!!!!!!!", "" + jsonObject);
                    String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    if (code.equals("2000")) {

                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            list.add(js.getString("goodsClassDesc"));
                        }
                        int size = list.size();
                        // The array is sized to the list, so toArray fills it in place and strs[i]
                        // equals list.get(i).
                        String[] strs = list.toArray(new String[size]);
                        // Each index is guarded by the size, so a short list never reads past the
                        // array. Entries after the tenth have no button and are ignored.
                        if (size > 0) xinwenRb1.setText(strs[0]);
                        if (size > 1) xinwenRb2.setText(strs[1]);
                        if (size > 2) xinwenRb3.setText(strs[2]);
                        if (size > 3) xinwenRb4.setText(strs[3]);
                        if (size > 4) xinwenRb5.setText(strs[4]);
                        if (size > 5) xinwenRb6.setText(strs[5]);
                        if (size > 6) xinwenRb7.setText(strs[6]);
                        if (size > 7) xinwenRb8.setText(strs[7]);
                        if (size > 8) xinwenRb9.setText(strs[8]);
                        if (size > 9) xinwenRb10.setText(strs[9]);

                    } else {
                        Toast.makeText(WishPoolActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e) {
                // A failed request is only logged, and the tabs keep the text given in the layout.
                Log.e("!!!!!!!!!!!!", "" + e);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
    }

    /**
     * On KitKat and later, first sets the translucent status flag, then has SystemBarTintManager
     * paint both the status bar and the navigation bar tint with the given ARGB color. Only
     * initDate calls it, and only on KitKat or later.
     */
    protected void setToolbar(int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        // 设置颜色
        tintManager.setTintColor(color);
    }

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
     * On KitKat and later, makes the status and navigation bars translucent, tints them and shows
     * rlTou with the title color. On every version, it then builds the ten fragments, giving page
     * 0 typeClass "1" and page 9 typeClass "10".
     */
    private void initDate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            setToolbar(0xFFFF4400);
            // rlTou is made visible only on KitKat and later, where the bars are translucent.
            // Below that version, its visibility stays as the layout sets it.
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }

        WishPoolFragment wish1 = new WishPoolFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("typeClass", "1");
        wish1.setArguments(bundle1);
        mFragments.add(wish1);

        WishPoolFragment wish2 = new WishPoolFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("typeClass", "2");
        wish2.setArguments(bundle2);
        mFragments.add(wish2);

        WishPoolFragment wish3 = new WishPoolFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("typeClass", "3");
        wish3.setArguments(bundle3);
        mFragments.add(wish3);

        WishPoolFragment wish4 = new WishPoolFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("typeClass", "4");
        wish4.setArguments(bundle4);
        mFragments.add(wish4);

        WishPoolFragment wish5 = new WishPoolFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("typeClass", "5");
        wish5.setArguments(bundle5);
        mFragments.add(wish5);

        WishPoolFragment wish6 = new WishPoolFragment();
        Bundle bundle6 = new Bundle();
        bundle6.putString("typeClass", "6");
        wish6.setArguments(bundle6);
        mFragments.add(wish6);

        WishPoolFragment wish7 = new WishPoolFragment();
        Bundle bundle7 = new Bundle();
        bundle7.putString("typeClass", "7");
        wish7.setArguments(bundle7);
        mFragments.add(wish7);

        WishPoolFragment wish8 = new WishPoolFragment();
        Bundle bundle8 = new Bundle();
        bundle8.putString("typeClass", "8");
        wish8.setArguments(bundle8);
        mFragments.add(wish8);
        WishPoolFragment wish9 = new WishPoolFragment();
        Bundle bundle9 = new Bundle();
        bundle9.putString("typeClass", "9");
        wish9.setArguments(bundle9);
        mFragments.add(wish9);

        WishPoolFragment wish10 = new WishPoolFragment();
        Bundle bundle10 = new Bundle();
        bundle10.putString("typeClass", "10");
        wish10.setArguments(bundle10);
        mFragments.add(wish10);
    }

    private void setListener() {
        // Only these two header areas are routed to onClick. The other header views get no click
        // listener here.
        rlLeftReturn.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    private void initView() {
        title.setText(R.string.wishpool);
        // A plain color resource yields a single-state list, so title and tvRight1 are white in
        // every state. The null check skips the color change if no list comes back.
        ColorStateList csl = getBaseContext().getResources().getColorStateList(
                R.color.white);  //Color值为白色
        if (csl != null) {
            title.setTextColor(csl);
            tvRight1.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        tvRight1.setText(R.string.wish);
        // Buttons 9 and 10 are made visible here, so all ten tabs match the ten fragments in
        // mFragments.
        xinwenRb9.setVisibility(View.VISIBLE);
        xinwenRb10.setVisibility(View.VISIBLE);
        // A limit of 9 with ten pages keeps up to nine pages on each side of the current one. So
        // every fragment, once created, stays alive while switching tabs.
        beltetiaViewpager.setOffscreenPageLimit(9);
        TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager());
        beltetiaViewpager.setAdapter(mAdapter);
        // When a button is checked, it is scaled to 110% around its center over 500 ms and held
        // there by setFillAfter, while every other child's animation is cleared. Its id is then
        // mapped to a page; for example, xinwen_rb4 selects page 3.
        xinwenRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                ScaleAnimation sAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                sAnim.setDuration(500);
                sAnim.setFillAfter(true);
                // Every child is cast to RadioButton, so the group must hold only radio buttons.
                // Any other child would throw a ClassCastException here.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioBtn = (RadioButton) group.getChildAt(i);
                    if (radioBtn.isChecked()) {
                        radioBtn.startAnimation(sAnim);
                    } else {
                        radioBtn.clearAnimation();
                    }
                }

                // Moving the pager fires onPageSelected, which checks this same button. Because
                // the button is already checked, no second check change follows and the two
                // listeners do not loop.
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
                    case R.id.xinwen_rb9:
                        beltetiaViewpager.setCurrentItem(8);
                        break;
                    case R.id.xinwen_rb10:
                        beltetiaViewpager.setCurrentItem(9);
                        break;
                }
            }
        });
        beltetiaViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xinwenIndicator.getLayoutParams();
                // The indicator slides one indicator width per page. For example, with a width of
                // 120 px, position 2 and offset 0.5, the left margin is 300 px. This needs a
                // LinearLayout parent and a fixed pixel width, since MATCH_PARENT or WRAP_CONTENT
                // would make the width negative.
                params.leftMargin = (int) ((position + positionOffset) * params.width);
                xinwenIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // 设置对应的RadioButton的状态改变
                RadioButton radioBtn = (RadioButton) xinwenRadiogroup.getChildAt(position);
                // getChildAt(position) needs child i of the group to be the button for page i, in
                // the same order as the switch above.
                radioBtn.setChecked(true);

                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

                int radioBtnPiexls = radioBtn.getWidth();
                // Centers the selected button on screen, assuming equal button widths. For
                // example, with a button 200 px wide, position 3 and a screen 1080 px wide, the
                // distance is 3.5 × 200 − 540 = 160. For the first tabs the result is negative,
                // and HorizontalScrollView clamps it to its scroll range.
                int distance = (int) ((position + 0.5) * radioBtnPiexls - outMetrics.widthPixels / 2);
                xinwenScroll.scrollTo(distance, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        wishReceiver = new WishReceiver();
        IntentFilter filter = new IntentFilter();
        // Registered once per activity instance for the single action "wish". The high priority
        // only affects ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("wish");
        registerReceiver(wishReceiver,
                filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no receiver outlives this instance. This
        // includes the instance finished by WishReceiver itself.
        unregisterReceiver(wishReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
            case R.id.rl_right:
                userId = info.getString("userId", "");
                if(userId.equals("")){
                    // The login screen is started without awaiting a result. The check simply runs
                    // again on the next tap.
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    Intent intent = new Intent(this, RenWuActivity.class);
                    intent.putExtra("wish", "1");
                    intent.putExtra("fanhui", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position, with the count taken from mFragments, which is
     * ten after initDate. FragmentPagerAdapter asks getItem only when a page's fragment is not yet
     * in the manager, so each instance in the list is handed out at most once.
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
            return mFragments.size();
        }
    }
    /**
     * An inner class, so onReceive can call finish and startActivity on the enclosing activity.
     * The action check repeats the filter's single action.
     */
    public class WishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Restart the activity so the wish list is reloaded
            if ("wish".equals(intent.getAction())) {
                // The old instance finishes and a new one starts with its own fragments, tab
                // request and receiver. The old receiver is removed when this instance reaches
                // onDestroy.
                finish();
                startActivity(new Intent(WishPoolActivity.this,WishPoolActivity.class));
            }
        }

    }
}
