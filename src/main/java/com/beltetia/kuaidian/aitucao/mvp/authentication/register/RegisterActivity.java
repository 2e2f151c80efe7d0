/*
 * Hosts the registration screen, reached through the router path on the class annotation, in the
 * shared single-container layout. The fragment list it returns holds one RegisterFragment: one
 * already in the container is reused, and otherwise the injected instance is added.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.register;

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
 * 注册
 *
 */

@Route(path = RouterConst.ROUTER_AUTH_REGISTER)
public class RegisterActivity extends BaseActivity {

    @Inject
    RegisterFragment registerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        //创建fragment
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        // After the activity is recreated, the fragment manager may already have restored a
        // fragment into the frame. Adding the injected instance only when none is found keeps two
        // register fragments from stacking in the same container.
        if (registerFragment == null) {
            registerFragment = this.registerFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), registerFragment, R.id.activity_common_content_frame);
        }

        return Arrays.asList(registerFragment);
    }
}
