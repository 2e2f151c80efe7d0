/*
 * Lists a shop's exposure appeals with pull-to-refresh and paging, and opens the detail screen for
 * a tapped appeal. The first load goes through the inherited autoRefresh. onRefresh and the
 * load-more listener ask the presenter for a page for shopId, and the presenter answers through
 * showList. The items list belongs to this fragment and is shared with the adapter, so showList
 * edits it in place and then asks the adapter to redraw.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureAppeal;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizShopExposureAppealAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizShopExposureAppealFragment extends BaseFragment implements BizShopExposureAppealContract.BizShopExposureAppealView {

    /**
     * Filled from the arguments by the router injector and sent with every load request.
     */
    Long shopId;

    @BindView(R.id.fragment_biz_shop_exposure_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    BizShopExposureAppealContract.BizShopExposureAppealPresenter presenter;

    private List<BizExposureAppeal> items;
    private BizShopExposureAppealAdapter adapter;


    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    @Inject
    public BizShopExposureAppealFragment() {

    }

    @Override
    protected void initView() {

    }

    protected BizShopExposureAppealContract.BizShopExposureAppealPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_shop_exposure;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        items = new ArrayList<>();
        adapter = new BizShopExposureAppealAdapter(items);
        adapter.setEnableLoadMore(true);
        // Sets a preload distance of 2 items for load more, instead of waiting for the very last
        // row.
        adapter.setAutoLoadMoreSize(2);

        // Paging requests pass load-more mode, so showList appends the page instead of replacing
        // the list.
        adapter.setOnLoadMoreListener(() -> {
            this.presenter.loadAppeals(shopId, PageHandler.Mode.MODE_LIST_LOAD_MORE);
        }, mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        return refreshLayout;
    }

    @Override
    protected void initListener() {

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Navigates with the appeal's nested exposure info, not the appeal itself. The index
            // points into items, which is the list the adapter shows.
            RouterUtils.navigate("/biz/exposure_info", items.get(i).getExposureInfo());
        });

    }

    @Override
    protected void initData() {
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void onRefresh() {
        // A refresh always asks for the list in refresh mode, so the result replaces what is
        // shown.
        presenter.loadAppeals(shopId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void onTabChanged(int flag) {
        super.onTabChanged(flag);
        // Lets the base class set the load-more state of this adapter and list for the given tab
        // flag.
        handleLoadMoreState(adapter, mRecyclerView, flag);
    }

    @Override
    public void showList(List<BizExposureAppeal> list, PageHandler.Mode mode) {
        // Refresh replaces every item, while both load-more modes append. For example, 10 items
        // plus a load-more page of 10 gives 20, and a later refresh of 10 gives 10 again. Any
        // other mode leaves the items unchanged, but the adapter is still refreshed.
        if (mode == PageHandler.Mode.MODE_LIST_REFRESH) {
            items.clear();
            items.addAll(list);
        } else if (mode == PageHandler.Mode.MODE_LIST_LOAD_MORE || mode == PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST) {
            items.addAll(list);
        }
        adapter.refreshExposureList();
    }


}
