/*
 * Hosts the invite screen as a routed activity on the shared single-container layout, holding one
 * invite fragment. When the container already holds a fragment, as after recreation, that fragment
 * is reused and the injected instance is not added.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.invite;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_INVITE)
public class UserInviteActivity extends BaseActivity {

    @Inject
    UserInviteFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // The cast requires that whatever sits in the container is an invite fragment. A fragment
        // of any other type there would throw ClassCastException.
        UserInviteFragment baseFragment =
                (UserInviteFragment) getSupportFragmentManager().findFragmentById(
                        R.id.activity_common_content_frame);
        // Only an empty container gets the injected fragment, so a restored fragment is not
        // stacked under a second copy.
        if (baseFragment == null) {
            baseFragment = fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), baseFragment,
                    R.id.activity_common_content_frame);
        }
        // The list has one element, whether the fragment was found or newly added.
        return Arrays.asList(baseFragment);
    }
}
