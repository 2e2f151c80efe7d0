package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * Every call returns a BaseResult wrapped in d_2. The type value is sent under the key "type",
 * next to the BaseForm.
 */
public interface AdService {

    /**
     * 获取广告条数据
     *
     * @param type 广告位类型
     */
    @o(a = "ad/listBanner.do")
    d_2<BaseResult<List<AdBanner>>> listAdBanner(@t(a = "type") int type, @a BaseForm baseForm);
}
