/*
 * Lists the user's orders for one status filter and turns each row's buttons into the next step
 * for that order. The status set by setStatus goes to presenter.loadOrders on both refresh and
 * load-more. showOrders merges each page of results into the orders list, which is the same list
 * the adapter displays. What a row button does depends on which view was clicked and on the
 * order's status code. Repay and confirm-receipt go to the presenter, while cancel, return and
 * goods details open other screens through ARouter paths. As a PayFragment, this class supplies
 * the same presenter as its pay presenter and reports SOURCE_ORDER_REPAY as its pay source.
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
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.adapter.OrderAdapter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的礼物界面
 */
public class OrderFragment extends PayFragment implements
        OrderContract.OrderView {

    @BindView(R.id.fragment_order_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderContract.OrderPresenter presenter;

    /**
     * The one list the adapter displays; updates must change it in place, as refreshListData and
     * onCancelSuccess do, and must never replace it.
     */
    private List<Order> orders;
    private OrderAdapter adapter;

    /**
     * Status filter sent with every load. It stays 0 until setStatus is called; OrderActivity sets
     * it to 0, 2 or 3.
     */
    private int status;

    @Inject
    public OrderFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected PayContract.PayPresenter createPayPresenter() {
        return getPresenter();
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
        // The base implementation runs only for its side effects; the value returned below is the
        // inherited refreshLayout.
        super.createContentView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        orders = new ArrayList<>();
        adapter = new OrderAdapter(orders);
        adapter.setEnableLoadMore(true);
        // The adapter asks for the next page when scrolling comes within 2 items of the end of the
        // list.
        adapter.setAutoLoadMoreSize(2);
        // Load-more sends the same status as a refresh, so every page of a tab stays within that
        // tab's filter.
        adapter.setOnLoadMoreListener(() -> presenter.loadOrders(status, PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        return refreshLayout;
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes orders directly, because the adapter was built on this same list.
            Order order = orders.get(position);

            // Option 1 depends on status: 7 repays, 1 opens the cancel application, 2 confirms
            // receipt, 3 opens the return application, and any other status does nothing. Both
            // navigations pass the order under the key payOrderId, which is the key the cancel
            // fragment's injector reads.
            if (view.getId() == R.id.recycler_item_trans_order_option_1_text) {

                if (order.getStatus() == 7) {

                    // rePay goes through presenter, which is also this fragment's pay presenter,
                    // so the repayment runs in the payment flow tagged SOURCE_ORDER_REPAY.
                    presenter.rePay(order.getPayOrderId());
                } else if (order.getStatus() == 1) {

                    // 取消订单
                    ARouter
                            .getInstance()
                            .build("/transaction/apply_cancel")
                            .withLong("payOrderId", order.getPayOrderId())
                            .navigation();
                } else if (order.getStatus() == 2) {

                    presenter.confirmReceive(order.getPayOrderId());
                } else if (order.getStatus() == 3) {

                    // 申请退换货
                    ARouter
                            .getInstance()
                            .build("/transaction/apply_refund")
                            .withLong("payOrderId", order.getPayOrderId())
                            .navigation();
                }
            } else if (view.getId() == R.id.recycler_item_trans_order_option_2_text) {

                // Option 2 acts only for status 7, where it opens the same cancel application that
                // option 1 opens for status 1.
                if (order.getStatus() == 7) {

                    // 申请取消订单
                    ARouter
                            .getInstance()
                            .build("/transaction/apply_cancel")
                            .withLong("payOrderId", order.getPayOrderId())
                            .navigation();
                }
            } else if (view.getId() == R.id.recycler_item_trans_order_goods_img) {
                // Tapping the goods image opens goods details, using the goods id from the order's
                // goods info.
                ARouter
                        .getInstance()
                        .build("/goods/info")
                        .withLong("goodsId", order.getOrderGoodsInfo().getGoodsId())
                        .navigation();
            }
        });
    }

    @Override
    protected void initListener() {
        // Starts the first load as soon as listeners are in place. onRefresh asks for that first
        // page with MODE_LIST_REFRESH.
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.loadOrders(status, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showOrders(List<Order> orders, PageHandler.Mode mode) {
        // Passing this.orders, and not the argument, makes the adapter's own list the one that
        // gets updated; mode decides how the new page is merged.
        refreshListData(this.orders, orders, adapter, mode);
    }

    @Override
    public void onCancelSuccess(long payOrderId, String message) {
        showMessage(message);
        // A linear scan that removes only the first order whose payOrderId matches, then stops,
        // since removing shifts the indexes that follow. When nothing matches, the message is
        // still shown and the list stays unchanged.
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getPayOrderId().equals(payOrderId)) {
                orders.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        handleLoadMoreState(adapter, mRecyclerView, position);
    }

    /**
     * The value is read on each load, so a change takes effect from the next refresh or load-more.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    protected OrderContract.OrderPresenter providePresenter() {
        return presenter;
    }

    protected OrderContract.OrderPresenter getPresenter() {
        return presenter;
    }

    /**
     * createPresenter and createPayPresenter both hand back this one injected presenter, so list
     * and payment calls share one object.
     */
    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getPaySource() {
        return PayResultBean.SOURCE_ORDER_REPAY;
    }
}
