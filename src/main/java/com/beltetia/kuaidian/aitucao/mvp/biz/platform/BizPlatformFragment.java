/*
 * Shows one platform page: a header with the logo, the shop board and an exposure button, followed
 * by a paged exposure list. platform comes from the route arguments, and every load and navigation
 * uses its id, so it must be set before initListener runs. initListener and onRefresh both request
 * the shop boards and the first exposure page. Their results arrive separately in showShopBoards
 * and showExposureList.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShopBoard;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizIndexExposureAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizPlatformFragment extends BaseFragment implements BizPlatformContract.BizPlatformView {
    // filled from the route arguments by the generated autowired injector
    BizPlatform platform;

    @BindView(R.id.fragment_biz_platform_title_bar)
    BizPlatformTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_platform_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Added to the adapter as a header, so it scrolls with the exposure rows.
     */
    private BizPlatformHeaderView headerView;
    private List<BizExposure> exposures;
    private BizIndexExposureAdapter adapter;

    @Inject
    BizPlatformContract.BizPlatformPresenter presenter;
    @Inject
    public BizPlatformFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizPlatformContract.BizPlatformPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_platform;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        exposures = new ArrayList<>();
        adapter = new BizIndexExposureAdapter(exposures);
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        // Each further page is requested for this platform only.
        adapter.setOnLoadMoreListener(() -> presenter.loadExposureList(platform.getPlatformId(), PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);

        headerView = new BizPlatformHeaderView(activity);
        // The header is added before the adapter is attached.
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // longValue() unboxes the platform id, so a platform without an id throws when the link is
        // tapped.
        mTitleBar.setOnSearchLinkClickListener(view -> ARouter.getInstance().build("/biz/search").withLong("platformId", platform.getPlatformId().longValue()).navigation());
        mTitleBar.setOnReturnBtnClickListener(view -> finishActivity());
        //点击添加曝光进入曝光
        headerView.setOnExposureBtnClickListener(view -> {
            ARouter.getInstance().build("/biz/exposure")
                    .withLong("platformId", platform.getPlatformId().longValue()).navigation();
        });
        //点击店铺榜单信息进入店铺
        headerView.setOnShopItemClickListener((view, shopId) -> ARouter.getInstance().build("/biz/shop").withLong("shopId", shopId).navigation());
        //点击曝光信息进入曝光详情页面
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> RouterUtils.navigate("/biz/exposure_info", exposures.get(position)));
    }

    @Override
    protected void initListener() {
        // Two independent requests; either result may arrive first.
        presenter.loadShopBoards(platform.getPlatformId());
        presenter.loadExposureList(platform.getPlatformId(), PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected void onRefresh() {
        // A pull-to-refresh repeats both initial loads.
        initListener();
    }

    @Override
    public void showShopBoards(List<BizShopBoard> shopBoards) {
        // The header gets the route platform, for its logo, together with the new boards.
        headerView.bindPlatform(platform, shopBoards);
    }

    @Override
    public void showExposureList(List<BizExposure> exposures, PageHandler.Mode mode) {
        refreshListData(this.exposures, exposures, adapter, mode);
    }

    @Override
    public void onTabChanged(int mode) {
        // Calls the base handling first, then updates this adapter's load-more state.
        super.onTabChanged(mode);
        handleLoadMoreState(adapter, mRecyclerView, mode);
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }
}
