package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import com.beltetia.kuaidian.aitucao.router.PageParam;

/**
 * The login page's argument ("param"); no caller passes one, and the page reads none of it.
 */
public class LoginParam implements PageParam {
}
