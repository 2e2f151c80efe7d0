/*
 * Places a single PropsMyFragment in the common content frame. If the fragment manager already
 * holds a fragment in that frame, for example after the activity is recreated, that fragment is
 * reused and nothing new is added. Otherwise the injected fragment is added. The resulting
 * fragment is returned to the base activity as a one-element list.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_PROPS_MY)
public class PropsMyActivity extends BaseActivity {

    @Inject
    PropsMyFragment propsMyFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        PropsMyFragment propsMyFragment =
                (PropsMyFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        // The injected fragment is added only when the frame is empty, which keeps one copy in the
        // frame.
        if (propsMyFragment == null) {
            propsMyFragment = this.propsMyFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), propsMyFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(propsMyFragment);
    }
}
