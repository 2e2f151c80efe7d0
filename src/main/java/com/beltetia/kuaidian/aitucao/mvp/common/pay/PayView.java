/*
 * Shows the amount due, lets the user split it between points (gold coins) and cash, and lets them
 * pick Alipay or WeChat for the cash part. Callers set the amount with setTotalAmount for
 * cash-only payment, or with setAmountWithPoints to allow points. setParentView must be called
 * before the point edit button is used. Every amount change goes through updatePayAmount, which in
 * points mode keeps payPoint plus payMoney equal to totalAmount and decides payType and which rows
 * show. Callers read the results back through the getters.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.pay;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupEditDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

/**
 * 支付选择界面
 */
public class PayView extends BaseCustomView {
    @BindView(R.id.view_pay_type_wrap)
    View mPayTypeWrap;

    @BindView(R.id.view_pay_amount_rmb_wrap)
    View mPayMoneyWrap;
    @BindView(R.id.view_pay_amount_rmb_text)
    TextView mPayMoneyText;

    @BindView(R.id.view_pay_amount_point_wrap)
    View mPayPointWrap;
    @BindView(R.id.view_pay_amount_point_text)
    TextView mPayPointText;
    @BindView(R.id.view_pay_change_point_text)
    View mEditPointBtn;

    @BindView(R.id.view_pay_alipay_wrap)
    View mAlipayCheckWrap;
    @BindView(R.id.view_pay_wxpay_wrap)
    View mWxPayCheckWrap;
    @BindView(R.id.view_pay_alipay_check_box)
    CheckBox mAlipayCheckBox;
    @BindView(R.id.view_pay_wxpay_check_box)
    CheckBox mWxPayCheckBox;

    /**
     * 支付方式:
     * 0: 不需要支付
     * 1: 支付宝支付
     * 2: 微信支付
     */
    private int payType = -1;

    /**
     * 商品总金额
     */
    private BigDecimal totalAmount;

    /**
     * 等于0代表不能输入积分
     */
    private BigDecimal maxPoint;

    /**
     * 支付的金币数量
     */
    private BigDecimal payPoint;

    /**
     * 支付的金额
     */
    private BigDecimal payMoney;

    /**
     * 是否隐藏积分输入
     */
    private boolean pointsHidden;

    private PopupEditDialog editDialog;
    private View parentView;

    public PayView(Context context) {
        super(context);
    }

    public PayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_pay;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected void initListener() {
        // Tapping either row checks its box and clears the other, which keeps the two choices
        // exclusive.
        mDisposable.add(RxView.clicks(mAlipayCheckWrap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mAlipayCheckBox.setChecked(true);
                    mWxPayCheckBox.setChecked(false);
                }));

