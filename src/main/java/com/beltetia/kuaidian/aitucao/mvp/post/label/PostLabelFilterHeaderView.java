/*
 * Header for the label filter screen, showing the current label's image and two controls, a
 * current-label toggle and a check-all box, and reporting both to an OnFilterChangeListener. The
 * toggle's checked flag is held in this class, and only the status view's visibility reflects it;
 * initView sets it to true. Clicks on both wrap areas keep only the first within each 300 ms
 * window and are handled on the main thread. A click on the check-all wrap only flips the box, and
 * it is the box's checked changes that reach the listener.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PostLabelFilterHeaderView extends BaseCustomView {

    @BindView(R.id.header_post_label_filter_curr_label_wrap)
    View mCurrLabelWrap;
    @BindView(R.id.header_post_label_filter_curr_label_img)
    ImageView mCurrLabelImg;
    @BindView(R.id.header_post_label_filter_curr_status_img)
    View mCurrLabelStatusView;
    @BindView(R.id.header_post_label_filter_check_all_wrap)
    View mCheckAllWrap;
    @BindView(R.id.header_post_label_filter_check_box)
    CheckBox mCheckAllBox;
    @BindView(R.id.header_post_label_filter_current_label_layout)
    View mCurrentLabelView;
    private OnFilterChangeListener listener;
    // Whether the current label is marked; shown by mCurrLabelStatusView.
    private boolean checked;

    public PostLabelFilterHeaderView(Context context) {
        super(context);
    }

    public PostLabelFilterHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostLabelFilterHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Starts with the current label marked; the fragment reads this state when the entries
        // first load.
        setChecked(true);
    }

    @Override
    protected void initListener() {
        // Tapping the wrap toggles the box instead of calling the listener directly, so the box's
        // change stream below delivers one event per flip.
        RxView.clicks(mCheckAllWrap)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mCheckAllBox.setChecked(!mCheckAllBox.isChecked());
                });
        RxView.clicks(mCurrLabelWrap)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The state is flipped before the listener runs, so the checked value passed
                    // to it is already the new one.
                    setChecked(!checked);
                    if (listener != null) {
                        listener.onLabelWrapClick(mCurrLabelWrap, checked);
                    }
                });
        // RxBinding's checkedChanges also emits the box's current value when subscribed; the null
        // check drops that value if no listener is set yet.
        RxCompoundButton.checkedChanges(mCheckAllBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checked -> {
                    if (listener != null) {
                        listener.onCheckAllChanged(mCheckAllBox, checked);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_post_label_filter;
    }

    public void showCurrentLabel(PostLabel label) {
        // A null label hides the current-label layout and leaves the image as it was.
        if (label != null) {
            ImageLoader.loadImage(getContext(), label.getImgPath(), 0, mCurrLabelImg);
            mCurrentLabelView.setVisibility(View.VISIBLE);
        } else {
            mCurrentLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Does not call the listener, so the fragment can use it to sync the toggle without setting
     * off another update.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        mCurrLabelStatusView.setVisibility(this.checked ? View.VISIBLE : View.GONE);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangeListener {
        void onLabelWrapClick(View view, boolean checked);

        void onCheckAllChanged(CheckBox box, boolean checked);
    }
}
