/*
 * Hosts the onboarding guide, reached through the router path ROUTER_SYSTEM_GUIDE, by placing the
 * injected GuideFragment into the shared activity_common content frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.guide;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_SYSTEM_GUIDE)
public class GuideActivity extends BaseActivity {
    @Inject
    GuideFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // The frame is checked first because after recreation the fragment manager restores the
        // fragment it already held.
        GuideFragment guideFragment = (GuideFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        // A fragment already in the frame is not added again. The returned list holds the
        // fragment attached to the frame.
        if (guideFragment == null) {
            guideFragment = fragment;
            // In this branch fragment and guideFragment are the same object, so adding either one
            // is equivalent.
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(guideFragment);
    }
}
