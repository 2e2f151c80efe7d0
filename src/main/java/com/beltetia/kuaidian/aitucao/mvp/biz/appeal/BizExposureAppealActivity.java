/*
 * Hosts the exposure-appeal screen opened through its router route. The activity supplies the
 * common layout and puts exactly one appeal fragment in the content frame. It reuses the fragment
 * the fragment manager has already restored there, or else adds the injected one.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.appeal;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_EXPOSURE_APPEAL)
public class BizExposureAppealActivity extends BaseActivity {
    /**
     * Injected instance, used only when no fragment is already in the content frame.
     */
    @Inject
    BizExposureAppealFragment appealFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // After recreation the fragment manager brings back the earlier fragment, so it is looked
        // up first and no second copy is stacked in the frame.
        BizExposureAppealFragment claimFragment = (BizExposureAppealFragment) getSupportFragmentManager().
                findFragmentById(R.id.activity_common_content_frame);

        if (claimFragment == null) {
            claimFragment = appealFragment;
            FragmentUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    claimFragment,
                    R.id.activity_common_content_frame);
        }

        // The base class receives the one fragment that now sits in the frame.
        return Arrays.asList(claimFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

}
