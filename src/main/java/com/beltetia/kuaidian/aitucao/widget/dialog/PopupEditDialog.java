/*
 * Reusable text-input dialog with a message line, an EditText and OK/Cancel buttons, configured
 * through chained setters that write straight into the bound views. Button clicks go to the
 * registered listener, or dismiss the dialog when none is set. The OK and Cancel visibility flags
 * together decide whether the button row is shown. reset restores defaults so one instance can be
 * shown again, and getContent reads what the user typed.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 可以输入文本的弹窗
 */
public class PopupEditDialog extends BaseDialog {

  @BindView(R.id.dialog_popup_edit_message_text) TextView mMessageText;
  @BindView(R.id.dialog_popup_edit_content_edit) EditText mContentEdit;
  @BindView(R.id.dialog_popup_edit_ok_text) TextView mOkText;
  @BindView(R.id.dialog_popup_edit_cancel_text) TextView mCancelText;
  @BindView(R.id.dialog_popup_edit_btn_wrap) View mBtnWrap;


  private OkListener okListener;
  private CancelListener cancelListener;

  private String okText;
  private String cancelText;
  /**
   * Both flags start false, so the button row is only updated once setOkVisible or
   * setCancelVisible is called.
   */
  private boolean okVisible;
  private boolean cancelVisible;

  public PopupEditDialog(Context context) {
    super(context);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_popup_edit;
  }

  @Override protected int getOperationViewId() {
    return R.id.fragment_popup_edit_operation_view;
  }

  @Override protected int getCloseViewId() {
    return 0;
  }

  @Override protected boolean isCancelableOutside() {
    return false;
  }

  @Override protected void initView() {
  }

  @Override protected void initListener() {
    // A registered listener replaces the default dismiss, so it must dismiss the dialog itself if
    // needed.
    mOkText.setOnClickListener(view -> {
      if (okListener != null) {
        okListener.onOkClick(this, view);
      } else {
        dismiss();
      }
    });

    mCancelText.setOnClickListener(view -> {
      if (cancelListener != null) {
        cancelListener.onCancelClick(this, view);
      } else {
        dismiss();
      }
    });
  }

  public PopupEditDialog setMessage(CharSequence message) {
    mMessageText.setText(message);
    // A null message also hides the view; any other value shows it.
    if (message == null) {
      mMessageText.setVisibility(View.GONE);
    } else {
      mMessageText.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public PopupEditDialog setEditConfig(EditConfig editConfig) {
    // The hint is always replaced, so a null hint clears the previous one.
    mContentEdit.setHint(editConfig.getHint());
    // Zero means keep the current setting; for example, after lines = 5, applying the default
    // config (0 lines) still leaves 5 lines.
    if (editConfig.getLines() != 0) {
      mContentEdit.setLines(editConfig.getLines());
    }
    if (editConfig.getMaxLines() != 0) {
      mContentEdit.setMaxLines(editConfig.getMaxLines());
    }
    return this;
  }

  public PopupEditDialog setOkVisible(boolean visible) {
    okVisible = visible;
    if (visible) {
      mOkText.setVisibility(View.VISIBLE);
    } else {
      mOkText.setVisibility(View.GONE);
    }
    updateButtonsVisibility();
    return this;
  }

  public PopupEditDialog setCancelVisible(boolean visible) {
    cancelVisible = visible;
    if (visible) {
      mCancelText.setVisibility(View.VISIBLE);
    } else {
      mCancelText.setVisibility(View.GONE);
    }
    updateButtonsVisibility();
    return this;
  }

  /**
   * The row is hidden only when both buttons are hidden, so OK shown with Cancel hidden still
   * shows the row.
   */
  private void updateButtonsVisibility() {
    if (!okVisible && !cancelVisible) {
      mBtnWrap.setVisibility(View.GONE);
    } else {
      mBtnWrap.setVisibility(View.VISIBLE);
    }
  }

  public PopupEditDialog setOkListener(OkListener listener) {
    okListener = listener;
    return this;
  }

  public PopupEditDialog setCancelListener(CancelListener listener) {
    cancelListener = listener;
    return this;
  }

  public PopupEditDialog setOkText(String text) {
    okText = text;
    mOkText.setText(okText);
    return this;
  }

  public PopupEditDialog setCancelText(String text) {
    cancelText = text;
    mCancelText.setText(cancelText);
    return this;
  }

  public String getContent() {
    return mContentEdit.getText().toString();
  }

  public void setContent(String content) {
    mContentEdit.setText(content);
  }

  /**
   * 重置重复使用
   */
  public PopupEditDialog reset() {
    // Restores the message, listeners, edit config, button texts and visibility; the typed content
    // is not cleared, so call setContent for that.
    setMessage(null);
    setOkListener(null);
    setCancelListener(null);
    setEditConfig(EditConfig.defaultConfig());
    setOkText("确定");
    setCancelText("取消");
    // Both buttons end hidden, which hides the button row; callers show the buttons they need
    // after reset.
    setOkVisible(false);
    setCancelVisible(false);
    return this;
  }

  public interface OkListener {
    void onOkClick(PopupEditDialog popupEditDialog, View view);
  }

  public interface CancelListener {
    void onCancelClick(PopupEditDialog popupEditDialog, View view);
  }

  /**
   * Lombok supplies the getters, a no-argument constructor and a constructor taking hint, lines
   * and maxLines in that order.
   */
  @Getter
  @ToString
  @NoArgsConstructor
  @AllArgsConstructor
  public static class EditConfig {

    private String hint;
    private int lines;
    private int maxLines;

    public static EditConfig defaultConfig() {
      // No hint, lines left unchanged, and at most 3 lines.
      return new EditConfig(null, 0, 3);
    }
  }
}
