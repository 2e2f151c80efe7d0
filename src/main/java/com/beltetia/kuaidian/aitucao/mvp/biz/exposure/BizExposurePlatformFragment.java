/*
 * Lets the user pick a platform from a five-column grid and hand its id back to the caller. The
 * list and the starting id come from mPageParam. Tapping an item records its id and marks matching
 * items as selected. The right title button returns the current id as the activity result and
 * closes the screen.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizPlatformAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.divider.GridLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.List;

import javax.inject.Inject;

public class BizExposurePlatformFragment extends BaseFragment implements BizExposurePlatformContract.PlatformView {

    @BindView(R.id.fragment_biz_exposure_platform_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_exposure_platform_recycler_view)
    RecyclerView mAllRecyclerView;

    /**
     * Set from the route arguments by the ARouter injector. createContentView reads it, so it must
     * be set first.
     */
    BizExposurePlatformPageParam mPageParam;

    /**
     * Current choice. It starts as the page param's id, so confirming without tapping returns that
     * id unchanged.
     */
    private Long platformId;
    private List<BizPlatform> platformList;

    private BizPlatformAdapter adapter;

    @Inject
    BizExposurePlatformContract.Presenter presenter;

    @Inject
    public BizExposurePlatformFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizExposurePlatformContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {

        // Five columns, so twelve platforms lay out as rows of 5, 5 and 2.
        mAllRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        mAllRecyclerView.setNestedScrollingEnabled(false);
        mAllRecyclerView.addItemDecoration(new GridLayoutManagerDivider(getResources().getDimensionPixelSize(R.dimen.dp_5),
                getResources().getColor(R.color.white)));

        // selectPlatform walks this same list later to set the select flags.
        platformList = mPageParam.getPlatformList();
        platformId = mPageParam.getPlatformId();
        adapter = new BizPlatformAdapter(platformList);
        adapter.setEnableLoadMore(false);
        mAllRecyclerView.setAdapter(adapter);

        // The base class's refreshLayout is handed back as the content view.
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_exposure_platform;
    }

    @Override
    protected void initView() {
        DefaultTitleBar.Config config = new DefaultTitleBar.Config();
        config.setTitle("更多平台");
        config.setShowLeft(true);
        config.setShowRight(true);
        config.setRightText("确定");
        mTitleBar.setConfig(config);
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onRightClick(View view) {
                Intent intent = new Intent();
                // The id goes back under the "platformId" key. The result is set before the
                // activity finishes.
                intent.putExtra("platformId", BizExposurePlatformFragment.this.platformId);
                BizExposurePlatformFragment.this.setResultWithIntent(intent);
                BizExposurePlatformFragment.this.finishActivity();
            }
        });
    }

    @Override
    protected void initData() {
        // Maps the tapped position to its platform's id, so a tap at position 2 selects the third
        // platform.
        adapter.setOnItemClickListener((adapter1, view, position) -> selectPlatform(platformList.get(position).getPlatformId().longValue()));
    }

    /**
     * Every platform whose id equals the chosen one gets select true and all others false, then
     * the whole list is redrawn. With ids 4, 7 and 9 and a choice of 7, only the middle item is
     * flagged.
     */
    private void selectPlatform(long platformId) {
        this.platformId = platformId;
        for(BizPlatform platform : platformList) {
            if (platform.getPlatformId().equals(this.platformId)) {
                platform.setSelect(true);
            } else {
                platform.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void initListener() {
    }
}
