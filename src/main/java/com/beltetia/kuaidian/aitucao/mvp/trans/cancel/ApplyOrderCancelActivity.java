/*
 * Hosts the order-cancel application screen inside the shared single-frame layout. createFragments
 * first looks in the content frame for a fragment that is already attached, and adds the injected
 * instance only when the frame is empty. Either way, the one fragment in the frame is returned to
 * the base activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.cancel;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

/**
 * 取消订单申请界面
 */
@Route(path = RouterConst.ROUTER_TRANS_ORDER_APPLY_CANCEL)
public class ApplyOrderCancelActivity extends BaseActivity {

    @Inject
    ApplyOrderCancelFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // Checking the frame first stops a second copy being stacked on a fragment the fragment
        // manager already holds, for example after the activity is recreated.
        ApplyOrderCancelFragment fragment = (ApplyOrderCancelFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);

        if (fragment == null) {
            fragment = this.fragment;

            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(),
    				fragment,
                    R.id.activity_common_content_frame);
        }
        // A single-element list: this screen has exactly one fragment.
        return Arrays.asList(new BaseFragment[]{fragment});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

}
