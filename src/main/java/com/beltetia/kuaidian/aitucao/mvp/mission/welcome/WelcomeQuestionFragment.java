/*
 * Walks the user through a list of welcome questions one at a time, showing each question's
 * options in a RecyclerView. Tapping an option pushes an answer onto a stack and opens a correct
 * or an incorrect dialog. Confirming the correct dialog advances currentIndex and redraws.
 * Returning from the incorrect dialog pops that answer so the same question can be tried again.
 * When the index reaches the end of the list, the stacked answers go to the
 * QuestionCompleteListener, so setQuestions and setListener must be called before the view starts.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.mission.adapter.WelcomeQuestionOptionAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.MissionWelcomeCorrectDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.MissionWelcomeIncorrectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

public class WelcomeQuestionFragment extends BaseFragment implements WelcomeQuestionContract.View {

    @BindView(R.id.fragment_mission_welcome_question_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_mission_welcome_question_number_text)
    TextView mNumberText;
    @BindView(R.id.fragment_mission_welcome_question_text)
    TextView mQuestionText;

    @Inject
    WelcomeQuestionContract.Presenter presenter;

    private QuestionCompleteListener listener;
    private List<WelcomeQuestion> questions;
    private List<WelcomeQuestion.Option> options;
    /**
     * Index of the question on screen; it equals questions.size() once the last question has been
     * confirmed as correct.
     */
    private int currentIndex;

    /**
     * Answers in the order given, with a wrong answer popped when the incorrect dialog's return
     * button is used; three questions with one wrong try and return end with three answers.
     */
    private Stack<WelcomeQuestionForm.Answer> answerStack;
    private WelcomeQuestionOptionAdapter optionAdapter;
    private MissionWelcomeCorrectDialog correctDialog;
    private MissionWelcomeIncorrectDialog incorrectDialog;

    @Inject
    public WelcomeQuestionFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_welcome_question;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        // The adapter keeps this same list instance, so each later question is shown by clearing
        // and refilling the list in place, not by replacing it.
        answerStack = new Stack<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        options = new ArrayList<>();
        optionAdapter = new WelcomeQuestionOptionAdapter(options);
        optionAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(optionAdapter);
        return getView();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The answer pairs the current question's ID with the tapped option's ID; the option
            // counts as correct only when getIsCorrect() returns 1.
            WelcomeQuestion question = questions.get(currentIndex);
            WelcomeQuestion.Option option = options.get(position);
            WelcomeQuestionForm.Answer answer = new WelcomeQuestionForm.Answer();
            answer.setQuestionId(question.getQuestionId());
            answer.setOptionId(option.getId());
            answerStack.push(answer);
            if (option.getIsCorrect() == 1) {
                showCorrectDialog();
            } else {
                showIncorrectDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        showCurrentQuestion();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    public void setListener(QuestionCompleteListener listener) {
        this.listener = listener;
    }

    public void setQuestions(List<WelcomeQuestion> questions) {
        this.questions = questions;
    }

    private void showCurrentQuestion() {
        if (questions == null) {
            return;
        }
        // Past the last question: with two questions, the second correct confirm moves
        // currentIndex to 2, which equals the size, so the answers are handed off and nothing is
        // redrawn.
        if (currentIndex == questions.size()) {
            if (listener != null) {
                listener.onQuestionsComplete(answerStack);
            }
            return;
        }
        WelcomeQuestion question = questions.get(currentIndex);
        // The shown number is one-based, so index 0 displays as question 1.
        mNumberText.setText(getString(R.string.mission_question_number, currentIndex + 1));
        mQuestionText.setText(question.getContent());
        options.clear();
        options.addAll(question.getOptionList());
        optionAdapter.notifyDataSetChanged();
    }

    private void showCorrectDialog() {
        WelcomeQuestion question = questions.get(currentIndex);
        // The dialog is built once and reused; its click listener reads currentIndex when clicked,
        // so it acts on whichever question is current.
        if (correctDialog == null) {
            correctDialog = new MissionWelcomeCorrectDialog(activity);
            correctDialog.setClickListener(view -> {
                // The index is advanced before redrawing, so showCurrentQuestion shows the next
                // question or reports completion.
                currentIndex++;
                showCurrentQuestion();
                correctDialog.dismiss();
            });
        }
        // The point is set again on every show, since one shared dialog serves all questions.
        correctDialog.setPoint(question.getRewardPoint());
        correctDialog.show(contentView);
    }

    private void showIncorrectDialog() {
        if (incorrectDialog == null) {
            incorrectDialog = new MissionWelcomeIncorrectDialog(activity);
            incorrectDialog.setOnReturnClickListener(view -> {
                // drop the wrong answer so the same question can be answered again
                answerStack.pop();
                incorrectDialog.dismiss();
            });
        }
        incorrectDialog.show(contentView);
    }

}
