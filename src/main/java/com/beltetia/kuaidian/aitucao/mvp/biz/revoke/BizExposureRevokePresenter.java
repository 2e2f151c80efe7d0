/*
 * Presenter for the revoke screen. It only passes the user info source to the base class and sends
 * no requests of its own.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.revoke;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class BizExposureRevokePresenter extends BasePresenterImpl<BizExposureRevokeContract.View> implements BizExposureRevokeContract.Presenter {

    @Inject
    public BizExposureRevokePresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
