/*
 * Routed activity that hosts the login screen. It places the injected LoginFragment in the shared
 * content frame and returns it as the activity's only fragment. It also forwards activity results
 * to UMShareAPI so that third-party authorization started from the fragment can deliver its
 * callback.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.content.Intent;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_AUTH_LOGIN)
public class LoginActivity extends BaseActivity {

    @Inject
    LoginFragment loginFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        LoginFragment fragment = (LoginFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        // A fragment already in the frame, such as one restored by the FragmentManager after
        // recreation, is reused. Only when the frame is empty is the injected instance added, so a
        // second copy is not stacked on top.
        if (fragment == null) {
            // Create the fragment
            fragment = loginFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
                R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**集成分享登录回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
