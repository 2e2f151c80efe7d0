/*
 * Presenter of the contract or FAQ page; it only passes the user info source on to its base class
 * and makes no requests of its own.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.contract;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class ContractPagePresenter extends BasePresenterImpl<ContractPageContract.AddressEditView>
        implements ContractPageContract.AddressEditPresenter {

    @Inject
    public ContractPagePresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
