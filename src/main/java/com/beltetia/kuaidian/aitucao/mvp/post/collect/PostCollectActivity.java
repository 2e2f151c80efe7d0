/*
 * Screen that pages between two injected collection lists, posts on the left tab and the HC list
 * on the right, inside a ViewPager. createFragments fills the shared fragments list, attaches the
 * pager adapter that reads it and registers the activity as page listener. The TabTitleBar and the
 * pager are kept in step both ways: checking a segment moves the pager, and a page selection
 * checks the matching segment.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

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

@Route(path = RouterConst.ROUTER_POST_COLLECT)
public class PostCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Inject
    PostCollectFragment fragment;
    @Inject
    PostHCCollectFragment hcFragment;
    private List<BaseFragment> fragments;

    @BindView(R.id.activity_post_collect_title_bar)
    TabTitleBar mTabTitleBar;
    @BindView(R.id.activity_post_collect_view_pager)
    ViewPager mViewPager;

    /**
     * 生成要显示的Fragment集合
     */
    @Override
    protected List<BaseFragment> createFragments() {
        // Must be assigned before the adapter is set, because FragmentsPagerAdapter reads this
        // list for both count and items; index 0 is the posts list and index 1 the HC list.
        fragments = Arrays.asList(fragment, hcFragment);
        // Uses mViewPager, so the views must already be bound when this runs.
        mViewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabTitleBar.setSegmentRadioCheckChangeListener((group, checkPosition) -> {
            // Moves the pager only when the checked segment differs from the current page, so a
            // check that already matches the page changes nothing.
            if (mViewPager.getCurrentItem() != checkPosition) {//如果选中位置发生变化重新选择页面
                mViewPager.setCurrentItem(checkPosition);//选择页面
            }
        });
        mTabTitleBar.setLeftText("吐槽");
        mTabTitleBar.setRightText("快乐频道");
        mTabTitleBar.setOnReturnBtnClickListener((view) -> finish());
    }

    /**
     * Viewpager的页面切换监听
     */
    @Override
    public void onPageSelected(int position) {
        // Page 0 checks the left segment; every other position, which with two fragments means
        // page 1, checks the right one.
        if (position == 0) {
            mTabTitleBar.checkLeft();
        } else {
            mTabTitleBar.checkRight();
        }
    }

    /**
     * 获取根布局资源文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_collect;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Backed by the activity's fragments list, so with the two fragments above getCount returns 2.
     */
    class FragmentsPagerAdapter extends FragmentPagerAdapter {

        public FragmentsPagerAdapter(FragmentManager fm) {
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
