/*
 * Hosts the address list screen: ARouter opens it by its route path, it inflates the shared common
 * layout, and it places one AddressManageFragment in that layout's content frame. A fragment
 * already in the frame, such as one the FragmentManager restored after the activity was recreated,
 * is reused, and the injected fragment is added only when the frame is empty.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_TRANS_ADDRESS_MANAGE)
public class AddressManageActivity extends BaseActivity {

    @Inject
    AddressManageFragment fragment;

    @Override
    protected List<BaseFragment> createFragments() {
        AddressManageFragment fragment = (AddressManageFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = this.fragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        return Arrays.asList(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
