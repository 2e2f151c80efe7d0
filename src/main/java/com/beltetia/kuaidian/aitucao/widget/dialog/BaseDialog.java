package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A dialog drawn in a PopupWindow: the layout getLayoutId() names is inflated and bound with
 * ButterKnife in the constructor, then initView and initListener run. Inside the layout, the
 * operation view holds the controls; a tap beside it dismisses when isCancelableOutside, a tap on
 * the close view always does. The content view is set on each show.
 */
public abstract class BaseDialog implements PopupWindow.OnDismissListener {

    protected Context context;
    protected CompositeDisposable disposables;
    protected View rootView;
    private PopupWindow popupWindow;

    public BaseDialog(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);

        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (getDimAmount() * 255), 0, 0, 0)));
        popupWindow.setOnDismissListener(this);

        rootView.setOnClickListener(view -> {
            if (isCancelableOutside()) {
                dismiss();
            }
        });
        if (getOperationViewId() != 0) {
            // Taps on the operation view stay inside it.
            rootView.findViewById(getOperationViewId()).setClickable(true);
        }
        if (getCloseViewId() != 0) {
            rootView.findViewById(getCloseViewId()).setOnClickListener(view -> dismiss());
        }

        initView();
        initListener();
    }

    protected abstract int getLayoutId();

    /**
     * The view that holds the dialog's controls; 0 when the whole layout is one.
     */
    protected abstract int getOperationViewId();

    /**
     * The view whose tap closes the dialog; 0 when there is none.
     */
    protected abstract int getCloseViewId();

    protected void initView() {
    }

    protected abstract void initListener();

    protected boolean isCancelableOutside() {
        return true;
    }

    /**
     * How dark the screen behind the dialog gets, from 0 to 1.
     */
    protected float getDimAmount() {
        return 0.5F;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public BaseDialog setContentView(View contentView) {
        popupWindow.setContentView(contentView);
        return this;
    }

    public BaseDialog setContentView(View contentView, int width, int height) {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        return this;
    }

    /**
     * Shows the dialog over the window of parent.
     */
    public BaseDialog show(View parent) {
        setContentView(rootView, getDialogWidth(), getDialogHeight());
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return this;
    }

    /**
     * Shows the dialog below anchor, moved by x and y.
     */
    public BaseDialog show(View anchor, int x, int y) {
        setContentView(rootView, getDialogWidth(), getDialogHeight());
        popupWindow.showAsDropDown(anchor, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Called by the popup window after it closed.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Closes the dialog for good: dismisses it and ends its subscriptions.
     */
    public void destroy() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        disposables.clear();
    }
}
