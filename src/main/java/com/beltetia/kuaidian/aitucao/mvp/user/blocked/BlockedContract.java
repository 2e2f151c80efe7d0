package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.Blocked;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Posters whose posts I hide (type 2) or who may not see mine (type 3), as PostFilterForm names
 * the types.
 */
public interface BlockedContract {

    interface BlockedView extends BaseView {

        void showBlockeds(List<Blocked> blockeds, PageHandler.Mode mode);

        void onResetSuccess(long userId, int type, String message);

        void onUnblockSuccess(long userId, int type, String message);

        void onBlockedReleased(long userId, String message);
    }

    interface BlockedPresenter extends BasePresenter {

        void loadData(PageHandler.Mode mode);

        /**
         * Lifts both blocks.
         */
        void releaseBlocked(Long userId);

        /**
         * Sets the block of that type again.
         */
        void resetBlocked(Long userId, int type);

        /**
         * Lifts the block of that type.
         */
        void unblock(Long userId, int type);
    }
}
