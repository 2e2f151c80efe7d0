/*
 * Binds the task screen's views into the fields of a BeltetiaTaskActivity, then clears them again
 * on unbind. bind finds each view by resource id in the given source, casts it to the field's
 * widget type and stores it on the target. It also attaches the click handler for the back row.
 * bind must run before the activity touches any of these fields, so the activity calls
 * ButterKnife.bind right after setting its layout.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltetia.kuaidian.aitucao.R;

/**
 * The type parameter T lets one binder fill any subclass of the task activity, because it assigns
 * only the fields that class declares.
 */
public class BeltetiaTaskActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.BeltetiaTaskActivity> implements ButterKnife.ViewBinder<T> {
    public BeltetiaTaskActivity$$ViewBinder() {
    }

    /**
     * Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind fails at
     * once and the quoted description appears in the error; no field is left null. castView
     * likewise fails if the view is not the expected widget type. target is final so the anonymous
     * listener below can call it.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.rl_tou, "field \'rlTou\'");
        target.rlTou = (RelativeLayout)finder.castView(view, R.id.rl_tou, "field \'rlTou\'");
        view = (View)finder.findRequiredView(source, R.id.left_return, "field \'leftReturn\'");
        target.leftReturn = (ImageView)finder.castView(view, R.id.left_return, "field \'leftReturn\'");
        view = (View)finder.findRequiredView(source, R.id.rl_left_return, "field \'rlLeftReturn\' and method \'onClick\'");
        target.rlLeftReturn = (RelativeLayout)finder.castView(view, R.id.rl_left_return, "field \'rlLeftReturn\'");
        // The debouncing listener suppresses clicks that follow too closely on one already
        // handled, so a burst of taps on the back row reaches onClick once instead of finishing
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.title = (TextView)finder.castView(view, R.id.title, "field \'title\'");
        view = (View)finder.findRequiredView(source, R.id.iv_right, "field \'ivRight\'");
        target.ivRight = (ImageView)finder.castView(view, R.id.iv_right, "field \'ivRight\'");
        view = (View)finder.findRequiredView(source, R.id.tv_right1, "field \'tvRight1\'");
        target.tvRight1 = (TextView)finder.castView(view, R.id.tv_right1, "field \'tvRight1\'");
        view = (View)finder.findRequiredView(source, R.id.rl_right, "field \'rlRight\'");
        target.rlRight = (RelativeLayout)finder.castView(view, R.id.rl_right, "field \'rlRight\'");
        view = (View)finder.findRequiredView(source, R.id.tv_right, "field \'tvRight\'");
        target.tvRight = (TextView)finder.castView(view, R.id.tv_right, "field \'tvRight\'");
        view = (View)finder.findRequiredView(source, R.id.iv_home_left, "field \'ivHomeLeft\'");
        target.ivHomeLeft = (ImageView)finder.castView(view, R.id.iv_home_left, "field \'ivHomeLeft\'");
        view = (View)finder.findRequiredView(source, R.id.rl_left, "field \'rlLeft\'");
        target.rlLeft = (RelativeLayout)finder.castView(view, R.id.rl_left, "field \'rlLeft\'");
        view = (View)finder.findRequiredView(source, R.id.rl_head, "field \'rlHead\'");
        target.rlHead = (RelativeLayout)finder.castView(view, R.id.rl_head, "field \'rlHead\'");
        view = (View)finder.findRequiredView(source, R.id.tv_beltetia, "field \'tvBeltetia\'");
        target.tvBeltetia = (TextView)finder.castView(view, R.id.tv_beltetia, "field \'tvBeltetia\'");
        view = (View)finder.findRequiredView(source, R.id.rl1, "field \'rl1\'");
        target.rl1 = (RelativeLayout)finder.castView(view, R.id.rl1, "field \'rl1\'");
        view = (View)finder.findRequiredView(source, R.id.tv_pinglun, "field \'tvPinglun\'");
        target.tvPinglun = (TextView)finder.castView(view, R.id.tv_pinglun, "field \'tvPinglun\'");
        view = (View)finder.findRequiredView(source, R.id.rl2, "field \'rl2\'");
        target.rl2 = (RelativeLayout)finder.castView(view, R.id.rl2, "field \'rl2\'");
        view = (View)finder.findRequiredView(source, R.id.loadingIv, "field \'loadingIv\'");
        target.loadingIv = (ImageView)finder.castView(view, R.id.loadingIv, "field \'loadingIv\'");
        view = (View)finder.findRequiredView(source, R.id.rl, "field \'rl\'");
        target.rl = (RelativeLayout)finder.castView(view, R.id.rl, "field \'rl\'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity stops holding the
     * views. The click listener set on rl_left_return is not removed here and stays on that view.
     */
    public void unbind(T target) {
        target.rlTou = null;
        target.leftReturn = null;
        target.rlLeftReturn = null;
        target.title = null;
        target.ivRight = null;
        target.tvRight1 = null;
        target.rlRight = null;
        target.tvRight = null;
        target.ivHomeLeft = null;
        target.rlLeft = null;
        target.rlHead = null;
        target.tvBeltetia = null;
        target.rl1 = null;
        target.tvPinglun = null;
        target.rl2 = null;
        target.loadingIv = null;
        target.rl = null;
    }
}
