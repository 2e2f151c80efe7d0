package com.beltetia.kuaidian.aitucao.mvp.common.base;

/**
 * Every contract presenter extends this; BaseFragment attaches itself as the view.
 */
public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();

    void clearLoginInfo();
}
