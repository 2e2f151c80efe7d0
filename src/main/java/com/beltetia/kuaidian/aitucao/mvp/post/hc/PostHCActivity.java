/*
 * Hosts the post detail screen at its route path: it inflates the shared container layout and puts
 * one PostHCFragment into the content frame.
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

@Route(path = RouterConst.ROUTER_POST_HC)
public class PostHCActivity extends BaseActivity {
    @Inject PostHCFragment fragment;

    @Override protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override protected List<BaseFragment> createFragments() {
        // A fragment already in the frame, such as one the fragment manager restored, is reused.
        // Only when none exists is the injected instance added, so recreation never adds a second
        // one.
        PostHCFragment fragment = (PostHCFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }
}
