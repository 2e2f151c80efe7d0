/*
 * Hosts the four main tabs in the child fragment manager, under a bottom TabLayout.
 * createContentView adds the injected tab fragments, or reuses the ones already restored after a
 * restart, and shows only the one at currentIndex. Picking a tab shows it and then tells it
 * through TabFragment. selectTab either records the index before the tabs exist or selects the tab
 * once they do. On every resume the presenter reloads the unread count, and showMessageCount
 * passes it to the user tab. Activity results are forwarded to all four tabs.
 */
package com.beltetia.kuaidian.aitucao.mvp.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageCount;
import com.beltetia.kuaidian.aitucao.mvp.biz.index.BizIndexFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.goods.index.GoodsFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.index.PostIndexFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.index.UserFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The four tabs under a bottom tab bar: the feed (0), the exposure index (1), the gift centre (2)
 * and the user centre (3). A tab is told when it is selected and when it is selected again.
 */
public class MainFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View {

    /**
     * A fragment shown as a tab.
     */
    public interface TabFragment {

        /**
         * Called after the tab has been made visible.
         */
        void onTabSelected();

        /**
         * Called when the already selected tab is picked again.
         */
        void onTabReselected();
    }

    /**
     * A tab that also follows the main screen's state (login, messages).
     */
    public interface MainFragmentListener extends TabFragment {
    }

    /**
     * Titles are matched to fragments by position, so this order must follow the injected list in
     * createContentView.
     */
    private static final String[] TAB_TITLES = {"生活圈", "爆料", "礼物", "我的"};

    @BindView(R.id.fragment_main_tab_layout)
    TabLayout mTabLayout;

    @Inject
    MainContract.Presenter presenter;
    @Inject
    PostIndexFragment postIndexFragment;
    @Inject
    BizIndexFragment bizIndexFragment;
    @Inject
    GoodsFragment goodsFragment;
    @Inject
    UserFragment userFragment;

    /**
     * Null until createContentView runs; selectTab uses this to tell whether the tab bar exists
     * yet.
     */
    private List<Fragment> tabs;
    /**
     * Starts at 0, so the feed shows first unless selectTab set an index before the view was
     * built.
     */
    private int currentIndex;

    @Inject
    public MainFragment() {
    }

    @Override
    protected MainContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected View createContentView() {
        // After a restart the child fragment manager already holds the tabs.
        FragmentManager fm = getChildFragmentManager();
        // The position in this list is the tab index used by the titles, by showTab and by
        // tabs.get(3) below.
        List<Fragment> injected = Arrays.asList(postIndexFragment, bizIndexFragment, goodsFragment, userFragment);
        tabs = new ArrayList<>();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < injected.size(); i++) {
            // A fragment found by tag takes the injected one's place, so tabs holds the instances
            // the manager actually displays.
            Fragment tab = fm.findFragmentByTag(tag(i));
            if (tab == null) {
                tab = injected.get(i);
                transaction.add(R.id.fragment_main_content_frame, tab, tag(i));
            }
            // Every tab is either shown or hidden, so exactly one is visible after the commit.
            if (i == currentIndex) {
                transaction.show(tab);
            } else {
                transaction.hide(tab);
            }
            tabs.add(tab);
        }
        transaction.commit();
        // After a restart the injected UserFragment is not the one on screen. Re-pointing the
        // field lets showMessageCount reach the visible tab, and position 3 must hold a
        // UserFragment.
        userFragment = (UserFragment) tabs.get(3);

        for (int i = 0; i < TAB_TITLES.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(TAB_TITLES[i]), i == currentIndex);
        }
        return getView();
    }

    private static String tag(int index) {
        // Gives the tags tab0 to tab3. They must stay the same between runs for the lookup after a
        // restart to find the tabs.
        return "tab" + index;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is shown first, so it is already visible when told it was selected.
                showTab(tab.getPosition());
                ((TabFragment) tabs.get(tab.getPosition())).onTabSelected();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((TabFragment) tabs.get(tab.getPosition())).onTabReselected();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the unread hint is current after returning from another page.
        presenter.loadMessageCount();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
    }

    /**
     * Before the tab bar exists the index is kept for it; afterwards the tab is selected.
     */
    public void selectTab(int index) {
        if (tabs == null) {
            currentIndex = index;
        } else {
            // TabLayout reports select() on the current tab as a reselection. An index outside 0
            // to 3 makes getTabAt return null, and this line throws.
            mTabLayout.getTabAt(index).select();
        }
    }

    private void showTab(int index) {
        // Remembered so that rebuilding the content view shows this tab again.
        currentIndex = index;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                transaction.show(tabs.get(i));
            } else {
                transaction.hide(tabs.get(i));
            }
        }
        transaction.commit();
    }

    @Override
    public void showMessageCount(MessageCount count) {
        // Goes to the UserFragment held in tabs, because createContentView re-pointed this field.
        userFragment.updateMessageHint(count);
    }

    /**
     * Pages the tabs open for a result answer to the Activity, which hands them here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab, shown or hidden, receives every result, so each tab has to pick out its own
        // by requestCode.
        for (Fragment tab : tabs) {
            tab.onActivityResult(requestCode, resultCode, data);
        }
    }
}
