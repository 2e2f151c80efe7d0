package com.beltetia.kuaidian.aitucao.mvp.common.web;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The web page screen: the page loads in the view; the presenter has nothing of its own.
 */
public interface WebContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
