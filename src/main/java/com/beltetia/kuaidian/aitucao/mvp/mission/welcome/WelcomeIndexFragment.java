/*
 * Shows the welcome mission's intro screen. It asks its presenter to load the questions, and the
 * presenter answers through the View contract with the question list and a reward point string to
 * display. The start button hands the stored question list to the registered IndexStartListener.
 * The skip button tells the presenter to skip and then closes the activity. The listener and
 * questions must be set before start is tapped, or the tap does nothing or passes null.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.WelcomeQuestion;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WelcomeIndexFragment extends BaseFragment implements WelcomeIndexContract.View {

    @BindView(R.id.fragment_mission_welcome_index_reward_text)
    TextView mPointText;
    @BindView(R.id.fragment_mission_welcome_index_start_btn)
    View mStartBtn;
    @BindView(R.id.fragment_mission_welcome_index_skip_btn)
    View mSkipBtn;

    @Inject
    WelcomeIndexContract.Presenter presenter;

    private IndexStartListener listener;
    private List<WelcomeQuestion> questions;

    @Inject
    public WelcomeIndexFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_welcome_index;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only the first click in any 300 ms window gets through, so a double tap cannot call skip
        // or close the activity twice; results arrive on the main thread.
        RxView.clicks(mSkipBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    presenter.skip();
                    finishActivity();
                });

        RxView.clicks(mStartBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // With no listener registered, a start tap is silently ignored.
                    if (listener != null) {
                        listener.onIndexStart(questions);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Loading starts here, and the presenter's results come back later through setQuestions
        // and showPoint.
        presenter.loadQuestions();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    public void setListener(IndexStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void setQuestions(List<WelcomeQuestion> questions) {
        // Held until start is tapped; a tap before the presenter calls this passes null to the
        // listener.
        this.questions = questions;
    }

    @Override
    public void showPoint(String point) {
        mPointText.setText(point);
    }

}
