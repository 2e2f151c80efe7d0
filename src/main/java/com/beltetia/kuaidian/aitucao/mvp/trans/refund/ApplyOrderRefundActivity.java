/*
 * Hosts the refund-application screen at its router path by putting one ApplyOrderRefundFragment
 * into the content frame of the shared activity layout. createFragments first asks the fragment
 * manager for whatever already sits in that frame, as after the activity is recreated, and adds
 * the injected instance only when the frame is empty, so the frame never holds two copies.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.refund;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_TRANS_ORDER_APPLY_REFUND)
public class ApplyOrderRefundActivity extends BaseActivity {

    @Inject
    ApplyOrderRefundFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // The cast assumes the frame holds only this fragment type, so another fragment there
        // would fail with ClassCastException.
        ApplyOrderRefundFragment fragment = (ApplyOrderRefundFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment,
                    R.id.activity_common_content_frame);
        }
        // The returned list always has exactly one entry, either the reused fragment or the
        // injected one.
        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
