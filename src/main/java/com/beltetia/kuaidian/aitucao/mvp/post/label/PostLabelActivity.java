/*
 * Hosts a single PostLabelFragment in the shared common layout, reachable under the post-label
 * route. createFragments first looks for a fragment already attached to the content frame, which
 * happens after the activity is recreated. Only when none is found does it add the injected
 * instance. It returns whichever fragment it ends up with as a one-item list.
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

@Route(path = RouterConst.ROUTER_POST_LABEL)
public class PostLabelActivity extends BaseActivity {
    @Inject
    PostLabelFragment postLabelFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        PostLabelFragment fragment = (PostLabelFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        // Adding only when the frame is empty keeps a restored fragment from being covered by a
        // second copy.
        if (fragment == null) {
            fragment = postLabelFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
