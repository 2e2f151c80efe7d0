/*
 * List adapter for saved addresses that fills each row from an Address: the contact name through a
 * formatted string resource, the telephone, the full address text and a default check box. It
 * registers click listeners on the default, edit and delete wrappers, so the list owner's
 * item-child click handler can tell the three actions apart by view id.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class AddressAdapter extends MyBaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter(@Nullable List<Address> data) {
        super(R.layout.recycler_item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        bindAddress(helper, item);
    }

    protected void bindAddress(BaseViewHolder helper, Address address) {
        helper.setText(R.id.recycler_item_address_name_text,
                mContext.getString(R.string.trans_address_contact_name, address.getName()));
        helper.setText(R.id.recycler_item_address_tel_text, address.getTelephone());
        helper.setText(R.id.recycler_item_address_address_text, address.getFullAddressString());

        // Only an isDefault value of 1 checks the box; 0 or any other value leaves it unchecked,
        // which also clears a check left over from a recycled row.
        helper.setChecked(R.id.recycler_item_address_default_check_box,
                address.getIsDefault() == 1);

        helper.addOnClickListener(R.id.recycler_item_address_default_check_box_wrap);
        helper.addOnClickListener(R.id.recycler_item_address_edit_wrap);
        helper.addOnClickListener(R.id.recycler_item_address_delete_wrap);
    }
}
