/*
 * Binds point-record rows: each item is cast to UserPointRecord, and bindRecord shows its action,
 * its point string, a text colour chosen by the sign of the point, and its formatted add time.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPointRecord;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

public class UserPointRecordAdapter extends MyBaseQuickAdapter {

    public UserPointRecordAdapter(@Nullable List data) {
        super(R.layout.recycler_item_user_point_record, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindRecord(baseViewHolder, (UserPointRecord) item);
    }

    protected void bindRecord(BaseViewHolder baseViewHolder, UserPointRecord pointRecord) {
        baseViewHolder.setText(R.id.recycler_item_user_point_record_content_text, pointRecord.getAction());
        baseViewHolder.setText(R.id.recycler_item_user_point_record_point_text, pointRecord.getPointString());
        // compareTo ignores scale, so 0.00 counts as zero: 5 shows text_red, while 0, 0.00 and -3
        // show bg_green. A colour is set in both branches, so a recycled row never keeps an old
        // colour.
        if (pointRecord.getPoint().compareTo(BigDecimal.ZERO) > 0) {
            baseViewHolder.setTextColor(R.id.recycler_item_user_point_record_point_text, mContext.getResources().getColor(R.color.text_red));
        } else {
            baseViewHolder.setTextColor(R.id.recycler_item_user_point_record_point_text, mContext.getResources().getColor(R.color.bg_green));
        }
        baseViewHolder.setText(R.id.recycler_item_user_point_record_time_text, TimeUtils.formatTime(pointRecord.getAddTime()));
    }
}
