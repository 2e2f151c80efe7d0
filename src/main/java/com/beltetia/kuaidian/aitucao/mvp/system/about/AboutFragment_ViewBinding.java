/*
 * Binds and unbinds the views of AboutFragment: the constructor looks up each view by id in the
 * given source view and stores it in the matching fragment field, and unbind clears those fields.
 * The two calls pair up once per binding, since a second unbind throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.StaticFormItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    @UiThread
    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has another type, so a layout that drops or retypes one of these views fails at
        // bind time rather than leaving a null to surface later.
        target.mFaqContractItem = Utils.findRequiredViewAsType(source, R.id.fragment_system_about_contract_faq_item, "field 'mFaqContractItem'", StaticFormItem.class);
        target.mUserContractItem = Utils.findRequiredViewAsType(source, R.id.fragment_system_about_contract_user_item, "field 'mUserContractItem'", StaticFormItem.class);
        target.mTransContractItem = Utils.findRequiredViewAsType(source, R.id.fragment_system_about_contract_trans_item, "field 'mTransContractItem'", StaticFormItem.class);
        target.mVersionCodeText = Utils.findRequiredViewAsType(source, R.id.fragment_system_about_version_code_text, "field 'mVersionCodeText'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_system_about, "field 'mTitleBar'", DefaultTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // Nulling target marks the binding as cleared, so calling unbind twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected while the fragment object lives
        // on.
        target.mFaqContractItem = null;
        target.mUserContractItem = null;
        target.mTransContractItem = null;
        target.mVersionCodeText = null;
        target.mTitleBar = null;
    }
}
