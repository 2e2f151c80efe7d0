package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * One question after another; the answers are kept on the page until the last one.
 */
public interface WelcomeQuestionContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
