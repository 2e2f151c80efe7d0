/*
 * A presenter with no calls of its own: it only hands the user info source to BasePresenterImpl,
 * as the picker screen asks it for nothing.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class AddressSelectPresenter extends BasePresenterImpl<AddressSelectContract.AddressSelectView>
        implements AddressSelectContract.AddressSelectPresenter {

    @Inject
    public AddressSelectPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
