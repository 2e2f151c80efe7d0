/*
 * Shows the current user's own invite code and lets them submit someone else's code. It also
 * shares an invite card to QQ, QQ Zone or WeChat. Views are bound into the annotated fields, while
 * the user object and the presenter are injected. The overrides of the base fragment's setup hooks
 * set the title, build the click streams and fill in the code text. A submitted code goes to the
 * presenter. The view contract's onReward reports a reward, and share outcomes come back through
 * the UMShareListener methods here.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserInviteFragment extends BaseFragment implements UserInviteContract.UserInviteView,
        UMShareListener {

    @BindView(R.id.fragment_invite_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_invite_edit_text)
    EditText mEditText;

    @BindView(R.id.fragment_invite_submit_btn)
    View mSubmitBtn;

    @BindView(R.id.fragment_invite_code_text)
    TextView mCodeText;

    @BindView(R.id.fragment_invite_wx_btn)
    View mWXBtn;

    @BindView(R.id.fragment_invite_qq_btn)
    View mQQBtn;

    @BindView(R.id.fragment_invite_qq_zone_btn)
    View mQQZoneBtn;

    @Inject
    UserInfo userInfo;

    @Inject
    UserInviteContract.UserInvitePresenter presenter;

    @Inject
    public UserInviteFragment() {
        super();
    }

    /**
     * Hands the base class the injected presenter through getPresenter, so injection must be done
     * before the base class asks for it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    protected UserInviteContract.UserInvitePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        bindClickViews(new View[]{mEditText});
        return getView();
    }

    @Override
    protected void initView() {
        //设置标题
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的邀请码", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    /**
     * Builds four click streams, and each keeps only the first click in any 300 ms window and
     * handles it on the main thread. The QQ and QQ Zone buttons first request both storage
     * permissions, and they share only when the combined result is true. The WeChat button shares
     * with no permission request. The submit subscription is added to disposables.
     */
    @Override
    protected void initData() {
        //QQ
        RxView.clicks(mQQBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function) o -> new RxPermissions(activity).request(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"))
                .filter((Predicate<Boolean>) granted -> granted)
                .subscribe(granted -> share(SHARE_MEDIA.QQ));

        //QQ空间
        RxView.clicks(mQQZoneBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function) o -> new RxPermissions(activity).request(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"))
                .filter((Predicate<Boolean>) granted -> granted)
                .subscribe(granted -> share(SHARE_MEDIA.QZONE));

        //微信
        RxView.clicks(mWXBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> share(SHARE_MEDIA.WEIXIN));

        //提交邀请码
        disposables.add(RxView.clicks(mSubmitBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The text is passed on as typed, without trimming.
                    String code = mEditText.getText().toString();
                    // An empty field shows a prompt and returns before the presenter is called.
                    if (StringUtils.isEmpty(code)) {
                        showMessage("请填写邀请码");
                        return;
                    }
                    // The code is handed to the presenter as the user typed it. When a reward is
                    // reported, onReward shows it and empties the field.
                    presenter.submitInviteCode(code);
                }));
    }

    /**
     * This shows the user's own share code. share puts the same code into the invite text.
     */
    @Override
    protected void initListener() {
        //邀请码
        mCodeText.setText(userInfo.getShareCode());
    }

    @Override
    public void onReward(RewardResult result, String resultDesc) {
        // The reward result and its description go to the shared reward toast.
        showRewardToast(result, resultDesc);
        // Emptying the field means a repeat tap on submit hits the empty-field prompt unless a new
        // code is typed.
        mEditText.setText("");
    }

    @Override
    protected void onRefresh() {

    }

    /**
     * hasRefresh returns false, so this fragment declares no refresh, which is why onRefresh above
     * is empty.
     */
    @Override
    protected boolean hasRefresh() {
        return false;
    }

    /**
     * Builds a web share card with a fixed download link and a fixed title. Its thumbnail is the
     * app logo and its description carries the user's own share code. The card goes to the chosen
     * platform with this fragment as callback, so the outcome arrives in onResult, onError or
     * onCancel.
     */
    private void share(SHARE_MEDIA platform) {
        String inviteTxt =
                "用我的邀请码" + userInfo.getShareCode() + "，注册爱吐槽，可以包邮获得神秘礼物喔!";
        UMWeb web = new UMWeb("http://www.invite-host.example/app/download.php");
        web.setTitle("吐槽也能当钱花！");
        UMImage thumb = new UMImage(activity, R.drawable.applogo);
        web.setThumb(thumb);
        web.setDescription(inviteTxt);
        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(this)
                .withMedia(web)
                .share();
    }

    /**
     * Nothing is shown when sharing begins; only the three outcome callbacks below message the
     * user.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * Each outcome callback shows a short message, here for success, then for failure and
     * cancellation.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        showMessage("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showMessage("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        showMessage("取消分享");
    }
}
