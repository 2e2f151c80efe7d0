package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The pay result page shows what it is handed and asks the server nothing.
 */
public interface PayResultContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
