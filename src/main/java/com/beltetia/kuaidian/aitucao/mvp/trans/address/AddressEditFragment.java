/*
 * Drives the add-or-edit address form, with an optional Address from ARouter injection choosing
 * the mode. When that address is present, it sets the title, pre-fills the form and seeds the
 * selected area, and its id goes back out so the presenter updates it. When absent, the same form
 * creates a new address. The area comes from an AreaSelectorDialog built on first use and backed
 * by the injected AreaDataProvider, and the choice is kept in the area field that submitAddress
 * reads. Submit checks area, name, phone and detail in that order, builds an AddressForm for the
 * presenter, and showSuccess or showError reports back and closes the screen.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.form.AddressForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.areaselector.AreaDataProvider;
import com.beltetia.kuaidian.aitucao.widget.areaselector.AreaSelectorDialog;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddressEditFragment extends BaseFragment implements AddressEditContract.AddressEditView {

    @BindView(R.id.fragment_address_edit_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_address_edit_name_text_item)
    FormItem mNameFormItem;

    @BindView(R.id.fragment_address_edit_tel_text_item)
    FormItem mTelFormItem;

    @BindView(R.id.fragment_address_edit_area_select_item)
    FormItem mAreaFormItem;

    @BindView(R.id.fragment_address_edit_address_text_area_item)
    FormItem mAddressFormItem;

    @BindView(R.id.fragment_address_edit_address_default_check_box_item)
    FormItem mDefaultAddressFormItem;

    @BindView(R.id.fragment_address_edit_submit_btn)
    View mSubmitBtn;

    @Inject
    AddressEditContract.AddressEditPresenter presenter;

    @Inject
    AreaDataProvider areaDataProvider;

    // Filled in by the ARouter injector from the page parameter; null when adding a new address
    Address mAddress;

    private boolean isEditMode;

    /**
     * Currently chosen area. It stays null until a real area is known, and submitAddress refuses
     * to submit while it is null.
     */
    private Area area;

    /**
     * Built on the first tap on the area item and reused afterwards, so its listener is registered
     * only once.
     */
    private AreaSelectorDialog areaSelectorDialog;

    @Inject
    public AddressEditFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    protected AddressEditContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }


    @Override
    protected View createContentView() {
        return getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_edit;
    }

    @Override
    protected void initView() {
        // The title depends only on whether an address was injected, so mAddress must already be
        // set when this runs.
        String title = mAddress != null ? "编辑地址" : "添加地址";
        mTitleBar.setConfig(new DefaultTitleBar.Config(title, true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initListener() {
        // Edit mode is fixed from the same injected address, so it agrees with the title and with
        // the address id that submitAddress puts into the form.
        isEditMode = mAddress != null;
        if (mAddress != null) {
            fillForm(mAddress);
            // An area id of null or 0 counts as no area, so area stays null and the user must pick
            // one. For example, an address with area id 0 fills the other fields, but submit asks
            // for an area.
            if (mAddress.getAreaInfo().getAreaId() != null && mAddress.getAreaInfo().getAreaId() != 0) {
                area = mAddress.getAreaInfo();
            }
        }
    }

    @Override
    protected void initData() {

        // throttleFirst passes the first click and drops the rest within 300 ms. Taps at 0 ms and
        // 200 ms submit once, and a tap at 350 ms submits again.
        RxView.clicks(mSubmitBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    submitAddress();
                });

        RxView.clicks(mAreaFormItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (areaSelectorDialog == null) {
                        areaSelectorDialog = new AreaSelectorDialog(activity);
                        areaSelectorDialog.setService(areaDataProvider);
                        areaSelectorDialog.setOnAreaSelectedListener((dialog, selectedArea) -> {
                            // The chosen area updates both the displayed value and the area field
                            // that submitAddress sends as areaId.
                            mAreaFormItem.setValue(new FormValue(selectedArea.getAreaId(), selectedArea.getFullAreaString()));
                            this.area = selectedArea;
                            dialog.dismiss();
                        });
                    }
                    // Set again on every show, so the dialog opens at the current selection, or at
                    // none while area is null.
                    areaSelectorDialog.setSelected(area);
                    areaSelectorDialog.show(contentView);
                });
    }

    /**
     * Errors and successes both show the message and close the screen, so a failed save also
     * leaves the form.
     */
    @Override
    public void showError(String message) {
        showMessage(message);
        finishActivity();
    }


    @Override
    public void showSuccess(String message) {
        showMessage(message);
        finishActivity();
    }

    private void fillForm(Address address) {
        mNameFormItem.setValue(new FormValue(address.getName()));
        mTelFormItem.setValue(new FormValue(address.getTelephone()));
        // Uses the same null-or-0 rule as initListener, so the area item stays blank exactly when
        // area stays null.
        if (address.getAreaInfo().getAreaId() != null && address.getAreaInfo().getAreaId() != 0) {
            mAreaFormItem.setValue(new FormValue(address.getAreaInfoString()));
        }
        mAddressFormItem.setValue(new FormValue(address.getAddress()));
        // Only the value 1 means default; 0 or any other value shows the box unchecked.
        boolean isDefault = address.getIsDefault() == 1 ? true : false;
        mDefaultAddressFormItem.setValue(new FormValue(isDefault));
    }

    // Validates the form and submits it as a new or an edited address
    private void submitAddress() {
        // Area is checked first, so with no area and an empty name only the area message appears.
        if (area == null) {
            showMessage("请选择地址");
            return;
        }
        String name = mNameFormItem.getValue().getValue();
        String telephone = mTelFormItem.getValue().getValue();
        String detail = mAddressFormItem.getValue().getValue();

        if (StringUtils.isEmpty(name)) {
            showMessage("请输入收件人");
            return;
        }

        // Telephone must pass isMobile, not just be non-empty.
        if (!StringUtils.isMobile(telephone)) {
            showMessage("请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(detail)) {
            showMessage("请输入详细地址");
            return;
        }

        AddressForm form = new AddressForm();

        // An existing address keeps its id so the update targets the same record; a new one leaves
        // the id unset.
        if (mAddress != null) {
            form.setAddressId(mAddress.getAddressId());
        }

        form.setName(name);

        form.setTelephone(telephone);

        form.setAddress(detail);

        form.setAreaId(area.getAreaId());

        form.setIsDefault(mDefaultAddressFormItem.getValue().isChecked() ? 1 : 0);

        // isEditMode comes from the same mAddress check, so a form carrying an address id goes to
        // updateAddress and one without goes to addAddress.
        if (isEditMode) {
            presenter.updateAddress(form);
        } else {
            presenter.addAddress(form);
        }
    }
}
