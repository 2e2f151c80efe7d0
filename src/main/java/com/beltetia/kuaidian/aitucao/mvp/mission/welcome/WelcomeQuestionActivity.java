/*
 * Hosts the welcome-question mission as three injected fragments that take turns in one content
 * frame: the index screen, then the question screen, then the reward screen. The activity is the
 * listener for the first two fragments. Each fragment's completion callback therefore drives the
 * next replacement and carries its data forward. The question list goes from the index screen to
 * the question screen, then the answer list goes from the question screen to the reward screen.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_MISSION_WELCOME_QUES)
public class WelcomeQuestionActivity extends BaseActivity implements QuestionCompleteListener, IndexStartListener {

    @Inject
    WelcomeIndexFragment indexFragment;
    @Inject
    WelcomeQuestionFragment questionFragment;
    @Inject
    WelcomeRewardFragment rewardFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Reuses an index fragment already in the frame, such as one restored by the fragment
        // manager, instead of adding the injected one a second time; either way it gets this
        // activity as its listener.
        WelcomeIndexFragment indexFragment = (WelcomeIndexFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (indexFragment == null) {
            indexFragment = this.indexFragment;
            FragmentUtils.add(getSupportFragmentManager(), indexFragment, R.id.activity_common_content_frame);
        }
        indexFragment.setListener(this);
        return Arrays.asList(new BaseFragment[]{indexFragment});
    }

    @Override
    public void onIndexStart(List<WelcomeQuestion> questions) {
        // Listener and questions are set before the replace, because the question fragment reads
        // them when it shows its first question.
        questionFragment.setListener(this);
        questionFragment.setQuestions(questions);
        FragmentUtils.replace(getSupportFragmentManager(), questionFragment, R.id.activity_common_content_frame);
    }

    @Override
    public void onQuestionsComplete(List<WelcomeQuestionForm.Answer> answers) {
        // The answers must be set before the replace, because the reward fragment submits them
        // from its initListener.
        rewardFragment.setAnswers(answers);
        FragmentUtils.replace(getSupportFragmentManager(), rewardFragment, R.id.activity_common_content_frame);
    }

}
