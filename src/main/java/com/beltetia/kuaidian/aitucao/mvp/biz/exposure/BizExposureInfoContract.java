package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The page shows one exposure, handed in as the page parameter; nothing to load.
 */
public interface BizExposureInfoContract {

    interface InfoView extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
