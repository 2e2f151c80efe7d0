/*
 * Hosts the password-change screen at its router path inside the shared activity_common layout.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.password;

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
 * 修改密码页
 */
@Route(path = RouterConst.ROUTER_USER_PWD_EDIT)
public class UserEditPwdActivity extends BaseActivity {

    @Inject
    UserEditPwdFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // After a recreation the fragment manager may already hold a fragment in the content
        // frame; it is reused so no duplicate is added, and the injected fragment is added only
        // when the frame is empty. The one-element list goes to the base class.
        UserEditPwdFragment testFragment = (UserEditPwdFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (testFragment == null) {
            testFragment = fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), testFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(testFragment);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
