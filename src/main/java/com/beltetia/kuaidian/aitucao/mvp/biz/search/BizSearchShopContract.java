package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * A search result tab: the shops whose name holds the keyword, page by page.
 */
public interface BizSearchShopContract {

    interface View extends BaseView {

        void showShops(List<BizShop> shops, PageHandler.Mode mode);
    }

    interface Presenter extends BasePresenter {

        void loadShops(Long platformId, String keyword, PageHandler.Mode mode);
    }
}
