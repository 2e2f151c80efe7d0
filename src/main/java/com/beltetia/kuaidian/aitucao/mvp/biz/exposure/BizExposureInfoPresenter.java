/*
 * Presenter of the exposure detail page; it adds nothing to BasePresenterImpl and only hands it
 * the user info source.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class BizExposureInfoPresenter extends BasePresenterImpl<BizExposureInfoContract.InfoView> implements BizExposureInfoContract.Presenter {

    @Inject
    public BizExposureInfoPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
