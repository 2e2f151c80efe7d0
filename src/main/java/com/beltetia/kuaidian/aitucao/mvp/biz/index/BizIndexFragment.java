/*
 * Runs the business index screen: one refreshable list that mixes a platform-list wrapper, rank
 * items and exposure items, and sends taps to the platform, shop, exposure, search and post pages.
 * A refresh calls presenter.loadIndexData, and the result comes back in showIndexData, which
 * rebuilds the whole list. Scrolling near the end calls loadExposureList in load-more mode, and
 * that page comes back in showExposureList. The items list is the same object the adapter shows,
 * so it is changed in place and the adapter is then notified. initData attaches listeners to the
 * adapter that createContentView builds, so it relies on that step having run first.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.index;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizIndexData;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizItemType;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformListWrapper;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizRankItem;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizIndexAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.main.MainFragment;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizIndexFragment extends BaseFragment implements BizIndexContract.BizIndexView, MainFragment.MainFragmentListener {

    @BindView(R.id.fragment_biz_index_title_bar)
    BizIndexTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_index_recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Backing list shared with the adapter. Click positions index straight into it, so its order
     * is the platform wrapper at 0, then the rank items, then the exposures.
     */
    private List<MultiItemEntity> items;
    private BizIndexAdapter adapter;
    @Inject
    BizIndexContract.BizIndexPresenter presenter;
    /**
     * The injected no-argument constructor lets the dependency graph create this fragment; the
     * presenter arrives by field injection.
     */
    @Inject
    public BizIndexFragment() {
    }

    //region 重写life - cycle methods
    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected presenter, so injection has to be done before the base class asks
        // for it.
        return getPresenter();
    }

    protected BizIndexContract.BizIndexPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_index;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        items = new ArrayList<>();
        adapter = new BizIndexAdapter(items);
        adapter.setEnableLoadMore(true);
        // Load-more fires when the user scrolls to within two items of the end of the list.
        adapter.setAutoLoadMoreSize(2);
        // Load-more only fetches further exposures, which follow the platform wrapper and rank
        // items already in the list.
        adapter.setOnLoadMoreListener(() -> presenter.loadExposureList(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);

        mRecyclerView.setAdapter(adapter);
        // Stops horizontal swipes inside the list from starting a pull-to-refresh. The refresh
        // layout wraps the recycler view and is returned as the content.
        refreshLayout.disableWhenHorizontalMove(true);
        return refreshLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //点击平台
        adapter.setPlatformClickListener((view, platform) -> RouterUtils.navigate("/biz/platform", platform));
        //点击排行榜中的店铺
        adapter.setRankItemClickListener((view, shopId) -> ARouter.getInstance().build("/biz/shop").withLong("shopId", shopId.longValue()).navigation());
        //点击曝光信息
        adapter.setOnItemClickListener((adp, view, position) -> {
            MultiItemEntity entity = items.get(position);
            // Only exposure rows open a detail page on a whole-row tap; the platform wrapper and
            // rank rows are handled by their child views instead.
            if (entity.getItemType() == BizItemType.EXPOSURE.ordinal()) {
                RouterUtils.navigate("/biz/exposure_info", (BizExposure) entity);
            }
        });
        //点击排行数据中的平台进入平台详情
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            MultiItemEntity entity = items.get(position);
            if (view.getId() == R.id.recycler_item_biz_index_rank_platform_wrap) {
                // The cast assumes the platform wrap view exists only in rank rows, so the entity
                // at that position is a BizRankItem.
                RouterUtils.navigate("/biz/platform", ((BizRankItem) entity).getPlatform());
            } else if (view.getId() == R.id.recycler_item_biz_index_exposure_shop_img) {
                BizExposure exposure = (BizExposure) entity;
                // longValue() unboxes the shop id, so an exposure with no shop id throws here.
                ARouter.getInstance().build("/biz/shop").withLong("shopId", exposure.getShopId().longValue()).navigation();
            }
        });
        //点击标题栏
        mTitleBar.setListener(new BizIndexTitleBar.BizIndexTitleBarListener() {
            @Override
            public void onSearchLinkClick(View view) {
                RouterUtils.navigate("/biz/search");
            }

            @Override
            public void onPostExposureClick(View view) {
                RouterUtils.navigate("/biz/exposure");
            }
        });
    }

    @Override
    protected void initListener() {
        // Starts the first load by triggering a refresh as soon as the listeners are in place.
        autoRefresh();
    }

    @Override
    protected void onRefresh() {
        presenter.loadIndexData();
    }
    //endregion

    //region 重写MainFragment中的方法

    @Override
    public void onTabSelected() {

    }

    @Override
    public void onTabReselected() {
        // Jumps to the top before refreshing, so a reselected tab shows the new first rows.
        mRecyclerView.scrollToPosition(0);
        autoRefresh();
    }

    @Override
    public void onTabChanged(int mode) {
        // Passes the tab mode to the base helper, which updates the load-more state of this
        // adapter.
        handleLoadMoreState(adapter, mRecyclerView, mode);
    }
    //endregion

    //region 接口中的方法
    @Override
    public void showIndexData(BizIndexData data) {
        Logger.log(data);
        //清空list -- 刷新
        items.clear();
        // All platforms are wrapped into a single row, so they take one list position.
        BizPlatformListWrapper wrapper = new BizPlatformListWrapper();
        wrapper.setPlatformList(data.getPlatformList());
        items.add(wrapper);
        items.addAll(data.getRankList());
        items.addAll(data.getExposureList());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showExposureList(List<BizExposure> exposures, PageHandler.Mode mode) {
        // Hands the page and its mode to the shared base helper, which works on the same mixed
        // items list.
        refreshListData(items, exposures, adapter, mode);
    }
    //endregion

    @Override
    protected boolean hasRefresh() {
        // Turns on the pull-to-refresh wrapper that createContentView returns.
        return true;
    }
}
