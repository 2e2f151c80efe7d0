package com.beltetia.kuaidian.aitucao.mvp.system.feedback;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @Inject
    FeedbackFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        FeedbackFragment feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        // A fragment the manager restored after recreation is reused. The injected instance is
        // added only when the frame is empty, so the frame never holds two.
        if (feedbackFragment == null) {
            feedbackFragment = fragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), feedbackFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(feedbackFragment);
    }
}
