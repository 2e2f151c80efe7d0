/*
 * Builds a three-page swipeable screen titled 今日吐槽, with one HotFragment per tcType. Each fragment
 * gets the same "a" extra from the launching Intent and is held in a list that the pager adapter
 * serves by index. The RadioGroup and the ViewPager mirror each other, so tapping a tab moves the
 * pager and swiping checks the matching tab.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.fragment.HotFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一个标签页“今日”：三页 HotFragment（tcType 1 热门、2 最新、3 草友）
 */
public class JinRiActivity extends FragmentActivity {
    RelativeLayout rlTou;
    RelativeLayout rlHead;
    TextView title;
    RadioGroup mRadioGroup;
    RadioButton idTab1, idTab2, idTab3;
    ViewPager mViewPager;
    /**
     * Filled once in onCreate in page order, so indices 0, 1 and 2 match tcType 1, 2 and 3 and the
     * three tabs.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinri);
        rlTou = (RelativeLayout) findViewById(R.id.rl_tou);
        rlHead = (RelativeLayout) findViewById(R.id.rl_head);
        title = (TextView) findViewById(R.id.title);
        mRadioGroup = (RadioGroup) findViewById(R.id.id_radioGroup);
        idTab1 = (RadioButton) findViewById(R.id.id_tab1);
        idTab2 = (RadioButton) findViewById(R.id.id_tab2);
        idTab3 = (RadioButton) findViewById(R.id.id_tab3);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // rl_tou is made visible only on API 19 and above; below that it keeps whatever visibility
        // the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
        }
        title.setText("今日吐槽");
        // Passed through unchanged; getStringExtra gives null when the Intent lacks it, and then
        // each fragment receives null for "a".
        String a = getIntent().getStringExtra("a");
        for (String tcType : new String[]{"1", "2", "3"}) {
            HotFragment fragment = new HotFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tcType", tcType);
            bundle.putString("a", a);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so no fragment
        // view is torn down while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Checked before the listener below is attached, so it does not call setCurrentItem; the
        // pager already starts on page 0.
        idTab1.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.id_tab1:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.id_tab2:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.id_tab3:
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        });
        // Maps the page index straight to a child index, so the group's first three children must
        // be the RadioButtons in tab order. Checking the button fires onCheckedChanged, which
        // calls setCurrentItem with the page already shown, so the two listeners do not loop.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
            }
        });
    }
}
