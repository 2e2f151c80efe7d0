package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.ResetDialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog showing data in the RecyclerView that initRecyclerView returns, through the adapter
 * createAdapter builds; a tap on a row goes to onItemClick, which tells the listener.
 */
public abstract class BaseListDialog<T extends ResetDialogItem> extends BaseDialog {

    protected List<T> data;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private OnItemSelectedListener onItemSelectedListener;

    public BaseListDialog(Context context) {
        super(context);
    }

    protected abstract RecyclerView initRecyclerView();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * Runs in the base constructor: the list is made here, not by a field initialiser, which
     * would run after it.
     */
    @Override
    protected void initView() {
        data = new ArrayList<>();
        recyclerView = initRecyclerView();
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
    }

    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    protected void onItemClick(int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this,
                    recyclerView.getLayoutManager().findViewByPosition(position), data.get(position));
        }
    }
}
