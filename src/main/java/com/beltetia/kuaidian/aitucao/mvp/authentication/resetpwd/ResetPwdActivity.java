/*
 * Hosts the password reset screen under its router path, using the shared single-container layout
 * with one ResetPwdFragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd;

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
 * 重置密码
 *
 */
@Route(path = RouterConst.ROUTER_AUTH_RESET_PWD)
public class ResetPwdActivity extends BaseActivity {

    @Inject
    ResetPwdFragment resetPwdFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        //创建fragment
        ResetPwdFragment resetPwdFragment = (ResetPwdFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        // Reuses a fragment already restored into the frame, such as after a configuration change,
        // and adds the injected instance only when the frame is empty. Either way the returned
        // list holds exactly one fragment.
        if (resetPwdFragment == null) {
            resetPwdFragment = this.resetPwdFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), resetPwdFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(resetPwdFragment);
    }
}
