/*
 * Hosts the gift detail screen: it inflates a shared layout holding one content frame and places a
 * single GoodsInfoFragment in it. After recreation it reuses the fragment the manager already
 * holds instead of the injected one.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.info;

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
 * 礼物详情页
 */
@Route(path = RouterConst.ROUTER_GOODS_INFO)
public class GoodsInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    /**
     * Injected instance, used only when the content frame is still empty.
     */
    @Inject
    GoodsInfoFragment goodsInfoFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // After a configuration change or restore, the fragment manager already has a fragment in
        // the frame; reusing it avoids stacking a second copy on top.
        GoodsInfoFragment goodsInfoFragment = (GoodsInfoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (null == goodsInfoFragment) {
            goodsInfoFragment = this.goodsInfoFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), goodsInfoFragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(goodsInfoFragment);
    }
}
