package com.beltetia.kuaidian.aitucao.mvp.post.locate;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The place picker works with the map SDK alone; its presenter has no requests to make.
 */
public interface LocateContract {

    interface AddressEditView extends BaseView {
    }

    interface AddressEditPresenter extends BasePresenter {
    }
}
