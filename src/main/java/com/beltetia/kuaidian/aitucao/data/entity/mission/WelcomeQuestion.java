/*
 * Describes a newcomer quiz question with its reward points and nested answer options; each option
 * carries its own correctness flag, so the answer key travels with the question.
 */
package com.beltetia.kuaidian.aitucao.data.entity.mission;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName WelcomeQuestion
 * description: 新手答题
 */
@Getter
@Setter
@ToString()
public class WelcomeQuestion {

    /**
     * 问题id
     */
    private Long questionId;

    /**
     * 问题
     */
    private String content;

    /**
     * 问题奖励
     */
    private BigDecimal rewardPoint;

    /**
     * 选项
     */
    private List<Option> optionList;

    /**
     * Option ids are strings, unlike the Long question id; isCorrect is an int flag.
     */
    @Getter
    @Setter
    @ToString
    public static class Option {

        /**
         * id
         */
        private String id;

        /**
         * 内容
         */
        private String value;

        /**
         * 是否是正确选项
         */
        private int isCorrect;
    }
}
