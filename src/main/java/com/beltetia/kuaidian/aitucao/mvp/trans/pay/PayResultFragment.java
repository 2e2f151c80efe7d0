/*
 * Shows the outcome of a payment. The title, status icon, message and buttons are all chosen from
 * payResult's success flag and its source. initView sets the title, initListener fills the icon
 * and message and then calls setupButtons, which shows either the left/right pair or the middle
 * button and assigns the matching click listeners. initData subscribes once to clicks on all three
 * buttons and forwards each click to whatever listener field holds at that moment. Because of
 * this, payResult must be set before these methods run, and each listener is a separate field that
 * may be null.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PayResultFragment extends BaseFragment implements PayResultContract.View{
    @BindView(R.id.fragment_pay_result_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_pay_result_icon_img)
    ImageView mStatusImg;

    @BindView(R.id.fragment_pay_result_message_text)
    TextView mMessageText;

    @BindView(R.id.fragment_pay_result_left_right_btn_wrap)
    View mLeftRightBtnWrap;

    @BindView(R.id.fragment_pay_result_left_text)
    TextView mLeftBtn;

    @BindView(R.id.fragment_pay_result_right_text)
    TextView mRightBtn;

    @BindView(R.id.fragment_pay_result_middle_text)
    TextView mMiddleBtn;

    /**
     * PayResultFragment$$ARouter$$Autowired fills this from the "KEY_PAGE_PARAM" argument.
     * initView, initListener and setupButtons use it with no null check, so it must be set before
     * they run.
     */
    PayResultBean payResult;

    /**
     * These are assigned in setupButtons. The click subscriptions in initData read them only when
     * a click happens, so a listener assigned after subscribing is still called.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener middleClickListener;

    /**
     * This field stays null until injection runs. createPresenter returns it through getPresenter,
     * so a call made earlier hands the base class null.
     */
    @Inject
    PayResultContract.Presenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Inject
    public PayResultFragment() {
    }

    protected PayResultContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        // Returns the fragment's current root from Fragment.getView(), which is null until the
        // view has been created.
        return getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_result;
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
        // The success flag picks between the success and failure titles. No third state exists.
        String title = payResult.isSuccess()?"支付成功":"支付失败";
        mTitleBar.setConfig(new DefaultTitleBar.Config(title, true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // throttleFirst passes the first click and drops any others within the next 300 ms. For
        // example, taps at 0, 100 and 350 ms deliver only the ones at 0 and 350. The listener then
        // runs on the main thread.
        disposables.add(RxView.clicks(mLeftBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // This check is needed because setupButtons assigns only the listeners of the
                    // visible buttons. On success the middle listener stays null, on failure the
                    // left and right ones do, and for an unmatched source all three do.
                    if (null != leftClickListener){
                        leftClickListener.onClick(mLeftBtn);
                    }
                })
        );
        disposables.add(RxView.clicks(mRightBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    if (null != rightClickListener){
                        rightClickListener.onClick(mRightBtn);
                    }
                })
        );
        disposables.add(RxView.clicks(mMiddleBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    if (null != middleClickListener){
                        middleClickListener.onClick(mMiddleBtn);
                    }
                })
        );
    }

    @Override
    protected void initListener() {
        if (payResult.isSuccess()){
            mStatusImg.setImageResource(R.drawable.pay_icon_paysuccess);
        }else{
            mStatusImg.setImageResource(R.drawable.pay_icon_payfailed);
        }

        // getMessage() goes straight into the TextView, so the text shown is the bean's message as
        // given.
        mMessageText.setText(payResult.getMessage());

        setupButtons();
    }

    private void setupButtons() {
        // Success shows the left/right pair and hides the middle button, and failure does the
        // reverse. The branches below therefore set text and listeners only on the buttons that
        // are visible.
        if (payResult.isSuccess()){
            mLeftRightBtnWrap.setVisibility(View.VISIBLE);
            mMiddleBtn.setVisibility(View.GONE);
        }else{
            mLeftRightBtnWrap.setVisibility(View.GONE);
            mMiddleBtn.setVisibility(View.VISIBLE);
        }

        // getSource() is compared with == against the four PayResultBean constants in order. A
        // source that matches none leaves every button without text or listener, so taps on those
        // buttons do nothing.
        if (payResult.getSource() == PayResultBean.SOURCE_GOODS){
            if (payResult.isSuccess()){
                mLeftBtn.setText("回到商城");
                leftClickListener = view -> finishActivity();
                mRightBtn.setText("查看订单");
                // Navigates to the order route before finishing this activity, so the new screen
                // is started while this page is still alive.
                rightClickListener = view -> {
                    RouterUtils.navigate("/transaction/order");
                    finishActivity();
                };
            }else{
                mMiddleBtn.setText("回到商城");
                middleClickListener = view -> finishActivity();
            }
        }else if (payResult.getSource() == PayResultBean.SOURCE_PROPS){
            if (payResult.isSuccess()){
                mLeftBtn.setText("回到商城");
                leftClickListener = view -> finishActivity();
                mRightBtn.setText("查看商品");
                // This does the same as the goods branch, but opens the "/props/my" route instead
                // of the order list.
                rightClickListener = view -> {
                    RouterUtils.navigate("/props/my");
                    finishActivity();
                };
            }else{
                mMiddleBtn.setText("回到商城");
                middleClickListener = view -> finishActivity();
            }
        }else if (payResult.getSource() == PayResultBean.SOURCE_EXPOSURE){
            if (payResult.isSuccess()){
                mLeftBtn.setText("回到商业街");
                leftClickListener = view -> finishActivity();
                // On exposure success both buttons only finish the activity. Neither one navigates
                // anywhere.
                mRightBtn.setText("查看支付信息");
                rightClickListener = view -> finishActivity();
            }else{
                mMiddleBtn.setText("回到商业街");
                middleClickListener = view -> finishActivity();
            }
        }else if (payResult.getSource() == PayResultBean.SOURCE_ORDER_REPAY){
            if (payResult.isSuccess()){
                mLeftBtn.setText("回到订单");
                leftClickListener = view -> finishActivity();
                mRightBtn.setText("查看订单");
                // On order-repay success both buttons also just finish the activity, which returns
                // to the previous screen.
                rightClickListener = view -> finishActivity();
            }else{
                mMiddleBtn.setText("回到订单");
                middleClickListener = view -> finishActivity();
            }
        }
    }

}
