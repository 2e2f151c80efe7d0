/*
 * Carries a pay order's id and number, an order string and a pay type code, with Lombok accessors
 * and toString.
 */
package com.beltetia.kuaidian.aitucao.data.entity.transaction;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class PayInfo {
    @Getter
    @Setter
    private Long payOrderId;
    @Getter
    @Setter
    private String payOrderNumber;
    @Getter
    @Setter
    private String orderString;
    @Getter
    @Setter
    private Integer payType;
}
