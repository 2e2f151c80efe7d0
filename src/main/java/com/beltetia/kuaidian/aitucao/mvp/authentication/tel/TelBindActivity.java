/*
 * Runs the telephone binding flow in one content frame. If the user already has a bound telephone,
 * the flow starts with the change fragment; otherwise it starts with the bind fragment. The change
 * fragment reports back through TelChangeCallback, and the activity then passes the collected
 * change info to the bind fragment and swaps it into the frame. Both fragments and the user info
 * are injected, but after recreation the fragment already in the frame is reused in place of the
 * injected one.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

/***
 * 绑定手机
 */
@Route(path = RouterConst.ROUTER_USER_TEL_BIND)
public class TelBindActivity extends BaseActivity implements TelChangeCallback{

    @Inject
    TelBindFragment bindFragment;
    @Inject
    TelChangeFragment changeFragment;
    @Inject
    UserInfo userInfo;

    @BindView(R.id.activity_tel_bind_title_bar)
    DefaultTitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tel_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title uses the same hasBindTelephone check as createFragments, so the heading
        // matches the first fragment shown.
        String title = userInfo.hasBindTelephone()?"更换手机号":"绑定手机号";
        mTitleBar.setConfig(new DefaultTitleBar.Config(title, true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(this));
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // The frame is checked first so that after recreation, when the fragment manager restores
        // the old fragment, a second one is not added on top.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_tel_bind_content_frame);
        if(fragment == null){
            if(userInfo.hasBindTelephone()){
                fragment = changeFragment;
            }else{
                fragment = bindFragment;
            }
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.activity_tel_bind_content_frame);
        } else if (fragment instanceof TelChangeFragment) {
            changeFragment = (TelChangeFragment) fragment;
        } else {
            // Any other fragment found in the frame is taken as the bind fragment and replaces the
            // injected instance, so later calls reach the restored one.
            bindFragment = (TelBindFragment) fragment;
        }
        // The listener is set on every path, including when the bind fragment is in the frame, so
        // a restored change fragment still calls back into this activity.
        changeFragment.setListener(this);
        return Arrays.asList(changeFragment, bindFragment);
    }

    @Override
    public void goToBindStep(TelChangeInfo changeInfo) {
        // The change info has to be set before the replace, because
        // TelBindFragment.createContentView reads it to decide whether the password field is
        // shown.
        bindFragment.setChangeInfo(changeInfo);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), bindFragment, R.id.activity_tel_bind_content_frame);
    }
}
