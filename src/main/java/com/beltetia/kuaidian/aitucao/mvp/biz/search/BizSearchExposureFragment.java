/*
 * Exposure result tab that loads pages of exposures for the platform id and keyword through the
 * presenter and shows them in a list with load-more. The keyword set by the activity and the
 * platformId from the arguments are read on every refresh and every load-more. Presenter results
 * are merged into the exposures list that the adapter displays. Tapping an item opens the exposure
 * detail route with that item.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizSearchExposureAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizSearchExposureFragment extends BaseFragment implements BizSearchExposureContract.View {

    @Inject
    BizSearchExposureContract.Presenter presenter;

    @Autowired
    Long platformId;

    @BindView(R.id.fragment_biz_search_result_recycler_view)
    RecyclerView mRecyclerView;

    private String keyword;

    /**
     * This is the same list instance the adapter was built with, so item clicks index into exactly
     * what is displayed.
     */
    private List<BizExposure> exposures;

    private BizSearchExposureAdapter adapter;

    @Inject
    public BizSearchExposureFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizSearchExposureContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(
                new LinearLayoutManagerDivider(getResources().getDimensionPixelSize(R.dimen.dp_2),
                        getResources().getColor(R.color.bg_color)));

        exposures = new ArrayList<>();
        adapter = new BizSearchExposureAdapter(exposures);
        adapter.setEnableLoadMore(true);
        // Load-more fires when the list is scrolled to within two items of its end.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> {
                    presenter.loadExposures(platformId, keyword, PageHandler.Mode.MODE_LIST_LOAD_MORE);
                }
                , mRecyclerView);
        adapter.setShowBox(false);
        mRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(
                (adapter, view, i) -> {
                    // i is the adapter position, used directly as the index into exposures.
                    RouterUtils.navigate("/biz/exposure_info", exposures.get(i));
                });
    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.loadExposures(platformId, keyword, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before activityCreated is set, the keyword is only stored, and whichever load runs next
        // picks it up.
        if (activityCreated) {
            autoRefresh();
        }
    }

    @Override
    public void showExposures(List<BizExposure> exposures, PageHandler.Mode mode) {
        // The adapter gets the keyword the list was loaded for, and it is set before the data so
        // the rows render with it.
        adapter.setKeyword(keyword);
        refreshListData(this.exposures, exposures, adapter, mode);
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        handleLoadMoreState(adapter, mRecyclerView, position);
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_search_result;
    }
}
