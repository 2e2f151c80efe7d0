package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * A search result tab: the exposures whose text or shop name holds the keyword, page by page.
 */
public interface BizSearchExposureContract {

    interface View extends BaseView {

        void showExposures(List<BizExposure> exposures, PageHandler.Mode mode);
    }

    interface Presenter extends BasePresenter {

        void loadExposures(Long platformId, String keyword, PageHandler.Mode mode);
    }
}
