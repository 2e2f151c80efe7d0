/*
 * Offers two actions, revoke and appeal, on one exposure record and reports the clicked action
 * with the stored id to an ExposureListener. showWithId stores the id before showing, and
 * onDismiss resets it to 0.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 店铺曝光处理Dialog
 * 提供撤销与申诉操作项
 */
public class BizShopExposureDialog extends BaseDialog {
    // 撤销项
    @BindView(R.id.dialog_biz_shop_handle_exposure_revoke_item_wrap)
    View mRevokeItem;

    /**
     * Tapping this row reports onAppeal.
     */
    @BindView(R.id.dialog_biz_shop_handle_exposure_appeal_item_wrap)
    View mAppealItem;

    // 曝光id
    private long exposureId;

    // 回调
    private ExposureListener listener;

    public BizShopExposureDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_biz_shop_handle_exposure;
    }

    @Override
    protected int getOperationViewId() {
        return R.id.dialog_biz_shop_handle_exposure_operation_view;
    }

    @Override
    protected int getCloseViewId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    /**
     * Each click stream passes only the first tap in any 300 ms window, on the main thread. Two
     * taps 100 ms apart therefore send one callback.
     */
    @Override
    protected void initListener() {
        // ACTION 撤销
        RxView.clicks(mRevokeItem)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Taps are dropped while no listener is set. The id sent is whatever
                    // showWithId stored, or 0 after a dismiss.
                    if (listener != null) {
                        listener.onRevoke(this, exposureId);
                    }
                });

        // ACTION 申诉
        RxView.clicks(mAppealItem)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onAppeal(this, exposureId);
                    }
                });
    }

    /**
     * 展示 有id的对话框
     * @param parent 父视图
     * @param id 曝光id
     */
    public void showWithId(View parent, long id) {
        // The id is stored before showing, so a tap right after opening already carries it.
        this.exposureId = id;

        super.show(parent);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Reset so that a later show without an id reports 0 rather than the previous record's id.
        this.exposureId = 0;
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    public interface ExposureListener {
        // 请求撤销
        void onRevoke(BizShopExposureDialog dialog, long id);

        // 请求申诉
        void onAppeal(BizShopExposureDialog dialog, long id);
    }
}
