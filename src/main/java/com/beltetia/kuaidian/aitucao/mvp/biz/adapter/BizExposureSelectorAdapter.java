/*
 * Renders a list of FormValue options as rounded text chips styled by each value's checked flag.
 * Checked chips are filled red with white text and no border. Unchecked chips are white with dark
 * grey border and text.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.List;

public class BizExposureSelectorAdapter extends MyBaseQuickAdapter<FormValue, BaseViewHolder> {

    public BizExposureSelectorAdapter(@Nullable List<FormValue> data) {
        super(R.layout.recycler_item_biz_exposure_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormValue item) {
        bindValue(helper, item);
    }

    protected void bindValue(BaseViewHolder helper, FormValue item) {

        RoundedTextView textView = (RoundedTextView) helper.getView(R.id.recycler_item_biz_exposure_selector_text);
        textView.setText(item.getValue());

        // Each branch sets every style the other one changes, and the checked branch turns the
        // border off instead of coloring it. This way a recycled chip keeps none of its previous
        // look.
        if(item.isChecked()){
            textView.setHasBorder(false);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_white));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.text_red_light));
        }
        else {
            textView.setHasBorder(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_grey_dark));
            textView.setBorderColor(mContext.getResources().getColor(R.color.text_grey_dark));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_white));
        }
    }
}
