/*
 * Hosts the follower-list screen behind its router path by placing a single UserFunsFragment into
 * the common single-container layout.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.funs;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_FUNS)
public class UserFunsActivity extends BaseActivity {

    @Inject
    UserFunsFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // If the fragment manager already holds a fragment in the container, for example one it
        // restored after the activity was recreated, that one is reused. The injected instance is
        // added only when the frame is empty, so the frame never gets a second copy.
        UserFunsFragment fragment = (UserFunsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

}
