/*
 * Builds the screen for writing and publishing a post: the text area, a horizontal list of
 * selectable labels, up to nine pictures, an anonymity switch and an optional location. The
 * presenter feeds it labels through showLabels and the daily quota through showDailyNum, and that
 * quota must arrive before the anonymity switch or publish react. Publishing assembles a PostForm,
 * compresses non-GIF pictures on the io scheduler and passes the form and paths to the presenter;
 * showRewardResult then closes the screen with an OK result. Location comes from LocationHelper's
 * callback or from the locate screen via onActivityResult, and the draft text is saved through the
 * presenter on back and in onPageStart.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDailyNum;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.data.form.PostForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.location.LocationHelper;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostLabelBoardAdapter;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.Location;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.HighlightUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.HorizontalRecyclerView;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextAreaItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class PostAddFragment extends BaseFragment implements AddressEditView {

	@BindView(R.id.fragment_post_add_title_bar) DefaultTitleBar mTitleBar;
	@BindView(R.id.fragment_post_add_scroll_view) NestedScrollView mScrollView;
	@BindView(R.id.fragment_post_add_label_recycler_view) HorizontalRecyclerView mPostLabelRecyclerView;
	@BindView(R.id.fragment_post_add_post_num_limit_text) TextView mPostLimitText;
	@BindView(R.id.fragment_post_add_post_num_current_text) TextView mPostNumText;
	@BindView(R.id.fragment_post_add_location_text) TextView mLocationText;
	@BindView(R.id.fragment_post_add_content_text_area) FormTextAreaItem mContentTextArea;
	@BindView(R.id.fragment_post_add_label_more_wrap) View mMoreLabelBtn;
	@BindView(R.id.fragment_post_add_anon_wrap) View mAnonBtn;
	@BindView(R.id.fragment_post_add_anon_img) ImageView mAnonImg;
	@BindView(R.id.fragment_post_add_anon_text) TextView mAnonText;
	@BindView(R.id.fragment_post_add_location_wrap) View mLocationBtn;
	@BindView(R.id.fragment_post_add_picture_selector_view) PictureSelectorView mPictureSelector;

	@Inject AddressEditPresenter presenter;

	@Inject public PostAddFragment() {

	}

	@Inject LocationHelper locationHelper;

	PostLabelBoardAdapter labelAdapter;

	/**
	 * Backs labelAdapter; showLabels refills this same list instance, so the adapter sees the
	 * change after notifyDataSetChanged.
	 */
	private List<PostLabelUser> labels;

	/**
	 * Flipped only by toggleAnonymous and sent as 1 or 0 in the post form.
	 */
	private boolean anonymous;
	// True while a post's pictures are compressed, so a second tap on publish sends nothing.
	private boolean compressing;

	/**
	 * Null until showDailyNum runs; while null, taps on the anonymity switch and on publish are
	 * ignored.
	 */
	private PostDailyNum dailyNum;

	/**
	 * Id of the label picked in the list; stays null if none is picked and is sent that way.
	 */
	private Long selectedLabelId;

	/**
	 * Set by the LocationHelper callback or by the locate screen's result; when null the post
	 * carries no location fields.
	 */
	private Location location;

	@Override protected BasePresenter createPresenter() {
		return getPresenter();
	}

	protected AddressEditPresenter getPresenter() {
		return presenter;
	}

	/**
	 * Lays the label list out horizontally inside the scroll view and caps the picture selector at
	 * nine images.
	 */
	@Override protected View createContentView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mPostLabelRecyclerView.setLayoutManager(linearLayoutManager);
		labels = new ArrayList<>();
		labelAdapter = new PostLabelBoardAdapter(labels);
		labelAdapter.setEnableLoadMore(false);
		mPostLabelRecyclerView.setAdapter(labelAdapter);
		mPostLabelRecyclerView.setNestParent(mScrollView);
		mPictureSelector.setActivity(activity);
		mPictureSelector.setMaxCount(9);

		bindClickViews(mContentTextArea);

		return getView();
	}

	@Override protected void initView() {
		DefaultTitleBar.Config config = new DefaultTitleBar.Config();
		config.setTitle("我要吐槽");
		config.setShowLeft(true);
		config.setShowRight(true);
		config.setRightText("发布");

		mTitleBar.setConfig(config);
		mTitleBar.setTitleBarListener(new DefaultTitleBar.TitleBarListener() {
			@Override public void onLeftClick(View v) {
				// Saving the current text before closing lets initListener restore it through
				// getDraft next time.
				presenter.saveDraft(mContentTextArea.getValue().getValue());
				finishActivity();
			}

			@Override public void onTitleClick(View v) {

			}

			@Override public void onRightClick(View v) {
				publish();
			}
		});

	}

	@Override protected void initData() {

		// Single choice: a label whose status is not 0 is refused and the previous selection kept;
		// otherwise only the tapped item is marked selected, e.g. tapping position 2 of 4 clears
		// 0, 1 and 3.
		labelAdapter.setOnItemClickListener((adapter, view, position) -> {
			PostLabelUser label = labels.get(position);
			if (label.getStatus() != 0) {
				showMessage("该标签不可用, 请替换");
				return;
			}
			for (int i = 0; i < labels.size(); i++) {
				labels.get(i).setSelected(i == position);
			}
			selectedLabelId = label.getPostLabelId();
			labelAdapter.notifyDataSetChanged();

		});

		// throttleFirst keeps only the first tap in each 300 ms window, so a double tap opens one
		// label screen; request code 4130 makes onActivityResult reload labels on OK.
		RxView.clicks(mMoreLabelBtn)
				.throttleFirst(300L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> {
					RouterUtils.navigate("/post/label", activity, 4130);
				});

		// Asks for both location permissions on each tap and opens the locate screen only when all
		// are granted; its result returns under request code 4129.
		RxView.clicks(mLocationBtn)
				.throttleFirst(300L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(o -> new RxPermissions(activity).request(Manifest.permission
						.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
				.filter(granted -> granted)
				.subscribe(granted -> {
					RouterUtils.navigate("/post/locate", activity, 4129);
				});

		// Receives the outcome of startLocation from initListener; a success also becomes the
		// location sent with the post.
		locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
			@Override public void onLocationSuccess(Location l) {
				location = l;
				mLocationText.setText(location.getLocation());
			}

			@Override public void onLocationFailed() {
				mLocationText.setText("获取定位信息失败");
			}
		});

		// Switching off is immediate. Switching on needs dailyNum: with too few points a dialog
		// whose OK opens main tab 1 is shown and nothing changes; otherwise a confirmation dialog
		// toggles only on OK.
		RxView.clicks(mAnonBtn)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> {
					if (dailyNum == null) {
						return;
					}
					if (anonymous) {
						toggleAnonymous();
					} else {
						if (!dailyNum.isAnonPointEnough()) {
							getTxtDialog().setMessage("您的金币不够哒").setSubMessage(String
									.format("本月免费已用完，此次需要%s金豆", StringUtils.formatPoint(dailyNum.getAnonymousPoint()))).setOkVisible
									(true).setOkText("赚金币").setOkListener((dialog, view, object) -> navigateToMainTab(1))
									.setCancelVisible(true).setCancelText("不匿名").show(contentView);
							return;
						}

						SpannableString message = HighlightUtils.highlight(getResources().getColor(R.color
								.text_yellow_dark), "花费" + StringUtils.formatPoint(dailyNum.getAnonymousPoint
								()) + "金豆匿名发布吗？", HighlightUtils.HIGHLIGHT_REGEX);

						// The sub-message states whether this use falls within the monthly free
						// count.
						boolean anonymousPostEnough = dailyNum.isAnonymousPostEnough();
						int freeNum = dailyNum.getMonthlyAnonymousNum();
						String label = "每月" + freeNum + "次免费机会, 本次" + (anonymousPostEnough ? "免费" :
								"付费");
						getTxtDialog().setMessage(message).setSubMessage(label).setOkVisible(true).setOkListener((dialog, view, o1) -> {
							dialog.dismiss();
							toggleAnonymous();
						}).setOkText("开始发").setCancelVisible(true).setCancelText("再逛逛").show(contentView);
					}

				});
	}

	@Override protected void initListener() {
		presenter.loadData();

		// Restores the saved draft into the editor right after asking the presenter to load data.
		mContentTextArea.setValue(new FormValue(presenter.getDraft()));

		// Waits one second, then asks for location permissions; if granted it starts locating,
		// with the result handled by the callback set in initData, otherwise it shows a hint in
		// the location text.
		disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(aLong -> new RxPermissions(activity).request(Manifest.permission
						.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
				.subscribe(isGranted -> {
					if (isGranted) {
						mLocationText.setText("获取定位中...");
						locationHelper.startLocation();
					} else {
						mLocationText.setText("开启定位奖励更高喔~");
					}
				}));
	}

	/**
	 * Stops location updates before the fragment is torn down.
	 */
	@Override public void onDestroy() {
		locationHelper.stopLocation();
		super.onDestroy();
	}

	/**
	 * Runs after a successful post: shows the reward, marks the activity result OK for the caller,
	 * then closes.
	 */
	@Override public void showRewardResult(String desc, RewardResult result) {
		showRewardToast(result, desc);

		setResultOk();
		finishActivity();
	}

	/**
	 * Refills the shared list instead of replacing it, because the adapter holds that instance.
	 */
	@Override public void showLabels(List<PostLabelUser> dataList) {
		labels.clear();
		labels.addAll(dataList);
		labelAdapter.notifyDataSetChanged();
	}

	/**
	 * Stores the quota that unlocks publish and the anonymity switch. The wait-interval dialog
	 * takes precedence over the paid-post prompt; each appears after one second, and cancelling
	 * the paid prompt closes the screen.
	 */
	@Override public void showDailyNum(PostDailyNum s) {
		dailyNum = s;
		if (!dailyNum.isPostTimeIntervalEnough()) {
			String message = "休息" + s.getLeftIntervalMinute() + "分钟再发吧~";
			disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
				getTxtDialog().setMessage(message).setOkVisible(true).setOkText("确定").show(contentView);
			}));
		} else if (!dailyNum.isNormalPostEnough()) {
			SpannableString message = HighlightUtils.highlight(getResources().getColor(R.color
					.text_yellow_dark), "花费" + StringUtils.formatPoint(dailyNum.getNormalPoint()) +
					"金豆继续吐槽吗？", HighlightUtils.HIGHLIGHT_REGEX);

			disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
				getTxtDialog().setMessage(message).setSubMessage("( 今日免费次数已达上限 )").setOkVisible(true).setOkText("确定").setCancelVisible(true)
						.setCancelListener((dialog, view, o) -> finishActivity()).setCancelText("取消").show(contentView);

			}));
		}
		mPostNumText.setText(String.valueOf(s.getTotalPostNum()));
		mPostLimitText.setText(String.valueOf(s.getDailyPostNum()));
		// The counter turns red only when total posts exceed the daily limit, e.g. 6 of 5; at 5 of
		// 5 it stays grey.
		if (s.getTotalPostNum() > s.getDailyPostNum()) {
			mPostNumText.setTextColor(getResources().getColor(R.color.text_red));
		} else {
			mPostNumText.setTextColor(getResources().getColor(R.color.text_grey_dark));
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picture selector sees every result first; then 4129 with OK supplies the chosen
		// Location and 4130 with OK reloads the labels.
		mPictureSelector.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4129 && resultCode == Activity.RESULT_OK) {
			location = (Location) data.getSerializableExtra("location");
			mLocationText.setText(location.getLocation());
		} else if (requestCode == 4130 && resultCode == Activity
				.RESULT_OK) {
			presenter.refreshLabels();
		}
	}

	@Override public void onPageStart() {
		super.onPageStart();
		// The field is null before binding and after unbind clears it, so the draft is saved only
		// while the view exists.
		if (mContentTextArea != null) {
			presenter.saveDraft(mContentTextArea.getValue().getValue());
		}
	}

	/**
	 * Does nothing until dailyNum is loaded or while pictures are compressing; once free normal
	 * posts are used up the post is sent as paid.
	 */
	private void publish() {
		if (dailyNum == null || compressing) {
			return;
		}
		if (dailyNum.isNormalPostEnough()) {
			submitPost(false);
		} else {
			submitPost(true);
		}
	}

	/**
	 * The form is filled before any picture work, so text typed during compression is not
	 * included; with no pictures it goes straight to the presenter with a null list.
	 */
	private void submitPost(boolean coins) {
		PostForm postForm = new PostForm();
		postForm.setPostLabelId(selectedLabelId);
		postForm.setContent(mContentTextArea.getValue().getValue());

		postForm.setIsAnonymous(anonymous ? 1 : 0);
		postForm.setIsPayPost(coins ? 1 : 0);
		if (location != null) {
			postForm.setLocation(location.getLocation());
			postForm.setCity(location.getCity());
			postForm.setLat(location.getLat());
			postForm.setLng(location.getLng());
		}

		if (mPictureSelector.getImagePathList().size() > 0) {
			// Set before the work starts and cleared by doFinally on success or error, so publish
			// is blocked only for the duration of compression.
			compressing = true;
			Observable.just(mPictureSelector.getImagePathList())
					.observeOn(Schedulers.io())
					.map(strings -> {

						// GIFs skip compression and are put back at their original positions
						Map<Integer, String> gifPaths = new TreeMap<>();
						List<String> normalPaths = new ArrayList<>();

						// Each path is sorted by its original index, so GIFs keep their slots
						// while the rest go to compression in order.
						for (int i = 0; i < strings.size(); i++) {
							String path = strings.get(i);
							String filePath = Uri.fromFile(new File(path)).getPath();
							boolean isGif;
							try {
								BitmapFactory.Options opts = new BitmapFactory
										.Options();
								// Decoding bounds only reads the header to fill outMimeType
								// without allocating pixels; any exception counts the file as not
								// a GIF, so it is compressed.
								opts.inJustDecodeBounds = true;
								BitmapFactory.decodeFile(filePath, opts);
								isGif = "image/gif".equals(opts.outMimeType);
							} catch (Exception e) {
								isGif = false;
							}
							if (isGif) {
								gifPaths.put(i, path);
							} else {
								normalPaths.add(path);
							}
						}
						// Reinserting in ascending index order keeps earlier positions fixed.
						// Example: [a.jpg, b.gif, c.jpg] gives gifPaths {1: b.gif}; compressing
						// [a, c] to [a', c'] and inserting at 1 yields [a', b.gif, c'], provided
						// compression returns one file per input in order.
						List<File> files = Luban.with(activity).load(normalPaths).get();
						for (Map.Entry<Integer, String> entry : gifPaths.entrySet()) {
							files.add(entry.getKey(), new File(entry.getValue()));
						}
						return files;
					})
					.map(strings -> {
						// Turns the files into path strings for the presenter.
						List<String> imgs = new ArrayList<>();
						for (File t : strings) {
							imgs.add(t.getPath());
						}
						return imgs;
					})
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> compressing = false)
					.subscribe(imageUrl -> {
						// On error only a message is shown and no post is sent; the user can tap
						// publish again.
						presenter.addPost(postForm, imageUrl);
					}, throwable -> showMessage("图片处理失败, 请重试"));
		} else {
			presenter.addPost(postForm, null);
		}

	}

	/**
	 * Flips the flag and shows the new state: red text and pressed icon when on, black text and
	 * default icon when off.
	 */
	private void toggleAnonymous() {
		anonymous = !anonymous;
		if (anonymous) {
			mAnonText.setTextColor(getResources().getColor(R.color.text_red));
			mAnonImg.setImageResource(R.drawable.fabu_icon_niming_press);
		} else {
			mAnonText.setTextColor(getResources().getColor(R.color.text_black));
			mAnonImg.setImageResource(R.drawable.fabu_icon_niming_default);
		}
	}

	/**
	 * No pull-to-refresh on this screen, so onRefresh stays empty.
	 */
	@Override protected boolean hasRefresh() {
		return false;
	}

	@Override protected void onRefresh() {

	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_post_add;
	}
}
