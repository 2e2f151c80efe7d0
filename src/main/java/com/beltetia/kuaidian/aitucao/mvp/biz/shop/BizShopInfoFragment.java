/*
 * Shows one shop's details in a header above a paged list of its exposure records, with the
 * injected presenter doing the loading. The shop and the first page are requested in initListener
 * and again on each pull-to-refresh. The presenter answers through onShopLoaded, which stores the
 * shop, fills the header and sets the title bar's right button. It also answers through
 * onListLoaded, which merges pages into exposureList through the base class's refreshListData.
 * Each navigation action from the title bar or header checks that shop is non-null, so none of
 * them does anything until the shop has loaded.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizExposureAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizShopInfoFragment extends BaseFragment implements BizShopInfoContract.View {

    /**
     * Set by the router's autowired injector from the arguments; every presenter call here passes
     * it.
     */
    Long shopId;

    @Inject
    BizShopInfoContract.Presenter presenter;

    @BindView(R.id.fragment_biz_shop_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_biz_shop_title_bar)
    DefaultTitleBar mTitleBar;

    private List<BizExposure> exposureList;
    private BizExposureAdapter adapter;
    private BizShopInfoHeaderView headerView;

    /**
     * Null until onShopLoaded runs; the navigation handlers read it.
     */
    private BizShop shop;

    @Inject
    public BizShopInfoFragment() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizShopInfoContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        exposureList = new ArrayList<>();
        adapter = new BizExposureAdapter(exposureList);
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> presenter.loadExposureList(shopId, PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        headerView = new BizShopInfoHeaderView(activity);
        // Allows the claim block to show; bindShop still hides it for claimed shops.
        headerView.setShowClaimWrap(true);
        // BaseQuickAdapter reports item click positions without the header, so exposureList
        // indexes below still line up with rows.
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);

        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("店铺详情", true));
        // The right action opens the exposure route for the loaded shop; onShopLoaded shows that
        // button only for claimed shops.
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onRightClick(View view) {
                if (shop != null) {
                    RouterUtils.navigate("/biz/exposure", shop);
                }
            }
        });
    }

    @Override
    protected void initData() {
        headerView.setListener(new BizShopInfoHeaderView.Listener() {
            @Override
            public void onClaimClick(View view) {
                // Both header buttons pass the whole shop to their routes, and a tap before the
                // shop loads is dropped.
                if (shop != null) {
                    RouterUtils.navigate("/biz/shop_claim", shop);
                }
            }

            @Override
            public void onExposureClick(View view) {
                if (shop != null) {
                    RouterUtils.navigate("/biz/exposure", shop);
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position is a data index, not an adapter index, because of the header offset noted
            // above.
            BizExposure bizExposure = exposureList.get(position);
            RouterUtils.navigate("/biz/exposure_info", bizExposure);
        });
    }

    @Override
    protected void initListener() {
        // Shop and list are requested separately, and each answers through its own callback.
        presenter.loadShop(shopId);
        presenter.loadExposureList(shopId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_shop;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void onRefresh() {
        // Repeats the initial pair of requests, with the list again in refresh mode.
        presenter.loadShop(shopId);
        presenter.loadExposureList(shopId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void onShopLoaded(BizShop shop) {
        // Stored before the header is bound, so the navigation handlers can act from this point
        // on.
        this.shop = shop;
        headerView.bindShop(shop);

        // Claimed shops get a visible right button with the exposure icon and unclaimed ones hide
        // it; the config is edited in place and only takes effect at updateViews.
        if (shop.isClaim()) {
            DefaultTitleBar.Config config = mTitleBar.getConfig();
            config.setShowRight(true);
            config.setRightIcon(R.drawable.nav_ssds_btn_baoguang);
        } else {
            mTitleBar.getConfig().setShowRight(false);
        }

        mTitleBar.updateViews();
    }

    @Override
    public void onListLoaded(List<BizExposure> exposureList, PageHandler.Mode mode) {
        // Unlike the revoke fragment, merging by mode is left to the base class, which is also
        // handed the adapter.
        refreshListData(this.exposureList, exposureList, adapter, mode);
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);

        // Lets the base class update this list's load-more state for the newly selected tab.
        handleLoadMoreState(adapter, mRecyclerView, index);
    }
}
