/*
 * Hosts a single revoke fragment in the common content frame and returns it to the base activity
 * as its fragment list.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.revoke;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BizExposureRevokeActivity extends BaseActivity {

    @Inject
    BizExposureRevokeFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // After recreation the fragment manager has already restored a fragment in the frame.
        // Reusing it avoids adding a second copy, and the injected instance is then left unused.
        BizExposureRevokeFragment fragment = (BizExposureRevokeFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);

        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.activity_common_content_frame);
        }

        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
