/*
 * Drives a gift's detail page through four services. Each action sends one request with the stored
 * login and passes the answer to the view. The exception is loadGoodsInfo, which also refreshes
 * the stored user info in the background, and getUserInfo later reads that info back.
 * purchaseGoods opens the pay page only after the server accepts the purchase conditions. Every
 * request is tied to mDisposable, so detaching the view cancels the ones still running.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.info;

import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsInfo;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsOwner;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsRecommendForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.GoodsService;
import com.beltetia.kuaidian.aitucao.data.http.service.OrderService;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsInfoPresenter extends BasePresenterImpl<GoodsInfoContract.AddressEditView> implements GoodsInfoContract.Presenter {

    private GoodsService mGoodsService;
    private OrderService mOrderService;
    private TransactionService mTransactionService;
    private UserService mUserService;

    @Inject
    public GoodsInfoPresenter(UserInfoDataSource userInfoDs, GoodsService goodsService, OrderService orderService,
                              TransactionService transactionService, UserService userService) {
        super(userInfoDs);
        mGoodsService = goodsService;
        mOrderService = orderService;
        mTransactionService = transactionService;
        mUserService = userService;
    }

    @Override
    public UserInfo getUserInfo() {
        // Falls back to a new, empty UserInfo so callers need no null check. The fallback itself
        // is not stored.
        UserInfo userInfo = mUserInfoDs.selectUserInfo();
        return userInfo != null ? userInfo : new UserInfo();
    }

    /**
     * Loads the goods and, for the purchase check, stores the user's info (with the bound phone) afresh.
     */
    @Override
    public void loadGoodsInfo(long goodsId) {
        // The goods request and the user info request are independent and may finish in either
        // order.
        request(mGoodsService.selectGoodsInfo(goodsId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<GoodsInfo>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, GoodsInfo goodsInfo) {
                        mView.showGoodsInfo(goodsInfo);
                    }
                });
        request(mUserService.selectUserInfo(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserInfo>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, UserInfo userInfo) {
                        // What is saved here is what getUserInfo returns from then on.
                        mUserInfoDs.saveUserInfo(userInfo);
                    }
                });
    }

    @Override
    public void loadOwners(long goodsId) {
        request(mOrderService.listOrderGoodsOwner(goodsId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<GoodsOwner>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<GoodsOwner> owners) {
                        // Each owner is reduced to its public user info, keeping the server's
                        // order. An empty owner list gives the view an empty list.
                        List<UserPublicInfo> users = new ArrayList<>();
                        for (GoodsOwner owner : owners) {
                            users.add(owner.getUserInfo());
                        }
                        mView.showOwners(users);
                    }
                });
    }

    @Override
    public void recommendGoods(String goodsUrl) {
        GoodsRecommendForm form = auth(new GoodsRecommendForm());
        form.setGoodsUrl(goodsUrl);
        request(mGoodsService.recommendGoods(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The response data is ignored; the view gets only the server's message.
                        mView.onGoodsRecommended(message);
                    }
                });
    }

    /**
     * The server checks the purchase conditions first; only when they hold does the pay page open.
     */
    @Override
    public void purchaseGoods(Long goodsId) {
        // goToPay is reached only from onSuccess. A refused condition goes through the default
        // handling of the configured observer, and the pay page stays closed.
        request(mTransactionService.checkPurchaseGoodsConditions(goodsId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // goodsId is a Long unboxed to long here, so a null id throws at this
                        // point.
                        mView.goToPay(goodsId);
                    }
                });
    }
}
