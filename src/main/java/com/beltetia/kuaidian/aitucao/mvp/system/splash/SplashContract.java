package com.beltetia.kuaidian.aitucao.mvp.system.splash;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The splash screen: after a moment the presenter picks the guide (first run) or the main screen.
 */
public interface SplashContract {

    interface View extends BaseView {

        void navigateToGuide();

        void skipSplash();
    }

    interface Presenter extends BasePresenter {

        void decideNextPage();
    }
}
