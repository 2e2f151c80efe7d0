/*
 * Completes a platform login: mLoginForm, read from the page arguments, pre-fills avatar, nickname
 * and sex, and the user's edits are written back into it before the presenter's submitLogin.
 * initData sets up three Rx streams (avatar tap to permission and picker, nickname focus to a name
 * check, submit to login), all kept in the shared disposables. Picking an image chains two
 * activity results, picker then crop, and the presenter answers through setErrorMessage and
 * onLoginSuccess.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.GlideImageEngine;
import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.ImageCropHelper;
import com.beltetia.kuaidian.aitucao.util.ImageFileHelper;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 第三方登录页
 */
public class PlatformLoginFragment
        extends BaseFragment
        implements PlatformLoginContract.PlatformLoginView {

    @BindView(R.id.fragment_platform_login_user_img)
    ImageView mUserImg;
    @BindView(R.id.fragment_platform_login_name_edit)
    EditText mNameEdit;
    @BindView(R.id.fragment_platform_login_err_msg_text)
    TextView mErrMsgText;
    @BindView(R.id.fragment_platform_login_sex_radio_group)
    RadioGroup mSexGroup;
    @BindView(R.id.fragment_platform_login_submit_btn)
    View mSubmitBtn;

    /**
     * Set by the ARouter injector from the arguments and dereferenced in initListener and on
     * submit, so it must be filled first; submit mutates this same object.
     */
    PlatformLoginForm mLoginForm;

    /**
     * This is the cache file the crop wrote into. It stays null until a crop completes, and in
     * that case submitLogin receives null.
     */
    private String tempImagePath;

    /**
     * Crop output path; it becomes tempImagePath only on a successful crop, so a cancelled crop
     * keeps the earlier choice.
     */
    private String pendingImagePath;

    @Inject
    PlatformLoginContract.PlatformLoginPresenter presenter;


    @Inject
    public PlatformLoginFragment() {
    }


    protected PlatformLoginContract.PlatformLoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        bindClickViews(mNameEdit);
        return getView();
    }

    @Override
    protected void initData() {
        // throttleFirst keeps the first tap in each 300 ms window, e.g. taps at 0 and 120 ms open
        // one picker. The filter passes only a granted storage permission, so a denial opens
        // nothing; the one-image picker answers under request code 4115.
        disposables.add(
                RxView.clicks(mUserImg)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(o -> new RxPermissions(activity)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        .filter(hasFocus -> hasFocus)
                        .subscribe(hasFocus -> Matisse.from(activity)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideImageEngine())
                                .forResult(4115))
        );
        // Gaining focus hides the error line; losing it shows the empty-name message locally or
        // asks the presenter to check the name.
        disposables.add(
                RxView.focusChanges(mNameEdit)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(hasFocus -> {
                            if (hasFocus) {
                                mErrMsgText.setVisibility(View.INVISIBLE);
                            } else {
                                String nickName = mNameEdit.getText().toString();
                                if (StringUtils.isEmpty(nickName)) {
                                    mErrMsgText.setText("请输入昵称");
                                    mErrMsgText.setVisibility(View.VISIBLE);
                                    return;
                                }
                                presenter.checkNickname(nickName);
                            }
                        })

        );
        // An empty nickname only shows a message and sends nothing; the same 300 ms throttle stops
        // double submits.
        disposables.add(
                RxView.clicks(mSubmitBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            String nickName = mNameEdit.getText().toString();
                            if (StringUtils.isEmpty(nickName)) {
                                showMessage("请输入昵称");
                                return;
                            }
                            // Boy maps to 0; girl or no selection (id -1) maps to 1, matching
                            // initListener where 0 selects boy and anything else girl.
                            int sex = mSexGroup.getCheckedRadioButtonId() == R.id.fragment_platform_login_sex_boy_btn ? 0 : 1;
                            mLoginForm.setSex(sex);
                            mLoginForm.setNickName(nickName);
                            presenter.submitLogin(mLoginForm, tempImagePath);
                        })
        );

    }

    /**
     * Pre-fills from mLoginForm and checks the given nickname at once, so a rejected name is
     * flagged before any edit.
     */
    @Override
    protected void initListener() {
        GlideApp.with(activity)
                .load(mLoginForm.getImgPath())
                .into(mUserImg);
        mNameEdit.setText(mLoginForm.getNickName());
        if (mLoginForm.getSex().equals(0)) {
            mSexGroup.check(R.id.fragment_platform_login_sex_boy_btn);
        } else {
            mSexGroup.check(R.id.fragment_platform_login_sex_girl_btn);
        }
        presenter.checkNickname(mLoginForm.getNickName());
    }

    @Override
    protected void initView() {

    }

    /**
     * Request 4115 is the picker result and starts a crop under 4116; the 4116 result commits the
     * crop. Results other than RESULT_OK are ignored at both steps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            List<Uri> selected = Matisse.obtainResult(data);
            // Proceeds only for exactly one selected image.
            if (selected.size() == 1) {
                // The name is the current millisecond count plus .jpg, e.g. 123456 gives
                // 123456.jpg; copyToCache returns the file whose Uri becomes the crop output.
                File imageFile = new File(new Date().getTime() + ".jpg");
                File cacheFile = ImageFileHelper.copyToCache(activity, imageFile);
                Uri output = Uri.fromFile(cacheFile);
                pendingImagePath = cacheFile.getPath();
                ImageCropHelper.CropOptions options = new ImageCropHelper.CropOptions();
                // Equal aspect values force a square crop, scaled to 300 by 300 pixels.
                options.setAspectX(300);
                options.setAspectY(300);
                options.setOutputX(300);
                options.setOutputY(300);
                Intent cropIntent = ImageCropHelper.createCropIntent(selected.get(0), output, options);
                startActivityForResult(cropIntent, 4116);
            }
        } else if (requestCode == 4116 && resultCode == Activity.RESULT_OK) {
            tempImagePath = pendingImagePath;
            GlideApp.with(activity).load(tempImagePath).into(mUserImg);
        }
    }

    /**
     * Shows the message, switches to main tab 3, then finishes the activity after 1000 ms on the
     * main thread; the timer sits in disposables with the other streams.
     */
    @Override
    public void onLoginSuccess(String msg) {
        showMessage(msg);
        navigateToMainTab(3);
        disposables.add(
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> finishActivity())
        );

    }

    /**
     * true clears and hides the error line, false shows msg; INVISIBLE keeps its space so the
     * layout does not shift.
     */
    @Override
    public void setErrorMessage(boolean result, String msg) {
        if (result) {
            mErrMsgText.setText("");
            mErrMsgText.setVisibility(View.INVISIBLE);
        } else {
            mErrMsgText.setText(msg);
            mErrMsgText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRefresh() {

    }

    /**
     * Hands the base class the same injected presenter that getPresenter returns.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_login;
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }
}
