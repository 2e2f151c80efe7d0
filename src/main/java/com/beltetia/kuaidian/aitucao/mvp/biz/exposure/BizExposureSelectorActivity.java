/*
 * A picker screen: it lays out the FormValue options from selectParam in a wrapping flexbox and
 * checks those whose id matches a pre-selected value. Taps toggle selection in single- or
 * multi-select mode. OK returns the checked values plus the param's index as the activity result,
 * and close just finishes. The order in onCreate matters: injection fills selectParam before
 * initRecyclerView reads its title, and views are bound before use. The adapter exists before
 * bindListeners attaches to it, and bindSelectedValues fills valueList last.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizExposureSelectorAdapter;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

@Route(path = RouterConst.ROUTER_BIZ_EXPOSURE_SELECT)
public class BizExposureSelectorActivity extends AppCompatActivity {


    @BindView(R.id.activity_biz_exposure_selector_title_text)
    TextView mTitleText;
    @BindView(R.id.activity_biz_exposure_selector_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_biz_exposure_selector_close_btn)
    View mCloseBtn;
    @BindView(R.id.activity_biz_exposure_selector_ok_btn)
    View mOkBtn;

    // filled from the "KEY_PAGE_PARAM" extra by the ARouter autowired injector
    BizExposureSelectParam selectParam;
    private List<FormValue> valueList;
    private BizExposureSelectorAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_exposure_selector);
        // Must come before anything reads selectParam, which is null until this call fills it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initStatusBar();
        initRecyclerView();
        bindListeners();
        bindSelectedValues();
    }

    private void initStatusBar() {
        // Window.setStatusBarColor only exists from Lollipop on, hence the version gate and the
        // TargetApi mark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(R.color.status_bar);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        // color is a resource id and is resolved here to the actual colour value.
        getWindow().setStatusBarColor(getResources().getColor(color));
    }

    private void initRecyclerView() {
        mTitleText.setText(selectParam.getTitle());
        Logger.log(selectParam);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // WRAP lets the options flow onto new lines instead of staying on one row.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);

        // valueList is the adapter's backing list; the click handler and submitResult read and
        // change these same objects.
        valueList = new ArrayList<>();
        adapter = new BizExposureSelectorAdapter(valueList);
        mRecyclerView.setAdapter(adapter);
    }

    private void bindSelectedValues() {
        List<FormValue> list = selectParam.getValueList();
        List<FormValue> selectedIds = selectParam.getSelectedValueList();
        // A null selected list leaves every option unchecked, and null entries in it are skipped.
        // Matching is by id, so every option sharing an id with a selected value gets checked.
        if (selectedIds != null) {
            for (FormValue formValue : selectedIds) {
                if (formValue == null) continue;
                for (FormValue value : list) {
                    if (formValue.getId() == value.getId()) {
                        value.setChecked(true);
                    }
                }
            }
        }
        // The checked flags are set before the options are added, so the adapter sees them already
        // marked.
        valueList.addAll(list);
    }

    private void bindListeners() {
        adapter.setOnItemClickListener((quickAdapter, v, p) -> {
            FormValue formValue = valueList.get(p);

            // Multi-select flips only the tapped option. In single-select, all options are cleared
            // and the tapped one is set to the opposite of its old state. So tapping A, then B,
            // leaves only B checked, and tapping B again leaves none.
            if (selectParam.isEnableMultiSelect()) {
                formValue.toggle();
            } else {
                boolean checked = formValue.isChecked();
                for (FormValue value : valueList) {
                    value.setChecked(false);
                }
                formValue.setChecked(!checked);
            }
            adapter.notifyDataSetChanged();
        });

        // throttleFirst drops repeat taps within 300 ms, so a double tap cannot finish or submit
        // twice.
        RxView.clicks(mCloseBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    finish();
                });

        RxView.clicks(mOkBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    submitResult();
                });
    }

    private void submitResult() {
        // Keeps the options in display order; the result may be empty if nothing is checked.
        List<FormValue> result = new ArrayList<>();
        for (FormValue formValue : valueList) {
            if (formValue.isChecked()) {
                result.add(formValue);
            }
        }
        Intent intent = new Intent();
        // The cast picks the Serializable overload of putExtra for the list.
        intent.putExtra("result", (Serializable) result);
        // Index is echoed back unchanged so the caller can match this result to its request.
        intent.putExtra("index", selectParam.getIndex());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
