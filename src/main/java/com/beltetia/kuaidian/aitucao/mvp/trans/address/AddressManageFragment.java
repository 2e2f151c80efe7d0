/*
 * Shows the saved addresses in a refreshable list and acts on them through the presenter. The
 * addresses list is the same instance the AddressAdapter displays, so the presenter callbacks
 * change it in place and then call notifyDataSetChanged. The list reloads on every resume, which
 * picks up changes made on the edit screen. When isSelectMode is true, tapping a row returns that
 * address to the caller and closes the screen. In either mode, a row's default, edit and delete
 * areas set the default address, open the edit screen, or delete the address.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.adapter.AddressAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddressManageFragment extends BaseFragment implements AddressManageContract.AddressManageView {

    @BindView(R.id.fragment_address_manage_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_address_manage_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_address_manage_add_address_btn)
    View mAddAddressBtn;

    @Inject
    AddressManageContract.AddressManagePresenter presenter;

    // Filled in by the ARouter injector from the "select" argument
    Boolean isSelectMode;

    private AddressAdapter adapter;

    private List<Address> addresses;

    @Inject
    public AddressManageFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    protected AddressManageContract.AddressManagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        // Reloads the whole list; the result comes back through showAddresses.
        presenter.loadAddresses();
    }


    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));
        addresses = new ArrayList<>();
        adapter = new AddressAdapter(addresses);
        // Load-more is off because each load hands over the full list in list-refresh mode.
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_manage;
    }

    @Override
    protected void initView() {
        // isSelectMode decides the title, so it must already be injected when this runs.
        String title = isSelectMode ? "选择地址" : "地址管理";
        mTitleBar.setConfig(new DefaultTitleBar.Config(title, true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Outside select mode a row tap does nothing, and only the child areas below react.
            if (isSelectMode) {
                Address address = addresses.get(position);
                Intent intent = new Intent();
                // The caller reads the chosen Address from the address extra of the result intent.
                intent.putExtra("address", address);
                setResultWithIntent(intent);
                finishActivity();
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Address address = addresses.get(position);
            if (view.getId() == R.id.recycler_item_address_default_check_box_wrap) {
                // Tapping the box of the address that is already default (isDefault 1) sends no
                // request.
                if (address.getIsDefault() == 0) {
                    presenter.setDefaultAddress(address.getAddressId());
                }
            } else if (view.getId() == R.id.recycler_item_address_edit_wrap) {
                // Passes the row's Address along as the route parameter.
                RouterUtils.navigate("/transaction/address_edit", address);
            } else if (view.getId() == R.id.recycler_item_address_delete_wrap) {
                presenter.deleteAddress(address.getAddressId());
            }
        });

        RxView.clicks(mAddAddressBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Navigates without an address, unlike the edit action above.
                    RouterUtils.navigate("/transaction/address_edit");
                });
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        // Hands the loaded list and the shared addresses list to the base helper in list-refresh
        // mode.
        refreshListData(this.addresses, addresses, adapter, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void onSetDefaultSuccess(String message, long id) {
        showMessage(message);
        // Mirrors the change locally: the matching id gets 1 and every other row gets 0. For ids
        // 5, 7 and 9 with id 7, the flags become 0, 1 and 0.
        for (Address address : addresses) {
            if (address.getAddressId().equals(id)) {
                address.setIsDefault(1);
            } else {
                address.setIsDefault(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(String message, long id) {
        showMessage(message);
        Address targetAddress = null;
        int index = -1;
        // The scan keeps the last matching index. If no row has the id, the list is left as it is.
        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            if (address.getAddressId().equals(id)) {
                index = i;
                targetAddress = address;
            }
        }
        if (targetAddress != null) {
            // Removal is by int index, so it removes that position rather than searching for an
            // equal object.
            addresses.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the page comes back to the foreground, for example after adding or
        // editing an address.
        autoRefresh();
    }
}
