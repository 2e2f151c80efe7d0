/*
 * Hosts the red-envelope list screen at the user red-envelope route. It inflates the shared common
 * layout and puts one RedEnvelopeFragment in its content frame. A fragment that the manager
 * already holds in that frame, such as one restored after the activity is recreated, is reused,
 * and the injected instance is added only when the frame is empty.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.redenvelope;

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
 * 我的红包列表页
 */
@Route(path = RouterConst.ROUTER_USER_RED_ENVELOPE)
public class RedEnvelopeActivity extends BaseActivity {
    @Inject
    RedEnvelopeFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Looking the fragment up first keeps a second copy from being stacked on top of a
        // restored one.
        RedEnvelopeFragment fragment = (RedEnvelopeFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(new BaseFragment[]{fragment});
    }
}
