/*
 * Shows the user's return and refund records as a paged list, the fourth tab of the orders screen.
 * It has no status filter: refresh and load-more both call presenter.loadRefunds with only the
 * page mode. showRefunds merges each page into the refunds list, which is the same list the
 * adapter displays. The only row action opens the goods details for the record's goods id. Unlike
 * OrderFragment, this class extends BaseFragment directly, so no payment handling is involved.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderRefund;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.adapter.OrderRefundAdapter;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的礼物界面
 */
public class OrderRefundFragment extends BaseFragment implements
        RefundContract.RefundView {

    @BindView(R.id.fragment_order_refund_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    RefundContract.RefundPresenter presenter;

    private List<OrderRefund> refunds;
    private OrderRefundAdapter adapter;

    @Inject
    public OrderRefundFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_refund;
    }

    protected RefundContract.RefundPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected View createContentView() {
        // Unlike OrderFragment, this version does not call super.createContentView before setting
        // up the list; it returns the inherited refreshLayout.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        // The list the adapter displays; later updates change it in place through refreshListData.
        refunds = new ArrayList<>();
        adapter = new OrderRefundAdapter(refunds);
        adapter.setEnableLoadMore(true);
        // Load-more triggers when scrolling comes within 2 items of the end of the list.
        adapter.setAutoLoadMoreSize(2);
        // Load-more sends only the mode, because refunds are not split by status.
        adapter.setOnLoadMoreListener(() -> presenter.loadRefunds(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        return refreshLayout;
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes refunds directly, because the adapter was built on this same list.
            OrderRefund refund = refunds.get(position);

            // The goods image is the only child view that reacts; clicks on any other child view
            // are ignored.
            if (view.getId() == R.id.recycler_item_trans_order_refund_goods_img) {
                ARouter
                        .getInstance()
                        .build("/goods/info")
                        .withLong("goodsId", refund.getGoodsId())
                        .navigation();
            }
        });
    }

    @Override
    protected void initListener() {
        // Starts the first load as soon as listeners are set; onRefresh requests it with
        // MODE_LIST_REFRESH.
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.loadRefunds(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showRefunds(List<OrderRefund> refunds, PageHandler.Mode mode) {
        // Passing this.refunds, and not the argument, keeps the adapter's own list as the one
        // updated; mode decides how the new page is merged.
        refreshListData(this.refunds, refunds, adapter, mode);
    }

    @Override
    public void onTabChanged(int position) {
        // After the base handling, the load-more state of this list is adjusted for the newly
        // selected tab position.
        super.onTabChanged(position);
        handleLoadMoreState(adapter, mRecyclerView, position);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

}
