/*
 * Hosts the user "more" screen behind its router path: it uses the shared common layout and places
 * one UserMoreFragment in that layout's content frame, reusing a fragment already in the frame
 * before falling back to the injected instance.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.more;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_MORE)
public class UserMoreActivity extends BaseActivity {

    @Inject
    UserMoreFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // After the activity is recreated, the fragment manager already holds the fragment in this
        // frame, so looking it up first keeps a second copy from being added.
        UserMoreFragment fragment = (UserMoreFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null)
        {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment ,R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

}
