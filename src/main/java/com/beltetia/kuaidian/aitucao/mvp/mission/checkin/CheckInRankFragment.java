/*
 * Shows the check-in leaderboard as a bundled HTML page inside a WebView, fed with data from an
 * injected presenter. After the page load starts, presenter.loadCheckInRank returns results to
 * showRank. showRank turns relative image paths into full ones and passes the whole rank object to
 * the page's setDate as JSON. The page calls back through the JavaScript-exposed methods to open
 * the make-up check-in dialog or a user's page, and those callbacks switch to the main thread
 * before touching the UI. A failed load shows the error and requests the rank again.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.checkin;

import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.util.log.Logger;
import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInRank;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInRankItem;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CheckInRankFragment extends BaseFragment implements CheckInRankContract.AddressEditView {

    @BindView(R.id.fragment_web_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_web_view)
    MyWebView mWebView;

    @Inject
    CheckInRankContract.AddressEditPresenter presenter;

    @Inject
    public CheckInRankFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected CheckInRankContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        // Uses the fragment's own root view as content with no refresh wrapper, matching
        // hasRefresh returning false.
        return getView();
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config(
                "签到排行榜", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // Exposes this fragment's @JavascriptInterface methods to the page under the name
        // _sososay; WebView makes an added object visible only from the next page load, so this
        // must happen before loadUrl.
        mWebView.addJavascriptInterface(this, "_sososay");
    }

    @Override
    protected void initListener() {
        // Loads the bundled page that showRank later drives through setDate, then requests the
        // rank data.
        mWebView.loadUrl("file:///android_asset/html/check_in_rank/index.html");

        presenter.loadCheckInRank();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    public void showRank(CheckInRank rank) {

        // Badge image paths are always prefixed with IMAGE_HOST, while avatar paths are prefixed
        // only when they do not already start with "http"; e.g. "a.png" becomes IMAGE_HOST +
        // "a.png", and a path beginning with http is left unchanged.
        for (CheckInRankItem checkInRankItem : rank.getCheckInRankList()) {
            RankInfo rankInfo = checkInRankItem.getUserInfo().getRankInfo();
            rankInfo.setImgPath(ImageLoader.IMAGE_HOST + rankInfo.getImgPath());

            String imgPath = checkInRankItem.getUserInfo().getImgPath();

            if (!imgPath.startsWith("http")) {
                checkInRankItem.getUserInfo().setImgPath(ImageLoader.IMAGE_HOST + imgPath);
            }
        }

        // The champion is optional; when it is null, no rewrite is done.
        UserPublicInfo lastMonthChampion = rank.getLastMonthChampion();

        if (lastMonthChampion != null && !lastMonthChampion.getImgPath().startsWith("http")) {
            lastMonthChampion.setImgPath(ImageLoader.IMAGE_HOST + lastMonthChampion.getImgPath());

        }

        // The current user's entry gets the same two rewrites, skipped when it has no user info.
        UserPublicInfo userCheckInRankUserInfo = rank.getUserCheckInRank().getUserInfo();

        if (userCheckInRankUserInfo != null) {
            RankInfo userInfoRankInfo = userCheckInRankUserInfo.getRankInfo();
            userInfoRankInfo.setImgPath(ImageLoader.IMAGE_HOST + userInfoRankInfo.getImgPath());

            if (!userCheckInRankUserInfo.getImgPath().startsWith("http")) {
                userCheckInRankUserInfo.setImgPath(ImageLoader.IMAGE_HOST + userCheckInRankUserInfo.getImgPath());
            }
        }

        // The rank, with its paths rewritten, becomes a JSON literal passed as the argument to the
        // page's setDate, and the script is logged before it runs.
        final String script = String.format("setDate(%s)", JSON.toJSONString(rank));
        Logger.log(script);
        mWebView.evaluateScript(script);
    }

    @Override
    public void showError(String error) {
        showMessage(error);
        // Requests the rank again after every error.
        presenter.loadCheckInRank();
    }

    @Override
    public void showNoReplenishCardDialog() {
        // Dismisses txtDialog before showing the prompt from getTxtDialog, whose OK button routes
        // to /props/index.
        txtDialog.dismiss();
        getTxtDialog()
                .setMessage("您还没有补签卡, 是否去兑换?")
                .setOkVisible(true)
                .setOkText("去兑换")
                .setOkListener((dialog, view, data) -> {
                    dialog.dismiss();
                    RouterUtils.navigate("/props/index");
                })
                .setCancelVisible(true)
                .setCancelText("再想想")
                .setCancelListener((dialog, view, data) -> dialog.dismiss())
                .show(contentView);
    }

    /**
     * WebView 调用, 显示补签卡弹窗
     */
    @JavascriptInterface
    public void showReplenishCheckInDialog() {
        // JavaScript calls arrive on a WebView background thread, so the dialog is built only
        // after observeOn switches to the main thread.
        Observable.just(new Object())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    getTxtDialog()
                            .setMessage("要使用补签卡补签吗?")
                            .setOkVisible(true)
                            .setOkText("去补签")
                            .setOkListener((dialog, view, data) -> {
                                // Confirming asks the presenter to perform the make-up check-in,
                                // then closes the dialog.
                                presenter.replenishCheckIn();
                                dialog.dismiss();
                            })
                            .setCancelVisible(true)
                            .setCancelText("再想想")
                            .setCancelListener((dialog, view, data) -> dialog.dismiss())
                            .show(contentView);
                });
    }

    /**
     * WebView 调用, 显示用户的主页
     */
    @JavascriptInterface
    public void showUserPage(String userJson) {
        Observable.just(new Object())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    // Parsing also runs on the main thread; a null parse result opens nothing.
                    UserPublicInfo userDTO = JSON.parseObject(userJson, UserPublicInfo.class);
                    if (userDTO != null) {
                        RouterUtils.navigate("/user/active", userDTO);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Shares the web layout that holds the title bar and web view bound to this fragment.
        return R.layout.fragment_web;
    }

}
