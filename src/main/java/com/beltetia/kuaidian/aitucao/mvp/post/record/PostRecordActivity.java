/*
 * Hosts two pages in a ViewPager, a post record list and an exposure record list, and keeps a
 * two-option tab title bar in step with the pager in both directions. createFragments builds the
 * page list and wires the adapter and listeners, so mViewPager and mTabTitleBar must already be
 * bound when it runs. Picking a tab moves the pager, and swiping the pager checks the matching
 * tab.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureRecordFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.widget.titlebar.TabTitleBar;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_RECORD)
public class PostRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Inject
    PostRecordFragment recordFragment;
    @Inject
    BizExposureRecordFragment exposureFragment;
    /**
     * Fixed-size list read by RecordPagerAdapter; page order here sets the tab order, with index 0
     * as the left tab and index 1 as the right.
     */
    private List<BaseFragment> fragments;
    @BindView(R.id.activity_post_record_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_post_record_title_bar)
    TabTitleBar mTabTitleBar;

    @Override
    protected List<BaseFragment> createFragments() {
        fragments = Arrays.asList(recordFragment, exposureFragment);
        mViewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // The checked id is used directly as the page index, so the tab bar must report 0 and 1.
        // The equality check avoids re-setting a page that is already shown, for example when
        // onPageSelected checks a tab in response to a swipe.
        mTabTitleBar.setSegmentRadioCheckChangeListener((group, checkedId) -> {
            if (mViewPager.getCurrentItem() != checkedId) {
                mViewPager.setCurrentItem(checkedId);
            }
        });
        mTabTitleBar.setOnReturnBtnClickListener(v -> finish());
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabTitleBar.setLeftText("吐槽");
        mTabTitleBar.setRightText("曝光");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 maps to the right tab, which covers the second and last page.
        if (position == 0) {
            mTabTitleBar.checkLeft();
        } else {
            mTabTitleBar.checkRight();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from fragments, so it must not be created before that list is set.
     */
    class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_record;
    }
}
