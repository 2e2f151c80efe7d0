package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The page shows the list of platforms to pick one from, handed in as the page parameter; nothing to load.
 */
public interface BizExposurePlatformContract {

    interface PlatformView extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
