/*
 * Lists goods categories in a three-column grid below a full-width "all" entry and keeps one
 * category id selected. setData rebuilds data with the shared allCate first. Clicking an
 * unselected entry marks every item with that category id as selected, clears the rest and
 * refreshes the adapter.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsCate;
import com.beltetia.kuaidian.aitucao.mvp.goods.adapter.GoodsCateFilterAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseListDialog;

import java.util.List;

/**
 * 商品分类筛选菜单
 */
public class GoodsCateOptionDialog extends BaseListDialog<GoodsCate> {

    /**
     * Static, so every dialog of this class shares this one item and its selected flag. Because
     * clicks match by id, a category whose id is also 0 would be selected together with it.
     */
    public static GoodsCate allCate = new GoodsCate();

    static {
        allCate.setCateId(0L);
        allCate.setName("全部");
        allCate.setAll(true);
        allCate.setSelected(true);
        allCate.setIconRes(R.drawable.icon_all);
    }

    @BindView(R.id.dialog_goods_cate_filter_recycler_view)
    RecyclerView mRecyclerView;

    public GoodsCateOptionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        // Add the "all" entry at init so the list is not empty before setData is called.
        data.add(allCate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_cate_filter;
    }

    @Override
    protected int getOperationViewId() {
        return R.id.dialog_goods_cate_filter_recycler_view;
    }

    @Override
    protected int getCloseViewId() {
        return 0;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected RecyclerView initRecyclerView() {
        // 设置分3列
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        return mRecyclerView;
    }

    @Override
    public void setData(List<GoodsCate> items) {
        // Replaces rather than appends. For example, 5 categories give 6 rows, with "all" at
        // position 0.
        this.data.clear();

        this.data.add(allCate);
        this.data.addAll(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);

        GoodsCate selectedItem = this.data.get(position);

        // Clicking the entry that is already selected returns early and skips the refresh.
        if (selectedItem.isSelected()) {
            return;
        }

        for (GoodsCate item : data) {
            // Compares the Long ids with equals, since == on boxed values compares object
            // identity.
            if (item.getCateId().equals(selectedItem.getCateId())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Because the "all" entry spans 3 columns, 6 categories lay out as one full row followed by
     * two rows of 3.
     */
    @Override
    protected BaseQuickAdapter<GoodsCate, BaseViewHolder> createAdapter() {
        GoodsCateFilterAdapter adapter = new GoodsCateFilterAdapter(data);

        // "全部"栏目占据3格
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> data.get(position).isAll() ? 3 : 1);

        return adapter;
    }
}
