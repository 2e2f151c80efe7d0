/*
 * Stand-in for BaseRecyclerViewAdapterHelper's (2.x API) BaseQuickAdapter, on the android.support
 * RecyclerView: an adapter over a list that the caller keeps (mData is the list passed in), with
 * one header row (all header views stacked in it), an empty view shown under the header while the
 * list is empty, a load-more row at the end, item and child-view clicks, grid span sizes and
 * expandable items (IExpandable: expand/collapse insert and remove the sub items in the list).
 *
 * Load more: once a listener is set and the list is not empty, the row at the end binds as
 * "loading" when it comes within getAutoLoadMoreSize rows of the end and asks the listener for
 * the next page (posted, never during a layout); loadMoreComplete, loadMoreEnd and loadMoreFail
 * report the outcome. A failed row retries when tapped.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private int pendingEmptyLayoutId;

    private LoadMoreView loadMoreView = new LoadMoreView() {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return 0;
        }

        @Override
        protected int getLoadFailViewId() {
            return 0;
        }

        @Override
        protected int getLoadEndViewId() {
            return 0;
        }
    };
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;
    private int autoLoadMoreSize = 1;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private SpanSizeLookup spanSizeLookup;
    private GridLayoutManager spanManager;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item of the list to its row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** Replaces the list (the adapter keeps the one passed in) and resets the load-more state. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** The item at the given index of the list, or null outside it. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    // ---- header and empty view ----

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return headerLayout.getChildCount() - 1;
    }

    /** Puts the view first in the header row, in place of the first header view if there is one. */
    public int setHeaderView(View header) {
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        headerLayout.removeViewAt(0);
        detach(header);
        headerLayout.addView(header, 0);
        return 0;
    }

    /** The view shown (under the header row) while the list is empty. */
    public void setEmptyView(View emptyView) {
        boolean added = false;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            added = true;
        }
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        // The row's own params are kept once it is in the list: they hold its view holder.
        if (added) {
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        emptyLayout.getLayoutParams().width = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width;
        emptyLayout.getLayoutParams().height = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height;
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        if (added && mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Inflates the layout as the empty view once the adapter is on its RecyclerView. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (recyclerView == null) {
            pendingEmptyLayoutId = layoutResId;
            return;
        }
        pendingEmptyLayoutId = 0;
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    private boolean isShowingEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = true;
        this.nextLoadEnable = true;
        this.loading = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (before == 0 && after == 1) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** How many rows before the end the next page is asked for (1: when the last row shows). */
    public void setAutoLoadMoreSize(int autoLoadMoreSize) {
        if (autoLoadMoreSize > 1) {
            this.autoLoadMoreSize = autoLoadMoreSize;
        }
    }

    /** The page asked for has come: more may follow. */
    public void loadMoreComplete() {
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        refreshLoadMoreRow();
    }

    /** The page asked for has come and it was the last. */
    public void loadMoreEnd() {
        loading = false;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        refreshLoadMoreRow();
    }

    /** The page asked for could not be had; a tap on the row asks again. */
    public void loadMoreFail() {
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        refreshLoadMoreRow();
    }

    private void refreshLoadMoreRow() {
        if (getLoadMoreViewCount() > 0 && getLoadMoreViewPosition() < getItemCount()) {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - autoLoadMoreSize) {
            return;
        }
        if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!loading) {
            loading = true;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                new Handler(Looper.getMainLooper()).post(request);
            }
        }
    }

    // ---- clicks ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- grid spans ----

    /** Span sizes of the list items in a GridLayoutManager; the header and special rows span the grid. */
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    private void installSpanSizeLookup(RecyclerView view) {
        RecyclerView.LayoutManager manager = view == null ? null : view.getLayoutManager();
        if (!(manager instanceof GridLayoutManager) || manager == spanManager) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) manager;
        spanManager = grid;
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isFixedViewType(getItemViewType(position))) {
                    return grid.getSpanCount();
                }
                return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
            }
        });
    }

    /** Rows that span the whole width of a grid. */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    // ---- expandable items ----

    /** Inserts the sub items of the expandable item at the adapter position below it. */
    public int expand(int position, boolean animate, boolean shouldNotify) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        @SuppressWarnings("unchecked")
        List<T> subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(index + 1, subItems);
        }
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    /** Removes the sub items (and theirs) of the expandable item at the adapter position. */
    public int collapse(int position, boolean animate, boolean shouldNotify) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = removeSubItems(index, expandable);
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    /** Expands every expandable item of the list, sub items included. */
    public void expandAll() {
        for (int index = 0; index < mData.size(); index++) {
            expand(index + getHeaderLayoutCount(), false, false);
        }
        notifyDataSetChanged();
    }

    private IExpandable expandableAt(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    private int removeSubItems(int index, IExpandable expandable) {
        int count = 0;
        List<?> subItems = expandable.getSubItems();
        if (subItems != null) {
            for (int i = subItems.size() - 1; i >= 0; i--) {
                Object sub = subItems.get(i);
                int subIndex = indexAfter(index, sub);
                if (subIndex < 0) {
                    continue;
                }
                if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                    count += removeSubItems(subIndex, (IExpandable) sub);
                }
                mData.remove(subIndex);
                count++;
            }
        }
        expandable.setExpanded(false);
        return count;
    }

    private int indexAfter(int index, Object item) {
        for (int i = index + 1; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) {
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (isShowingEmpty()) {
            return EMPTY_VIEW;
        }
        int index = position - headers;
        return index < mData.size() ? getDefItemViewType(index) : LOADING_VIEW;
    }

    /** The view type of the item at the given index of the list. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (parent instanceof RecyclerView) {
            installSpanSizeLookup((RecyclerView) parent);
        }
        K holder;
        if (viewType == HEADER_VIEW) {
            detach(headerLayout);
            holder = createBaseViewHolder(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            detach(emptyLayout);
            holder = createBaseViewHolder(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            holder = createLoadMoreViewHolder(parent);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Every holder is a BaseViewHolder: the apps declare no subclass of it. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private K createLoadMoreViewHolder(ViewGroup parent) {
        int layoutId = loadMoreView.getLayoutId();
        View view;
        if (layoutId == 0) {
            view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            view = mLayoutInflater.inflate(layoutId, parent, false);
        }
        K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    refreshLoadMoreRow();
                }
            }
        });
        return holder;
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                return onItemLongClickListener != null && position >= 0
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            loadMoreView.convert(holder);
        } else if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        installSpanSizeLookup(recyclerView);
        if (pendingEmptyLayoutId != 0) {
            setEmptyView(pendingEmptyLayoutId);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && isFixedViewType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
