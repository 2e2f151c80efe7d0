/*
 * New password request identified by telephone and code, plus the inherited user id and token.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class EditPasswordForm extends BaseForm{
    private String telephone;
    private String newPassword;
    private String code;
}
