/*
 * Order list query filtered by status type, extending BaseQueryForm.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderQueryForm extends BaseQueryForm {


    public final static int STATUS_TYPE_ALL = 0;
    public final static int STATUS_TYPE_WAIT_PAY = 1;
    public final static int STATUS_TYPE_PAYED = 2;
    public final static int STATUS_TYPE_RECEIVED = 3;

    /**
     * @see #STATUS_TYPE_ALL
     * @see #STATUS_TYPE_WAIT_PAY
     * @see #STATUS_TYPE_PAYED
     * @see #STATUS_TYPE_RECEIVED
     */
    private int orderStatusType;

}
