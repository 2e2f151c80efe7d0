/*
 * Shows the user's orders on four tabs over a ViewPager: all, paid, received, and returns. The
 * first three tabs are injected OrderFragment instances that differ only in the status each one is
 * given; each fragment passes that status on every load. The fourth tab is the separate refund
 * list. createFragments builds the pager adapter and tab strip and returns the same list to the
 * base activity. onCreate configures the title bar after super.onCreate returns.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.TabAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

/**
 * 我的礼物界面
 */
@Route(path = RouterConst.ROUTER_TRANS_ORDER)
public class OrderActivity extends BaseActivity {

    @BindView(R.id.activity_order_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.activity_order_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.activity_order_view_pager)
    ViewPager mViewPager;

    @Inject
    OrderFragment allFragment;
    @Inject
    OrderFragment paidFragment;
    @Inject
    OrderFragment receivedFragment;
    @Inject
    OrderRefundFragment refundFragment;

    private List<BaseFragment> fragments;
    private List<String> titles;

    @Override
    protected List<BaseFragment> createFragments() {
        // The position of each fragment in this list sets the tab order. It must line up index by
        // index with titles on the next line.
        this.fragments = Arrays.asList(new BaseFragment[]{allFragment, paidFragment, receivedFragment, refundFragment});
        this.titles = Arrays.asList("全部", "已支付", "已收货", "退换货");

        // The status filter for each tab: 0 for all, 2 for paid, 3 for received. Each fragment
        // sends its value with every loadOrders call.
        allFragment.setStatus(0);
        paidFragment.setStatus(2);
        receivedFragment.setStatus(3);

        // The adapter gets a mutable ArrayList copy, while the activity keeps the fixed-size
        // Arrays.asList view and returns it.
        mViewPager.setAdapter(new TabAdapter(new ArrayList<>(fragments), titles, getSupportFragmentManager()));
        // With a limit of 4 offscreen pages, all four tab fragments stay alive, so switching tabs
        // does not tear down a list and reload it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Fixed mode divides the width among the four tabs instead of letting the strip scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的礼物", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }
}
