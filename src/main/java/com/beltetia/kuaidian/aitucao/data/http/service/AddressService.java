package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.form.AddressForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * Address endpoints. insertAddress, updateAddress, deleteAddress and setDefault return a
 * BaseResult with no payload. After a change, the new state can only be read by calling
 * listAddress or selectDefaultAddress again. The addressId goes under the key "addressId",
 * separately from the BaseForm.
 */
public interface AddressService {

    /**
     * 获取地址列表
     */
    @o(a = "address/list.do")
    d_2<BaseResult<List<Address>>> listAddress(@a BaseForm baseForm);

    /**
     * 新增地址
     */
    @o(a = "address/insert.do")
    d_2<BaseResult> insertAddress(@a AddressForm addressForm);

    /**
     * 获取默认地址
     */
    @o(a = "address/selectDefault.do")
    d_2<BaseResult<Address>> selectDefaultAddress(@a BaseForm baseForm);

    /**
     * 更新地址
     */
    @o(a = "address/update.do")
    d_2<BaseResult> updateAddress(@a AddressForm addressForm);

    /**
     * 删除地址
     */
    @o(a = "address/delete.do")
    d_2<BaseResult> deleteAddress(@t(a = "addressId") long addressId, @a BaseForm baseForm);

    /**
     * 设置默认地址
     */
    @o(a = "address/setDefault.do")
    d_2<BaseResult> setDefault(@t(a = "addressId") long addressId, @a BaseForm baseForm);
}
