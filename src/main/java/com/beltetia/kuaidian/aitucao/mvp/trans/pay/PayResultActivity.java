/*
 * Shows the payment result page in the common single-frame layout and is opened through its router
 * path. On creation it takes the fragment already in the content frame if there is one. Otherwise
 * it adds the injected result fragment, and it returns that one fragment to the base activity.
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

@Route(path = RouterConst.ROUTER_TRANS_PAY_RESULT)
public class PayResultActivity extends BaseActivity {

    @Inject PayResultFragment payResultFragment;

    @Override protected List<BaseFragment> createFragments() {
        // This local variable shadows the injected field of the same name, which is why the field
        // is reached as this.payResultFragment below.
        PayResultFragment payResultFragment = (PayResultFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (payResultFragment == null) {
            payResultFragment = this.payResultFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), payResultFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(payResultFragment);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
