package com.beltetia.kuaidian.aitucao.mvp.user.point;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPointRecord;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * My points: the balance and the pages of its record.
 */
public interface PointRecordContract {

    interface View extends BaseView {

        void showPoint(UserPoint point);

        void showRecords(List<UserPointRecord> records, PageHandler.Mode mode);
    }

    interface Presenter extends BasePresenter {

        /**
         * Loads the balance.
         */
        void loadData();

        /**
         * Loads the first page of records on a refresh, the next one otherwise.
         */
        void updatePageNow(PageHandler.Mode mode);
    }
}
