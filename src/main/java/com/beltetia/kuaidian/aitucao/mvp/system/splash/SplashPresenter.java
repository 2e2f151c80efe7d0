/*
 * Picks the screen that follows the splash from a single config flag: when AppConfigDataSource
 * says the guide should show, the view goes to the guide, otherwise it skips the splash. Only that
 * flag is read here; the user info source is just passed on to BasePresenterImpl.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.splash;

import com.beltetia.kuaidian.aitucao.data.source.AppConfigDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {

    private AppConfigDataSource mAppConfigDs;

    @Inject
    public SplashPresenter(UserInfoDataSource userInfoDs, AppConfigDataSource appConfigDs) {
        super(userInfoDs);
        mAppConfigDs = appConfigDs;
    }

    /**
     * The guide until it has been finished once, then straight to the main screen.
     */
    @Override
    public void decideNextPage() {
        // The flag is read at call time, so the view must call this only once it is attached and
        // ready to navigate.
        if (mAppConfigDs.shouldShowGuide()) {
            mView.navigateToGuide();
        } else {
            mView.skipSplash();
        }
    }
}
