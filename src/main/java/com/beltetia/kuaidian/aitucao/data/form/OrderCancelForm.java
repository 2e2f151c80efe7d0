/*
 * Cancels a pay order with a cancel reason id and a free-text remark.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderCancelForm extends BaseForm {

    private long payOrderId;
    private long cancelReasonConstId;
    private String remark;
}
