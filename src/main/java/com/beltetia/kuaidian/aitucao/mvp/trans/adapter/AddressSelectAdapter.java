/*
 * Adapter for an address picker list that inflates the select row layout for each Address.
 * bindSelectAddress writes nothing into the row, so rows show only what the layout itself defines.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class AddressSelectAdapter extends MyBaseQuickAdapter<Address, BaseViewHolder> {
    public AddressSelectAdapter(@Nullable List<Address> data) {
        super(R.layout.recycler_item_address_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        bindSelectAddress(helper, item);
    }

    protected void bindSelectAddress(BaseViewHolder helper, Address address) {
    }
}
