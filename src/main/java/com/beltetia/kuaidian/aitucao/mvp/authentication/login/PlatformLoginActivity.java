/*
 * Routed activity that shows the injected PlatformLoginFragment in the shared content frame. It
 * follows the same pattern as the login activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_AUTH_PLATFORM_LOGIN)
public class PlatformLoginActivity extends BaseActivity {

    @Inject
    PlatformLoginFragment platformLoginFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        PlatformLoginFragment fragment = (PlatformLoginFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        // A fragment already attached to the frame is reused, so recreation does not add a second
        // one. The injected instance is used only when the frame is empty.
        if (fragment == null) {
            // Create the fragment
            fragment = platformLoginFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
                R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

}
