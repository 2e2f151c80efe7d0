/*
 * Presenter of the platform pick page; it adds nothing to BasePresenterImpl and only hands it the
 * user info source.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class BizExposurePlatformPresenter extends BasePresenterImpl<BizExposurePlatformContract.PlatformView> implements BizExposurePlatformContract.Presenter {

    @Inject
    public BizExposurePlatformPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
