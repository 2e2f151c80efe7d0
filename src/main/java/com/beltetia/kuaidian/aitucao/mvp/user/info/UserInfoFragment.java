/*
 * Shows and edits the current user's profile: the injected UserInfo fills the form items, and
 * edits go to the injected presenter, whose results return through the view callbacks. The avatar
 * changes through a chain: storage permission, then a one-image picker under request 4115, then a
 * 300 by 300 crop under request 4116, which stores the cropped file path. A nickname is saved at
 * once from an edit dialog. Area, sex, signature and the avatar path are sent together from the
 * title bar's right button. The area dialog writes its choice back into userInfo, so reopening it
 * preselects that area.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.GlideImageEngine;
import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.form.UserInfoForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.ImageCropHelper;
import com.beltetia.kuaidian.aitucao.util.ImageFileHelper;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.areaselector.AreaDataProvider;
import com.beltetia.kuaidian.aitucao.widget.areaselector.AreaSelectorDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupEditDialog;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormSelectItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserInfoFragment extends BaseFragment
        implements UserInfoContract.AddressEditView {

    @Inject
    UserInfoContract.AddressEditPresenter presenter;

    @BindView(R.id.fragment_user_info_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_user_info_user_img)
    ImageView mUserImg;

    @BindView(R.id.fragment_user_info_name_item)
    FormSelectItem mNameItem;

    @BindView(R.id.fragment_user_info_rank_item)
    FormTextItem mRankItem;

    @BindView(R.id.fragment_user_info_sex_item)
    FormSelectItem mSexItem;

    @BindView(R.id.fragment_user_info_area_item)
    FormSelectItem mAreaItem;

    @BindView(R.id.fragment_user_info_sign_name_item)
    FormTextItem mSignNameItem;

    @BindView(R.id.fragment_user_info_reg_time_item)
    FormTextItem mRegTimeItem;

    /**
     * Source of the initial form values; the area dialog and a saved nickname change it in place.
     */
    @Inject
    UserInfo userInfo;

    @Inject
    AreaDataProvider areaSelector;

    /**
     * Created on the first area tap and reused after that.
     */
    private AreaSelectorDialog areaDialog;
    /**
     * Path sent with save; null until a crop returns RESULT_OK.
     */
    private String capturedImagePath;
    /**
     * File the crop is told to write. It is copied to capturedImagePath only on a successful crop,
     * so a cancelled crop keeps the earlier value.
     */
    private String pendingImagePath;

    @Inject
    public UserInfoFragment(){}

    /**
     * Returns the injected presenter through getUserInfoPresenter, which a subclass can override.
     */
    @Override protected BasePresenter createPresenter() {
        return getUserInfoPresenter();
    }

    protected UserInfoContract.AddressEditPresenter getUserInfoPresenter() {
        return presenter;
    }

    /**
     * Registers the sign-name edit field with bindClickViews and returns the fragment's own root
     * view rather than building a new one.
     */
    @Override protected View createContentView() {
        bindClickViews(new View[]{mSignNameItem.getValueEdit()});
        return getView();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override protected void initView() {
        DefaultTitleBar.Config titleConfig = new DefaultTitleBar.Config();
        titleConfig.setTitle("基本信息");
        titleConfig.setShowLeft(true);
        titleConfig.setShowRight(true);
        titleConfig.setRightText("保存");

        mTitleBar.setConfig(titleConfig);
        // Only onRightClick is overridden; the other buttons keep FinishActivityListener's
        // behaviour.
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override public void onRightClick(View view) {
                // The form is built from the items' current values. The sex item's id is the long
                // set in initListener(). capturedImagePath stays null unless the crop screen
                // returned a cropped image.
                UserInfoForm form = new UserInfoForm();
                form.setSignName(mSignNameItem.getValue().getValue());
                form.setAreaId(mAreaItem.getValue().getId());
                form.setSex(mSexItem.getValue().getId().intValue());
                presenter.saveUserInfo(form, capturedImagePath);
            }
        });
    }

    @Override protected void initData() {
        // ask for storage permission, then open the image picker
        com.jakewharton.rxbinding2.view.RxView.clicks(mUserImg).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap((Function) ((Function<Object, ObservableSource>) o -> new RxPermissions(activity)
                        .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})))
                .filter((Predicate<Boolean>) hasPermission -> hasPermission)
                .subscribe(hasPermission -> {
                    // Runs only when permission is granted, because the filter drops false; a
                    // denial brings no picker and no message. One image may be picked, and the
                    // result arrives in onActivityResult under request code 4115.
                    Matisse.from(activity)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageEngine())
                            .forResult(4115);
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(mNameItem).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    // The presenter decides the outcome of a non-empty name and answers with
                    // onNickNameSaved or onRenameCardRequired, both of which close this dialog.
                    getEditDialog()
                            .setEditConfig(new PopupEditDialog.EditConfig("请输入新昵称", 1, 0))
                            .setOkVisible(true)
                            .setOkListener((dialog, view1) -> {
                                String nickName = dialog.getContent();
                                // An empty name shows a message and returns without dismissing, so
                                // the dialog stays open for another try.
                                if (com.beltetia.kuaidian.aitucao.util.StringUtils.isEmpty(nickName)) {
                                    showMessage("请输入新昵称");
                                    return;
                                }
                                presenter.changeNickName(nickName);
                            })
                            .setCancelVisible(true)
                            .show(contentView);
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(mAreaItem).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    // The listener is attached once, with the dialog. A pick updates both the form
                    // item and userInfo, so the next open preselects the new area.
                    if (areaDialog == null) {
                        areaDialog = new AreaSelectorDialog(activity, 2);
                        areaDialog.setService(areaSelector);
                        areaDialog.setOnAreaSelectedListener((dialog, area) -> {
                            // The item's id is the area id, which onRightClick sends as the form's
                            // area.
                            FormValue areaItem = new FormValue(area.getAreaId(), area.getFullAreaString());
                            areaItem.setIconRes(0);
                            mAreaItem.setValue(areaItem);
                            userInfo.setAreaInfo(area);
                            dialog.dismiss();
                        });
                    }

                    Area areaInfo = userInfo.getAreaInfo();
                    // Preselects only when an area with a non-null, non-zero id exists; otherwise
                    // the dialog opens with nothing preset.
                    if (areaInfo != null && areaInfo.getAreaId() != null && areaInfo.getAreaId() != 0) {
                        areaDialog.setSelected(areaInfo);
                    }
                    areaDialog.show(contentView);
                });
    }

    /**
     * Refresh is turned off for this screen, so onRefresh stays empty.
     */
    @Override protected boolean hasRefresh() {
        return false;
    }

    @Override protected void onRefresh() {

    }

    /**
     * Fills every form item from userInfo, so getSex() and getRankInfo() must be non-null. Sex 0
     * gets the boy icon and any other value the girl icon. The numeric sex is stored as the item's
     * id, which save reads back.
     */
    @Override protected void initListener() {
        ImageLoader.loadImage(activity, userInfo.getImgPath(), 0, mUserImg);
        mNameItem.setValue(new FormValue(userInfo.getNickName()));
        FormValue sex = new FormValue();
        sex.setId(userInfo.getSex().longValue());
        if (userInfo.getSex() == 0) {
            sex.setIconRes(R.mipmap.boy);
        } else {
            sex.setIconRes(R.mipmap.girl);
        }
        mSexItem.setValue(sex);

        Area areaInfo = userInfo.getAreaInfo();
        // With no area set, the area item is left untouched. This path shows province plus city,
        // while a pick from the dialog shows the full area string.
        if (areaInfo != null && areaInfo.getAreaId() != null && areaInfo.getAreaId() != 0) {
            FormValue area = new FormValue();
            // The id comes from userInfo.getAreaId(), not from areaInfo.
            area.setId(userInfo.getAreaId());
            area.setValue(areaInfo.getProvince() + areaInfo.getCity());
            area.setIconRes(0);
            mAreaItem.setValue(area);
        }
        mSignNameItem.setValue(new FormValue(userInfo.getSignName()));
        // Rank is shown as LV followed by the number, so rank 5 shows LV5.
        mRankItem.setValue(new FormValue("LV" + userInfo.getRankInfo().getRank()));
        mRegTimeItem.setValue(new FormValue(TimeUtils.formatDate(userInfo.getAddTime())));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only exactly one picked image starts a crop; any other count, or a cancelled picker,
        // does nothing.
        if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            List<Uri> images = Matisse.obtainResult(data);
            if (images.size() == 1) {
                File outputFile = ImageFileHelper.getImageFile(activity,
                        new File(new Date().getTime() + ".jpg"));
                Uri outputUri = Uri.fromFile(outputFile);
                // The path is held as pending when the crop starts, and only becomes the path
                // that save sends once the crop returns successfully.
                pendingImagePath = outputFile.getPath();
                // start cropping activity for pre-acquired image saved on the device
                ImageCropHelper.CropOptions options = new ImageCropHelper.CropOptions();
                // Aspect 300 by 300 is a square ratio, and the output is 300 by 300 pixels.
                options.setAspectX(300);
                options.setAspectY(300);
                options.setOutputX(300);
                options.setOutputY(300);
                startActivityForResult(ImageCropHelper.getCropIntent(images.get(0), outputUri, options),
                        4116);
            }
        } else if (requestCode == 4116
                && resultCode == Activity.RESULT_OK) {
            // A cancelled crop skips this branch, so the avatar view and the saved path keep their
            // earlier state.
            capturedImagePath = pendingImagePath;
            GlideApp.with(activity).load(capturedImagePath)
                    .into(mUserImg);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    /**
     * Keeps userInfo and the form item in step with the name the presenter confirmed, then closes
     * the edit dialog.
     */
    @Override public void onNickNameSaved(String nickName, String message) {
        showMessage(message);
        userInfo.setNickName(nickName);
        mNameItem.setValue(new FormValue(nickName));
        editDialog.dismiss();
    }

    /**
     * Closes the edit dialog and shows a text dialog. Its confirm button routes to /props/index,
     * and cancel only closes it.
     */
    @Override public void onRenameCardRequired() {
        editDialog.dismiss();
        getTxtDialog()
                .setMessage("需要1张更名卡修改昵称")
                .setOkVisible(true)
                .setOkText("去兑换")
                .setOkListener((dialog, view, tag) -> {
                    dialog.dismiss();
                    RouterUtils.navigate("/props/index");
                })
                .setCancelVisible(true)
                .setCancelText("再想想")
                .setCancelListener((dialog, view, tag) -> dialog.dismiss())
                .show(contentView);
    }
}
