/*
 * Declares the view and presenter for the paged list of users being followed, and for unfollowing
 * one of them.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.attention;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAttention;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The users I follow.
 */
public interface AttentionContract {

    interface AttentionView extends BaseView {

        void showAttentions(List<UserAttention> attentions, PageHandler.Mode mode);

        /**
         * userId is the id given to removeAttention, handed back so the view knows which entry the
         * message belongs to.
         */
        void onAttentionRemoved(long userId, String message);
    }

    interface AttentionPresenter extends BasePresenter {

        void loadData(PageHandler.Mode mode);

        void removeAttention(Long attentionUserId);
    }
}