        mDisposable.add(RxView.clicks(mWxPayCheckWrap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mAlipayCheckBox.setChecked(false);
                    mWxPayCheckBox.setChecked(true);
                }));

        // checkedChanges also emits the box's current state on subscription. Only a box turning
        // checked sets payType; unchecking never resets it.
        mDisposable.add(RxCompoundButton.checkedChanges(mAlipayCheckBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        payType = 1;
                    }
                }));

        mDisposable.add(RxCompoundButton.checkedChanges(mWxPayCheckBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        payType = 2;
                    }
                }));

        // throttleFirst drops repeat taps within 300 ms, so the dialog is not opened twice.
        mDisposable.add(RxView.clicks(mEditPointBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    showEditPointDialog();
                }));
    }

    /**
     * 设置父布局
     *
     * @param parentView 父布局
     */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    /**
     * 设置金额,用于不需要积分的支付
     *
     * @param totalAmount 总金额
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        this.pointsHidden = true;

        // In cash-only mode the whole total becomes cash; for example, 50 gives payMoney 50 and
        // payPoint 0.
        updatePayAmount(totalAmount);
    }

    /**
     * 设置金额和能够输入的最大积分
     *
     * @param totalAmount 总金额
     * @param maxPoint    用户能兑换的最大积分
     */
    public void setAmountWithPoints(BigDecimal totalAmount, BigDecimal maxPoint) {
        this.totalAmount = totalAmount;
        this.maxPoint = maxPoint;
        // Passing zero selects the max-points branch of updatePayAmount. For example, total 100
        // with maxPoint 30 gives 30 points and 70 cash, while maxPoint 150 gives 100 points and no
        // cash.
        this.pointsHidden = false;

        // 默认将所有积分换算成金币
        updatePayAmount(BigDecimal.ZERO);
    }

    public int getPayType() {
        return payType;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public BigDecimal getPayPoint() {
        return payPoint;
    }

    /**
     * The argument is the cash part, not the points. Values above totalAmount or below zero are
     * ignored and leave the current split and views unchanged. totalAmount must be set before this
     * runs.
     */
    private void updatePayAmount(BigDecimal amount) {
        if (amount.compareTo(totalAmount) > 0) {
            return;
        }

        if (amount.compareTo(BigDecimal.ZERO) < 0) {
            return;
        }

        if (pointsHidden) {
            // 不需要积分支付，将所有金额都作为现金支付
            mPayPointWrap.setVisibility(View.GONE);
            payPoint = BigDecimal.ZERO;
            payMoney = amount;
        } else {
            mPayPointWrap.setVisibility(View.VISIBLE);

            // In points mode a cash amount of zero means "use as many points as allowed", and this
            // is the only branch of this method that reads maxPoint.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                if (maxPoint.compareTo(totalAmount) >= 0) {
                    // 积分大于等于总额，直接积分兑换
                    payPoint = totalAmount;
                    payMoney = BigDecimal.ZERO;
                } else {
                    // 积分小于总金额，要支付差价
                    payPoint = maxPoint;
                    payMoney = totalAmount.add(payPoint.negate());
                }
            } else {
                mPayMoneyWrap.setVisibility(View.VISIBLE);

                payMoney = amount;
                // Any other cash amount makes the points the remainder; for example, total 100
                // with cash 87.65 gives 12.35 points.
                payPoint = totalAmount.add(payMoney.negate());

            }
        }

        // 若全部通过积分支付
        if (payMoney.compareTo(BigDecimal.ZERO) == 0) {
            mPayTypeWrap.setVisibility(View.GONE);
            mPayMoneyWrap.setVisibility(View.GONE);
            payType = 0;
        } else {
            // Leaving the all-points state switches back to Alipay. A payType of -1 (nothing
            // chosen yet) or an existing choice is kept.
            if (payType == 0) {
                payType = 1;
            }

            mPayTypeWrap.setVisibility(View.VISIBLE);
            mPayMoneyWrap.setVisibility(View.VISIBLE);
        }

        mPayPointText.setText(StringUtils.formatAmount(payPoint));
        mPayMoneyText.setText(StringUtils.formatAmount(payMoney));
    }

    @Override
    protected void destroy() {
        // The dialog is created lazily, so it may not exist yet.
        if (editDialog != null) {
            editDialog.destroy();
        }
        super.destroy();
    }

    private void showEditPointDialog() {
        if (parentView == null) {
            throw new IllegalStateException("请先设置父视图");
        }

        if (editDialog == null) {
            editDialog = new PopupEditDialog(getContext());
        }

        // The entry limit is the smaller of maxPoint and totalAmount, for example 30 for maxPoint
        // 30 and total 100. It is fixed when the dialog opens and reused by the OK check, so
        // maxPoint must already be set.
        BigDecimal limit = maxPoint.compareTo(totalAmount) > 0 ? totalAmount : maxPoint;

        // The same dialog instance is reconfigured on every open and prefilled with the current
        // points.
        editDialog.setEditConfig(new PopupEditDialog.EditConfig(null, 1, 0))
                .setMessage("最多输入" + StringUtils.formatAmount(limit) + "金币")
                .setOkVisible(true)
                .setOkListener((dialog, view) -> {
                    if (!StringUtils.isNumber(dialog.getContent())) {
                        Toast.makeText(getContext(), "请输入正确的金币数量", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Input is rounded half-up to two decimal places before checking, so 12.345
                    // becomes 12.35.
                    BigDecimal editPoint = new BigDecimal(dialog.getContent()).setScale(2, RoundingMode.HALF_UP);

                    // A failed check only shows a toast and returns, so the dialog stays open for
                    // another try.
                    if (editPoint.compareTo(limit) > 0) {
                        Toast.makeText(getContext(), "请不要超过最大数量", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    if (editPoint.compareTo(BigDecimal.ZERO) < 0) {
                        Toast.makeText(getContext(), "请输入正确的金币数量", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The entered points are turned into the cash part; for example, 12.35 points
                    // of a 100 total passes 87.65.
                    updatePayAmount(totalAmount.subtract(editPoint));

                    dialog.dismiss();
                })
                .setCancelVisible(true)
                .setContent(StringUtils.formatAmount(payPoint));

        editDialog.show(parentView);
    }
}
