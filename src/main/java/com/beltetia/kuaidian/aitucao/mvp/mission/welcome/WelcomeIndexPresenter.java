/*
 * Serves the questionnaire's first page. One request fetches the questions, and their reward
 * points are summed into the total shown beside them. Skipping makes no request and only records
 * the skip in MissionDataSource.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.MissionService;
import com.beltetia.kuaidian.aitucao.data.source.MissionDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class WelcomeIndexPresenter extends BasePresenterImpl<WelcomeIndexContract.View>
        implements WelcomeIndexContract.Presenter {

    private MissionService mMissionService;
    private MissionDataSource mMissionDs;

    @Inject
    public WelcomeIndexPresenter(UserInfoDataSource userInfoDs, MissionService missionService, MissionDataSource missionDs) {
        super(userInfoDs);
        mMissionService = missionService;
        mMissionDs = missionDs;
    }

    /**
     * The questions, and the points of all of them answered right.
     */
    @Override
    public void loadQuestions() {
        request(mMissionService.listWelcomeQuestion(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<WelcomeQuestion>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<WelcomeQuestion> questions) {
                        // Starting from zero means an empty list shows a total of 0. BigDecimal
                        // keeps decimal rewards exact, so 0.1 three times is 0.3. Example: rewards
                        // 5, 10 and 2.5 add up to 17.5 before StringUtils.formatPoint turns the
                        // total into text.
                        BigDecimal point = BigDecimal.ZERO;
                        for (WelcomeQuestion question : questions) {
                            point = point.add(question.getRewardPoint());
                        }
                        mView.setQuestions(questions);
                        mView.showPoint(StringUtils.formatPoint(point));
                    }
                });
    }

    @Override
    public void skip() {
        // Only the data source is touched; no request is made.
        mMissionDs.updateWelcomeQuesSkipTime();
    }
}
