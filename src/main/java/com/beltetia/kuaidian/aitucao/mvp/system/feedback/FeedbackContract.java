package com.beltetia.kuaidian.aitucao.mvp.system.feedback;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Feedback: a text and up to three pictures, rewarded by the server.
 */
public interface FeedbackContract {

    interface View extends BaseView {

        void onFeedbackSubmitted(RewardResult result, String msg);
    }

    interface Presenter extends BasePresenter {

        /**
         * @param imagePaths the pictures' files, or null for none
         */
        void submitFeedback(String content, List<String> imagePaths);
    }
}
