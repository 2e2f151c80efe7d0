/*
 * A presenter with no calls of its own: it only hands the user info source to BasePresenterImpl,
 * as the result page asks the server nothing.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class PayResultPresenter extends BasePresenterImpl<PayResultContract.View> implements PayResultContract.Presenter {

    @Inject
    public PayResultPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
