/*
 * One property value with its ids and value type; it does not extend BaseForm, so carries no user
 * id or token.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizExposureValueForm {

    private Long propsId;
    private Long propsValueId;
    private Long platformPropsId;
    private String value;
    private int valueType;
}
