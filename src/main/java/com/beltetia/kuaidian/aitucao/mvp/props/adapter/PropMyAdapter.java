/*
 * Renders the user's own props as section headers, special items, post labels and "more" rows.
 * Each row type is mapped to a layout by PropsItemType ordinal. Special and post-label rows wrap a
 * PropsUser and draw the nested Props record, image first and then text. Post labels show
 * availability from the PropsUser status, and only the special row's "use" button is registered
 * for child clicks.
 */
package com.beltetia.kuaidian.aitucao.mvp.props.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.mvp.props.item.PropsMySectionItem;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;

import java.util.List;

public class PropMyAdapter extends MyBaseMultiItemQuickAdapter {

    /**
     * These ordinals must match the ones PropsMyFragment's span lookup checks: MY_SECTION and MORE
     * take full rows, and MY_SPECIAL takes half a row.
     */
    public PropMyAdapter(List data) {
        super(data);
        addItemType(PropsItemType.MORE.ordinal(), R.layout.recycler_item_props_more);
        addItemType(PropsItemType.MY_SECTION.ordinal(), R.layout.recycler_item_props_my_section);
        addItemType(PropsItemType.MY_SPECIAL.ordinal(), R.layout.recycler_item_props_my_special);
        addItemType(PropsItemType.MY_POST_LABEL.ordinal(), R.layout.recycler_item_props_my_post_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        dispatchConvert(helper, (MultiItemEntity) item);
    }


    /**
     * MORE rows show only their inflated layout; PropsMyFragment handles clicks on them through
     * the row click listener.
     */
    protected void dispatchConvert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == PropsItemType.MY_SECTION.ordinal()) {
            convertMySection(helper, (PropsMySectionItem) item);
        } else if (item.getItemType() == PropsItemType.MY_SPECIAL.ordinal()) {
            convertMySpecial(helper, (PropsUser) item);
        } else if (item.getItemType() == PropsItemType.MY_POST_LABEL.ordinal()) {
            convertMyPostLabel(helper, (PropsUser) item);
        }
    }


    private void convertMySection(BaseViewHolder helper, PropsMySectionItem item) {
        helper.
                setText(R.id.recycler_item_props_my_section_title_text, item.getTitle()).
                setTextColor(R.id.recycler_item_props_my_section_title_text, item.getColor());
    }

    /**
     * The "use" button is registered here so PropsMyFragment's child-click handler receives it
     * with the row position.
     */
    private void convertMySpecial(BaseViewHolder helper, PropsUser item) {
        Props props = item.getPropsInfo();
        ImageLoader.loadImage(mContext, props.getImgPath(), 0, helper.getView(R.id.recycler_item_props_my_special_img));
        helper.
                setText(R.id.recycler_item_props_my_special_name_text, props.getName()).
                addOnClickListener(R.id.recycler_item_props_my_special_use_text);
    }

    /**
     * This row uses a separate set of view ids from the special row, so the two layouts must keep
     * their own ids.
     */
    private void convertMyPostLabel(BaseViewHolder helper, PropsUser item) {
        Props props = item.getPropsInfo();
        ImageLoader.loadImage(mContext, props.getImgPath(), 0, helper.getView(R.id.recycler_item_props_my_tc_class_img));
        helper.
                setText(R.id.recycler_item_props_my_tc_class_name_text, props.getName());
        // Status 0 hides the mask and shows the formatted expiry time. Any other status shows the
        // mask, with status 2 or 1 setting the status text; any other value leaves the text as it
        // was.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.recycler_item_props_my_tc_class_mask_view, false).
                    setText(R.id.recycler_item_props_my_tc_class_expire_time_text, String.format("可用%s", TimeUtils.formatDate(item.getExpireTime())));
        } else {
            helper.setVisible(R.id.recycler_item_props_my_tc_class_mask_view, true);
            if (item.getStatus() == 2) {
                helper.
                        setText(R.id.recycler_item_props_my_tc_class_expire_time_text, "不可用");
            } else if (item.getStatus() == 1) {
                helper.
                        setText(R.id.recycler_item_props_my_tc_class_expire_time_text, "已过期");
            }
        }
    }
}
