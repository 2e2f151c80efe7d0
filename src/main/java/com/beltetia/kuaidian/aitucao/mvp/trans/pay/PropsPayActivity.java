/*
 * Screen registered under the props-payment route. It hosts a single PropsPayFragment in the
 * content frame of the shared activity_common layout. createFragments first looks for a fragment
 * already in that frame, for example one the fragment manager restored after the activity was
 * recreated. It adds the injected instance only when the frame is empty.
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

@Route(path = RouterConst.ROUTER_TRANS_PAY_PROPS)
public class PropsPayActivity extends BaseActivity {

    @Inject
    PropsPayFragment propsPayFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // The cast assumes only PropsPayFragment is ever placed in this frame. Any other fragment
        // type there throws ClassCastException.
        PropsPayFragment fragment =
                (PropsPayFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (null == fragment){
            fragment = propsPayFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        // Arrays.asList returns a fixed-size list holding just this one fragment.
        List<BaseFragment> fragments = Arrays.asList(fragment);
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
