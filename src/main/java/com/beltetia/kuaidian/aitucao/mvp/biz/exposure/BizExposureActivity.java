/*
 * Hosts the exposure screen in the common single-frame layout. It reuses a BizExposureFragment
 * already attached to the content frame, such as one the fragment manager restored, and otherwise
 * attaches the injected one, so the returned list holds exactly one fragment. The route annotation
 * lets the router open this activity by its path.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_EXPOSURE)
public class BizExposureActivity extends BaseActivity {
    @Inject BizExposureFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Looking up the frame first keeps a second copy of the fragment from being added on top
        // of an existing one.
        BizExposureFragment fragment = (BizExposureFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }
}
