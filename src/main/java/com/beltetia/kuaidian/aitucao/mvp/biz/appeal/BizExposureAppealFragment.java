/*
 * Shows a form for appealing an exposure: a text area and a picture selector capped at nine
 * images. Pressing the title bar's right button requires at least one image. The images are then
 * compressed on the io scheduler and turned into path strings. The exposure id, the text and the
 * paths go to the presenter's submitAppeal on the main thread. exposureId comes from the router
 * arguments, and a presenter error shows its message and closes the activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.appeal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextAreaItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class BizExposureAppealFragment extends BaseFragment implements AddressEditContract.AddressEditView {
    /**
     * Boxed id filled from the router arguments and passed unchanged to submitAppeal.
     */
    Long exposureId;

    @BindView(R.id.fragment_biz_exposure_appeal_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_exposure_appeal_text_area)
    FormTextAreaItem mTextArea;
    @BindView(R.id.fragment_biz_exposure_appeal_picture_selector)
    PictureSelectorView mPictureSelector;

    @Inject
    AddressEditContract.AddressEditPresenter presenter;

    @Override
    protected AddressEditContract.AddressEditPresenter createPresenter() {
        return presenter;
    }

    /**
     * Injectable constructor, so the hosting activity can receive this fragment by injection.
     */
    @Inject
    public BizExposureAppealFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_exposure_appeal;
    }

    @Override
    protected View createContentView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mPictureSelector.setActivity(activity);
        mPictureSelector.setMaxCount(9);
        mPictureSelector.setAddBtnAttr(new PictureSelectorView.AddPicButtonAttr("申诉举证"));

        // 表单
        bindClickViews(mTextArea.getEditText());

        // Returns the fragment's existing root view instead of building a new one.
        return getView();
    }

    @Override
    protected void initView() {
        DefaultTitleBar.Config titleBarConfig = new DefaultTitleBar.Config();
        titleBarConfig.setShowLeft(true);
        titleBarConfig.setTitle("曝光申诉");
        titleBarConfig.setShowRight(true);
        titleBarConfig.setRightText("提交");
        mTitleBar.setConfig(titleBarConfig);
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onRightClick(View view) {
                // An appeal without at least one image is refused with a message, and nothing is
                // sent.
                if (mPictureSelector.getImagePathList().size() == 0) {
                    showMessage("请提供申诉凭证");
                    return;
                }

                // Luban's get() compresses synchronously, so it runs after the switch to the io
                // scheduler. The resulting Files become path strings and are observed on the main
                // thread, so submitAppeal and showMessage run on the UI thread.
                Observable
                        .just(mPictureSelector.getImagePathList())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(list -> Luban
                                .with(activity)
                                .load(list)
                                .get()
                        )
                        .map(list -> {
                            List<String> paths = new ArrayList<>();
                            for (File file : list) paths.add(file.getPath());
                            return paths;
                        })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // The text is read when compression finishes, not when the button was
                            // pressed.
                            presenter.submitAppeal(exposureId, mTextArea.getValue().getValue(), list);
                        }, throwable -> showMessage("图片处理失败"));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the picture selector, with no filtering by request
        // code here.
        mPictureSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean hasRefresh() {
        // This screen has no pull-to-refresh, so onRefresh stays empty.
        return false;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String errorMsg) {
        // The error is shown, and then the whole activity is closed, not only this fragment.
        showMessage(errorMsg);
        finishActivity();
    }

}
