/*
 * Carries one user's point balance as a BigDecimal keyed by user id, with Lombok setters and
 * hand-written getters.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.math.BigDecimal;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class UserPoint {

    private long userId;

    private BigDecimal point;

    public long getUserId() {
        return userId;
    }

    public BigDecimal getPoint() {
        return point;
    }
}
