/*
 * Binds the view fields of a RenWuActivity to the views whose resource ids match them, and clears
 * those fields again. The bind method finds and assigns the views one by one, in a fixed order.
 * Each lookup uses findRequiredView, so if any id is absent from the source, ButterKnife throws an
 * exception that names the field, and the fields assigned before that point stay set. The unbind
 * method sets to null exactly the fields that bind filled. Code may read these fields only after
 * bind returns and before unbind runs.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * The bound T extends RenWuActivity lets a subclass of the activity reuse this binder. Every field
 * is written directly on the target, so each one must be visible from this package.
 */
public class RenWuActivity$$ViewBinder<T extends RenWuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever ButterKnife was handed, such as the activity or a root view, and the
   * finder hides how an id is looked up in it. Nothing is returned: the only effect is the field
   * writes on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each found view until it is cast and stored, then it is overwritten by
    // the next lookup.
    View view;
    // The quoted text "field 'leftReturn'" only feeds the error message when the id is missing, so
    // it should name the field and not the id.
    view = finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
    // castView infers the target type from the field it is assigned to. If the layout's view is of
    // another class, ButterKnife throws an exception that names the field, rather than leaving a
    // bad reference in place.
    target.leftReturn = finder.castView(view, R.id.left_return, "field 'leftReturn'");
    view = finder.findRequiredView(source, R.id.rl_left_return, "field 'rlLeftReturn'");
    target.rlLeftReturn = finder.castView(view, R.id.rl_left_return, "field 'rlLeftReturn'");
    // The title id and the tv_title id used further down are two different views. Mixing up the
    // two fields would write to the wrong widget.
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
    // Header containers such as rlHead and rlTitle are bound like leaf views. A missing container
    // fails the bind just as a missing text view would.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_xingming, "field 'rlXingming'");
    target.rlXingming = finder.castView(view, R.id.rl_xingming, "field 'rlXingming'");
    view = finder.findRequiredView(source, R.id.rl_pingxingji, "field 'rlPingxingji'");
    target.rlPingxingji = finder.castView(view, R.id.rl_pingxingji, "field 'rlPingxingji'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // The three camera image fields are bound from 3 down to 1. The order in bind has no effect on
    // the result, because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.iv_carmer3, "field 'ivCarmer3'");
    target.ivCarmer3 = finder.castView(view, R.id.iv_carmer3, "field 'ivCarmer3'");
    view = finder.findRequiredView(source, R.id.iv_carmer2, "field 'ivCarmer2'");
    target.ivCarmer2 = finder.castView(view, R.id.iv_carmer2, "field 'ivCarmer2'");
    view = finder.findRequiredView(source, R.id.iv_carmer1, "field 'ivCarmer1'");
    target.ivCarmer1 = finder.castView(view, R.id.iv_carmer1, "field 'ivCarmer1'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.et_guanjian, "field 'etGuanjian'");
    target.etGuanjian = finder.castView(view, R.id.et_guanjian, "field 'etGuanjian'");
    view = finder.findRequiredView(source, R.id.tv_leibie, "field 'tvLeibie'");
    target.tvLeibie = finder.castView(view, R.id.tv_leibie, "field 'tvLeibie'");
    view = finder.findRequiredView(source, R.id.rl_leibie, "field 'rlLeibie'");
    target.rlLeibie = finder.castView(view, R.id.rl_leibie, "field 'rlLeibie'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    // loadingIv is the only id here that keeps the field's camel-case spelling. It must match the
    // layout id exactly, as the generated R constant does.
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    // The short id rl maps to the field rl. The description string still names the field, so a
    // failure reports 'rl'.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, R.id.tv_content1, "field 'tvContent1'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.tv_beltetia, "field 'tvBeltetia'");
    target.tvBeltetia = finder.castView(view, R.id.tv_beltetia, "field 'tvBeltetia'");
    view = finder.findRequiredView(source, R.id.rl_tuijian, "field 'rlTuijian'");
    target.rlTuijian = finder.castView(view, R.id.rl_tuijian, "field 'rlTuijian'");
    view = finder.findRequiredView(source, R.id.rl_tuijian1, "field 'rlTuijian1'");
    target.rlTuijian1 = finder.castView(view, R.id.rl_tuijian1, "field 'rlTuijian1'");
    view = finder.findRequiredView(source, R.id.rl_zidingyi, "field 'rlZidingyi'");
    target.rlZidingyi = finder.castView(view, R.id.rl_zidingyi, "field 'rlZidingyi'");
    view = finder.findRequiredView(source, R.id.tv_left1, "field 'tvLeft1'");
    target.tvLeft1 = finder.castView(view, R.id.tv_left1, "field 'tvLeft1'");
    view = finder.findRequiredView(source, R.id.et_chanpin, "field 'etChanpin'");
    target.etChanpin = finder.castView(view, R.id.et_chanpin, "field 'etChanpin'");
    view = finder.findRequiredView(source, R.id.rl_chanpin, "field 'rlChanpin'");
    target.rlChanpin = finder.castView(view, R.id.rl_chanpin, "field 'rlChanpin'");
    // view1 is declared as a plain View, so it is stored without a castView call and can never
    // fail with a type mismatch. Only a missing id can fail here.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.et_pinpai, "field 'etPinpai'");
    target.etPinpai = finder.castView(view, R.id.et_pinpai, "field 'etPinpai'");
    view = finder.findRequiredView(source, R.id.rl_pinpai, "field 'rlPinpai'");
    target.rlPinpai = finder.castView(view, R.id.rl_pinpai, "field 'rlPinpai'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.et_jiage, "field 'etJiage'");
    target.etJiage = finder.castView(view, R.id.et_jiage, "field 'etJiage'");
    view = finder.findRequiredView(source, R.id.rl_jiage, "field 'rlJiage'");
    target.rlJiage = finder.castView(view, R.id.rl_jiage, "field 'rlJiage'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    // view5, view7, view8 and view9 follow the same uncast pattern as view1. Changing such a field
    // to a subtype would call for a castView here.
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = view;
    view = finder.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view9 = view;
    view = finder.findRequiredView(source, R.id.rl_tou_wish, "field 'rlTouWish'");
    target.rlTouWish = finder.castView(view, R.id.rl_tou_wish, "field 'rlTouWish'");
    view = finder.findRequiredView(source, R.id.rl_tijiao, "field 'rlTijiao'");
    target.rlTijiao = finder.castView(view, R.id.rl_tijiao, "field 'rlTijiao'");
    // The id horizontallistview and the field hlv have unrelated names. The error text uses 'hlv',
    // so a missing-id failure names the field, not the layout id.
    view = finder.findRequiredView(source, R.id.horizontallistview, "field 'hlv'");
    target.hlv = finder.castView(view, R.id.horizontallistview, "field 'hlv'");
    // tvTitle is a separate view from title above. Both must exist in the layout, or bind throws
    // at this point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_zhaopian, "field 'ivZhaopian'");
    target.ivZhaopian = finder.castView(view, R.id.iv_zhaopian, "field 'ivZhaopian'");
    view = finder.findRequiredView(source, R.id.rl_zhaopian, "field 'rlZhaopian'");
    target.rlZhaopian = finder.castView(view, R.id.rl_zhaopian, "field 'rlZhaopian'");
    view = finder.findRequiredView(source, R.id.iv_leibie, "field 'ivLeibie'");
    target.ivLeibie = finder.castView(view, R.id.iv_leibie, "field 'ivLeibie'");
    view = finder.findRequiredView(source, R.id.iv_leibie1, "field 'ivLeibie1'");
    target.ivLeibie1 = finder.castView(view, R.id.iv_leibie1, "field 'ivLeibie1'");
    view = finder.findRequiredView(source, R.id.tv_leibie1, "field 'tvLeibie1'");
    target.tvLeibie1 = finder.castView(view, R.id.tv_leibie1, "field 'tvLeibie1'");
    view = finder.findRequiredView(source, R.id.tv_id1, "field 'tvId1'");
    target.tvId1 = finder.castView(view, R.id.tv_id1, "field 'tvId1'");
    view = finder.findRequiredView(source, R.id.rl_leibie1, "field 'rlLeibie1'");
    target.rlLeibie1 = finder.castView(view, R.id.rl_leibie1, "field 'rlLeibie1'");
    // view20 is another plain View, and it is assigned straight from the lookup with no cast.
    view = finder.findRequiredView(source, R.id.view20, "field 'view20'");
    target.view20 = view;
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.ll_quan, "field 'llQuan'");
    target.llQuan = finder.castView(view, R.id.ll_quan, "field 'llQuan'");
    // The id ratingbar fills the field mRatingBar. The cast goes to the field's declared type, so
    // the layout view must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingbar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_beltetia_duixiang, "field 'tvBeltetiaDuixiang'");
    target.tvBeltetiaDuixiang = finder.castView(view, R.id.tv_beltetia_duixiang, "field 'tvBeltetiaDuixiang'");
    view = finder.findRequiredView(source, R.id.tv_beltetia_duixiang3, "field 'tvBeltetiaDuixiang3'");
    target.tvBeltetiaDuixiang3 = finder.castView(view, R.id.tv_beltetia_duixiang3, "field 'tvBeltetiaDuixiang3'");
    view = finder.findRequiredView(source, R.id.iv_leibie3, "field 'ivLeibie3'");
    target.ivLeibie3 = finder.castView(view, R.id.iv_leibie3, "field 'ivLeibie3'");
    view = finder.findRequiredView(source, R.id.tv_leibie3, "field 'tvLeibie3'");
    target.tvLeibie3 = finder.castView(view, R.id.tv_leibie3, "field 'tvLeibie3'");
    view = finder.findRequiredView(source, R.id.tv_id3, "field 'tvId3'");
    target.tvId3 = finder.castView(view, R.id.tv_id3, "field 'tvId3'");
    view = finder.findRequiredView(source, R.id.rl_leibie3, "field 'rlLeibie3'");
    target.rlLeibie3 = finder.castView(view, R.id.rl_leibie3, "field 'rlLeibie3'");
    view = finder.findRequiredView(source, R.id.rl_qudao, "field 'rlQudao'");
    target.rlQudao = finder.castView(view, R.id.rl_qudao, "field 'rlQudao'");
    view = finder.findRequiredView(source, R.id.et_qudao, "field 'etQudao'");
    target.etQudao = finder.castView(view, R.id.et_qudao, "field 'etQudao'");
    // This is the last lookup. Only once it succeeds are all of the target's bound fields
    // non-null.
    view = finder.findRequiredView(source, R.id.view13, "field 'view13'");
    target.view13 = view;
  }

  /**
   * unbind only drops the activity's references, so the views can be released together with their
   * hierarchy. It does not detach or change any view. Calling it when bind never ran, or calling
   * it twice, just writes nulls again.
   */
  @Override public void unbind(T target) {
    // The nulling runs in the same order as bind. A field added to bind needs a matching line
    // here, or the reference outlives the unbind.
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.rlTitle = null;
    target.rlXingming = null;
    target.rlPingxingji = null;
    target.rlContent = null;
    target.ivCarmer3 = null;
    target.ivCarmer2 = null;
    target.ivCarmer1 = null;
    target.tvContent = null;
    target.etGuanjian = null;
    target.tvLeibie = null;
    target.rlLeibie = null;
    target.tvId = null;
    target.loadingIv = null;
    target.rl = null;
    target.tvContent1 = null;
    target.rlRight = null;
    target.rlTou = null;
    target.tvBeltetia = null;
    target.rlTuijian = null;
    target.rlTuijian1 = null;
    target.rlZidingyi = null;
    target.tvLeft1 = null;
    target.etChanpin = null;
    target.rlChanpin = null;
    // The uncast View fields are cleared in the same way as the cast ones.
    target.view1 = null;
    target.etPinpai = null;
    target.rlPinpai = null;
    target.view2 = null;
    target.etJiage = null;
    target.rlJiage = null;
    target.view3 = null;
    target.view5 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.rlTouWish = null;
    target.rlTijiao = null;
    target.hlv = null;
    target.tvTitle = null;
    target.ivZhaopian = null;
    target.rlZhaopian = null;
    target.ivLeibie = null;
    target.ivLeibie1 = null;
    target.tvLeibie1 = null;
    target.tvId1 = null;
    target.rlLeibie1 = null;
    target.view20 = null;
    target.ivContent = null;
    target.llQuan = null;
    // After this line, code in the activity that still touches mRatingBar or any other bound field
    // gets a NullPointerException. Such work belongs before unbind.
    target.mRatingBar = null;
    target.tvBeltetiaDuixiang = null;
    target.tvBeltetiaDuixiang3 = null;
    target.ivLeibie3 = null;
    target.tvLeibie3 = null;
    target.tvId3 = null;
    target.rlLeibie3 = null;
    target.rlQudao = null;
    target.etQudao = null;
    // view13 was the last field bound, and clearing it completes the mirror of bind.
    target.view13 = null;
  }
}
