/*
 * Shows the user's point balance above a paged list of point records. The presenter delivers the
 * balance through showPoint and pages through showRecords, and pages are merged into the list by
 * refreshListData. Pull-to-refresh asks for a page in refresh mode, and nearing the end of the
 * list asks in load-more mode. The records list and adapter are created in createContentView, so
 * the callbacks that use them depend on that having run first.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.point;

import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPointRecord;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserPointRecordAdapter;
import com.beltetia.kuaidian.aitucao.util.DensityUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PointRecordFragment extends BaseFragment implements PointRecordContract.View {

    @Inject
    public PointRecordFragment() { }

    @BindView(R.id.fragment_point_record_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_point_record_recycler_item)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_point_record_point_gold_text)
    TextView mPointGoldText;

    @BindView(R.id.fragment_point_record_point_pea_text)
    TextView mPointPeaText;

    @Inject
    PointRecordContract.Presenter presenter;

    /**
     * The list handed to the adapter at creation; refreshListData receives it as the target for
     * each incoming page.
     */
    private List<UserPointRecord> records;
    private UserPointRecordAdapter adapter;

    protected PointRecordContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_record;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One dp converted to pixels keeps the divider the same physical thickness across
        // densities, for example 3 px on a 3x screen.
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(DensityUtils.dp2px(activity, 1.0F), getResources().getColor(R.color.bg_color)));
        records = new ArrayList<>();
        adapter = new UserPointRecordAdapter(records);
        adapter.setEnableLoadMore(true);
        // With load-more enabled, the adapter calls the listener below to fetch the next page in
        // load-more mode; 2 is the adapter's auto-load size.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() ->
                presenter.updatePageNow(PageHandler.Mode.MODE_LIST_LOAD_MORE),
                mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        return contentView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void initView() {
        //title bar
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的财富", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initListener() {
        presenter.loadData();
        autoRefresh();
    }

    /**
     * Refresh and load-more both go through updatePageNow and differ only in the mode. showRecords
     * receives a mode with each page and passes it to refreshListData.
     */
    @Override
    protected void onRefresh() {
        presenter.updatePageNow(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showPoint(UserPoint point) {
        // The balance is split into two strings: the whole part goes to the gold text and the
        // decimals, if any, to the pea text.
        String text = StringUtils.formatPoint(point.getPoint());
        // The dot stays with the decimal part. A formatted text of "1234.50" gives gold "1234" and
        // pea ".50", while "80" with no dot gives "80" and an empty pea text.
        int dot = text.indexOf('.');
        Pair<String, String> pair = dot < 0 ? Pair.create(text, "") : Pair.create(text.substring(0, dot), text.substring(dot));
        mPointGoldText.setText(pair.first);
        mPointPeaText.setText(pair.second);
    }

    @Override
    public void showRecords(List<UserPointRecord> records, PageHandler.Mode mode) {
        refreshListData(this.records, records, adapter, mode);
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);
        handleLoadMoreState(adapter, mRecyclerView, index);
    }
}
