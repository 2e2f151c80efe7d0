package com.beltetia.kuaidian.aitucao.mvp.biz.revoke;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The revoke page has no content of its own yet.
 */
public interface BizExposureRevokeContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
