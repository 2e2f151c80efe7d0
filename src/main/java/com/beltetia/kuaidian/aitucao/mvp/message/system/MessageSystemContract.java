/*
 * Pairs the system-message screen with its presenter. The presenter fetches one page of messages
 * of a given type, and the view shows it with the paging mode it came from.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.system;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * System messages of one type (MessageSystem.TYPE_SYSTEM notices, TYPE_REWARD rewards).
 */
public interface MessageSystemContract {

    interface BizIndexView extends BaseView {

        void showList(List<MessageSystem> list, PageHandler.Mode mode);
    }

    interface BizIndexPresenter extends BasePresenter {

        void loadMessageList(int type, PageHandler.Mode mode);
    }
}
