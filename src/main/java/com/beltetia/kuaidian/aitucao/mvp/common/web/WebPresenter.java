/*
 * Presenter for the web page screen: it only hands the login data source to the shared base class.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.web;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class WebPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.Presenter {

    @Inject
    public WebPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
