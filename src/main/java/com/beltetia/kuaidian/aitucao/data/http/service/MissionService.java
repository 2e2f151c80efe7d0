package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInBoard;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInRank;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInResult;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestionRewardResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 任务相关接口
 *
 */

public interface MissionService {

    /**
     * 获取签到板
     */
    @POST("mission/selectCheckInBoard.do")
    Observable<BaseResult<CheckInBoard>> selectCheckInBoard(@Body BaseForm baseForm);

    /**
     * 响应签到
     */
    @POST("mission/responseCheckIn.do")
    Observable<BaseResult<CheckInResult>> responseCheckIn(@Query("checkInId") long checkInId,
                                                   @Body BaseForm baseForm);

    /**
     * 获取签到排行榜
     */
    @POST("mission/selectCheckInRank.do")
    Observable<BaseResult<CheckInRank>> selectCheckInRank(@Body BaseForm baseForm);

    /**
     * 每日签到
     */
    @POST("mission/checkIn.do")
    Observable<BaseResult<CheckInResult>> checkIn(@Body BaseForm baseForm);

    /**
     * 是否显示入门问题
     */
    @POST("mission/shouldShowWelcomeQuestion.do")
    Observable<BaseResult<Boolean>> shouldShowWelcomeQuestion(@Body BaseForm baseForm);

    /**
     * 获取入门问题
     */
    @POST("mission/listWelcomeQuestion.do")
    Observable<BaseResult<List<WelcomeQuestion>>> listWelcomeQuestion(@Body BaseForm baseForm);

    /**
     * 入门问题应答
     */
    @POST("mission/applyWelcomeQuestion.do")
    Observable<BaseResult<WelcomeQuestionRewardResult>> applyWelcomeAnswer(@Body WelcomeQuestionForm welcomeQuestionForm);
}
