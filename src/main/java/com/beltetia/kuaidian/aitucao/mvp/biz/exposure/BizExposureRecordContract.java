/*
 * Declares the list of the user's own exposures, loaded page by page.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The user's own exposures, page by page.
 */
public interface BizExposureRecordContract {

    interface BizExposureView extends BaseView {

        void showList(List<BizExposure> exposures, PageHandler.Mode mode);
    }

    interface BizExposurePresenter extends BasePresenter {

        /**
         * mode tells a refresh from a next-page load; the same mode comes back with showList so
         * the view can tell the two apart.
         */
        void updatePageNow(PageHandler.Mode mode);
    }
}
