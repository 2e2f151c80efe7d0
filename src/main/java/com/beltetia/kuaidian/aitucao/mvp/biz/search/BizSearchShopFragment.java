/*
 * Shop result tab that loads pages of shops for the platform id and keyword through the presenter
 * and shows them in a list with load-more. The keyword set by the activity and the platformId from
 * the arguments are read on every refresh and every load-more. Presenter results are merged into
 * the shops list that the adapter displays. Tapping a shop opens the shop route with its shopId.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizSearchShopAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizSearchShopFragment extends BaseFragment implements BizSearchShopContract.View {

    @Inject
    BizSearchShopContract.Presenter presenter;

    @Autowired
    Long platformId;

    @BindView(R.id.fragment_biz_search_result_recycler_view)
    RecyclerView mRecyclerView;

    private String keyword;

    /**
     * This is the same list instance the adapter was built with, so item clicks index into exactly
     * what is displayed.
     */
    private List<BizShop> shops;

    private BizSearchShopAdapter adapter;

    @Inject
    public BizSearchShopFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizSearchShopContract.Presenter getPresenter() {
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

        shops = new ArrayList<>();
        adapter = new BizSearchShopAdapter(shops);
        adapter.setEnableLoadMore(true);
        // Load-more fires when the list is scrolled to within two items of its end.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> {
                    presenter.loadShops(platformId, keyword, PageHandler.Mode.MODE_LIST_LOAD_MORE);
                }
                , mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(
                (adapter, view, i) -> {
                    // i is the adapter position, used directly as the index into shops.
                    BizShop shop = shops.get(i);
                    ARouter.getInstance()
                            .build("/biz/shop")
                            .withLong("shopId", shop.getShopId())
                            .navigation();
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
        presenter.loadShops(platformId, keyword, PageHandler.Mode.MODE_LIST_REFRESH);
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
    public void showShops(List<BizShop> shops, PageHandler.Mode mode) {
        // The adapter gets the keyword the list was loaded for, and it is set before the data so
        // the rows render with it.
        adapter.setKeyword(keyword);
        refreshListData(this.shops, shops, adapter, mode);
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
