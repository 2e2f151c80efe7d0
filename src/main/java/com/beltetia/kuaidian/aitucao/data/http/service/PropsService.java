package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.UsePropsForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 道具
 */
public interface PropsService {
    /**
     * The category listings take cateId plus a query form. The IndexData variants take only a base
     * form and carry no category.
     */
    @o(a = "props/listProps.do")
    d_2<BaseResult<List<Props>>> listProps(@t(a = "cateId") long cateId, @a BaseQueryForm queryForm);

    @o(a = "props/listPropsIndexData.do")
    d_2<BaseResult<List<Props>>> listPropsIndexData(@a BaseForm form);

    @o(a = "props/listUserProps.do")
    d_2<BaseResult<List<PropsUser>>> listPropsUser(@t(a = "cateId") long cateId, @a BaseQueryForm queryForm);

    @o(a = "props/listUserPropsIndexData.do")
    d_2<BaseResult<List<PropsUser>>> listPropsUserIndexData(@a BaseForm form);

    /**
     * All three use calls share UsePropsForm and PropsUseResult and differ only by path, so
     * picking the wrong method sends the same form to another endpoint.
     */
    @o(a = "props/useNameChanger.do")
    d_2<BaseResult<PropsUseResult>> useNameChanger(@a UsePropsForm form);

    @o(a = "props/use.do")
    d_2<BaseResult<PropsUseResult>> useProps(@a UsePropsForm form);

    @o(a = "props/useReplenishCheckInCard.do")
    d_2<BaseResult<PropsUseResult>> useReplenishCheckInCard(@a UsePropsForm usePropsForm);

}
