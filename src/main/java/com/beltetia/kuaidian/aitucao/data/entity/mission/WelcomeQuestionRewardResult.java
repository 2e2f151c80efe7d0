package com.beltetia.kuaidian.aitucao.data.entity.mission;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName WelcomeQuestionRewardResult
 * description: 新手答题奖励结果
 */
@Getter
@Setter
@ToString()
public class WelcomeQuestionRewardResult {

    /**
     * 正确数量
     */
    private int correctNum;

    /**
     * 奖励结果
     */
    private RewardResult rewardResult;
}
