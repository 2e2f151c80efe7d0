/*
 * Lists a shop's exposures with refresh and paging, and lets the user revoke or appeal one through
 * a dialog. The presenter is asked for pages for shopId in refresh or load-more mode and returns
 * them through showList. showRevokePay, called by the presenter, opens the payment screen. Tapping
 * a row opens the exposure detail, while tapping a child view in a row opens the dialog for that
 * row's exposure id. The dialog's callbacks go to the presenter or to the appeal screen.
 * createContentView must run before initListener, because it builds the adapter and dialog the
 * listeners attach to.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizShopExposureAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.BizShopExposureDialog;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizShopExposureFragment extends BaseFragment implements BizShopExposureContract.BizShopExposureView {

    Long shopId;

    @BindView(R.id.fragment_biz_shop_exposure_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    BizShopExposureContract.BizShopExposurePresenter presenter;

    private List<BizExposure> items;
    private BizShopExposureAdapter adapter;
    /**
     * One dialog is built per content view and reused for every row. showWithId sets which
     * exposure it acts on.
     */
    private BizShopExposureDialog exposureDialog;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    @Inject
    public BizShopExposureFragment() {

    }

    @Override
    protected void initView() {

    }

    protected BizShopExposureContract.BizShopExposurePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_shop_exposure;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        items = new ArrayList<>();
        adapter = new BizShopExposureAdapter(items);
        adapter.setEnableLoadMore(true);
        // Sets a preload distance of 2 items for load more.
        adapter.setAutoLoadMoreSize(2);

        adapter.setOnLoadMoreListener(() -> {
            // Paging requests use load-more mode, so the new page is added after the rows already
            // shown.
            this.presenter.loadExposures(shopId, PageHandler.Mode.MODE_LIST_LOAD_MORE);
        }, mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        // Built with the host activity, then given the fragment's root view whenever it is shown.
        exposureDialog = new BizShopExposureDialog(activity);

        return refreshLayout;
    }

    @Override
    protected void initListener() {
        // A click on a child view inside a row opens the action dialog for that row's exposure id,
        // shown with the fragment's root view.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            BizExposure exposure = items.get(i);
            exposureDialog.showWithId(getView(), exposure.getExposureId());
        });

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Unlike the appeal list, this passes the whole exposure object to the detail route.
            RouterUtils.navigate("/biz/exposure_info", items.get(i));
        });

        exposureDialog.setListener(new BizShopExposureDialog.ExposureListener() {
            @Override
            public void onRevoke(BizShopExposureDialog dialog, long exposureId) {
                // The dialog closes right after the request is sent. Any result comes back later
                // through the presenter, for example as showRevokePay.
                presenter.revokeExposure(exposureId);
                dialog.dismiss();
            }

            @Override
            public void onAppeal(BizShopExposureDialog dialog, long exposureId) {
                // Opens the appeal screen with only the exposure id, added as a long extra under
                // "exposureId".
                ARouter.getInstance()
                        .build("/biz/exposure_appeal")
                        .withLong("exposureId", exposureId)
                        .navigation();
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void initData() {
        // The first load calls the presenter directly in refresh mode, not through the inherited
        // autoRefresh.
        presenter.loadExposures(shopId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void onRefresh() {
        presenter.loadExposures(shopId, PageHandler.Mode.MODE_LIST_REFRESH);

    }

    @Override
    public void onTabChanged(int flag) {
        super.onTabChanged(flag);
        // Lets the base class set this list's load-more state for the given tab flag.
        handleLoadMoreState(adapter, mRecyclerView, flag);
    }

    @Override
    public void showList(List<BizExposure> list, PageHandler.Mode mode) {
        // Hands the mode, the shared items list and the adapter to the inherited refreshListData,
        // which applies the new page.
        refreshListData(items, list, adapter, mode);
    }

    @Override
    public void showRevokePay(BizExposureRevokePayInfo payInfo) {
        // Forwards the payment info from the presenter to the revoke payment route.
        RouterUtils.navigate("/transaction/exposure_revoke_pay", payInfo);
    }

}
