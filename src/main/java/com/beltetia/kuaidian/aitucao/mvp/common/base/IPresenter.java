package com.beltetia.kuaidian.aitucao.mvp.common.base;

/**
 * Presenter of the pay screens (BasePayFragment).
 */
public interface IPresenter extends BasePresenter {
}
