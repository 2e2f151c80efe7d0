/*
 * Shows search suggestions for a keyword and passes the chosen one to a listener. search sends a
 * non-empty keyword with platformId to the presenter, which answers through showSuggestions; an
 * empty keyword just clears the list. The suggestions list is the same object the adapter
 * displays, so every change to it is made in place and followed by a notify or refresh.
 * createContentView has to run before search, showSuggestions or initListener, because it creates
 * the list and adapter they use.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizSearchSuggestAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.listener.SuggestSelectListener;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.DensityUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizSearchSuggestFragment extends BaseFragment implements BizSearchSuggestContract.BizSearchSuggestView {

    @BindView(R.id.fragment_biz_search_suggest_recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Filled from the arguments by the router injector and sent with every suggestion request.
     */
    Long platformId;

    @Inject
    BizSearchSuggestContract.BizSearchSuggestPresenter presenter;

    private BizSearchSuggestAdapter adapter;
    /**
     * Shared with the adapter by reference. Methods clear or refill it rather than replacing it,
     * so the adapter always sees the current data.
     */
    private List<String> suggestions;
    private SuggestSelectListener suggestListener;


    @Override
    protected BasePresenter createPresenter() {
        // Hands the base class the injected presenter, which stays null until injection has run.
        return getPresenter();
    }


    @Inject
    public BizSearchSuggestFragment() {

    }

    @Override
    protected void initView() {
    }

    protected BizSearchSuggestContract.BizSearchSuggestPresenter getPresenter() {
        return presenter;
    }


    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The divider is one dp tall, converted to pixels for the screen density, and drawn in the
        // bg_color resource.
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(DensityUtils.dp2px(activity, 1.0F), getResources().getColor(R.color.bg_color)));

        suggestions = new ArrayList<>();
        adapter = new BizSearchSuggestAdapter(suggestions);
        // Suggestions for a keyword arrive as one batch, so paging is turned off.
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);

        // Returns the inherited refreshLayout as the content root, not the recycler view itself.
        return refreshLayout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // A tap gives the tapped text to the listener, then empties the list so the suggestions
        // disappear. If no listener is set, the tap does nothing and the list stays as it is.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            if (suggestListener != null) {
                suggestListener.onSelect(suggestions.get(i));
                suggestions.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }


    @Override
    public void showSuggestions(List<String> list) {
        // Always passes refresh mode, so each response stands as a fresh result set for the
        // current keyword.
        refreshListData(suggestions, list, adapter, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_search_suggest;
    }


    public void search(String keyword) {
        // A non-empty keyword starts a request. An empty one makes no request and only clears the
        // suggestions on screen.
        if (!StringUtils.isEmpty(keyword)) {
            presenter.loadSuggestions(platformId, keyword);
        } else {
            suggestions.clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Until a listener is set, taps on suggestions are ignored.
     */
    public void setListener(SuggestSelectListener listener){
        this.suggestListener=listener;
    }


}
