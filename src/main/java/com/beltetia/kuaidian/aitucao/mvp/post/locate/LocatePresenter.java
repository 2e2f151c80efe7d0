/*
 * Presenter of the place picker that only hands the user info source to its base class and adds no
 * fields, methods or requests.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.locate;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class LocatePresenter extends BasePresenterImpl<LocateContract.AddressEditView>
        implements LocateContract.AddressEditPresenter {

    @Inject
    public LocatePresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
