/*
 * Declares the exposure index tab: one call loads the whole index data, and a paged call loads the
 * exposure list.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.index;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizIndexData;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The exposure index tab: platforms, shop ranks and the first exposures, then more exposures.
 */
public interface BizIndexContract {

    interface BizIndexView extends BaseView {

        void showIndexData(BizIndexData data);

        /**
         * mode says whether the list is a refresh or a further page, as passed to
         * loadExposureList.
         */
        void showExposureList(List<BizExposure> exposures, PageHandler.Mode mode);
    }

    interface BizIndexPresenter extends BasePresenter {

        /**
         * Answered through showIndexData.
         */
        void loadIndexData();

        void loadExposureList(PageHandler.Mode mode);
    }
}
