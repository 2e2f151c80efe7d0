/*
 * Declares the address-book endpoints as a Retrofit interface. Each call is a POST that returns a
 * BaseResult inside an Observable. The list and default-address reads return Address data, while
 * insert, update, delete and set-default return an untyped BaseResult.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.form.AddressForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Insert and update send the whole AddressForm as the request body. Delete and set-default take
 * the addressId as a URL query parameter and send a plain BaseForm as the body.
 */
public interface AddressService {

    /**
     * 获取地址列表
     */
    @POST("address/list.do")
    Observable<BaseResult<List<Address>>> listAddress(@Body BaseForm baseForm);

    /**
     * 新增地址
     */
    @POST("address/insert.do")
    Observable<BaseResult> insertAddress(@Body AddressForm addressForm);

    /**
     * 获取默认地址
     */
    @POST("address/selectDefault.do")
    Observable<BaseResult<Address>> selectDefaultAddress(@Body BaseForm baseForm);

    /**
     * 更新地址
     */
    @POST("address/update.do")
    Observable<BaseResult> updateAddress(@Body AddressForm addressForm);

    /**
     * 删除地址
     */
    @POST("address/delete.do")
    Observable<BaseResult> deleteAddress(@Query("addressId") long addressId, @Body BaseForm baseForm);

    /**
     * 设置默认地址
     */
    @POST("address/setDefault.do")
    Observable<BaseResult> setDefault(@Query("addressId") long addressId, @Body BaseForm baseForm);
}
