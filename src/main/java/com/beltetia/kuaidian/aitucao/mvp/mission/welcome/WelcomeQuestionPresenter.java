/*
 * Does no work of its own beyond handing UserInfoDataSource to the base presenter; both of its
 * contract interfaces are empty.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class WelcomeQuestionPresenter extends BasePresenterImpl<WelcomeQuestionContract.View>
        implements WelcomeQuestionContract.Presenter {

    @Inject
    public WelcomeQuestionPresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
