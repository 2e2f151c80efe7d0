/*
 * Sends the collected answers in one form. On success, it marks the questionnaire completed in
 * MissionDataSource before the view gets the reward result. A failed submit changes no local
 * state, so the answers can be sent again.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestionRewardResult;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.MissionService;
import com.beltetia.kuaidian.aitucao.data.source.MissionDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeRewardPresenter extends BasePresenterImpl<WelcomeRewardContract.View>
        implements WelcomeRewardContract.Presenter {

    private MissionService mMissionService;
    private MissionDataSource mMissionDs;

    @Inject
    public WelcomeRewardPresenter(UserInfoDataSource userInfoDs, MissionService missionService, MissionDataSource missionDs) {
        super(userInfoDs);
        mMissionService = missionService;
        mMissionDs = missionDs;
    }

    /**
     * Sends the answers once; the questionnaire counts as done for this user from then on.
     */
    @Override
    public void submitAnswers(List<WelcomeQuestionForm.Answer> answers) {
        WelcomeQuestionForm form = auth(new WelcomeQuestionForm());
        // The form gets a copy, so later changes to the caller's list do not alter what is sent.
        form.setAnswerList(new ArrayList<>(answers));
        request(mMissionService.applyWelcomeAnswer(form))
                .subscribe(new HttpRespObserver<WelcomeQuestionRewardResult>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, WelcomeQuestionRewardResult result) {
                        // This is recorded only after the server has accepted the answers, and
                        // before the view is updated.
                        mMissionDs.updateWelcomeQuesCompleted();
                        mView.showResult(result);
                    }
                });
    }
}
