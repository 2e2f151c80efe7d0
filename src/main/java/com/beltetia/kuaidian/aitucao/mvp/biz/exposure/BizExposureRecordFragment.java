/*
 * Shows a paged list of exposure records and opens a record's detail page when it is tapped.
 * Pull-to-refresh calls onRefresh, and scrolling near the end fires the load-more listener. Both
 * only ask the presenter to update the page in a given mode. The presenter answers through
 * showList, which merges the items into recordList. createContentView must run before initData,
 * because it creates the adapter that initData attaches the click listener to; initListener starts
 * the first load with autoRefresh.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizIndexExposureAdapter;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureRecordContract.BizExposurePresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureRecordContract.BizExposureView;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizExposureRecordFragment extends BaseFragment implements BizExposureView {

    @Inject
    BizExposurePresenter presenter;

    @BindView(R.id.fragment_biz_exposure_record_recycler_view)
    RecyclerView mRecyclerView;

    private List<BizExposure> recordList;
    private BizIndexExposureAdapter adapter;

    /**
     * The base class calls this to get its presenter, so presenter must already be injected by
     * then.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Lets the injector build the fragment and fill in presenter.
     */
    @Inject
    public BizExposureRecordFragment() {
    }



    protected BizExposurePresenter getPresenter() {

        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_exposure_record;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean hasRefresh() {
        // Returning true marks this screen as refreshable to the base class; onRefresh is the
        // matching hook.
        return true;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        // recordList backs the adapter, so it must be changed in place and never replaced, or the
        // adapter and the click handler would read different lists.
        recordList = new ArrayList<>();
        adapter = new BizIndexExposureAdapter(recordList);
        adapter.setEnableLoadMore(true);
        // Load more fires once binding comes within 2 items of the end, so the next page is asked
        // for before the user reaches the bottom.
        adapter.setAutoLoadMoreSize(2);
        adapter.setShowStatus(true);
        adapter.setOnLoadMoreListener(()->{
            presenter.updatePageNow(PageHandler.Mode.MODE_LIST_LOAD_MORE);
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((quickAdapter, view, i)-> {
            // Index i maps straight into recordList because the adapter shows that same list.
            BizExposure exposure = recordList.get(i);
            RouterUtils.navigate("/biz/exposure_info", exposure);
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
        presenter.updatePageNow(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showList(List<BizExposure> toareRecordEntities, PageHandler.Mode mode) {
        // The mode is passed on so the base helper can tell a refresh result from a load-more
        // page.
        refreshListData(recordList, toareRecordEntities, adapter, mode);
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        handleLoadMoreState(adapter, mRecyclerView, position);
    }
}
