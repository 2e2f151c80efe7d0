/*
 * Shows the merchant's own shop screen: a title bar whose right icon toggles a shop header, and a
 * fixed three-tab pager over the injected exposure, revoke and appeal fragments. initData asks the
 * injected presenter to load the shop for the user's claimed shop id. The presenter's showShopInfo
 * callback stores that shop and binds it into the header. The header can only be opened after that
 * callback has stored a shop, so toggling before loading finishes shows nothing.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.TabAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BizShopMineFragment extends BaseFragment implements BizShopMineContract.BizShopMineView {
    @BindView(R.id.fragment_biz_shop_mine_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_shop_mine_header_view)
    BizShopInfoHeaderView mHeaderView;
    @BindView(R.id.fragment_biz_shop_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_biz_shop_view_pager)
    ViewPager mViewPager;

    @Inject
    UserInfo userInfo;
    @Inject
    BizShopExposureFragment exposureFragment;
    @Inject
    BizShopExposureRevokeFragment revokeFragment;
    @Inject
    BizShopExposureAppealFragment appealFragment;


    private List<Fragment> fragments;
    private List<String> tabTitles;

    //Presenter
    @Inject
    BizShopMineContract.BizShopMinePresenter presenter;

    private BizShop shop;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    @Inject
    public BizShopMineFragment() {

    }

    protected BizShopMineContract.BizShopMinePresenter getPresenter() {
        return presenter;
    }



    @Override
    protected void initListener() {

    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected View createContentView() {
        // The fragment and title lists are matched by index, so TabAdapter puts the first title
        // over the first fragment; both lists must keep the same length and order.
        fragments = Arrays.asList(exposureFragment, revokeFragment, appealFragment);
        tabTitles = Arrays.asList("待处理", "消除", "申诉");

        for (Fragment fragment : fragments) {
            // Every child page receives the same arguments Bundle that this fragment was given, so
            // all three see the same page parameters.
            fragment.setArguments(getArguments());
        }

        mViewPager.setAdapter(new TabAdapter(fragments, tabTitles, getChildFragmentManager()));
        // With a limit equal to the page count (three), no page is destroyed when it is swiped
        // away, so each tab keeps its state.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        return getView();
    }

    @Override
    protected void initView() {
        //给标题栏设置值
        DefaultTitleBar.Config config = new DefaultTitleBar.Config();
        config.setTitle("我的店铺");
        config.setShowLeft(true);
        config.setShowRight(true);
        config.setRightIcon(R.drawable.sxds_btn_wodedianpu);
        mTitleBar.setConfig(config);
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onRightClick(View view) {
                toggleHeader();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_shop_mine;
    }

    @Override
    protected void initData() {
        // The shop id comes from the injected user info, and the result arrives later through
        // showShopInfo.
        presenter.loadShopInfo(userInfo.getClaimBizShopId());
    }


    private void toggleHeader() {
        // Hiding is always allowed, but showing is refused while shop is still null, that is,
        // before showShopInfo has run.
        if (mHeaderView.getVisibility() == View.VISIBLE) {
            mHeaderView.setVisibility(View.GONE);
        } else if (shop != null) {
            mHeaderView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void showShopInfo(BizShop shop) {
        // Storing the shop here is what enables the show branch of toggleHeader.
        this.shop = shop;
        mHeaderView.bindShop(shop);
    }
}
