/*
 * Collects a list of answers, each pairing a question id with a chosen option id held as a string.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class WelcomeQuestionForm extends BaseForm {
    private List<Answer> answerList;

    @Getter
    @Setter
    @ToString
    public static class Answer {
        private long questionId;
        private String optionId;

        /**
         * Kept alongside the two-argument constructor so that an empty Answer can be built and
         * then filled through its setters.
         */
        public Answer() {
        }

        public Answer(long questionId, String optionId) {
            this.questionId = questionId;
            this.optionId = optionId;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getOptionId() {
            return optionId;
        }
    }
}
