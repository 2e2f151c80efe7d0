/*
 * Holds the actual points and experience an operation granted, as two BigDecimal values filled
 * through setters; neither value is set on construction, so both read back as null until assigned.
 */
package com.beltetia.kuaidian.aitucao.data.entity.common;

import java.math.BigDecimal;

/**
 * 奖励结果
 */

public class RewardResult {
    /**
     * 实际发放的快点
     */
    private BigDecimal actualPoint;

    /**
     * 实际发放的经验值
     */
    private BigDecimal actualExp;

    public void setActualExp(BigDecimal actualExp) {
        this.actualExp = actualExp;
    }

    public void setActualPoint(BigDecimal actualPoint) {
        this.actualPoint = actualPoint;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a subclass that overrides them would change what
        // is printed.
        return "RewardResult(actualPoint=" + this.getActualPoint() + ", actualExp=" + this.getActualExp() + ")";
    }

    public BigDecimal getActualPoint() {
        return this.actualPoint;
    }

    public BigDecimal getActualExp() {
        return this.actualExp;
    }
}
