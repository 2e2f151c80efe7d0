/*
 * Hosts the shop-claim screen under its router route. It uses the common layout and puts a single
 * claim fragment in the content frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.claim;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_SHOP_CLAIM)
public class BizShopClaimActivity extends BaseActivity {
    @Inject
    BizShopClaimFragment claimFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // The local shadows the injected field. A fragment restored by the fragment manager after
        // recreation takes priority, so only one copy is ever added.
        BizShopClaimFragment claimFragment = (BizShopClaimFragment) getSupportFragmentManager().
                findFragmentById(R.id.activity_common_content_frame);

        if (claimFragment == null) {
            claimFragment = this.claimFragment;
            FragmentUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    claimFragment,
                    R.id.activity_common_content_frame);
        }

        // The base class receives the one fragment that sits in the frame.
        return Arrays.asList(claimFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

}
