package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * A chat with one user by private letters.
 */
public interface ChatContract {

    interface AddressEditView extends BaseView {

        void showListData(List<MessageLetterContent> list, PageHandler.Mode mode);

        void onLetterSent(String message);
    }

    interface AddressEditPresenter extends BasePresenter {

        /**
         * Refresh and by-first (polling) load the newest page; by-last the next older one.
         */
        void loadLetters(Long receiveUserId, PageHandler.Mode mode);

        void sendLetter(Long receiveUserId, String content);

        /**
         * Marks which letters show their time: the first, and any written long after the one before.
         */
        void updateLetters(List<MessageLetterContent> letters);
    }
}
