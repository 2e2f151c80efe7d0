package com.beltetia.kuaidian.aitucao.mvp.main;

import com.beltetia.kuaidian.aitucao.data.entity.message.MessageCount;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The main screen: the unread message count, shown as the hint of the user tab.
 */
public interface MainContract {

    interface View extends BaseView {

        void showMessageCount(MessageCount count);
    }

    interface Presenter extends BasePresenter {

        void loadMessageCount();
    }
}
