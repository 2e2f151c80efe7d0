/*
 * Pairs the letter-list screen with its presenter. The presenter loads pages of letter indexes,
 * and the view receives each page along with the paging mode it was requested in.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterIndex;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * My private letters: one row per person written with.
 */
public interface LetterContract {

    interface AddressManageView extends BaseView {

        void showListData(List<MessageLetterIndex> list, PageHandler.Mode mode);
    }

    interface AddressManagePresenter extends BasePresenter {

        /**
         * The mode decides whether page 1 is fetched again or the page after the last one
         * received.
         */
        void loadLetterIndexes(PageHandler.Mode mode);
    }
}
