package com.beltetia.kuaidian.aitucao.mvp.system.about;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The about page: the version and links to the contract pages, nothing asked of the server.
 */
public interface AboutContract {

    interface AddressEditView extends BaseView {
    }

    interface AddressEditPresenter extends BasePresenter {
    }
}
