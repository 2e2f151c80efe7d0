/*
 * Hosts the about page: when routed to, it inflates the shared common layout and places one
 * injected AboutFragment into its content frame, reusing a fragment already attached there. The
 * single-element list returned from createFragments is what the base activity receives.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.about;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_SYSTEM_ABOUT)
public class AboutActivity extends BaseActivity {

    @Inject
    AboutFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // Looking up the frame first means that after the activity is recreated, the fragment the
        // fragment manager restored is kept instead of adding the injected instance as a second
        // one.
        AboutFragment pageFragment = (AboutFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (pageFragment == null) {
            pageFragment = fragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), pageFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(new BaseFragment[]{pageFragment});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

}
