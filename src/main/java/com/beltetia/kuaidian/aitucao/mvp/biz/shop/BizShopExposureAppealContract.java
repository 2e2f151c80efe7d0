/*
 * Pairs the appeal list screen with its presenter: loadAppeals fetches one page of appeals for a
 * shop, and the view receives it through showList with the same mode.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureAppeal;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The appeals against exposures of my shop, page by page.
 */
public interface BizShopExposureAppealContract {

    interface BizShopExposureAppealView extends BaseView {

        void showList(List<BizExposureAppeal> list, PageHandler.Mode mode);
    }

    interface BizShopExposureAppealPresenter extends BasePresenter {

        void loadAppeals(Long shopId, PageHandler.Mode mode);
    }
}
