/*
 * Renders a select-address screen with a title bar above a list fed by AddressSelectAdapter. The
 * title bar has a back control and a right-side manage text. The list is built with fixed entries
 * in createContentView, and nothing here loads or changes it afterwards: refresh is off, onRefresh
 * is empty, and initListener and initData set no listeners. The injected presenter reaches the
 * base class through createPresenter, but no method here calls it.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.adapter.AddressSelectAdapter;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AddressSelectFragment extends BaseFragment implements AddressSelectContract.AddressSelectView {

    @BindView(R.id.fragment_address_select_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_address_select_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    AddressSelectContract.AddressSelectPresenter presenter;

    private AddressSelectAdapter adapter;

    private List<Address> addresses;

    @Inject
    public AddressSelectFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    protected AddressSelectContract.AddressSelectPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }


    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Three empty placeholder entries
        addresses = new ArrayList<>(Arrays.asList(new Address(), new Address(), new Address()));
        adapter = new AddressSelectAdapter(addresses);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_select;
    }

    @Override
    protected void initView() {
        DefaultTitleBar.Config config = new DefaultTitleBar.Config();
        config.setTitle("选择地址");
        config.setShowLeft(true);
        // Shows the right-side control with the manage text; no title bar listener is attached in
        // this class.
        config.setShowRight(true);
        config.setRightText("管理");
        mTitleBar.setConfig(config);

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
