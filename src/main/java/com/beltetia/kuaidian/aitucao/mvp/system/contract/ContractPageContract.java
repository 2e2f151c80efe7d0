package com.beltetia.kuaidian.aitucao.mvp.system.contract;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * A contract or FAQ page: a local HTML page, nothing asked of the server.
 */
public interface ContractPageContract {

    interface AddressEditView extends BaseView {
    }

    interface AddressEditPresenter extends BasePresenter {
    }
}
