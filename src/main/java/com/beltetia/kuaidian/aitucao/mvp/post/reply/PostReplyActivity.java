/*
 * Hosts a single reply fragment in the common content frame, reusing one the FragmentManager
 * already holds there before it adds the injected one.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.reply;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_REPLY)
public class PostReplyActivity extends BaseActivity {
    @Inject
    PostReplyFragment replyFragment;
    @Override
    protected List<BaseFragment> createFragments() {
        PostReplyFragment fragment = (PostReplyFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        // Adding only when the frame is empty keeps a restored activity from stacking a second
        // fragment over the first; in that case the injected instance goes unused.
        if (fragment == null) {
            fragment = replyFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }

        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
