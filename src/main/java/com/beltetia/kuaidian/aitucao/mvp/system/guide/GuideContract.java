package com.beltetia.kuaidian.aitucao.mvp.system.guide;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The guide pages: the last one ends the guide for good.
 */
public interface GuideContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

        void finishGuide();
    }
}
