/*
 * Routed host screen for the exposure detail page, showing one BizExposureInfoFragment in the
 * shared content frame. It reuses the fragment the manager already holds there, for example after
 * recreation, and adds the injected one only when the frame is empty.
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

@Route(path = RouterConst.ROUTER_BIZ_EXPOSURE_INFO)
public class BizExposureInfoActivity extends BaseActivity {
    @Inject
    BizExposureInfoFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Looking in the frame first stops a second copy from being added when the old fragment is
        // restored.
        BizExposureInfoFragment bizExposureInfoFragment =
                (BizExposureInfoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);

        if (null == bizExposureInfoFragment) {
            bizExposureInfoFragment = fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), bizExposureInfoFragment, R.id.activity_common_content_frame);
        }

        // Wrapped as a one-item list for the base activity.
        return Arrays.asList(bizExposureInfoFragment);
    }
}
