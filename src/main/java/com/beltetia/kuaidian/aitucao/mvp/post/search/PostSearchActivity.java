/*
 * Hosts a search title bar above two result tabs, each holding a PostSearchFragment. One fragment
 * is switched to beltetia mode and the other is not. createFragments builds the fragment and title
 * lists, gives them to the ViewPager through TabAdapter, and links the TabLayout to the pager.
 * Submitting a search pushes the same query into both fragments, and each one then refreshes its
 * own results.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.SearchTitleBar;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.TabAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_POST_SEARCH)
public class PostSearchActivity extends BaseActivity {

    @BindView(R.id.activity_post_search_title_bar)
    SearchTitleBar mTitleBar;

    @BindView(R.id.activity_post_search_result_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.activity_post_search_result_view_pager)
    ViewPager mViewPager;

    /**
     * Both tab fields have the same type; the setBeltetiaMode calls in createFragments are what
     * make them search different sources.
     */
    @Inject
    PostSearchFragment beltetiaFragment;

    @Inject
    PostSearchFragment kuaidianFragment;

    private List<BaseFragment> fragments;
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_search;
    }

    @Override
    protected List<BaseFragment> createFragments() {
        // Fragment order must match title order: index 0 is the beltetia tab and index 1 is the other
        // channel.
        fragments = Arrays.asList(beltetiaFragment, kuaidianFragment);
        // Each title is matched to the fragment at the same index, so the two lists must keep the
        // same order and length.
        titles = Arrays.asList("吐槽", "快乐频道");

        // The mode is set before any search is submitted, so the first refresh and every load-more
        // after it use the matching presenter call.
        beltetiaFragment.setBeltetiaMode(true);
        kuaidianFragment.setBeltetiaMode(false);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // TabAdapter receives a mutable copy; the list returned below is the fixed-size view from
        // Arrays.asList.
        mViewPager.setAdapter(new TabAdapter(new ArrayList<>(fragments),
                titles, getSupportFragmentManager()));
        // The tabs take their labels from the adapter, so they appear in the order of titles.
        mTabLayout.setupWithViewPager(mViewPager);
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerFocusViews(this, mTitleBar.getSearchEdit());
        // Focus goes to the search field as soon as the screen opens.
        mTitleBar.getSearchEdit().requestFocus();
        setupStatusBar();
        mTitleBar.getSearchEdit().setHint("搜一搜你感兴趣的内容");
    }

    private void setupStatusBar() {
        mTitleBar.setListener(new SearchTitleBar.SearchListener() {

            @Override
            public void onReturnClick(View v) {
                PostSearchActivity.this.finish();
            }

            // Both fragments get the query; setKeyword starts a refresh in each one, so both tabs
            // reload for every submitted search.
            @Override
            public void onSearchClick(View v, EditText editText, String query) {
                beltetiaFragment.setKeyword(query);
                kuaidianFragment.setKeyword(query);
            }

            // Typing and focus changes are ignored; results change only when a search is
            // submitted.
            @Override
            public void onTextChanged(EditText editText, String query) {
            }

            @Override
            public void onFocusChanged(EditText editText, boolean hasFocus) {

            }
        });
    }
}
