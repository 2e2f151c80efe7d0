/*
 * Search screen that switches between a suggestion list and two tabbed result lists, driven by a
 * title bar. Typing sends the text to the suggestion fragment, and focusing the field shows
 * suggestions for its current value. Submitting a search or picking a suggestion passes the
 * keyword to both result fragments and shows the results. createFragments may replace
 * suggestFragment with a restored instance, and the later code relies on that field naming the
 * fragment that is actually in the frame.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.TabAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.listener.SuggestSelectListener;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_SEARCH)
public class BizSearchActivity extends BaseActivity implements SuggestSelectListener {

    @Inject
    BizSearchSuggestFragment suggestFragment;

    @Inject
    BizSearchExposureFragment exposureFragment;

    @Inject
    BizSearchShopFragment shopFragment;

    @BindView(R.id.activity_biz_search_title_bar)
    SearchTitleBar mTitleBar;

    @BindView(R.id.activity_biz_search_result_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.activity_biz_search_result_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.activity_biz_search_result_wrap)
    View mSearchResultView;

    @BindView(R.id.activity_biz_search_suggest_frame)
    View mSearchSuggestView;

    /**
     * Result pages in tab order; the entry at index i pairs with tabTitles entry i.
     */
    private List<Fragment> fragments;

    private List<String> tabTitles;

    @Override
    protected List<BaseFragment> createFragments() {
        // A suggestion fragment restored in the frame is kept and used in place of the injected one.
        // The injected one is added only when the frame is empty. Either way the kept one is wired.
        BizSearchSuggestFragment fragment = (BizSearchSuggestFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_biz_search_suggest_frame);

        if (fragment == null) {
            fragment = suggestFragment;
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(),
                    suggestFragment, R.id.activity_biz_search_suggest_frame);
        } else {
            suggestFragment = fragment;
        }
        fragment.setListener(this);
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments = Arrays.asList(exposureFragment, shopFragment);
        // Titles line up with fragments by position: the exposure tab first, then the shop tab.
        tabTitles = Arrays.asList("内容", "店铺");

        // Only a fresh start gives the suggestion fragment the intent extras; a restored one keeps
        // the arguments it was saved with.
        if (savedInstanceState == null) {
            suggestFragment.setArguments(getIntent().getExtras());
        }
        // Both result fragments read platformId from these arguments.
        exposureFragment.setArguments(getIntent().getExtras());
        shopFragment.setArguments(getIntent().getExtras());

        TabAdapter mAdapter = new TabAdapter(fragments, tabTitles, getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With two pages, a limit of two keeps both result fragments attached while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        registerFocusViews(this, mTitleBar.getSearchEdit());
        // Focusing the field and then showing suggestions opens the screen in suggestion mode.
        mTitleBar.getSearchEdit().requestFocus();
        showSuggestView();
        initTitleBarListener();
    }

    private void initTitleBarListener() {
        mTitleBar.setListener(new SearchTitleBar.SearchListener() {
            @Override
            public void onReturnClick(View v) {
                finish();
            }

            @Override
            public void onSearchClick(View v, EditText editText, String text) {
                showSearchResult(text);
            }

            @Override
            public void onTextChanged(EditText editText, String s) {
                // Every text change queries suggestions but does not switch views. The suggestion
                // view is shown again only at start or when the field gains focus.
                suggestFragment.search(s);
            }

            @Override
            public void onFocusChanged(EditText editText, boolean hasFocus) {
                if (hasFocus) {
                    searchSuggest(mTitleBar.getValue());
                }
            }
        });
    }

    @Override
    public void onSelect(String suggest) {
        // Writing the chosen suggestion into the field keeps the bar in step with the keyword the
        // results are loaded for.
        mTitleBar.setValue(suggest);
        showSearchResult(suggest);
    }

    private void searchSuggest(String keyword) {
        suggestFragment.search(keyword);
        showSuggestView();
    }

    /**
     * Both tabs get the same keyword, so switching tabs shows results for the same query.
     */
    private void showSearchResult(String keyword) {
        exposureFragment.setKeyword(keyword);
        shopFragment.setKeyword(keyword);
        showResultView();
    }

    /**
     * These two helpers keep the views mutually exclusive, so exactly one of them is visible.
     */
    private void showResultView() {
        mSearchResultView.setVisibility(View.VISIBLE);
        mSearchSuggestView.setVisibility(View.GONE);
    }

    private void showSuggestView() {
        mSearchResultView.setVisibility(View.GONE);
        mSearchSuggestView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_biz_search;
    }
}
