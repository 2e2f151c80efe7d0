/*
 * Checkout screen for buying a goods item with money and points. At start it asks the presenter
 * for the pay info and for the user's points, and the points answer goes to the PayView along with
 * the points the goods need. The delivery address comes either from the presenter through
 * onAddressSelected or from the address picker through onActivityResult; both paths go through
 * showAddress. On submit, a GoodsPurchaseForm is built from the goods id, the address and the
 * PayView's current choice, and that form is sent to the presenter.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.form.GoodsPurchaseForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayView;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractType;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.GoodsPayInfoBean;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoodsPayFragment extends PayFragment implements GoodsPayContract.GoodsPayView {

    /**
     * Returned by both createPresenter and createPayPresenter, so the base screen logic and the
     * pay logic share this single instance.
     */
    @Inject GoodsPayContract.GoodsPayPresenter presenter;

    @BindView(R.id.fragment_goods_pay_title_bar) DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_goods_pay_address_wrap) View mSelectAddressView;
    @BindView(R.id.fragment_goods_pay_goods_remark_text) TextView mGoodsRemarkText;
    @BindView(R.id.fragment_goods_pay_contact_text) TextView mContactText;
    @BindView(R.id.fragment_goods_pay_address_text) TextView mAddressText;
    @BindView(R.id.fragment_goods_pay_pay_view) PayView mPayView;
    @BindView(R.id.fragment_goods_pay_remark_edit) EditText mRemarkEdit;
    @BindView(R.id.fragment_goods_pay_contract_check_box) CheckBox mContractCheckBox;
    @BindView(R.id.fragment_goods_pay_contract_text) View mContractLinkView;
    @BindView(R.id.fragment_goods_pay_submit_btn) View mSubmitBtn;

    /**
     * Filled from the KEY_PAGE_PARAM argument. Its goods id goes into the order form, and its
     * needed points go into the PayView.
     */
    GoodsPayInfoBean mPayInfo;
    /**
     * Stays null until an address is shown. Submit is refused while it is null, and
     * showAddress(null) sets it back to null.
     */
    private Address address;

    @Inject public GoodsPayFragment() {
    }

    protected GoodsPayContract.GoodsPayPresenter getPayPresenter() {
        return presenter;
    }

    @Override protected BasePresenter createPresenter() {
        return getGoodsPresenter();
    }

    protected GoodsPayContract.GoodsPayPresenter getGoodsPresenter() {
        return presenter;
    }

    @Override protected int getPaySource() {
        return PayResultBean.SOURCE_GOODS;
    }

    @Override protected View createContentView() {
        View view = super.createContentView();
        mPayView.setParentView(view);
        bindClickViews(new View[]{mRemarkEdit});
        return view;
    }

    @Override protected PayContract.PayPresenter createPayPresenter() {
        return getPayPresenter();
    }

    @Override protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("支付", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    /**
     * All three click streams keep only the first tap per 300 ms and are observed on the main
     * thread, so repeated taps neither open the picker twice nor submit twice.
     */
    @Override protected void initData() {
        // the chosen address comes back in onActivityResult with request code 4113
        com.jakewharton.rxbinding2.view.RxView.clicks(mSelectAddressView).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Object>) o -> ARouter.getInstance().build("/transaction/address_manage").withBoolean("select", true).navigation(activity, 4113));
        // The checks run in order: first the address, then the contract box. A failed check shows
        // a message and returns before any form is built.
        com.jakewharton.rxbinding2.view.RxView.clicks(mSubmitBtn).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Object>) o -> {
            if (address == null) {
                showMessage("请选择收货地址");
                return;
            }
            if (!mContractCheckBox.isChecked()) {
                showMessage("请同意勾选兑换协议");
                return;
            }
            GoodsPurchaseForm form = new GoodsPurchaseForm();
            form.setGoodsId(mPayInfo.getGoodsId());
            form.setAddressId(address.getAddressId());
            form.setPayType(mPayView.getPayType());
            // Money and points are read from the PayView as they stand at click time, not from
            // mPayInfo.
            form.setMoney(mPayView.getPayMoney());
            form.setPoint(mPayView.getPayPoint());
            form.setRemark(mRemarkEdit.getText().toString());
            presenter.submitOrder(form);
        });
        // Opens the contract page with the transaction contract type as its argument.
        com.jakewharton.rxbinding2.view.RxView.clicks(mContractLinkView).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Object>) o -> RouterUtils.navigate("/system/contract", ContractType.TRANS));
    }

    @Override protected void initListener() {
        // showUserPoint reads mPayInfo, so the parsed pay info must already be present by the time
        // the points answer arrives.
        presenter.loadPayInfo();
        presenter.loadUserPoint();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_goods_pay;
    }

    @Override public void showUserPoint(UserPoint point) {
        // For example, an item needing 100 points for a user holding 80 calls
        // setAmountWithPoints(100, 80). PayView decides how the rest is split into money.
        mPayView.setAmountWithPoints(mPayInfo.getNeedPayPoint(), point.getPoint());
    }

    @Override public void onAddressSelected(Address address) {
        // An address supplied by the presenter takes the same path as one picked by the user.
        showAddress(address);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 4113 with RESULT_OK are used. A cancelled pick leaves the
        // current address as it was.
        if (requestCode == 4113 && resultCode == Activity.RESULT_OK) {
            // A missing address extra yields null, which showAddress turns into the no-address
            // prompt while also clearing the stored address.
            showAddress((Address) intent.getSerializableExtra("address"));
        }
    }

    /**
     * The address is stored first so submit sees it. Then the contact line is filled with name and
     * phone through a format string, and the full address text is set. A null addr gets
     * placeholder prompts instead.
     */
    private void showAddress(Address addr) {
        this.address = addr;
        if (this.address != null) {
            mContactText.setText(getString(R.string.trans_address_contact_name_and_tel, addr.getName(), addr.getTelephone()));
            mAddressText.setText(addr.getFullAddressString());
        } else {
            mContactText.setText("您还没有收件地址喔~");
            mAddressText.setText("请选择收件地址");
        }
    }

    @Override protected boolean hasRefresh() {
        return false;
    }

    @Override protected void onRefresh() {
    }
}
