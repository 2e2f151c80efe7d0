/*
 * Pairs the my-shop exposure list with its presenter: loadExposures answers with pages through
 * showList, and revokeExposure answers with the revoke payment info through showRevokePay.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The exposures of my shop page by page; revoking one asks what it costs.
 */
public interface BizShopExposureContract {

    interface BizShopExposureView extends BaseView {

        void showList(List<BizExposure> list, PageHandler.Mode mode);

        void showRevokePay(BizExposureRevokePayInfo payInfo);
    }

    interface BizShopExposurePresenter extends BasePresenter {

        void loadExposures(Long shopId, PageHandler.Mode mode);

        /**
         * Takes a primitive id, so a caller holding a Long must unbox it before calling, and a
         * null id cannot arrive here.
         */
        void revokeExposure(long exposureId);
    }
}
