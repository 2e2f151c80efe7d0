/*
 * Binds PersonalActivity's 27 view fields to views looked up by id, and clears them again.
 * ButterKnife.bind(this) in the activity's onCreate resolves to this binder. bind walks the ids in
 * a fixed order, finding each required view in source and casting it to the field's type. unbind
 * sets the same fields to null. Both methods must list the same fields, so a new @Bind field in
 * the activity needs a lookup in bind and a matching null assignment in unbind.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;

public class PersonalActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.PersonalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches; for an activity bound with ButterKnife.bind(this),
     * each lookup below reads from that activity's view tree.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the raw View only between a find and its
        // cast.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the layout, so a layout without any of these ids fails at bind time instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
        // castView converts to the field's declared type and also reports the quoted field on a
        // mismatch, e.g. if R.id.left_return were a TextView rather than an ImageView.
        target.leftReturn = finder.castView(view, R.id.left_return, "field 'leftReturn'");
        view = finder.findRequiredView(source, R.id.rl_left_return, "field 'rlLeftReturn'");
        target.rlLeftReturn = finder.castView(view, R.id.rl_left_return, "field 'rlLeftReturn'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1'");
        target.tvRight1 = finder.castView(view, R.id.tv_right1, "field 'tvRight1'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
        target.ivHomeLeft = finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
        view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
        target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view = finder.findRequiredView(source, R.id.iv_tou, "field 'ivTou'");
        target.ivTou = finder.castView(view, R.id.iv_tou, "field 'ivTou'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_mail, "field 'etMail'");
        target.etMail = finder.castView(view, R.id.et_mail, "field 'etMail'");
        view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
        target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
        // rl is the loading overlay and loadingIv its animated image; the activity shows them
        // during each request and hides them in the callbacks.
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.rl_qianming, "field 'rlQianming'");
        target.rlQianming = finder.castView(view, R.id.rl_qianming, "field 'rlQianming'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_yonghu, "field 'tvYonghu'");
        target.tvYonghu = finder.castView(view, R.id.tv_yonghu, "field 'tvYonghu'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_nicheng, "field 'etNicheng'");
        target.etNicheng = finder.castView(view, R.id.et_nicheng, "field 'etNicheng'");
        view = finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
        target.tvXingbie = finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
        view = finder.findRequiredView(source, R.id.iv_xingbie, "field 'ivXingbie'");
        target.ivXingbie = finder.castView(view, R.id.iv_xingbie, "field 'ivXingbie'");
        view = finder.findRequiredView(source, R.id.rl_xingbie, "field 'rlXingbie'");
        target.rlXingbie = finder.castView(view, R.id.rl_xingbie, "field 'rlXingbie'");
        view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
        target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
        view = finder.findRequiredView(source, R.id.rl_tou_iv, "field 'rlTouIv'");
        target.rlTouIv = finder.castView(view, R.id.rl_tou_iv, "field 'rlTouIv'");
        view = finder.findRequiredView(source, R.id.rl_yonghu, "field 'rlYonghu'");
        target.rlYonghu = finder.castView(view, R.id.rl_yonghu, "field 'rlYonghu'");
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
        target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
        view = finder.findRequiredView(source, R.id.et_qianming, "field 'etQianming'");
        target.etQianming = finder.castView(view, R.id.et_qianming, "field 'etQianming'");
    }

    /**
     * unbind clears the same 27 fields that bind sets, in the same order, so the target stops
     * holding its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.leftReturn = null;
        target.rlLeftReturn = null;
        target.title = null;
        target.ivRight = null;
        target.tvRight1 = null;
        target.tvRight = null;
        target.ivHomeLeft = null;
        target.rlLeft = null;
        target.rlHead = null;
        target.ivTou = null;
        target.etName = null;
        target.etMail = null;
        target.loadingIv = null;
        target.rl = null;
        target.rlQianming = null;
        target.rlRight = null;
        target.tvYonghu = null;
        target.etPhone = null;
        target.etNicheng = null;
        target.tvXingbie = null;
        target.ivXingbie = null;
        target.rlXingbie = null;
        target.rlTou = null;
        target.rlTouIv = null;
        target.rlYonghu = null;
        target.rlPhone = null;
        target.etQianming = null;
    }
}
