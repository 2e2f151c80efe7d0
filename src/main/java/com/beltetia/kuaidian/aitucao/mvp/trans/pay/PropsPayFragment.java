/*
 * Payment page for a props item. It shows the item's image, title, subtitle and point price from
 * payInfo, and it passes a purchase form to the presenter. initListener fills the item views and
 * calls presenter.loadPayInfo(). onUserPointLoaded sets up mPayView with the item's point price
 * and the user's points. Each throttled submit click builds a PropsPurchaseForm from payInfo's id
 * and the amounts and type currently in mPayView, then calls purchaseProps. getPaySource reports
 * SOURCE_PROPS, the same value PayResultFragment uses to offer the "/props/my" route after a
 * successful payment.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.form.PropsPurchaseForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayView;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PropsPayInfoBean;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PropsPayFragment extends PayFragment implements PropsPayContract.View{

    @BindView(R.id.fragment_props_pay_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_props_pay_goods_img)
    ImageView mGoodsImg;

    @BindView(R.id.fragment_props_pay_title_text)
    TextView mTitleText;

    @BindView(R.id.fragment_props_pay_sub_title_text)
    TextView mSubTitleText;

    @BindView(R.id.fragment_props_pay_goods_point_text)
    TextView mPointText;

    @BindView(R.id.fragment_props_pay_view)
    PayView mPayView;

    @BindView(R.id.fragment_props_pay_submit_btn)
    View mSubmitBtn;

    /**
     * This field is set by PropsPayFragment$$ARouter$$Autowired. initListener, the submit handler
     * and onUserPointLoaded read it without a null check.
     */
    PropsPayInfoBean payInfo;

    @Inject
    PropsPayContract.Presenter presenter;

    /**
     * The submit subscription is kept in its own field so that onDestroyView can dispose it.
     */
    private Disposable mSubmitDisposable;

    /**
     * createPresenter and createPayPresenter both return the same injected presenter. One exposes it as
     * a BasePresenter and the other as a PayContract.PayPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected PayContract.PayPresenter createPayPresenter() {
        return getPayPresenterImpl();
    }

    @Inject
    public PropsPayFragment() {
    }

    protected PropsPayContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        // mPayView is dereferenced right after super returns, so view binding must already have
        // run inside super.createContentView().
        View view = super.createContentView();
        mPayView.setParentView(view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_props_pay;
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("支付", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // Clicks within 300 ms of a delivered one are dropped. This prevents a quick double tap
        // from sending two purchase requests.
        mSubmitDisposable = RxView.clicks(mSubmitBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    PropsPurchaseForm form = new PropsPurchaseForm();
                    form.setPropsId(payInfo.getPropsId());
                    // Money, point and pay type are read from mPayView when the click happens, so
                    // the form reflects the user's current selection.
                    form.setMoney(mPayView.getPayMoney());
                    form.setPoint(mPayView.getPayPoint());
                    form.setPayType(mPayView.getPayType());
                    presenter.purchaseProps(form);
                });
    }

    @Override
    protected void initListener() {
        ImageLoader.load(activity, payInfo.getImgPath(), 0, mGoodsImg);
        mTitleText.setText(payInfo.getTitle());
        mSubTitleText.setText(payInfo.getSubTitle());
        // The point price is formatted with StringUtils.formatPoint and not shown as the raw
        // value.
        mPointText.setText(StringUtils.formatPoint(payInfo.getPoint()));

        presenter.loadPayInfo();
    }

    protected PropsPayContract.Presenter getPayPresenterImpl() {
        return presenter;
    }

    @Override
    protected int getPaySource() {
        return PayResultBean.SOURCE_PROPS;
    }

    @Override
    public void onDestroyView() {
        // This check covers the case where initData never ran and so never created a subscription.
        if (mSubmitDisposable != null) {
            mSubmitDisposable.dispose();
        }
        // Disposing before super.onDestroyView() stops any later click from reaching the presenter
        // once the views are being torn down.
        super.onDestroyView();
    }

    @Override
    public void onUserPointLoaded(UserPoint point) {
        // The first argument is the item's point price from payInfo, and the second is the user's
        // point balance from the loaded UserPoint.
        mPayView.setAmountWithPoints(payInfo.getPoint(), point.getPoint());
    }
}
