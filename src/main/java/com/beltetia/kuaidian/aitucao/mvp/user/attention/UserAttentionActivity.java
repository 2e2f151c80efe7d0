/*
 * Hosts the followed-users screen in the shared single-frame layout and is opened by its router
 * path. On creation it reuses a fragment already attached to the content frame or else adds the
 * injected one, then hands that single fragment back to the base activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.attention;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_ATTENTION)
public class UserAttentionActivity extends BaseActivity {

    @Inject
    UserAttentionFragment attentionFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // The frame is checked first so that a fragment the manager has already restored is not
        // joined by a second copy; only when none is found is the injected instance added.
        UserAttentionFragment fragment = (UserAttentionFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = attentionFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }

        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
