/*
 * Shows one list of post search results in a RecyclerView backed by PostAdapter, with
 * pull-to-refresh and load-more. A refresh or a load-more asks the presenter for results in the
 * matching PageHandler mode. The presenter answers through showResult, which merges the entities
 * into the shared items list through refreshListData. The host calls setKeyword to store a query
 * and start autoRefresh. Tapping an item opens a detail route chosen by its item type.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One search result list. beltetiaMode decides which presenter search runs, for both refresh and load
 * more. keyword stays null until setKeyword is called.
 */
public class PostSearchFragment extends BaseFragment implements PostSearchContract.View {

    @BindView(R.id.fragment_post_search_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    PostSearchContract.Presenter presenter;

    private PostAdapter adapter;
    /**
     * This is the same list the adapter displays, so the click handlers can index it by adapter
     * position.
     */
    private List<MultiItemEntity> items;
    private boolean beltetiaMode;
    private String keyword;

    @Inject
    public PostSearchFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    protected PostSearchContract.Presenter providePresenter() {
        return presenter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));
        items = new ArrayList<>();
        adapter = new PostAdapter(items);
        // Highlighting uses the keyword that showResult hands to the adapter.
        adapter.setHighlightEnabled(true);
        adapter.setEnableLoadMore(true);
        // The adapter asks for the next page while two items are still left before the end of the
        // list.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> {
            // beltetiaMode and keyword are read each time a page is requested, not when the listener
            // is created.
            if(beltetiaMode) {
                presenter.searchBeltetiaPosts(keyword, PageHandler.Mode.MODE_LIST_LOAD_MORE);
            } else {
                presenter.searchHappyChannelPosts(keyword, PageHandler.Mode.MODE_LIST_LOAD_MORE);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The base class's refreshLayout is returned as the content view instead of the recycler
        // view itself.
        return refreshLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter position is used directly as an index into items.
            MultiItemEntity entity = items.get(position);
            // POST items open the post info route and POST_HC items open the hc route; any other
            // item type does nothing.
            if (entity.getItemType() == ItemType.POST.ordinal()) {
                RouterUtils.navigate("/post/info", (Post) entity);
            } else if (entity.getItemType() == ItemType.POST_HC.ordinal()) {
                RouterUtils.navigate("/post/hc", (PostHC) entity);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        // keyword is still null here if no search has been submitted yet; the presenter receives
        // it as it is.
        if(beltetiaMode) {
            presenter.searchBeltetiaPosts(keyword, PageHandler.Mode.MODE_LIST_REFRESH);
        } else {
            presenter.searchHappyChannelPosts(keyword, PageHandler.Mode.MODE_LIST_REFRESH);
        }
    }

    @Override
    public void showResult(List<MultiItemEntity> entities, PageHandler.Mode mode) {
        // The adapter's keyword is updated before the rows are rebound, so highlights follow the
        // current query.
        adapter.setKeyword(keyword);
        refreshListData(items, entities, adapter, mode);
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        handleLoadMoreState(adapter, mRecyclerView, position);
    }

    /**
     * The keyword is stored before autoRefresh, so the refresh it starts (through onRefresh) reads
     * the new query.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        autoRefresh();
    }

    /**
     * This only stores the flag; it takes effect on the next refresh or load-more.
     */
    public void setBeltetiaMode(boolean beltetiaMode) {
        this.beltetiaMode = beltetiaMode;
    }
}
