package com.beltetia.kuaidian.aitucao.mvp.props.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.beltetia.kuaidian.aitucao.mvp.props.item.PropsSectionHeader;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adapter for the purchasable props list. Each PropsItemType ordinal maps to one row layout.
 */
public class PropAdapter extends MyBaseMultiItemQuickAdapter {

    public PropAdapter(List data) {
        super(data);
        // A type must be registered here before any item of that type is shown. MORE shows its
        // layout as it is, with no binding in dispatchConvert.
        addItemType(PropsItemType.MORE.ordinal(), R.layout.recycler_item_props_more);
        addItemType(PropsItemType.SECTION.ordinal(), R.layout.recycler_item_props_section);
        addItemType(PropsItemType.SPECIAL.ordinal(), R.layout.recycler_item_props_special);
        addItemType(PropsItemType.POST_LABEL.ordinal(), R.layout.recycler_item_props_post_label);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        dispatchConvert(helper, (MultiItemEntity) item);
    }


    /**
     * The casts assume each type matches its class. Items whose type matches none of these
     * branches are left unbound.
     */
    protected void dispatchConvert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == PropsItemType.SECTION.ordinal()) {
            convertSection(helper, (PropsSectionHeader) item);
        } else if (item.getItemType() == PropsItemType.SPECIAL.ordinal()) {
            convertSpecial(helper, (Props) item);
        } else if (item.getItemType() == PropsItemType.POST_LABEL.ordinal()) {
            convertPostLabel(helper, (Props) item);
        }
    }


    private void convertSection(BaseViewHolder helper, PropsSectionHeader item) {
        helper.setText(R.id.recycler_item_props_section_title_text, item.getTitle()).
                setText(R.id.recycler_item_props_section_title_sub_text, item.getSubTitle()).
                setTextColor(R.id.recycler_item_props_section_title_text, item.getColor());
        // The stand-in BaseViewHolder lacks setBackgroundColor(int, int), so the view is coloured directly.
        helper.getView(R.id.recycler_item_props_section_line_view).setBackgroundColor(item.getColor());

    }

    private void convertSpecial(BaseViewHolder helper, Props item) {
        ImageLoader.loadImage(mContext, item.getImgPath(), 0, helper.getView(R.id.recycler_item_props_special_img));
        // The point value goes through BigDecimal for formatNumber. Taps on the purchase text are
        // reported through the item child click listener.
        helper.
                setText(R.id.recycler_item_props_name_text, item.getName()).
                setText(R.id.recycler_item_props_special_gold_text, StringUtils.formatNumber(new BigDecimal(item.getPoint()))).
                addOnClickListener(R.id.recycler_item_props_special_purchase_text);
    }

    private void convertPostLabel(BaseViewHolder helper, Props item) {
        ImageLoader.loadImage(mContext, item.getImgPath(), 0, helper.getView(R.id.recycler_item_props_post_label_img));
        // The mask and the owned wrap follow isOwn == 1 and the purchase wrap follows the
        // opposite, so only one of the two wraps shows at a time.
        helper.
                setText(R.id.recycler_item_props_post_label_gold_text, StringUtils.formatNumber(new BigDecimal(item.getPoint()))).
                setGone(R.id.recycler_item_props_post_label_mask_view, item.getIsOwn() == 1).
                setGone(R.id.recycler_item_props_post_label_own_wrap, item.getIsOwn() == 1).
                setGone(R.id.recycler_item_props_post_label_purchase_wrap, item.getIsOwn() != 1).
                addOnClickListener(R.id.recycler_item_props_post_label_purchase_text);
    }

}
