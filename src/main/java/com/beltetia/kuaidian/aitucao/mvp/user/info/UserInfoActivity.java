/*
 * Hosts the user-info screen under the ROUTER_USER_INFO route, inflating the common layout and
 * placing a single UserInfoFragment in its content frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.info;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_INFO)
public class UserInfoActivity extends BaseActivity{

    @Inject
    UserInfoFragment fragment;

    /**
     * Reuses a fragment the manager already holds in the frame, such as after re-creation, and
     * adds the injected one only when none is there, so the frame never gets two. The returned
     * list always has one element.
     */
    @Override protected List<BaseFragment> createFragments() {
        UserInfoFragment fragment = (UserInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }

        return Arrays.asList(new BaseFragment[]{fragment});
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
