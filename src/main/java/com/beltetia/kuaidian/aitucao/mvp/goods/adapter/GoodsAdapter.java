/*
 * Binds each goods item to a grid cell: cover image, name, point price, exchange count and a
 * new-item badge. When highlighting is switched on and a keyword is set, the matching text in the
 * name is drawn in the red text color. Both setters only store state, so rows that are already
 * bound change only when they are bound again.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.HighlightUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;
import java.util.regex.Pattern;

public class GoodsAdapter extends MyBaseQuickAdapter<Goods, BaseViewHolder> {

    private boolean highlightEnabled;

    private String keyword;

    public GoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.recycler_item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, Goods goods) {

        ImageLoader.load(mContext, goods.getCoverPath(), 0, (ImageView) helper.getView(R.id.recycler_item_goods_img));

        CharSequence goodsName = goods.getName();
        // The keyword is quoted before use, so for "a+b" only the literal text a+b is colored and
        // not a run of a's followed by b. A keyword that StringUtils reports as empty leaves the
        // plain name.
        helper.setText(R.id.recycler_item_goods_name,
                (highlightEnabled && !StringUtils.isEmpty(keyword))
                        && (highlightEnabled && !StringUtils.isEmpty(keyword)) ?
                        HighlightUtils.highlight(mContext.getResources().getColor(R.color.text_red), goodsName.toString(), Pattern.quote(keyword)) :
                        goodsName);

        helper.setText(R.id.recycler_item_goods_point_text, String.valueOf(goods.getPoint()));

        helper.setText(R.id.recycler_item_goods_sale_num_text, String.valueOf(goods.getExchangeNum()));

        // BaseViewHolder.setGone takes a visibility flag, so the badge is visible when isNew is 1
        // and removed from the layout for any other value.
        helper.setGone(R.id.recycler_item_goods_new_img, goods.getIsNew() == 1);
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
