/*
 * Refund list adapter that fills one row per OrderRefund: refund number, approval status text,
 * formatted add time, requested refund amounts, returned amounts for status 2 only, and the goods
 * image and name. Each amount part is shown or hidden by comparing its BigDecimal with zero, so a
 * row shows points, money or both joined by a plus sign. Only the goods image is registered as a
 * child click target.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderRefund;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

public class OrderRefundAdapter extends MyBaseQuickAdapter<OrderRefund, BaseViewHolder> {
    public OrderRefundAdapter(@Nullable List<OrderRefund> data) {
        super(R.layout.recycler_item_trans_order_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefund item) {
        bindOrderRefund(helper, item);
    }


    protected void bindOrderRefund(BaseViewHolder helper, OrderRefund item) {

        helper.setText(R.id.recycler_item_trans_order_refund_number_text, item.getRefundNumber());

        helper.setText(R.id.recycler_item_trans_order_refund_status_text, item.getApprovalStatusString());

        helper.setText(R.id.recycler_item_trans_order_refund_time_text,
                mContext.getString(R.string.trans_order_refund_time_text,
                        TimeUtils.formatTime(item.getAddTime())));

        // compareTo ignores scale, so 0.00 and 0 both count as zero, and both amounts must be
        // non-null. Example: a refund of 50 points and 0.00 money shows only the points part and
        // no plus sign.
        boolean isRefundZeroPoint = item.getRefundPoint().compareTo(BigDecimal.ZERO) == 0;
        boolean isRefundZeroRmb = item.getRefundMoney().compareTo(BigDecimal.ZERO) == 0;
        helper.setGone(R.id.recycler_item_trans_order_refund_point_wrap,
                !isRefundZeroPoint);
        helper.setGone(R.id.recycler_item_trans_order_refund_rmb_wrap,
                !isRefundZeroRmb);
        helper.setGone(R.id.recycler_item_trans_order_refund_plus_symbol,
                !isRefundZeroPoint && !isRefundZeroRmb);
        helper.setText(R.id.recycler_item_trans_order_refund_point_text,
                StringUtils.formatNumber(item.getRefundPoint()));
        helper.setText(R.id.recycler_item_trans_order_refund_rmb_text,
                StringUtils.formatNumber(item.getRefundMoney()));

        // Returned amounts are shown only for status 2; every other status hides all three return
        // views, which also resets rows recycled from a status 2 refund.
        if (item.getStatus() == 2) {
            boolean isReturnZeroPoint = item.getReturnPoint().compareTo(BigDecimal.ZERO) == 0;
            boolean isReturnZeroRmb = item.getReturnMoney().compareTo(BigDecimal.ZERO) == 0;
            helper.setGone(R.id.recycler_item_trans_order_return_point_wrap,
                    !isReturnZeroPoint);
            helper.setGone(R.id.recycler_item_trans_order_return_rmb_wrap,
                    !isReturnZeroRmb);
            // !(a || b) equals !a && !b, the same rule as the refund plus sign: it appears only
            // when both returned amounts are non-zero.
            helper.setGone(R.id.recycler_item_trans_order_return_plus_symbol,
                    !(isReturnZeroPoint || isReturnZeroRmb));
            helper.setText(R.id.recycler_item_trans_order_return_point_text,
                    StringUtils.formatNumber(item.getReturnPoint()));
            helper.setText(R.id.recycler_item_trans_order_return_rmb_text,
                    StringUtils.formatNumber(item.getReturnMoney()));
        } else {
            helper.setGone(R.id.recycler_item_trans_order_return_point_wrap, false);
            helper.setGone(R.id.recycler_item_trans_order_return_rmb_wrap, false);
            helper.setGone(R.id.recycler_item_trans_order_return_plus_symbol, false);
        }

        // Image and name come straight from the refund item, not from a nested goods object as in
        // OrderAdapter.
        ImageLoader.loadImage(mContext, item.getGoodsImg(), 0,
                helper.getView(R.id.recycler_item_trans_order_refund_goods_img));
        helper.setText(R.id.recycler_item_trans_order_refund_goods_name_text,
                item.getGoodsName());

        helper.addOnClickListener(R.id.recycler_item_trans_order_refund_goods_img);
    }
}
