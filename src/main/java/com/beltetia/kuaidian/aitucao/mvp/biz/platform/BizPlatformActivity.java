/*
 * Opens the platform route, using the common layout to host a single BizPlatformFragment in its
 * content frame. It reuses a fragment the FragmentManager already holds in that frame; otherwise
 * it adds the injected one. It returns that fragment to the base activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_PLATFORM)
public class BizPlatformActivity extends BaseActivity {
    @Inject
    BizPlatformFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // After a restore, the manager may already hold the fragment. Reusing it avoids stacking a
        // second copy on top.
        BizPlatformFragment currentFragment = (BizPlatformFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);

        if (currentFragment == null) {
            currentFragment = fragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.activity_common_content_frame);
        }

        // The returned list always holds exactly one fragment.
        return Arrays.asList(currentFragment);
    }
}
