/*
 * Main tab that lists goods in a two-column staggered grid below a header. The header holds
 * banners, category and sort pickers, an order marquee and recommended goods. A refresh asks the
 * presenter for header data and for the first goods page, using the header's current category and
 * sort. Load-more requests the next page with the same filters. The presenter answers through the
 * show methods, which either fill the header or merge pages into goodsList, the list the adapter
 * displays. Banner autoplay runs only between onResume and onPause.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsCate;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderBoard;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.web.WebPageParam;
import com.beltetia.kuaidian.aitucao.mvp.goods.adapter.GoodsAdapter;
import com.beltetia.kuaidian.aitucao.mvp.main.MainFragment;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsFragment extends BaseFragment<GoodsContract.Presenter> implements GoodsContract.View, MainFragment.TabFragment {

    @BindView(R.id.fragment_goods_index_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_goods_index_title_bar)
    DefaultTitleBar mTitleBar;

    private GoodsAdapter adapter;

    /**
     * Shared with the adapter and changed in place by refreshListData. Item clicks look goods up
     * in it by the position the click listener receives.
     */
    private List<Goods> goodsList;

    /**
     * Holds the current category and sort selection, and each goods request except a sort change
     * reads its filters from it.
     */
    private GoodsHeaderView headerView;

    @Inject
    GoodsContract.Presenter presenter;

    @Inject
    public GoodsFragment() {
    }

    @Override
    protected GoodsContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsList = new ArrayList<>();
        adapter = new GoodsAdapter(goodsList);
        adapter.setEnableLoadMore(true);
        // Load-more starts when the user scrolls within two items of the end, so the next page is
        // requested before the bottom is reached.
        adapter.setAutoLoadMoreSize(2);
        // The lambda reads headerView only when load-more fires, by which time the header below
        // has been assigned.
        adapter.setOnLoadMoreListener(
                () -> presenter.loadGoods(
                        headerView.getCateId(),
                        headerView.getSort(),
                        PageHandler.Mode.MODE_LIST_LOAD_MORE
                ), mRecyclerView);
        headerView = new GoodsHeaderView(activity);
        adapter.setHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        // Keeps pull-to-refresh from reacting to horizontal drags, so swiping the header banner
        // does not start a refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        return refreshLayout;
    }

    @Override
    public void onResume() {
        headerView.getBannerComponent().startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        headerView.getBannerComponent().stopAutoPlay();
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_index;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void initView() {
        DefaultTitleBar.Config config = new DefaultTitleBar.Config();
        config.setTitle("礼物中心");
        config.setShowLeft(false);
        config.setShowRight(true);
        config.setRightIcon(R.drawable.nav_icon_search);
        mTitleBar.setConfig(config);
        mTitleBar.setTitleBarListener(new DefaultTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                RouterUtils.navigate("/goods/search");
            }

            @Override
            public void onTitleClick(View v) {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void initData() {
        // Clearing isNew before navigating removes the badge once the rows are bound again.
        // notifyDataSetChanged rebinds every row to show that change.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Goods goods = goodsList.get(position);
            if (goods.getIsNew() == 1) {
                goods.setIsNew(0);
                adapter.notifyDataSetChanged();
            }
            RouterUtils.navigate("/goods/info", goods);
        });
        // A category change reloads from the first page, keeping the header's current sort, and
        // then closes the dialog.
        headerView.setOnCateSelectedListener((dialog, view, item) -> {
            presenter.loadGoods(
                    headerView.getCateId(),
                    headerView.getSort(),
                    PageHandler.Mode.MODE_LIST_REFRESH
            );
            dialog.dismiss();
        });
        // The sort comes from the chosen option's select id, cast to int, while the category still
        // comes from the header.
        headerView.setOnSortSelectedListener((dialog, view, option) -> {
            presenter.loadGoods(
                    headerView.getCateId(),
                    ((int) option.getSelectId()),
                    PageHandler.Mode.MODE_LIST_REFRESH
            );
            dialog.dismiss();
        });
        headerView.setOnBannerClickListener((banner, view) -> {
            // Only banners whose URL is an http page open the common web screen, with the banner's
            // title and URL as its page parameter. Other banners do nothing here.
            if (banner.isUrlHttpPage()) {
                RouterUtils.navigate("/common/web", new WebPageParam(banner.getTitle(), banner.getUrl()));
            }
        });
        headerView.setWindowListener(new GoodsHeaderView.WindowListener() {
            @Override
            public void onGoodsClick(View v, Goods goods) {
                RouterUtils.navigate("/goods/info", goods);
            }

            @Override
            public void onGiftClick() {
                RouterUtils.navigate("/props/index");
            }
        });
    }

    @Override
    protected void initListener() {

        autoRefresh();
    }

    @Override
    protected void onRefresh() {
        // Header data and the first goods page are requested side by side, and each result arrives
        // through its own show method.
        presenter.loadHeaderData();
        presenter.loadGoods(headerView.getCateId(), headerView.getSort(), PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showGoodsList(List<Goods> data, PageHandler.Mode mode) {
        // The mode tells refreshListData whether this page is a refresh or a load-more page for
        // goodsList and the adapter.
        refreshListData(goodsList, data, adapter, mode);
    }

    @Override
    public void showBanners(List<AdBanner> data) {
        headerView.updateBanners(data);
    }

    @Override
    public void showCates(List<GoodsCate> data) {
        headerView.setCates(data);
    }

    @Override
    public void showOrderBoard(List<OrderBoard> boards, long serverTime) {
        headerView.setMarquee(boards, serverTime);
    }

    @Override
    public void showRecommendGoods(List<Goods> data) {
        headerView.setGoods(data);
    }

    @Override
    public void onTabChanged(int tabIndex) {
        super.onTabChanged(tabIndex);
        // After the base handling, the base class adjusts this grid's load-more state for the new
        // tab index.
        handleLoadMoreState(adapter, mRecyclerView, tabIndex);
    }

    @Override
    public void onTabSelected() {
    }

    @Override
    public void onTabReselected() {
        // Reselecting the tab jumps to the top of the grid and starts a fresh load, as on first
        // display.
        mRecyclerView.scrollToPosition(0);
        autoRefresh();
    }
}
