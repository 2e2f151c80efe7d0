/*
 * Order list adapter that fills one row per Order: number, status text, formatted add time,
 * payment amounts in points and money, goods image and name from getOrderGoodsInfo, logistics
 * details, and up to two action buttons chosen by the numeric status. The goods image and both
 * action buttons are registered as child click targets, identified by view id.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderGoods;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.Date;
import java.util.List;

public class OrderAdapter extends MyBaseQuickAdapter<Order, BaseViewHolder> {
    public OrderAdapter(@Nullable List<Order> data) {
        super(R.layout.recycler_item_trans_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, Order order) {

        helper.setText(R.id.recycler_item_trans_order_number_text, order.getPayOrderNumber());

        helper.setText(R.id.recycler_item_trans_order_status_text, order.getOrderStatusString());

        helper.setText(R.id.recycler_item_trans_order_time_text,
                mContext.getString(R.string.trans_order_add_time_text,
                        TimeUtils.formatTime(order.getAddTime())));

        // A full money payment hides the points part and a full points payment hides the money
        // part. The plus sign appears only when neither is full, as in a mixed payment such as 100
        // points plus 5.00.
        helper.setGone(R.id.recycler_item_trans_order_point_wrap,
                !order.isFullMoneyPay());
        helper.setGone(R.id.recycler_item_trans_order_rmb_wrap,
                !order.isFullPointPay());
        helper.setGone(R.id.recycler_item_trans_order_plus_symbol,
                !order.isFullMoneyPay() && !order.isFullPointPay());

        // Both amount texts are set even when their wrapper is hidden, so a recycled row never
        // shows stale numbers once a wrapper reappears.
        helper.setText(R.id.recycler_item_trans_order_point_text,
                StringUtils.formatNumber(order.getPayPoint()));
        helper.setText(R.id.recycler_item_trans_order_rmb_text,
                StringUtils.formatNumber(order.getPayMoney()));

        // goods is used without a null check, so every order bound here needs goods info.
        final OrderGoods goods = order.getOrderGoodsInfo();
        ImageLoader.loadImage(mContext, goods.getGoodsImg(), 0,
                helper.getView(R.id.recycler_item_trans_order_goods_img));
        helper.setText(R.id.recycler_item_trans_order_goods_name_text,
                goods.getGoodsName());

        // Unlike the payment wrappers, the condition is passed without negation: the logistics
        // block is visible exactly when hasLogisticsInfo is true.
        helper.setGone(R.id.recycler_item_trans_order_logistics_wrap,
                order.hasLogisticsInfo());
        helper.setText(R.id.recycler_item_trans_order_logistics_company_text,
                order.getLogisticsCompany());
        helper.setText(R.id.recycler_item_trans_order_logistics_no_text,
                order.getLogisticsNo());

        // Each branch below sets both buttons' visibility explicitly, because recycled views keep
        // whatever visibility a previous order gave them.
        final RoundedTextView option1 = helper.getView(R.id.recycler_item_trans_order_option_1_text);
        final RoundedTextView option2 = helper.getView(R.id.recycler_item_trans_order_option_2_text);

        // Status 7 offers continue payment and cancel order, 1 offers cancel, 2 offers confirm
        // receipt, and 3 may offer a return request; any other status hides both buttons.
        if (order.getStatus() == 7) {
            option1.setText("继续支付");
            option2.setText("取消订单");

            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.VISIBLE);
        } else if (order.getStatus() == 1) {
            option1.setText("取消订单");

            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.GONE);
        } else if (order.getStatus() == 2) {
            option1.setText("确认收货");

            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.GONE);
        } else if (order.getStatus() == 3) {
            // a return can only be requested for received orders not paid with pay type 0
            boolean refundStatus = order.getReceiveTime() != null &&
                    TimeUtils.daysBetween(new Date(), order.getReceiveTime()) >= 2 &&
                    order.getPayType() != 0;
            // The return button also needs a TimeUtils.daysBetween result of at least 2 between
            // now and the receive time. With a null receive time, the check stops before
            // daysBetween is called.
            if (refundStatus) {
                option1.setText("申请退货");

                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.GONE);
            } else {
                option1.setVisibility(View.GONE);
                option2.setVisibility(View.GONE);
            }
        } else {
            option1.setVisibility(View.GONE);
            option2.setVisibility(View.GONE);
        }

        // All three listeners are registered for every row, including rows whose option buttons
        // are gone; gone views receive no taps.
        helper.addOnClickListener(R.id.recycler_item_trans_order_option_1_text);
        helper.addOnClickListener(R.id.recycler_item_trans_order_option_2_text);
        helper.addOnClickListener(R.id.recycler_item_trans_order_goods_img);

    }
}
