package com.beltetia.kuaidian.aitucao.mvp.template;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The scaffold a new screen starts from: a view and a presenter with nothing of their own.
 */
public interface TemplateContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
