package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;

import io.reactivex.d_2;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 礼包相关接口
 *
 */

public interface GiftPackageService {

    /**
     * 获取用户签到礼包
     */
    @o(a = "giftPackage/selectCheckInPackage.do")
    d_2<BaseResult<UserGiftPackage>> selectCheckInPackage(@a BaseForm baseForm);

    /**
     * 打开礼包
     *
     * @param giftPackageId 礼包id
     */
    @o(a = "giftPackage/openPackage.do")
    d_2<BaseResult> openGiftPackage(@t(a = "giftPackageId") long giftPackageId,
                                    @a BaseForm baseForm);
}
