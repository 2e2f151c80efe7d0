/*
 * Binds category choices in a filter dialog list: an icon, a name and a check mark on the selected
 * entry. The "all" entry loads its icon from a local resource through Glide, while real categories
 * load a remote image path through ImageLoader. Selection is read from each category's own flag,
 * so the caller updates those flags and rebinds to move the mark.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsCate;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class GoodsCateFilterAdapter extends MyBaseQuickAdapter<GoodsCate, BaseViewHolder> {

    public GoodsCateFilterAdapter(@Nullable List<GoodsCate> data) {
        super(R.layout.recycler_item_dialog_goods_cate_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCate item) {
        bindCate(helper, item);
    }

    protected void bindCate(BaseViewHolder helper, GoodsCate cate) {
        if (cate.isAll()) {
            GlideApp.with(mContext)
                    .load(cate.getIconRes())
                    .into((ImageView) helper.getView(R.id.recycler_item_dialog_goods_cate_filter_icon_img));
        } else {
            ImageLoader.load(mContext, cate.getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_dialog_goods_cate_filter_icon_img));
        }
        helper.setText(R.id.recycler_item_dialog_goods_cate_filter_text, cate.getName());

        // setVisible hides with INVISIBLE rather than GONE, so the mark keeps its space and the
        // row text does not shift as the selection changes.
        helper.setVisible(R.id.recycler_item_dialog_goods_cate_filter_select_img, cate.isSelected());
    }
}
