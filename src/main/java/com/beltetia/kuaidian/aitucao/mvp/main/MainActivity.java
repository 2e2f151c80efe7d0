package com.beltetia.kuaidian.aitucao.mvp.main;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.router.RouterConst;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: hosts MainFragment with the four tabs. KEY_SELECT_TAB_INDEX picks the tab, and
 * KEY_ROUTER_NAV names a page to open on top, which gets KEY_ROUTER_NAV_EXTRA.
 */
@Route(path = RouterConst.ROUTER_CORE_MAIN)
public class MainActivity extends BaseActivity {

    public static final String KEY_SELECT_TAB_INDEX = "KEY_SELECT_TAB_INDEX";

    @Inject
    MainFragment mainFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame);
        if (fragment == null) {
            fragment = mainFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_common_content_frame);
        }
        mainFragment = fragment;
        return Arrays.asList(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A recreated screen opened the named page already; only the tab is selected again.
            getIntent().removeExtra(RouterConst.KEY_ROUTER_NAV);
        }
        handleIntent(getIntent());
    }

    /**
     * navigateToMainTab opens this screen with CLEAR_TOP, which hands the intent to the running
     * instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.hasExtra(KEY_SELECT_TAB_INDEX)) {
            mainFragment.selectTab(intent.getIntExtra(KEY_SELECT_TAB_INDEX, 0));
        }
        String nav = intent.getStringExtra(RouterConst.KEY_ROUTER_NAV);
        if (nav != null) {
            ARouter.getInstance().build(nav)
                    .withString(RouterConst.KEY_ROUTER_NAV_EXTRA, intent.getStringExtra(RouterConst.KEY_ROUTER_NAV_EXTRA))
                    .navigation(this);
        }
    }
}
