/*
 * Carries one user's ranking figures: check-in and missed counts, a BigDecimal score, and a
 * day-by-day list whose entries pair a day number with a type code.
 */
package com.beltetia.kuaidian.aitucao.data.entity.mission;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName CheckInRankContent
 * description: 签到排行内容
 */
@Getter
@Setter
@ToString
public class CheckInRankContent {

    /**
     * 用户id
     */
    private long userId;

    /**
     * 签到次数
     */
    private int checkInTimes;

    /**
     * 漏签次数
     */
    private int forgetTimes;

    /**
     * 签到日
     */
    private List<CheckInDayInfo> checkInDays;

    /**
     * 签到分数
     */
    private BigDecimal checkInScore;

    /**
     * Element of checkInDays; type should hold one of the constants below, though nothing here
     * enforces that.
     */
    @Getter
    @Setter
    @ToString
    public static class CheckInDayInfo {
        public static final int TYPE_NOT_FULL = 0;
        public static final int TYPE_FULL = 1;
        public static final int TYPE_REPLENISH = 2;

        private int day;
        private int type;
    }
}
