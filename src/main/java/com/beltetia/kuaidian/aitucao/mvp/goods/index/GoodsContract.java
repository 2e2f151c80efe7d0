package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsCate;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderBoard;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The gift centre tab: the header (banners, categories, recent exchanges, recommended goods) and
 * pages of goods of a category in a sort order.
 */
public interface GoodsContract {

    interface View extends BaseView {

        void showGoodsList(List<Goods> data, PageHandler.Mode mode);

        void showBanners(List<AdBanner> data);

        void showCates(List<GoodsCate> data);

        void showOrderBoard(List<OrderBoard> boards, long serverTime);

        void showRecommendGoods(List<Goods> data);
    }

    interface Presenter extends BasePresenter {

        void loadHeaderData();

        void loadGoods(Long cateId, Integer sort, PageHandler.Mode mode);
    }
}
