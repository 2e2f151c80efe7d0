/*
 * Shows a user's active-day count and their experience progress toward the next rank, in a dialog
 * with no listeners of its own. showUserInfo fills both texts from one UserInfo.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

import java.math.BigDecimal;

public class UserActiveDayDialog extends BaseDialog {
  @BindView(R.id.dialog_user_active_day_num_text)
  TextView mActiveDayText;
  @BindView(R.id.dialog_user_active_day_exp_text)
  TextView mExpText;

  public UserActiveDayDialog(Context context) {
    super(context);
  }

  public void showUserInfo(UserInfo info) {
    mActiveDayText.setText(String.valueOf(info.getSummaryInfo().getActiveDays()));

    BigDecimal exp = info.getNextRankInfo().getExp();
    // intValue cuts both values down to whole numbers. For example, a current exp of 1250.7 and a
    // next-rank exp of 2000 give "1250/2000". A null in the chain of info objects throws
    // NullPointerException.
    String expText = "" + info.getExpInfo().getExp().intValue() + "/" + exp.intValue();
    mExpText.setText(expText);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_user_active_day;
  }

  @Override
  protected int getOperationViewId() {
    return R.id.dialog_user_active_day_operation_view;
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

  }
}
