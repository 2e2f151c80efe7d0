/*
 * Loads the user's own shop for the my-shop screen: loadShopInfo sends the shop id with a BaseForm
 * to BizService.selectShopInfo and passes the shop to the view. It holds no state, so each call is
 * a fresh request.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class BizShopMinePresenter extends BasePresenterImpl<BizShopMineContract.BizShopMineView> implements BizShopMineContract.BizShopMinePresenter {

    private BizService mBizService;

    @Inject
    public BizShopMinePresenter(UserInfoDataSource userInfoDs, BizService bizService) {
        super(userInfoDs);
        mBizService = bizService;
    }

    @Override
    public void loadShopInfo(Long shopId) {
        // This is the same request BizShopInfoPresenter.loadShop makes; the shop id alone picks
        // which shop comes back.
        request(mBizService.selectShopInfo(shopId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<BizShop>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, BizShop shop) {
                        mView.showShopInfo(shop);
                    }
                });
    }
}
