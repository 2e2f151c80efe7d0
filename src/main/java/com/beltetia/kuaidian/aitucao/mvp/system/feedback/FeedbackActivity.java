/*
 * Hosts the feedback screen, reached through the router path ROUTER_SYSTEM_FEEDBACK, by placing
 * the injected FeedbackFragment into the shared activity_common content frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.feedback;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

/**
 * 意见反馈
 */
@Route(path = RouterConst.ROUTER_SYSTEM_FEEDBACK)
public class FeedbackActivity extends BaseActivity {
    @Inject
    FeedbackFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // After the activity is recreated, the fragment manager may already hold the fragment in
        // the frame, and reusing it avoids stacking a second copy over the first.
        FeedbackFragment feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (feedbackFragment == null) {
            feedbackFragment = fragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), feedbackFragment, R.id.activity_common_content_frame);
        }
        // The returned list holds whichever fragment is actually attached, either the restored one
        // or the injected one.
        return Arrays.asList(feedbackFragment);
    }
}
