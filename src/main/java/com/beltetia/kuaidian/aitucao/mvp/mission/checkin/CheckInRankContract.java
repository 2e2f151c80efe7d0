package com.beltetia.kuaidian.aitucao.mvp.mission.checkin;

import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInRank;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The check-in rank page: this month's rank pushed into a web page, and making up a forgotten day
 * with a re-check-in card.
 */
public interface CheckInRankContract {

    interface AddressEditView extends BaseView {

        void showRank(CheckInRank rank);

        /**
         * Shows the message and asks for the rank again.
         */
        void showError(String error);

        /**
         * The user has no re-check-in card: offers the props shop.
         */
        void showNoReplenishCardDialog();
    }

    interface AddressEditPresenter extends BasePresenter {

        void loadCheckInRank();

        void replenishCheckIn();
    }
}
