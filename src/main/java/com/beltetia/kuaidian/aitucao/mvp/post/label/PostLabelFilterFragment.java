/*
 * Shows label filter entries in a four-column grid, lets the user flip each entry's isFilter flag,
 * and submits the ids of entries whose flag is 1 through the presenter. The header view shows
 * mSelectedLabel, and updateFilterState keeps that label's entry opposite to the header's checked
 * state. initListener shows the label and asks the presenter for entries, and showFilters fills
 * the shared list and seeds the entry from the header. Item and header clicks then rewrite the
 * flags, the title bar's right button submits, and onFiltersSaved shows the message and sets an OK
 * result.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelFilter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostLabelFilterAdapter;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostLabelFilterFragment extends BaseFragment implements PostCollectContract.PostCollectView {

    /**
     * Set from the route's KEY_PAGE_PARAM argument by the autowiring class; when it is null,
     * header syncing is skipped and the header hides its current-label block.
     */
    PostLabel mSelectedLabel;
    @BindView(R.id.fragment_post_label_filer_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_post_label_filer_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_post_label_filer_header_view)
    PostLabelFilterHeaderView mHeaderView;
    @Inject
    PostCollectContract.PostCollectPresenter presenter;
    /**
     * The adapter is built on this same list object, so flag changes made here appear after
     * notifyDataSetChanged.
     */
    private List<PostLabelFilter> filters;
    private PostLabelFilterAdapter adapter;

    @Inject
    public PostLabelFilterFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected PostCollectContract.PostCollectPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity,
                4));
        filters = new ArrayList<>();
        adapter = new PostLabelFilterAdapter(filters);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        return getView();
    }

    @Override
    protected void initView() {
        DefaultTitleBar.Config config = new DefaultTitleBar.Config();
        config.setTitle("标签筛选");
        config.setShowRight(true);
        config.setRightText("提交");
        config.setShowLeft(true);
        mTitleBar.setConfig(config);
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onRightClick(View view) {
                // Collects the label id of every entry whose isFilter is 1; when no entry has 1,
                // an empty list is still submitted.
                List<Long> list = new ArrayList<>();
                for (PostLabelFilter filter : filters)
                    if (filter.getIsFilter() == 1)
                        list.add(filter.getLabelInfo().getLabelId());
                presenter.submitFilters(list);
            }
        });
    }

    @Override
    protected void initData() {
        mHeaderView.setListener(new PostLabelFilterHeaderView.OnFilterChangeListener() {
            @Override
            public void onCheckAllChanged(CheckBox box, boolean checkAll) {
                // Check-all true sets every entry to 0 and false sets every entry to 1; init=false
                // then copies the selected label's new flag back onto the header toggle.
                for (PostLabelFilter filter : filters)
                    filter.setIsFilter(checkAll ? 0 : 1);
                updateFilterState(false);
            }

            @Override
            public void onLabelWrapClick(View view, boolean checked) {
                // The header has already flipped its own checked state, so init=true copies it
                // into the selected label's entry: checked true gives that entry 0.
                updateFilterState(true);
            }
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            PostLabelFilter filter = filters.get(i);
            // Flips the tapped entry: 1 becomes 0, and any other value becomes 1.
            filter.setIsFilter(filter.getIsFilter() == 1 ? 0 : 1);
            updateFilterState(false);
        });
    }

    @Override
    protected void initListener() {
        // The header shows the selected label before entries are requested; showFilters later
        // reads the header's checked state to seed that label's entry.
        mHeaderView.showCurrentLabel(mSelectedLabel);
        presenter.loadFilters();
    }

    @Override
    public void showFilters(List<PostLabelFilter> list) {
        // Replaces the list contents in refresh mode, then seeds the selected label's entry from
        // the header; for example, with the header still checked from initView, that entry becomes
        // 0.
        refreshListData(filters, list, adapter, PageHandler.Mode.MODE_LIST_REFRESH);
        updateFilterState(true);
    }

    @Override
    public void onFiltersSaved(String msg) {
        showMessage(msg);
        setResultOk();
    }

    // Keeps the selected label's filter entry and the header toggle in sync:
    // init copies the header state into the entry, otherwise the entry drives the header.
    private void updateFilterState(boolean init) {
        // With no selected label, only the adapter is refreshed.
        if (mSelectedLabel != null) {
            boolean isFilter = false;
            for (int i = 0; i < filters.size(); i++) {
                PostLabelFilter filter = filters.get(i);
                PostLabel label = filter.getLabelInfo();
                // Matches by label id using equals, so mSelectedLabel.getLabelId must not be null;
                // the break means only the first matching entry is touched.
                if (mSelectedLabel.getLabelId().equals(label.getLabelId())) {
                    if (init) {
                        // Header checked maps to 0 and unchecked maps to 1, the same inverse
                        // relation used in the other branch.
                        filter.setIsFilter(!mHeaderView.isChecked() ? 1 : 0);
                        break;
                    }
                    // Example: an entry flag of 1 gives isFilter true, so the header is unchecked;
                    // a flag of 0 checks the header.
                    isFilter = filter.getIsFilter() == 1;
                    mHeaderView.setChecked(!isFilter);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_label_filter;
    }

    @Override
    protected boolean hasRefresh() {
        // Turns off the base fragment's refresh behaviour for this page, so onRefresh below has no
        // work to do.
        return false;
    }

    @Override
    protected void onRefresh() {

    }
}
