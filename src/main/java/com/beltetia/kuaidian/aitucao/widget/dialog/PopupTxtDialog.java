/*
 * Reusable confirmation dialog showing a main message, an optional sub-message and OK/Cancel
 * buttons, all set through chained setters on the bound views. Clicks go to the listener together
 * with the caller's tag object, or dismiss the dialog when no listener is set. The two
 * button-visibility flags jointly show or hide the button row, and reset returns everything to
 * defaults for the next use.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;

public class PopupTxtDialog extends BaseDialog {

  @BindView(R.id.dialog_popup_txt_message_text) TextView mMessageText;
  @BindView(R.id.dialog_popup_txt_sub_message_text) TextView mSubMessageText;
  @BindView(R.id.dialog_popup_txt_ok_text) TextView mOkText;
  @BindView(R.id.dialog_popup_txt_cancel_text) TextView mCancelText;
  @BindView(R.id.dialog_popup_txt_btn_wrap) View mBtnWrap;

  private OkListener okListener;
  private CancelListener cancelListener;
  private String cancelText;
  private boolean cancelVisible;
  private String okText;
  private boolean okVisible;
  /**
   * Caller-supplied object handed back unchanged to both listeners.
   */
  private Object tag;

  public PopupTxtDialog(Context context) {
    super(context);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_popup_txt;
  }

  @Override protected int getOperationViewId() {
    return R.id.dialog_pupup_txt_operation_view;
  }

  @Override protected int getCloseViewId() {
    return 0;
  }

  @Override protected void initView() {
  }

  @Override protected void initListener() {
    // When a listener is present, it takes over from the default dismiss and receives the current
    // tag.
    mOkText.setOnClickListener(view -> {
      if (okListener != null) {
        okListener.onOkClick(this, view, tag);
      } else {
        dismiss();
      }
    });

    mCancelText.setOnClickListener(view -> {
      if (cancelListener != null) {
        cancelListener.onCancelClick(this, view, tag);
      } else {
        dismiss();
      }
    });
  }

  @Override protected boolean isCancelableOutside() {
    return false;
  }

  public PopupTxtDialog setMessage(CharSequence message) {
    // Unlike setSubMessage, a null message leaves this view visible with no text.
    mMessageText.setText(message);
    return this;
  }

  public PopupTxtDialog setSubMessage(CharSequence message) {
    mSubMessageText.setText(message);
    // Null hides the sub-message; any non-null text, even an empty one, shows it.
    if (message == null) {
      mSubMessageText.setVisibility(View.GONE);
    } else {
      mSubMessageText.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public PopupTxtDialog setOkVisible(boolean visible) {
    okVisible = visible;
    if (visible) {
      mOkText.setVisibility(View.VISIBLE);
    } else {
      mOkText.setVisibility(View.GONE);
    }
    updateButtonsVisibility();
    return this;
  }

  public PopupTxtDialog setCancelVisible(boolean visible) {
    cancelVisible = visible;
    if (visible) {
      mCancelText.setVisibility(View.VISIBLE);
    } else {
      mCancelText.setVisibility(View.GONE);
    }
    updateButtonsVisibility();
    return this;
  }

  private void updateButtonsVisibility() {
    // The row is hidden only when both buttons are hidden; for example, OK visible with Cancel
    // hidden keeps the row visible.
    if (!okVisible && !cancelVisible) {
      mBtnWrap.setVisibility(View.GONE);
    } else {
      mBtnWrap.setVisibility(View.VISIBLE);
    }
  }

  public PopupTxtDialog setOkListener(OkListener listener) {
    okListener = listener;
    return this;
  }

  public PopupTxtDialog setCancelListener(CancelListener listener) {
    cancelListener = listener;
    return this;
  }

  public PopupTxtDialog setOkText(String text) {
    okText = text;
    mOkText.setText(okText);
    return this;
  }

  public PopupTxtDialog setCancelText(String text) {
    cancelText = text;
    mCancelText.setText(cancelText);
    return this;
  }

  /**
   * Applies the same gravity to both message views; reset sets Gravity.CENTER.
   */
  public PopupTxtDialog setGravity(int gravity) {
    mMessageText.setGravity(gravity);
    mSubMessageText.setGravity(gravity);
    return this;
  }

  public PopupTxtDialog setTag(Object tag) {
    this.tag = tag;
    return this;
  }

  /**
   * 重置以重复使用
   */
  public PopupTxtDialog reset() {
    setOkListener(null);
    setCancelListener(null);
    setMessage(null);
    setSubMessage(null);
    setOkText("确定");
    setCancelText("取消");
    // Both buttons end hidden and so does the row; show the needed buttons after reset.
    setOkVisible(false);
    setCancelVisible(false);
    // The tag is cleared too, so listeners get null until setTag is called again.
    setTag(null);
    setGravity(Gravity.CENTER);
    return this;
  }

  /**
   * The tag argument is whatever setTag last stored, possibly null.
   */
  public interface OkListener {
    void onOkClick(PopupTxtDialog dialog, View view, Object tag);
  }

  public interface CancelListener {
    void onCancelClick(PopupTxtDialog dialog, View view, Object tag);
  }
}
