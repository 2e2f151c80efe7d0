/*
 * Lets the user share one web link to the QQ, WEIXIN, WEIXIN_CIRCLE or SINA platform through the
 * UMeng share SDK. The caller passes an activity and a share callback to the constructor, and must
 * call setShareInfo before any tap has an effect. initListener sets up one click stream per
 * button, and each stream ends in share. share builds a web card from the stored config, starts
 * the share and dismisses the dialog. destroy drops the activity reference before handing off to
 * the base class.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ShareInfo;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ShareDialog extends BaseDialog {
  @BindView(R.id.dialog_share_qq_btn)
  View mQQBtn;
  @BindView(R.id.dialog_share_wx_btn)
  View mWXBtn;
  @BindView(R.id.dialog_share_pyq_btn)
  View mPYQBtn;
  @BindView(R.id.dialog_share_wb_btn)
  View mWBBtn;

  private Activity activity;
  private UMShareListener shareListener;
  private ShareInfo.Config shareInfo;

  public ShareDialog(Activity activity, UMShareListener listener) {
    super(activity);
    this.activity = activity;
    shareListener = listener;
  }

  @Override
  public void destroy() {
    activity = null;
    super.destroy();
  }

  public void setShareInfo(ShareInfo.Config info) {
    shareInfo = info;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_share;
  }

  @Override
  protected int getOperationViewId() {
    return R.id.dialog_share_operation_view;
  }

  @Override
  protected int getCloseViewId() {
    return 0;
  }

  @Override
  public void onDismiss() {
  }

  @Override
  protected void initListener() {
    // QQ sharing needs storage access, so ask for it first and only share once granted
    RxView.clicks(mQQBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap(o -> new RxPermissions(activity)
              .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
          .filter(b -> b)
          .subscribe(b -> share(SHARE_MEDIA.QQ));
    // Each stream keeps only the first tap in any 300 ms window. For example, taps at 0, 100 and
    // 350 ms start shares at 0 and 350 ms, so a double tap does not start two shares.
    RxView.clicks(mWXBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((o) -> share(SHARE_MEDIA.WEIXIN));
    RxView.clicks(mPYQBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((o) -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
    RxView.clicks(mWBBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((o) -> share(SHARE_MEDIA.SINA));
  }

  private void share(SHARE_MEDIA media) {
    // With no config set, a tap is ignored and the dialog stays open.
    if (shareInfo == null) {
      return;
    }
    UMWeb web = new UMWeb(shareInfo.getUrl());
    web.setTitle(shareInfo.getTitle());
    web.setThumb(new UMImage(activity, shareInfo.getThumbImg()));
    web.setDescription(shareInfo.getDescription());
    new ShareAction(activity).setPlatform(media).setCallback(shareListener).withMedia(web).share();
    // The dialog closes as soon as the share starts. The outcome arrives later through
    // shareListener.
    dismiss();
  }
}
