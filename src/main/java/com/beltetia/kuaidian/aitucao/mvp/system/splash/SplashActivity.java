/*
 * Hosts the splash screen: the activity uses the common layout and puts one SplashFragment into
 * its content frame. It reuses a fragment the fragment manager already holds there and otherwise
 * adds the injected instance.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.splash;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    /**
     * Injected candidate, attached only when the content frame holds no fragment yet.
     */
    @Inject
    SplashFragment splashFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (splashFragment == null) {
            splashFragment = this.splashFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), splashFragment,
                    R.id.activity_common_content_frame);
        }
        return Arrays.asList(splashFragment);
    }
}
