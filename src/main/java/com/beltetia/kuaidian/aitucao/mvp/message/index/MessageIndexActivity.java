/*
 * Hosts three message pages in a ViewPager, with plain TextView tabs above it. createFragments
 * gives the two MessageSystemFragment fields their page types and attaches the pager adapter and
 * this page listener. onCreate then reads unread counts from the intent, points each tab's click
 * at its page, and runs onPageSelected(0) by hand. The counts array and the tabs list are shared
 * by onCreate and onPageSelected, and they rely on onCreate having filled tabs first.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageCount;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.TabAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.message.interact.MessageInteractFragment;
import com.beltetia.kuaidian.aitucao.mvp.message.system.MessageSystemFragment;
import com.beltetia.kuaidian.aitucao.router.RouterConst;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The message centre: interact messages, notices and rewards, one page each. The tabs carry the
 * unread counts handed in as the MessageCount page param (none when a push opens it); a page read
 * is marked read on the server, and its tab's count goes.
 */
@Route(path = RouterConst.ROUTER_MESSAGE_INDEX)
public class MessageIndexActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The order matches the fragments, tab views and counts, so index i means the same page in all
     * four.
     */
    private static final String[] TITLES = {"互动", "通知", "赞赏"};

    @Inject
    MessageInteractFragment interactFragment;
    @Inject
    MessageSystemFragment systemFragment;
    /**
     * createFragments sets this field to the reward page type.
     */
    @Inject
    MessageSystemFragment rewardFragment;

    @BindView(R.id.activity_message_index_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.activity_message_index_interact_tab)
    TextView mInteractTab;
    @BindView(R.id.activity_message_index_system_tab)
    TextView mSystemTab;
    @BindView(R.id.activity_message_index_reward_tab)
    TextView mRewardTab;
    @BindView(R.id.activity_message_index_view_pager)
    ViewPager mViewPager;

    private List<TextView> tabs;
    /**
     * Unread count per tab, all zero unless the page param supplies values.
     */
    private long[] counts = new long[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_index;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        systemFragment.setPage(MessageSystem.TYPE_SYSTEM);
        rewardFragment.setPage(MessageSystem.TYPE_REWARD);
        List<BaseFragment> fragments = Arrays.asList(interactFragment, systemFragment, rewardFragment);
        mViewPager.setAdapter(new TabAdapter(new ArrayList<>(fragments), Arrays.asList(TITLES), getSupportFragmentManager()));
        // Registering this activity means each page the user moves to gets its count cleared and
        // its tab marked.
        mViewPager.addOnPageChangeListener(this);
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的消息", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(this));
        // The page param is JSON for a MessageCount. The null check keeps the zeroed counts when
        // nothing is parsed.
        MessageCount count = JSON.parseObject(getIntent().getStringExtra(RouterConst.KEY_PAGE_PARAM), MessageCount.class);
        if (count != null) {
            counts = new long[]{count.getInteractMsgCount(), count.getSysMsgCount(), count.getRewardMsgCount()};
        }
        tabs = Arrays.asList(mInteractTab, mSystemTab, mRewardTab);
        for (int i = 0; i < tabs.size(); i++) {
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            tabs.get(i).setOnClickListener(v -> mViewPager.setCurrentItem(position));
        }
        // ViewPager does not report the first page to its listeners, so the first tab is marked
        // and its count cleared here.
        onPageSelected(0);
    }

    /**
     * The page shown is read: its count goes and its tab is marked.
     */
    @Override
    public void onPageSelected(int position) {
        // The page shown is zeroed before the labels are redrawn. Example: counts {3, 1, 0} and
        // page 1 selected gives labels "互动 3", "通知" and "赞赏", with only the second tab selected.
        counts[position] = 0;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setText(counts[i] > 0 ? TITLES[i] + " " + counts[i] : TITLES[i]);
            tabs.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
