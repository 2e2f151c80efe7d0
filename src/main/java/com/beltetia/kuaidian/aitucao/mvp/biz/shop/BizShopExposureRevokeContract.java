/*
 * Pairs the my-shop revoke list with its presenter: loadRevokeList fetches one page of a shop's
 * revokes, and the view gets it through onListLoaded along with the mode it was asked in.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevoke;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The revokes of exposures of my shop, page by page.
 */
public interface BizShopExposureRevokeContract {

    interface View extends BaseView {

        void onListLoaded(List<BizExposureRevoke> revokeList, PageHandler.Mode mode);
    }

    interface Presenter extends BasePresenter {

        void loadRevokeList(Long shopId, PageHandler.Mode mode);
    }
}
