package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 礼包相关接口
 *
 */

public interface GiftPackageService {

    /**
     * 获取用户签到礼包
     */
    @POST("giftPackage/selectCheckInPackage.do")
    Observable<BaseResult<UserGiftPackage>> selectCheckInPackage(@Body BaseForm baseForm);

    /**
     * 打开礼包
     *
     * @param giftPackageId 礼包id
     */
    @POST("giftPackage/openPackage.do")
    Observable<BaseResult> openGiftPackage(@Query("giftPackageId") long giftPackageId,
                                    @Body BaseForm baseForm);
}
