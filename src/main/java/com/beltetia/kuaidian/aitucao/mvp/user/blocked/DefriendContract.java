/*
 * Declares the view and presenter for the paged blacklist and for taking one user off it.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.Defriend;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * My blacklist.
 */
public interface DefriendContract {

    interface DefriendView extends BaseView {

        void showDefriends(List<Defriend> defriends, PageHandler.Mode mode);

        /**
         * userId is the blackUserId given to releaseDefriend, handed back with the server's
         * message.
         */
        void onDefriendReleased(long userId, String message);
    }

    interface DefriendPresenter extends BasePresenter {

        void loadData(PageHandler.Mode mode);

        void releaseDefriend(Long blackUserId);
    }
}
