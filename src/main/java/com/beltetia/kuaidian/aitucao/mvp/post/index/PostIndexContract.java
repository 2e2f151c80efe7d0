/*
 * Pairs the feed tab's view with its presenter. The presenter loads pages of posts and today's
 * check-in board, checks in, handles the check-in follow-up, filters posts and offers the welcome
 * questionnaire. On success it answers through the matching view callback below.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInBoard;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInResult;
import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The feed tab: pages of posts under today's check-in board.
 */
public interface PostIndexContract {

    interface PostIndexView extends BaseView {

        /**
         * mode is the one given to loadPosts, so the view can tell a refresh from a further page.
         */
        void showPosts(List<MultiItemEntity> entityList, PageHandler.Mode mode);

        void showCheckInBoard(CheckInBoard board);

        /**
         * tip is the message of the server's check-in response.
         */
        void onCheckInSuccess(CheckInResult result, String tip);

        /**
         * checkInId is the id that was passed to responseCheckIn, handed back unchanged.
         */
        void onPointsUpdated(long checkInId, String msg);

        /**
         * Opens the welcome questionnaire.
         */
        void showWelcomeQuestion();

        /**
         * recordId, userId and type are read back from the filter form sent with filterPost, not
         * from the response.
         */
        void onPostRemoved(long recordId, long userId, int type, String msg);
    }

    interface PostIndexPresenter extends BasePresenter {

        boolean isLogin();

        void loadPosts(PageHandler.Mode mode);

        void loadCheckInBoard();

        void checkIn();

        void responseCheckIn(Long checkInId);

        void filterPost(PostFilterForm form);

        /**
         * A moment after the tab starts: offers the welcome questionnaire when it is due.
         */
        void onDelayedStart();
    }
}
