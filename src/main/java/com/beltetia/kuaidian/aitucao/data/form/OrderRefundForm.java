/*
 * Refund request for a pay order with a reason id and remark; both ids are nullable Longs.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderRefundForm extends BaseForm {
    private Long payOrderId;
    private Long reasonId;
    private String remark;
}
