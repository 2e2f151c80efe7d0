/*
 * Login name and password that LoginPresenter.login sends to the server.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LoginForm {
    private String loginName;
    private String password;
}
