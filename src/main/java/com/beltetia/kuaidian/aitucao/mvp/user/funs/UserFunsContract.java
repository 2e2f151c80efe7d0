/*
 * Declares the view and presenter for the follower list. The view gets each page, the removed
 * user's id, or a bare message after a donation.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.funs;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFuns;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The users who follow me: remove one, or reward one with points.
 */
public interface UserFunsContract {

    interface FunsView extends BaseView {

        void showFunsList(List<UserFuns> funs, PageHandler.Mode mode);

        /**
         * userId is the one given to deleteFun, returned with the server's message.
         */
        void onFunDeleted(long userId, String msg);

        void showResultMessage(String msg);
    }

    interface FunsPresenter extends BasePresenter {

        void loadFuns(PageHandler.Mode mode);

        void deleteFun(Long userId);

        void donateFun(Long userId);
    }
}
