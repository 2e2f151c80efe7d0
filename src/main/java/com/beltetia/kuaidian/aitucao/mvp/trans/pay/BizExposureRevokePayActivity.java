/*
 * Hosts the exposure-revoke payment screen inside the shared single-frame layout and is opened
 * through the router path on the class. When fragments are requested, it reuses the fragment the
 * manager already holds in the content frame and adds the injected one only when the frame is
 * empty, so the activity always shows exactly one pay fragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_TRANS_EXPOSURE_REVOKE_PAY)
public class BizExposureRevokePayActivity extends BaseActivity {

    @Inject BizExposureRevokePayFragment payFragment;

    /**
     * Looking the fragment up by container id first means a fragment the manager already holds is
     * returned as is, instead of a second copy being added over it. The one-element list goes back
     * to BaseActivity.
     */
    @Override protected List<BaseFragment> createFragments() {
        BizExposureRevokePayFragment fragment = (BizExposureRevokePayFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = payFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
