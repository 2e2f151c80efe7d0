/*
 * Registration request that RegisterPresenter sends: phone, password, the SMS code and the sex.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * sex: 0 boy, 1 girl.
 */
@Getter
@Setter
@ToString
public class RegisterForm {
    private String telephone;
    private String password;
    private String code;
    private int sex;
}
