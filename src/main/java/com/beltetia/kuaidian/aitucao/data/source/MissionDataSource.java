/*
 * Tracks the welcome questionnaire: whether it was completed, and when it was skipped.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import java.util.Date;

public interface MissionDataSource {
    void updateWelcomeQuesCompleted();
    boolean isCompleteWelcomeQues();
    Date selectWelcomeQuesSkipTime();
    void updateWelcomeQuesSkipTime();
}
