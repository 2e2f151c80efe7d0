/*
 * Hosts the goods checkout screen in the common single-frame layout and is opened through its
 * router path. It keeps a fragment that is already attached to the content frame and otherwise
 * adds the injected GoodsPayFragment, so exactly one pay fragment is handed to the base activity.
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

@Route(path = RouterConst.ROUTER_TRANS_PAY_GOODS)
public class GoodsPayActivity extends BaseActivity {

    @Inject GoodsPayFragment payFragment;

    /**
     * Checking the frame first means a fragment the manager already holds is reused, not doubled
     * by a second add into the same container.
     */
    @Override protected List<BaseFragment> createFragments() {
        GoodsPayFragment fragment = (GoodsPayFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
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
