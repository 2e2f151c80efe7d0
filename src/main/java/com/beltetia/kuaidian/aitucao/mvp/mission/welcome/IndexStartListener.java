package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;

import java.util.List;

/**
 * Told when the user starts the questionnaire from its first page.
 */
public interface IndexStartListener {

    void onIndexStart(List<WelcomeQuestion> questions);
}
