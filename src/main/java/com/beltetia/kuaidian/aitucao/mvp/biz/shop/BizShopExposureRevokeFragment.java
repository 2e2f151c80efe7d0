/*
 * Shows one shop's revoke records in a paged list, with the injected presenter doing every load
 * for shopId. createContentView builds the adapter over revokeList. initData wires item clicks to
 * the exposure info route, and initListener starts the first load through the base class's auto
 * refresh. Pull-to-refresh calls onRefresh and scrolling near the end fires the load-more
 * listener. The presenter answers both through onListLoaded, which edits revokeList in place and
 * then tells the adapter to redraw.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevoke;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizShopExposureRevokeAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizShopExposureRevokeFragment extends BaseFragment implements BizShopExposureRevokeContract.View {

    /**
     * Set by the router's autowired injector from the arguments and passed unchanged to both
     * loadRevokeList calls.
     */
    Long shopId;

    @Inject
    BizShopExposureRevokeContract.Presenter presenter;

    @BindView(R.id.fragment_biz_shop_exposure_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The same list instance the adapter was built with, so onListLoaded clears and appends to it
     * rather than replacing it.
     */
    private List<BizExposureRevoke> revokeList;
    private BizShopExposureRevokeAdapter adapter;

    @Inject
    public BizShopExposureRevokeFragment() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizShopExposureRevokeContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        revokeList = new ArrayList<>();
        adapter = new BizShopExposureRevokeAdapter(revokeList);
        adapter.setEnableLoadMore(true);
        // Fires the load-more listener once scrolling comes within 2 items of the list's end.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> presenter.loadRevokeList(shopId, PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        return refreshLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position is used directly as an index into revokeList, and the route receives the
            // record's nested exposure info, not the revoke record itself.
            BizExposureRevoke exposureRevoke = revokeList.get(position);
            RouterUtils.navigate("/biz/exposure_info", exposureRevoke.getExposureInfo());
        });
    }

    @Override
    protected void initListener() {
        // The first load goes through the base class's auto refresh instead of a direct presenter
        // call.
        autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_shop_exposure;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.loadRevokeList(shopId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void onListLoaded(List<BizExposureRevoke> revokeList, PageHandler.Mode mode) {
        // Refresh replaces the contents and both load-more modes append, so 20 items plus a
        // load-more page of 10 gives 30; any other mode leaves the list as it was.
        if (mode == PageHandler.Mode.MODE_LIST_REFRESH) {
            this.revokeList.clear();
            this.revokeList.addAll(revokeList);
        } else if (mode == PageHandler.Mode.MODE_LIST_LOAD_MORE || mode == PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST) {
            this.revokeList.addAll(revokeList);
        }

        // Runs after every mode, including the ones that changed nothing.
        adapter.refreshExposureList();
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);

        // Lets the base class update this list's load-more state for the newly selected tab.
        handleLoadMoreState(adapter, mRecyclerView, index);
    }
}
