/*
 * A presenter with nothing of its own: it only hands the user info source to BasePresenterImpl, so
 * a new screen can start from it.
 */
package com.beltetia.kuaidian.aitucao.mvp.template;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class TemplatePresenter extends BasePresenterImpl<TemplateContract.View>
        implements TemplateContract.Presenter {

    @Inject
    public TemplatePresenter(UserInfoDataSource userInfoDs) {
        super(userInfoDs);
    }
}
