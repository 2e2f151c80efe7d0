/*
 * Hosts the points record screen behind its router path, using the common layout with a single
 * PointRecordFragment in the content frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.point;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_USER_POINT_RECORD)
public class PointRecordActivity extends BaseActivity {

    @Inject
    PointRecordFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        // A fragment restored by the fragment manager after recreation is reused, and the injected
        // instance is added only when the frame is empty, so the frame does not get a second copy.
        PointRecordFragment fragment = (PointRecordFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null)
        {
            fragment = this.fragment;
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment ,R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
