/*
 * Declares the Retrofit endpoints under props/ for the props catalogue, the props a user holds,
 * and using them. Both the catalogue and the held list come in two forms. One is filtered by the
 * cateId query parameter and sends a BaseQueryForm body. The other is an IndexData variant that
 * sends only a BaseForm. The three use calls share UsePropsForm and PropsUseResult but go to
 * separate paths, so choosing the method chooses the server endpoint.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.UsePropsForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 道具
 */
public interface PropsService {
    @POST("props/listProps.do")
    Observable<BaseResult<List<Props>>> listProps(@Query("cateId") long cateId, @Body BaseQueryForm queryForm);

    @POST("props/listPropsIndexData.do")
    Observable<BaseResult<List<Props>>> listPropsIndexData(@Body BaseForm form);

    /**
     * Takes the same parameters as listProps but returns PropsUser entries instead of Props.
     */
    @POST("props/listUserProps.do")
    Observable<BaseResult<List<PropsUser>>> listPropsUser(@Query("cateId") long cateId, @Body BaseQueryForm queryForm);

    @POST("props/listUserPropsIndexData.do")
    Observable<BaseResult<List<PropsUser>>> listPropsUserIndexData(@Body BaseForm form);

    @POST("props/useNameChanger.do")
    Observable<BaseResult<PropsUseResult>> useNameChanger(@Body UsePropsForm form);

    @POST("props/use.do")
    Observable<BaseResult<PropsUseResult>> useProps(@Body UsePropsForm form);

    @POST("props/useReplenishCheckInCard.do")
    Observable<BaseResult<PropsUseResult>> useReplenishCheckInCard(@Body UsePropsForm usePropsForm);

}
