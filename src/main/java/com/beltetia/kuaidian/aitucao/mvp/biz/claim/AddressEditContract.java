package com.beltetia.kuaidian.aitucao.mvp.biz.claim;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * Claiming a shop with a licence photo and an admin screenshot. The view shows the answer and closes.
 */
public interface AddressEditContract {

    interface AddressEditView extends BaseView {

        void showError(String errorMsg);
    }

    interface AddressEditPresenter extends BasePresenter {

        void submitClaim(Long platformId, Long shopId, String content, String licensePath, String adminPath);
    }
}
