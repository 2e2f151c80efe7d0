/*
 * Hosts the check-in rank screen as a single fragment inside the shared common layout, reachable
 * through the route ROUTER_MISSION_CHECK_IN_RANK.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.checkin;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_MISSION_CHECK_IN_RANK)
public class CheckInRankActivity extends BaseActivity {

    @Inject
    CheckInRankFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Reuses a fragment already in the content frame, such as one the fragment manager
        // restored after recreation, so a second copy is not stacked on top; only when none is
        // found is the injected instance added.
        CheckInRankFragment fragment =
                (CheckInRankFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragment(
                    getSupportFragmentManager(), fragment,
                    R.id.activity_common_content_frame);
        }

        // Returns a fixed-size list holding just this fragment.
        return Arrays.asList(new BaseFragment[]{fragment});
    }
}
