package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 红包
 */
public interface RedEnvelopeService {
    @o(a = "redEnvelope/list.do")
    d_2<BaseResult<List<UserRedEnvelope>>> listRedEnvelope(@a BaseQueryForm queryForm);

    /**
     * Opening returns a bare BaseResult, so the envelope's contents are not returned here.
     */
    @o(a = "redEnvelope/open.do")
    d_2<BaseResult> openRedEnvelope(@t(a = "redEnvelopeId") long redEnvelopeId, @a BaseForm form);
}
