/*
 * Displays a red envelope's point amount, a nickname and the envelope's text. Unlike the share and
 * welcome dialogs, it returns a real close-button id from getCloseViewId, and it sets up no
 * listeners of its own.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

public class UserRedEnvelopeDialog extends BaseDialog {
  @BindView(R.id.dialog_user_red_envelope_point_text)
  TextView mPointText;
  @BindView(R.id.dialog_user_red_envelope_name_text)
  TextView mNickNameText;
  @BindView(R.id.dialog_user_red_envelope_content_text)
  TextView mContentText;

  public UserRedEnvelopeDialog(Context context) {
    super(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_user_red_envelope;
  }

  @Override
  protected int getOperationViewId() {
    return R.id.dialog_user_red_envelope_operation_view;
  }

  @Override
  protected int getCloseViewId() {
    return R.id.dialog_user_red_envelope_close_btn;
  }

  @Override
  public void onDismiss() {
  }

  @Override
  protected void initListener() {

  }

  /**
   * The nickname comes from the caller rather than from the envelope, and the point value goes
   * through StringUtils.formatNumber before it is shown. The bound views must already be set, or
   * these calls hit null fields.
   */
  public void showEnvelope(UserRedEnvelope envelope, String nickName) {
    mPointText.setText(StringUtils.formatNumber(envelope.getPoint()));
    mNickNameText.setText(nickName);
    mContentText.setText(envelope.getContent());
  }
}
