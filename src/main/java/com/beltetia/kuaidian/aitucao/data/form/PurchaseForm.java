/*
 * Carries a pay type, point and money amounts as BigDecimal, and a remark for a purchase request.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class PurchaseForm extends BaseForm {
    private int payType;
    private BigDecimal point;
    private BigDecimal money;
    private String remark;
}
