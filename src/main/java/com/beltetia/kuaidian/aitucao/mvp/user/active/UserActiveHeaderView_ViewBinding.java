/*
 * Binds the nine views of UserActiveHeaderView to its fields by id and releases them on unbind.
 * Every lookup goes through findRequiredViewAsType, so a missing id or a mismatched view class
 * fails during construction and the error names the field. unbind clears the target first and then
 * nulls all nine fields, so a second call throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserActiveHeaderView_ViewBinding implements Unbinder {
    /**
     * target is the only state: it is set by the constructor and stays non-null until the first
     * unbind.
     */
    private UserActiveHeaderView target;

    @UiThread
    public UserActiveHeaderView_ViewBinding(UserActiveHeaderView target, View source) {
        this.target = target;

        // source is searched for each id in turn, so the header layout must contain all nine ids
        // with matching view classes.
        target.mUserImg = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_img, "field 'mUserImg'", ImageView.class);
        target.mSexImg = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_sex_img, "field 'mSexImg'", ImageView.class);
        target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_name_text, "field 'mNicknameText'", TextView.class);
        target.mRankText = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_rank_text, "field 'mRankText'", TextView.class);
        target.mRankImg = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_rank_img, "field 'mRankImg'", ImageView.class);
        target.mRankLabel = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_rank_label, "field 'mRankLabel'", TextView.class);
        target.mFunsNumText = Utils.findRequiredViewAsType(source, R.id.header_user_active_user_funs_num_text, "field 'mFunsNumText'", TextView.class);
        target.mActiveDayText = Utils.findRequiredViewAsType(source, R.id.header_user_active_active_day_text, "field 'mActiveDayText'", TextView.class);
        target.mSignNameText = Utils.findRequiredViewAsType(source, R.id.header_user_active_sign_name_text, "field 'mSignNameText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActiveHeaderView target = this.target;
        // A repeated unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the header's references to its views once the binding is
        // released.
        target.mUserImg = null;
        target.mSexImg = null;
        target.mNicknameText = null;
        target.mRankText = null;
        target.mRankImg = null;
        target.mRankLabel = null;
        target.mFunsNumText = null;
        target.mActiveDayText = null;
        target.mSignNameText = null;
    }
}
