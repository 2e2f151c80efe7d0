package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The address picker: the screen asks its presenter for nothing.
 */
public interface AddressSelectContract {

    interface AddressSelectView extends BaseView {
    }

    interface AddressSelectPresenter extends BasePresenter {
    }
}
