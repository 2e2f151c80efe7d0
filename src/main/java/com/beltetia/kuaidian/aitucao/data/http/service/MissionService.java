package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInBoard;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInRank;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInResult;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestionRewardResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 任务相关接口
 *
 */

public interface MissionService {

    /**
     * 获取签到板
     */
    @o(a = "mission/selectCheckInBoard.do")
    d_2<BaseResult<CheckInBoard>> selectCheckInBoard(@a BaseForm baseForm);

    /**
     * 响应签到
     */
    @o(a = "mission/responseCheckIn.do")
    d_2<BaseResult<CheckInResult>> responseCheckIn(@t(a = "checkInId") long checkInId,
                                                   @a BaseForm baseForm);

    /**
     * 获取签到排行榜
     */
    @o(a = "mission/selectCheckInRank.do")
    d_2<BaseResult<CheckInRank>> selectCheckInRank(@a BaseForm baseForm);

    /**
     * 每日签到
     */
    @o(a = "mission/checkIn.do")
    d_2<BaseResult<CheckInResult>> checkIn(@a BaseForm baseForm);

    /**
     * 是否显示入门问题
     */
    @o(a = "mission/shouldShowWelcomeQuestion.do")
    d_2<BaseResult<Boolean>> shouldShowWelcomeQuestion(@a BaseForm baseForm);

    /**
     * 获取入门问题
     */
    @o(a = "mission/listWelcomeQuestion.do")
    d_2<BaseResult<List<WelcomeQuestion>>> listWelcomeQuestion(@a BaseForm baseForm);

    /**
     * 入门问题应答
     */
    @o(a = "mission/applyWelcomeQuestion.do")
    d_2<BaseResult<WelcomeQuestionRewardResult>> applyWelcomeAnswer(@a WelcomeQuestionForm welcomeQuestionForm);
}
