package com.beltetia.kuaidian.aitucao.mvp.user.more;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The "more" screen: what the login allows, and logging out.
 */
public interface UserMoreContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

        boolean isBindTel();

        boolean isLoggedIn();

        void logout();
    }
}
