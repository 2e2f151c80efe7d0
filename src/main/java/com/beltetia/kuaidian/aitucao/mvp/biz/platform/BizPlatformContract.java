/*
 * Pairs a platform screen's view and presenter: the presenter loads a platform's shop boards and
 * its exposure list, and the view shows each one as it arrives.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShopBoard;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * A platform's page: its shop board, then its exposures page by page.
 */
public interface BizPlatformContract {

    interface BizPlatformView extends BaseView {

        void showShopBoards(List<BizShopBoard> shopBoards);

        void showExposureList(List<BizExposure> exposures, PageHandler.Mode mode);
    }

    interface BizPlatformPresenter extends BasePresenter {

        void loadShopBoards(Long platformId);

        /**
         * The mode picks the page (refresh asks for page 1, any other mode the next page) and is
         * passed back to showExposureList with the results.
         */
        void loadExposureList(Long platformId, PageHandler.Mode mode);
    }
}
