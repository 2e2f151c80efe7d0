/*
 * Shows the result of the welcome questions. On start it submits the stored answers through its
 * presenter. The presenter reports back through showResult with the number of correct answers and
 * the points actually awarded. The start button leaves for the main tab at index 0. setAnswers
 * must be called before the fragment starts, or null is submitted.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestionRewardResult;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WelcomeRewardFragment extends BaseFragment implements WelcomeRewardContract.View {

    @BindView(R.id.fragment_mission_welcome_reward_point_text)
    TextView mPointText;
    @BindView(R.id.fragment_mission_welcome_reward_correct_num_text)
    TextView mCorrectNumText;
    @BindView(R.id.fragment_mission_welcome_reward_start_btn)
    View mStartBtn;
    
    @Inject
    WelcomeRewardContract.Presenter presenter;

    private List<WelcomeQuestionForm.Answer> answers;

    @Inject
    public WelcomeRewardFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_welcome_reward;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        return getView();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The 300 ms throttle keeps a double tap from starting navigation twice.
        RxView.clicks(mStartBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    navigateToMainTab(0);
                });
    }

    @Override
    protected void initListener() {
        // Submission happens each time initListener runs, using whatever list setAnswers last
        // stored.
        presenter.submitAnswers(answers);
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    public void setAnswers(List<WelcomeQuestionForm.Answer> answers) {
        this.answers = answers;
    }

    @Override
    public void showResult(WelcomeQuestionRewardResult result) {
        // The correct count is shown as a plain number, while the point value is formatted through
        // StringUtils.formatPoint.
        mCorrectNumText.setText(String.valueOf(result.getCorrectNum()));
        mPointText.setText(StringUtils.formatPoint(result.getRewardResult().getActualPoint()));
    }

}
