/*
 * Shows an orders screen with four tabs, each a DaiFragment that differs only in its tcType
 * argument, paged by a ViewPager under a radio-button strip and a sliding indicator line. onCreate
 * sets the layout, binds views, then runs initData, initView, initEvent and setListener in that
 * order. initData must come before initView because the adapter created there reads mFragments.
 * Tab selection and page position are kept in step in both directions, and the indicator follows
 * the scroll. A broadcast with action zhifu, listened for from initView until onDestroy, finishes
 * the activity and starts a fresh copy of it.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.fragment.DaiFragment;

import java.util.ArrayList;
import java.util.List;

public class DingdanActivity extends FragmentActivity implements View.OnClickListener {

	@Bind(R.id.left_return)
	ImageView leftReturn;
	@Bind(R.id.rl_left_return)
	RelativeLayout rlLeftReturn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.iv_right)
	ImageView ivRight;
	@Bind(R.id.tv_right)
	TextView tvRight;
	@Bind(R.id.iv_home_left)
	ImageView ivHomeLeft;
	@Bind(R.id.rl_left)
	RelativeLayout rlLeft;
	@Bind(R.id.rl_head)
	RelativeLayout rlHead;
	@Bind(R.id.id_tab1)
	RadioButton idTab1;
	@Bind(R.id.id_tab2)
	RadioButton idTab2;
	@Bind(R.id.id_tab3)
	RadioButton idTab3;
	@Bind(R.id.id_radioGroup)
	RadioGroup mRadioGroup;
	@Bind(R.id.id_tab_line)
	ImageView idTabLine;
	@Bind(R.id.id_stickynavlayout_viewpager)
	ViewPager mViewPager;
	/**
	 * Index i holds the fragment for page i and radio tab i+1; TabAdapter reads this list
	 * directly, so its size is the page count.
	 */
	private List<Fragment> mFragments = new ArrayList<>();
	/**
	 * Display width in pixels, set in initView; it stays 0 until then, which would give the
	 * indicator zero width and zero offset.
	 */
	private int screenWidth;
	@Bind(R.id.rl_tou)
	RelativeLayout rlTou;
    /**
     * Set to true only inside the API 19+ branch of initView; nothing in this class reads it.
     */
    public boolean iskitkat;
	@Bind(R.id.tv_right1)
	TextView tvRight1;
	@Bind(R.id.rl_right)
	RelativeLayout rlRight;
	@Bind(R.id.id_tab4)
	RadioButton idTab4;

	/**
	 * Created and registered in initView and unregistered in onDestroy; the pair must stay
	 * balanced.
	 */
	ZhiFuReceiver zhifuReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingdan);
		ButterKnife.bind(this);

		// Runs before initView so the four fragments exist when the adapter is attached.
		initData();
		initView();
		initEvent();
		setListener();
	}

	/**
	 * On API 19+ it makes the status bar translucent, then asks SystemBarTintManager to tint both
	 * status and navigation bars with the given ARGB colour.
	 */
	protected void setToolbar( int color ) {
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);
        }
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(color);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits ;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * The fragment at index i gets tcType i+1 ("1" to "4"), so the list order fixes which tab
	 * shows which tcType.
	 */
	private void initData() {

		DaiFragment fukuan = new DaiFragment();
		Bundle bundlefukuan = new Bundle();
		bundlefukuan.putString("tcType", "1");
		fukuan.setArguments(bundlefukuan);
		mFragments.add(fukuan);

		DaiFragment dai = new DaiFragment();
		Bundle bundledai = new Bundle();
		bundledai.putString("tcType", "2");
		dai.setArguments(bundledai);
		mFragments.add(dai);


		DaiFragment fu = new DaiFragment();
		Bundle bundlefu = new Bundle();
		bundlefu.putString("tcType", "3");
		fu.setArguments(bundlefu);
		mFragments.add(fu);

		DaiFragment cheng = new DaiFragment();
		Bundle bundlecheng = new Bundle();
		bundlecheng.putString("tcType", "4");
		cheng.setArguments(bundlecheng);
		mFragments.add(cheng);

	}


	private void initEvent() {
		// Maps each tab id to a page index; an unknown checkedId leaves the page unchanged.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged( RadioGroup group , int checkedId ) {
				switch( checkedId ) {
					case R.id.id_tab1:
						mViewPager.setCurrentItem(0);
						break;
					case R.id.id_tab2:
						mViewPager.setCurrentItem(1);
						break;
					case R.id.id_tab3:
						mViewPager.setCurrentItem(2);
						break;
					case R.id.id_tab4:
						mViewPager.setCurrentItem(3);
						break;
				}
			}
		});
		// Reverse direction: page changes update the tab and the indicator line.
		mViewPager.setOnPageChangeListener(new TabOnPageChangeListener());
	}
	private class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled( int position , float positionOffset , int positionOffsetPixels ) {
			// The cast requires idTabLine's parent to be a LinearLayout; otherwise this throws on
			// the first scroll.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) idTabLine.getLayoutParams();
			// The indicator moves one quarter of the screen per page. For example, with
			// screenWidth 1080, position 1 and offset 0.5, (1.5 × 1080) / 4 = 405, so the left
			// margin is 405 px; the result is truncated by the int cast.
			lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 4);
			idTabLine.setLayoutParams(lp);
		}

		@Override
		public void onPageScrollStateChanged( int state ) {
		}

		@Override
		public void onPageSelected( int position ) {
			// Checking a radio button fires onCheckedChanged, which calls setCurrentItem with the
			// page already shown.
			switch( position ) {
				case 0:
					idTab1.setChecked(true);
					break;
				case 1:
					idTab2.setChecked(true);
					break;
				case 2:
					idTab3.setChecked(true);
					break;
				case 3:
					idTab4.setChecked(true);
					break;
			}
		}
	}

	@Override
	public void onClick( View v ) {
		// Only the back area is handled; it is the only view given this listener, in setListener.
		switch( v.getId() ) {
			case R.id.rl_left_return:
				finish();
				break;
		}
	}

	private void setListener() {
		rlLeftReturn.setOnClickListener(this);
	}

	private void initView() {

		// On API 19+ both system bars are made translucent and the rlTou strip is shown, with the
		// title colour as its background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            iskitkat = true;
			setToolbar(0xffff4400);
			rlTou.setVisibility(View.VISIBLE);
			rlTou.setBackgroundResource(R.color.title);
		}

		title.setText(R.string.dingdan);
		// Uses the one-argument getColorStateList; the null check guards the title colour only.
		ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.white);
		if (csl != null) {
			title.setTextColor(csl);
		}
		rlHead.setBackgroundResource(R.color.title);
		leftReturn.setVisibility(View.VISIBLE);
		leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

		//设置缓存的页面数
		mViewPager.setOffscreenPageLimit(3);

		//初始化滑块宽度
		DisplayMetrics outMetrics = new DisplayMetrics();
		// Reads the current display width so that each of the four tabs gets an equal share.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) idTabLine.getLayoutParams();
		// One tab's width; for example, 1080 / 4 gives a 270 px indicator line.
		lp.width = screenWidth / 4;
		idTabLine.setLayoutParams(lp);

		//适配器设置
		TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager());
		// Attached only after mFragments is filled, because getCount and getItem read that list.
		mViewPager.setAdapter(mAdapter);

		zhifuReceiver = new ZhiFuReceiver();
		IntentFilter filter = new IntentFilter();
		// Listens only for action "zhifu", with the highest ordinary priority of 1000 for ordered
		// broadcasts.
		filter.setPriority(1000);
		filter.addAction("zhifu");
		registerReceiver(zhifuReceiver, filter);


	}

	public class ZhiFuReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishing and then starting a new instance rebuilds all four fragments, so each tab
			// reloads from scratch.
			if("zhifu".equals(intent.getAction())){
				finish();
				startActivity(new Intent(DingdanActivity.this, DingdanActivity.class));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Matches the registerReceiver call in initView; if initView had not run, zhifuReceiver
		// would be null here.
		unregisterReceiver(zhifuReceiver);
	}

	/**
	 * Serves the prebuilt fragments in mFragments rather than creating them, so the page count and
	 * order come straight from initData.
	 */
	public class TabAdapter extends FragmentPagerAdapter {


		public TabAdapter( FragmentManager fm ) {
			super(fm);
		}

		@Override
		public Fragment getItem( int position ) {
			// position runs 0 to 3 for the four pages built in initData.
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}
}
