/*
 * A routed screen with two swipeable pages, the blocked list and the defriend list, linked to a
 * two-option tab title bar. createFragments builds the fixed page list from the two injected
 * fragments and makes the pager and the tab bar follow each other. onCreate sets the two tab
 * labels after the base onCreate has run. Page changes check the matching tab, and tab changes
 * move the pager, with an equality check so that the two listeners do not keep triggering each
 * other.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.widget.titlebar.TabTitleBar;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_BLOCKED)
public class UserBlockedActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_user_blocked_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_user_blocked_title_bar)
    TabTitleBar mTabTitleBar;

    /**
     * Fixed page list, with index 0 the blocked fragment and index 1 the defriend fragment; the
     * pager adapter reads it on every call.
     */
    private List<BaseFragment> fragments;

    @Inject
    UserBlockedFragment blockedFragment;
    @Inject
    UserDefriendFragment defriendFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        fragments = Arrays.asList(blockedFragment, defriendFragment);

        // The adapter is attached only after fragments is assigned, because getItem and getCount
        // read it.
        mViewPager.setAdapter(new BlockedPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // The checked id is used directly as a page index, so the tab ids must be 0 and 1; the
        // equality check skips moving the pager when it is already on that page, for example right
        // after onPageSelected has checked the tab.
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

        mTabTitleBar.setLeftText("屏蔽");
        mTabTitleBar.setRightText("拉黑");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_blocked;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks the right tab, which covers the only other page, 1.
        if (position == 0) {
            mTabTitleBar.checkLeft();
        } else {
            mTabTitleBar.checkRight();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Serves pages straight from fragments; FragmentPagerAdapter keeps created pages in the
     * fragment manager and calls getItem only for positions it has not created yet.
     */
    class BlockedPagerAdapter extends FragmentPagerAdapter {

        public BlockedPagerAdapter(FragmentManager fm) {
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
}
