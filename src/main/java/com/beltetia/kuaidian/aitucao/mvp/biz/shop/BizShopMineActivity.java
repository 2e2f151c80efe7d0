/*
 * Hosts BizShopMineFragment in the common single-frame layout and is registered under the router
 * path ROUTER_BIZ_SHOP_MINE.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_SHOP_MINE)
public class BizShopMineActivity extends BaseActivity {

    @Inject
    BizShopMineFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // A fragment already in the content frame, such as one restored after recreation, is kept;
        // the injected one is added only when the frame is empty, so the frame never holds two.
        BizShopMineFragment fragment = (BizShopMineFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame);

        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        // The returned fixed-size list always holds exactly that one fragment.
        return Arrays.asList(fragment);
    }
}
