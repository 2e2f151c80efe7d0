/*
 * Presenter of the about page that only passes the user info source to its base class; it declares
 * no fields or requests.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.about;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenterImpl<AboutContract.AddressEditView>
        implements AboutContract.AddressEditPresenter {

    @Inject
    public AboutPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
