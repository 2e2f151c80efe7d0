/*
 * Hosts one web fragment in the shared common layout and is opened through the router path for
 * common web pages. createFragments first looks for a fragment already in the content frame, which
 * is the case when the activity is recreated. It adds the injected instance only when that frame
 * is empty, so the frame never holds two stacked web fragments.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.web;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_COMMON_WEB)
public class WebActivity extends BaseActivity {

    @Inject
    WebFragment webFragment;

    @Override
    protected List<BaseFragment> createFragments() {
        WebFragment webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (webFragment == null) {
            webFragment = this.webFragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), webFragment, R.id.activity_common_content_frame);
        }
        // The fragment held by the manager is the one returned, whether found above or just added.
        return Arrays.asList(webFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
