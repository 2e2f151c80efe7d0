package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;

import java.util.List;

/**
 * Told when every question has been answered.
 */
public interface QuestionCompleteListener {

    void onQuestionsComplete(List<WelcomeQuestionForm.Answer> answers);
}
