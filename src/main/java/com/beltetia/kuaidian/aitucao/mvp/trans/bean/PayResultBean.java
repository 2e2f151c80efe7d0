/*
 * Page parameter reporting how a payment ended: which flow started it, whether it succeeded, and a
 * message to show. Lombok generates its getters, setters and toString.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.bean;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PayResultBean implements PageParam {

    /**
     * Values for source, one per paying flow; OrderFragment reports SOURCE_ORDER_REPAY as its pay
     * source.
     */
    public static final int SOURCE_GOODS = 0;
    public static final int SOURCE_PROPS = 1;
    public static final int SOURCE_EXPOSURE = 2;
    public static final int SOURCE_ORDER_REPAY = 3;

    private int source;
    private boolean isSuccess;
    private String message;

}
