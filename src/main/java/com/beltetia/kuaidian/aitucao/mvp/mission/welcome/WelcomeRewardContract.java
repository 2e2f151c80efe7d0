/*
 * Links the questionnaire's result screen to its presenter. The presenter receives the collected
 * answers, and the view receives the reward result the server returns for them.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestionRewardResult;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The questionnaire's last page: the answers are sent and the reward shown.
 */
public interface WelcomeRewardContract {

    interface View extends BaseView {

        void showResult(WelcomeQuestionRewardResult result);
    }

    interface Presenter extends BasePresenter {

        void submitAnswers(List<WelcomeQuestionForm.Answer> answers);
    }
}
