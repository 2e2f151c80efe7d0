package com.beltetia.kuaidian.aitucao.mvp.goods.info;

import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * A gift's detail: its info page, who owns it, recommending a gift by link, and buying it once the
 * purchase conditions hold.
 */
public interface GoodsInfoContract {

    interface AddressEditView extends BaseView {

        void showOwners(List<UserPublicInfo> list);

        void showGoodsInfo(GoodsInfo goodsInfo);

        void onGoodsRecommended(String message);

        void goToPay(long goodsId);
    }

    interface Presenter extends BasePresenter {

        /**
         * The user's stored info; an empty one until it has been loaded.
         */
        UserInfo getUserInfo();

        void loadGoodsInfo(long goodsId);

        void loadOwners(long goodsId);

        void recommendGoods(String goodsUrl);

        void purchaseGoods(Long goodsId);
    }
}
