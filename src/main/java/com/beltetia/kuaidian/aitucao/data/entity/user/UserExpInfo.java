/*
 * Pairs a user id with an exp amount. userId is a primitive long, so it reads 0 when unset.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class UserExpInfo implements Serializable{
    @Getter
    @Setter
    private long userId;
    @Getter
    @Setter
    private BigDecimal exp;
}
