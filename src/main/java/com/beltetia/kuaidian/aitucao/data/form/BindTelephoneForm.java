/*
 * Adds telephone, code and password to the inherited user id and token.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BindTelephoneForm extends BaseForm{
    private String telephone;
    private String code;
    private String password;
}
