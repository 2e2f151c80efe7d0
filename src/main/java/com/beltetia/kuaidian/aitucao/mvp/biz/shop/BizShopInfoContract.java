/*
 * Pairs a shop page with its presenter: loadShop answers through onShopLoaded, and
 * loadExposureList answers through onListLoaded with the mode it was called with.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * A shop's page: the shop, then its exposures page by page.
 */
public interface BizShopInfoContract {

    interface View extends BaseView {

        void onShopLoaded(BizShop shop);

        void onListLoaded(List<BizExposure> exposureList, PageHandler.Mode mode);
    }

    interface Presenter extends BasePresenter {

        void loadShop(Long shopId);

        /**
         * A refresh mode asks for page 1; any other mode asks for the page after the last one
         * loaded.
         */
        void loadExposureList(Long shopId, PageHandler.Mode mode);
    }
}
