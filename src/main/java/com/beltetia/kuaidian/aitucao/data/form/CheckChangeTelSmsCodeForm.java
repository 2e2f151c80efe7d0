/*
 * A telephone number and the code to check against it.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CheckChangeTelSmsCodeForm extends BaseForm {

    private String telephone;

    private String code;
}
