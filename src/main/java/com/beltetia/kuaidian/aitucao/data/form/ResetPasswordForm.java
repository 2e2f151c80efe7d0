/*
 * Holds a telephone, a new password and a code, without extending BaseForm.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class ResetPasswordForm {
    private String telephone;
    private String newPassword;
    private String code;
}
