/*
 * Pairs the my-shop header with its presenter: loadShopInfo fetches the shop by id, and the view
 * receives it through showShopInfo.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The shop the user has claimed, above its three lists.
 */
public interface BizShopMineContract {

    interface BizShopMineView extends BaseView {

        void showShopInfo(BizShop shop);
    }

    interface BizShopMinePresenter extends BasePresenter {

        void loadShopInfo(Long shopId);
    }
}
