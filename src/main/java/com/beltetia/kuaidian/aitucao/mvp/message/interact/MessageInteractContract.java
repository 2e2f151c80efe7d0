package com.beltetia.kuaidian.aitucao.mvp.message.interact;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageInteract;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Interact messages: comments on my posts and replies to me, answered or rated from the list.
 */
public interface MessageInteractContract {

    interface View extends BaseView {

        void showMessages(List<MessageInteract> messages, PageHandler.Mode mode);

        void onMessageReplied(String message);

        void onMessageEvaluated(MessageInteract interact, int status);
    }

    interface Presenter extends BasePresenter {

        void loadMessages(PageHandler.Mode mode);

        void replyMessage(MessageInteract interact, String content);

        /**
         * status: MessageInteract.STATUS_EVAL_GOOD or STATUS_EVAL_BAD.
         */
        void evaluateMessage(MessageInteract interact, int status);
    }
}
