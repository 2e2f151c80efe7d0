/*
 * Collects feedback text and up to three pictures and hands them to the injected presenter. A
 * throttled click on the submit button checks the text, compresses any selected pictures with
 * Luban on the IO scheduler, then calls submitFeedback on the main thread. The presenter answers
 * through onFeedbackSubmitted, which shows its message and closes the activity. Pictures from the
 * picker reach the selector because onActivityResult forwards them.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import top.zibin.luban.Luban;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {
    @Inject
    FeedbackContract.Presenter presenter;

    @BindView(R.id.fragment_system_feedback_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_system_feedback_content_edit)
    EditText mEditText;

    @BindView(R.id.fragment_system_feedback_submit_btn)
    View mSubmitBtn;

    @BindView(R.id.fragment_system_feedback_picture_selector)
    PictureSelectorView mPictureSelector;

    @Inject
    public FeedbackFragment() {

    }

    @Override
    protected FeedbackContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_feedback;
    }

    @Override
    protected View createContentView() {
        bindClickViews(mEditText);
        mPictureSelector.setActivity(activity);
        // Caps the selector at three pictures, so at most three paths go through compression.
        mPictureSelector.setMaxCount(3);
        return getView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // 标题栏
        mTitleBar.setConfig(new DefaultTitleBar.Config("意见反馈", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    /**
     * Submit clicks pass throttleFirst, so only the first click in any 300 ms window runs and a
     * quick double tap submits once.
     */
    @Override
    protected void initData() {
        // 点击事件监听
        disposables.add(RxView.clicks(mSubmitBtn).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> {
                    // 发送反馈
                    String content = mEditText.getText().toString();
                    // Empty text ends the click here with a prompt, before any picture compression
                    // starts.
                    if (StringUtils.isEmpty(content)) {
                        showMessage("请输入反馈内容");
                        return;
                    }
                    // The whole path list is emitted as one item, so Luban compresses all pictures
                    // in one synchronous get() call off the main thread. The submit happens once,
                    // after every file is done, and a compression error shows a failure message
                    // instead of submitting.
                    if (mPictureSelector.getImagePathList().size() > 0) {
                        // 整个图片列表作为单个元素发出，压缩后转为路径列表
                        disposables.add(Observable.<List<String>>just(mPictureSelector.getImagePathList())
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .map((List<String> list) -> Luban.with(activity).load(list).get())
                                .map((List<File> list) -> {
                                    // Turns the compressed files back into path strings, in the
                                    // order Luban returned them.
                                    List<String> imageList = new ArrayList<>();
                                    for (File f : list) {
                                        imageList.add(f.getPath());
                                    }
                                    return imageList;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((List<String> imgs) -> presenter.submitFeedback(content, imgs),
                                        (Throwable e) -> showMessage("图片压缩失败")));
                    } else {
                        // Without pictures the presenter receives null, not an empty list.
                        presenter.submitFeedback(content, null);
                    }
                }));
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onFeedbackSubmitted(RewardResult result, String msg) {
        // The message comes from the presenter and is shown before the activity closes.
        showMessage(msg);
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the picture selector so that pictures chosen in the
        // picker can reach it.
        mPictureSelector.onActivityResult(requestCode, resultCode, data);
    }
}
