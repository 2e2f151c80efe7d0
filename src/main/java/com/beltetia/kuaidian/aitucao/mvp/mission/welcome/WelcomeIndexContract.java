package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The questionnaire's first page: the points it can earn, start or skip.
 */
public interface WelcomeIndexContract {

    interface View extends BaseView {

        void setQuestions(List<WelcomeQuestion> questions);

        void showPoint(String point);
    }

    interface Presenter extends BasePresenter {

        void loadQuestions();

        /**
         * Remembers the skip, so the feed does not offer the questionnaire again.
         */
        void skip();
    }
}
