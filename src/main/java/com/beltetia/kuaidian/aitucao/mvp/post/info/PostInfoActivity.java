/*
 * Hosts a single PostInfoFragment in the common content frame and is reachable through the
 * ROUTER_POST_INFO route.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_INFO)
public class PostInfoActivity extends BaseActivity {

    /**
     * Injected instance, used only when no fragment is already in the content frame.
     */
    @Inject
    PostInfoFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // Reuses a fragment already in the frame, such as one restored after the activity is
        // recreated. The injected instance is added only when the frame is empty, and either way
        // that one fragment is returned in the list.
        PostInfoFragment postInfoFragment = (PostInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        if (postInfoFragment == null) {
            postInfoFragment = fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), postInfoFragment,
                    R.id.activity_common_content_frame);
        }
        return Arrays.asList(new BaseFragment[]{postInfoFragment});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
