/*
 * Connects the dialog's bound view fields to views in its inflated layout. The constructor looks
 * up each view by id in the source view and assigns it to the dialog's package-visible field; the
 * Butter Knife lookup fails with an error naming the field if a view is missing or has the wrong
 * type. unbind nulls all of those fields again and may run only once per binding.
 */
package com.beltetia.kuaidian.aitucao.widget.areaselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class AreaSelectorDialog_ViewBinding implements Unbinder {

    /**
     * Holds the dialog until unbind; null marks the bindings as already cleared.
     */
    private AreaSelectorDialog target;

    @UiThread public AreaSelectorDialog_ViewBinding(AreaSelectorDialog target, View source) {
        this.target = target;

        // The typed lookup also casts the found view to the given class, so a layout change that
        // alters a view's type fails here instead of later.
        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.dialog_area_selector_recycler_view, "field 'mRecyclerView'",
                        RecyclerView.class);
        target.mProvinceText = Utils.findRequiredViewAsType(source, R.id.dialog_area_selector_province_text,
                "field 'mProvinceText'", TextView.class);
        target.mCityText =
                Utils.findRequiredViewAsType(source, R.id.dialog_area_selector_city_text, "field 'mCityText'",
                        TextView.class);
        target.mDistrictText = Utils.findRequiredViewAsType(source, R.id.dialog_area_selector_district_text,
                "field 'mDistrictText'", TextView.class);
        target.mProvinceWrap =
                Utils.findRequiredView(source, R.id.dialog_area_selector_province_wrap, "field 'mProvinceWrap'");
        target.mCityWrap = Utils.findRequiredView(source, R.id.dialog_area_selector_city_wrap, "field 'mCityWrap'");
        target.mDistrictWrap =
                Utils.findRequiredView(source, R.id.dialog_area_selector_district_wrap, "field 'mDistrictWrap'");
        target.mProvinceIndicator = Utils.findRequiredView(source, R.id.dialog_area_selector_province_indicator,
                "field 'mProvinceIndicator'");
        target.mCityIndicator =
                Utils.findRequiredView(source, R.id.dialog_area_selector_city_indicator, "field 'mCityIndicator'");
        target.mDistrictIndicator = Utils.findRequiredView(source, R.id.dialog_area_selector_district_indicator,
                "field 'mDistrictIndicator'");
    }

    @Override @CallSuper public void unbind() {
        AreaSelectorDialog target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here; a newly bound view must be
        // added in both places.
        target.mRecyclerView = null;
        target.mProvinceText = null;
        target.mCityText = null;
        target.mDistrictText = null;
        target.mProvinceWrap = null;
        target.mCityWrap = null;
        target.mDistrictWrap = null;
        target.mProvinceIndicator = null;
        target.mCityIndicator = null;
        target.mDistrictIndicator = null;
    }
}
