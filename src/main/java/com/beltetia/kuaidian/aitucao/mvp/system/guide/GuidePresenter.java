/*
 * Presenter of the guide pages whose single action records, through the app config source, that
 * the guide has been shown.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.guide;

import com.beltetia.kuaidian.aitucao.data.source.AppConfigDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class GuidePresenter extends BasePresenterImpl<GuideContract.View> implements GuideContract.Presenter {

    private AppConfigDataSource mAppConfigDs;

    @Inject
    public GuidePresenter(UserInfoDataSource userInfoDs, AppConfigDataSource appConfigDs) {
        super(userInfoDs);
        mAppConfigDs = appConfigDs;
    }

    /**
     * Later starts skip the guide.
     */
    @Override
    public void finishGuide() {
        // No request is made and the view gets no callback; the call only updates the stored
        // config.
        mAppConfigDs.updateGuideShown();
    }
}
