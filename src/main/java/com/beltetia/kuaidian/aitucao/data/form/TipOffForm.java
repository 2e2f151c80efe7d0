/*
 * Carries a report type, which is one of the three TYPE_ constants numbered 0 to 2.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class TipOffForm extends BaseForm {
    public static final int TYPE_UNDUE = 0;
    public static final int TYPE_RUBBISH = 1;
    public static final int TYPE_ILLEGAL = 2;

    private int tipOffType;
}
