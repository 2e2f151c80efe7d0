/*
 * Hosts a single PostLabelFilterFragment inside the common content frame, reachable through the
 * label-filter route; it uses the same reuse-or-add steps as the post-label screen.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_LABEL_FILTER)
public class PostLabelFilterActivity extends BaseActivity {
    @Inject
    PostLabelFilterFragment postLabelFilterFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // A fragment found here was restored by the fragment manager, so it is reused and the
        // injected instance is left unattached, avoiding two filter fragments in one frame.
        PostLabelFilterFragment fragment = (PostLabelFilterFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = postLabelFilterFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
