/*
 * Hosts a PostHCReplyFragment at the reply route path, using the shared container layout with that
 * single fragment in its content frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_HC_REPLY)
public class PostHCReplyActivity extends BaseActivity {
    @Inject PostHCReplyFragment fragment;

    @Override protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override protected List<BaseFragment> createFragments() {
        // A fragment already in the frame, such as one restored by the fragment manager, is
        // reused. The injected instance is added only when none exists, so recreation never adds
        // two.
        PostHCReplyFragment fragment = (PostHCReplyFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }
}
