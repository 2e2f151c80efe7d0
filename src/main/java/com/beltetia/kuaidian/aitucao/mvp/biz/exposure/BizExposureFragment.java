/*
 * Drives the exposure form. initListener asks the presenter for platforms and categories, and the
 * presenter answers through the View2 callbacks. Choosing a platform, whether from the row of at
 * most five, from the platform page or from a preset shop, stores platformId and asks for that
 * platform's props; showPropsList turns them into FormItems kept index-aligned with propsList.
 * Option pages opened with request code 4097 and the platform page opened with 4098 report back
 * through onActivityResult. Publishing checks the form, compresses any picked images off the main
 * thread and hands the collected values to the presenter.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizCategory;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformProps;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPropsValue;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizSelect;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureValueForm;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizPlatformAdapter;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizSelectAdapter;
import com.beltetia.kuaidian.aitucao.mvp.biz.model.BizExposureCommitForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.bean.MediaItem;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.DashLineView;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.BizExposureExampleImgDialog;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormSelectItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class BizExposureFragment extends BaseFragment implements BizExposureContract.View2 {
    @BindView(R.id.fragment_biz_exposure_title_bar) DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_exposure_scroll_view) NestedScrollView mScrollView;
    @BindView(R.id.fragment_biz_exposure_recycler_view) RecyclerView mPlatformRecyclerView;
    @BindView(R.id.fragment_biz_exposure_platform_name_form_item) FormItem mPlatformFormItem;
    @BindView(R.id.fragment_biz_exposure_category_form_item) FormItem mCategoryFormItem;
    @BindView(R.id.fragment_biz_exposure_template_wrap) LinearLayout mTemplateWrap;
    @BindView(R.id.fragment_biz_exposure_content_form_item) FormItem mContentFormItem;
    @BindView(R.id.fragment_biz_exposure_picture_selector) PictureSelectorView mPictureView;
    @BindView(R.id.fragment_biz_exposure_platform_more_btn) View mMorePlatformBtn;
    @BindView(R.id.fragment_biz_exposure_example_img_btn) View mExampleBtn;

    /**
     * Filled from the route arguments or by showShop. When set, its platform is preselected and
     * its title and subtitle values are written into the props form; selectPlatform clears it once
     * it no longer matches the chosen platform.
     */
    BizShop mShopInfo;
    /**
     * Id of the chosen platform; 0 means none, which blocks publishing and makes the example
     * button do nothing.
     */
    long platformId;
    @Inject BizExposureContract.Presenter presenter;

    /**
     * Holds at most five of the same objects as platforms, so selection flags set through either
     * list show up in both.
     */
    private List<BizPlatform> shownPlatforms;
    /**
     * Null until onPlatformsLoaded runs; publishing is ignored until this, categories and
     * propsList are all set.
     */
    private List<BizPlatform> platforms;
    private List<BizCategory> categories;
    private List<BizPlatformProps> propsList;
    /**
     * Entry i matches propsList entry i and carries index i itself; commit, showShop,
     * updatePropsVisibility and the option-page result all rely on that alignment.
     */
    private List<FormItem> formItems = new ArrayList<>();
    private BizPlatformAdapter platformAdapter;
    private BizSelectAdapter selectAdapter;
    /**
     * Name of the shop last picked from the suggestions; when the text field then reports that
     * same text, no new search starts.
     */
    private String lastKeyword;
    private BizExposureExampleImgDialog exampleImgDialog;

    @Inject public BizExposureFragment() {
    }

    @Override protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BizExposureContract.Presenter getPresenter() {
        return presenter;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_biz_exposure;
    }

    @Override protected boolean hasRefresh() {
        return false;
    }

    @Override protected void onRefresh() {

    }

    @Override protected View createContentView() {
        // The row's layout manager refuses horizontal scrolling, so further platforms are reached
        // through the more button rather than by swiping.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPlatformRecyclerView.setLayoutManager(layoutManager);
        shownPlatforms = new ArrayList<>();
        platformAdapter = new BizPlatformAdapter(shownPlatforms);
        platformAdapter.setEnableLoadMore(false);
        mPlatformRecyclerView.setAdapter(platformAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // One suggestion adapter is shared by every shop search item that showPropsList sets up.
        selectAdapter = new BizSelectAdapter(new ArrayList<>());
        mPictureView.setActivity(activity);
        mPictureView.setAddBtnAttr(new PictureSelectorView.AddPicButtonAttr("更多举证"));
        return getView();
    }

    @Override protected void initView() {
        DefaultTitleBar.Config titleBarConfig = new DefaultTitleBar.Config();
        titleBarConfig.setTitle("我要曝光");
        titleBarConfig.setShowLeft(true);
        titleBarConfig.setShowRight(true);
        titleBarConfig.setRightText("发布");
        mTitleBar.setConfig(titleBarConfig);
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            // Taps are ignored until platforms, categories and props have all arrived; after that
            // a chosen platform is required before commit runs its own checks.
            @Override public void onRightClick(View v) {
                if (categories == null || propsList == null || platforms == null) {
                    return;
                }
                if (platformId == 0) {
                    showMessage("请选择曝光平台");
                    return;
                }
                commit();
            }
        });
    }

    @Override protected void initData() {
        // Tapping a shown platform selects it without force, so tapping the one already chosen
        // does nothing.
        platformAdapter.setOnItemClickListener((adapter, view, position) ->
                selectPlatform(shownPlatforms.get(position).getPlatformId(), false));
        // throttleFirst lets one click through per 300 ms, so a double tap opens the platform page
        // only once; the page gets the current id and the full list and answers with request code
        // 4098.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(mMorePlatformBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ignored) -> {
                    RouterUtils.navigate("/biz/exposure_platform",
                            new BizExposurePlatformPageParam(platformId, platforms),
                            activity, 4098);
                }));
        // Opens the shared option page for the reason field. Index -100 marks the result as
        // belonging to this field rather than to a props item, and the page answers with request
        // code 4097.
        mCategoryFormItem.setOnClickListener(v -> {
            if (categories == null) {
                return;
            }
            BizExposureSelectParam pageParam = new BizExposureSelectParam();
            pageParam.setIndex(-100);
            pageParam.setTitle("曝光原因");
            pageParam.setSelectedValueList(Arrays.asList(mCategoryFormItem.getValue()));
            List<FormValue> valueList = new ArrayList<>();
            for (BizCategory category : categories) {
                FormValue formValue = new FormValue();
                formValue.setId(category.getCateId());
                formValue.setValue(category.getName());
                formValue.setIconRes(0);
                valueList.add(formValue);
            }
            pageParam.setValueList(valueList);
            ARouter.getInstance().build("/biz/exposure_select")
                    .withObject("KEY_PAGE_PARAM", pageParam)
                    .navigation(activity, 4097);
        });
        // Shows the current platform's example images, with the same 300 ms throttle.
        com.jakewharton.rxbinding2.view.RxView.clicks(mExampleBtn).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ignored -> showExampleImages());
    }

    @Override protected void initListener() {
        // The preset shop's platform becomes the initial choice before loading, so that
        // onPlatformsLoaded can find it and force-select it.
        if (mShopInfo != null) {
            platformId = mShopInfo.getPlatformId();
        }
        presenter.loadPlatforms();
        presenter.loadCategories();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture selector sees every result first, whatever the request code, so it can take
        // its own picker results.
        mPictureView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097) {
            if (resultCode == Activity.RESULT_OK) {
                // -1 is the fallback when no index came back, and such results are dropped.
                int index = data.getIntExtra("index", -1);
                ArrayList<FormValue> result = (ArrayList<FormValue>)
                        data.getSerializableExtra("result");
                // An empty result clears the field with a blank FormValue instead of keeping the
                // old choice.
                if (index == -100) {
                    if (result.size() > 0) {
                        mCategoryFormItem.setValue(result.get(0));
                    } else {
                        mCategoryFormItem.setValue(new FormValue());
                    }
                } else if (index != -1) {
                    FormItem formItem = formItems.get(index);
                    if (result.size() > 0) {
                        formItem.setValue(result.get(0));
                    } else {
                        formItem.setValue(new FormValue());
                    }
                    // The new value id may satisfy or stop satisfying another props' required
                    // value, so dependent items are shown or hidden again.
                    updatePropsVisibility();
                }
            }
        } else if (requestCode == 4098) {
            if (resultCode == Activity.RESULT_OK) {
                long platformId = data.getLongExtra("platformId", 0L);
                selectPlatform(platformId, false);
            }
        }
    }

    /**
     * The previous choice is matched before the lists are replaced. The row then gets the first
     * five platforms; for example, 8 platforms put indexes 0 to 4 in the row. A match is selected
     * with force, because platformId already equals it and an unforced call would return at once.
     */
    @Override public void onPlatformsLoaded(List<BizPlatform> platforms) {
        BizPlatform selectedPlatform = null;
        if (platformId != 0) {
            for (BizPlatform platform : platforms) {
                if (platform.getPlatformId() == platformId) {
                    selectedPlatform = platform;
                    break;
                }
            }
        }
        this.platforms = platforms;
        shownPlatforms.clear();
        if (platforms.size() > 0) {
            List<BizPlatform> subList = this.platforms.subList(0, Math.min(this.platforms.size(), 5));
            // addAll copies the sublist's elements into shownPlatforms, so later inserts into the
            // row leave platforms unchanged.
            shownPlatforms.addAll(subList);
        }
        platformAdapter.notifyDataSetChanged();
        if (selectedPlatform != null) {
            selectPlatform(selectedPlatform.getPlatformId(), true);
        }
    }

    @Override public void showCategories(List<BizCategory> categories) {
        this.categories = categories;
    }

    /**
     * Rebuilds the props section from scratch. Each props gets a DashLineView tagged with its
     * propsId, followed by its FormItem, and the item's index is set to its position.
     */
    @Override public void showPropsList(List<BizPlatformProps> propsList) {
        this.propsList = propsList;
        formItems.clear();
        mTemplateWrap.removeAllViews();
        for (int i = 0; i < this.propsList.size(); i++) {
            BizPlatformProps propsItem = this.propsList.get(i);
            FormItem formItem = new FormItemCreator(propsItem).create(activity);
            formItem.setIndex(i);
            formItems.add(formItem);
            DashLineView dashLineView = new DashLineView(activity);
            dashLineView.setHost(propsItem.getPropsId());
            mTemplateWrap.addView(dashLineView);
            mTemplateWrap.addView(formItem);
            // Select props open the option page and pass along their own index.
            if (propsItem.isSelectProps()) {
                formItem.setOnClickListener((view -> showSelectDialog(((FormSelectItem) formItem))));
            }
            // Constant props show their name as a fixed, disabled value.
            if (propsItem.isConstProps()) {
                formItem.setEnable(false);
                formItem.setValue(new FormValue(propsItem.getName()));
            }
            // Props that depend on another value start hidden, together with their dash line,
            // until updatePropsVisibility finds an item holding that value id.
            if (propsItem.getRequireValueId() != 0) {
                formItem.setVisible(false);
                dashLineView.setVisibility(View.GONE);
            }
            // A text item of platform props type 0 becomes a shop search box fed by the shared
            // suggestion adapter.
            if (propsItem.getPlatformPropsType() == 0 &&
                    formItem instanceof FormTextItem) {
                FormTextItem formTextItem = (FormTextItem) formItem;
                FormTextItem.FormTextItemListener listener = new FormTextItem.FormTextItemListener() {
                    @Override public void onTextChanged(View view, String input) {
                        // Text equal to the name just picked from the list is the echo of that
                        // pick, so it neither searches nor clears. Any other change resets
                        // lastKeyword, so picking the same name again is handled once more.
                        if (input.equals(lastKeyword)) {
                            return;
                        }
                        lastKeyword = null;
                        // Non-empty text searches shops on the chosen platform; empty text clears
                        // the suggestions.
                        if (!StringUtils.isEmpty(input)) {
                            presenter.searchSelects(platformId, input);
                        } else {
                            selectAdapter.clearData();
                        }
                    }

                    @Override
                    public void onCompleteItemClick(FormTextItem formTextItem, View completeView, int position) {
                        hideKeyboard(completeView);
                        BizSelect select = selectAdapter.getSelect(position);
                        // The name is stored before loadShop is called, and its reply fills the
                        // form through showShop.
                        lastKeyword = select.getName();
                        presenter.loadShop(select.getId());
                    }
                };

                FormTextItem.FormTextAttr textAttr = formTextItem.getAttr();
                textAttr.setComplete(true);
                formTextItem.setAttr(textAttr);
                formTextItem.setAutoCompleteAdapter(selectAdapter);
                formTextItem.setFormTextItemListener(listener);
            }
        }
        // mShopInfo survives only when it belongs to the chosen platform, because selectPlatform
        // clears it otherwise before asking for props; a surviving shop is written into the new
        // items straight away.
        if (mShopInfo != null) {
            showShop(mShopInfo);
        }
    }

    @Override public void onExposureApplied(String message) {
        showMessage(message);
        finishActivity();
    }

    @Override public void showSelects(List<BizSelect> selects) {
        selectAdapter.setSelectList(selects);
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * Walks items and props together by index. Props of biz type 1 are hidden, platform props type
     * 0 gets the shop's title value and type 1 gets its subtitle value, and both are locked.
     * Dependent visibility is then recomputed, since values have changed.
     */
    @Override public void showShop(BizShop shop) {
        this.mShopInfo = shop;
        for (int i = 0; i < formItems.size(); i++) {
            FormItem formItem = formItems.get(i);
            BizPlatformProps propsItem = propsList.get(i);
            if (propsItem.getBizType().intValue() == 1) {
                formItem.setVisible(false);
            }
            if (propsItem.getPlatformPropsType() == 0) {
                formItem.setValue(new FormValue(shop.getTitleValue().getPropsValue()));
                formItem.setEnable(false);
            } else if (propsItem.getPlatformPropsType() == 1) {
                formItem.setValue(new FormValue(shop.getSubTitleValue().getPropsValue()));
                formItem.setEnable(false);
            }
        }
        updatePropsVisibility();
    }

    /**
     * Dismisses the example dialog so it is not left showing once the fragment is gone.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (exampleImgDialog != null) {
            exampleImgDialog.dismiss();
        }
    }

    /**
     * Builds the option page from the props values and passes the item's index, so
     * onActivityResult can write the choice back into formItems.
     */
    private void showSelectDialog(FormSelectItem item) {
        BizPlatformProps propsItem = propsList.get(item.getIndex());
        BizExposureSelectParam selectParam = new BizExposureSelectParam();
        selectParam.setIndex(item.getIndex());
        selectParam.setTitle(propsItem.getName());
        selectParam.setSelectedValueList(Arrays.asList(item.getValue()));
        List<FormValue> valueList = new ArrayList<>();
        for (BizPropsValue propsValue : propsItem.getPropsValueList()) {
            FormValue value = new FormValue();
            value.setId(propsValue.getPropsValueId());
            value.setValue(propsValue.getValue());
            value.setIconRes(0);
            valueList.add(value);
        }
        selectParam.setValueList(valueList);
        ARouter.getInstance().build("/biz/exposure_select")
                .withObject("KEY_PAGE_PARAM", selectParam)
                .navigation(activity, 4097);
    }

    /**
     * Marks the chosen id in both the full list and the row. If the row lacks it, the platform is
     * put first and the row is cut back to five; for example, choosing the eighth platform while
     * five are shown puts it first and drops the fifth.
     */
    private void selectPlatform(long selectedId, boolean force) {
        // Unless forced, choosing the current platform again does nothing.
        if (!force && platformId == selectedId) {
            return;
        }
        BizPlatform targetPlatform = null;
        for (int i = 0; i < platforms.size(); i++) {
            BizPlatform platform = platforms.get(i);
            if (platform.getPlatformId().equals(selectedId)) {
                targetPlatform = platform;
                platform.setSelect(true);
            } else {
                platform.setSelect(false);
            }
        }

        boolean containsPlatform = false;
        for (BizPlatform platform : shownPlatforms) {
            if (platform.getPlatformId().equals(selectedId)) {
                containsPlatform = true;
                platform.setSelect(true);
            } else {
                platform.setSelect(false);
            }
        }

        if (!containsPlatform) {
            shownPlatforms.add(0, targetPlatform);
            if (shownPlatforms.size() > 5) {
                shownPlatforms.remove(shownPlatforms.size() - 1);
            }
        }

        platformAdapter.notifyDataSetChanged();

        // && binds tighter than ||, so the shop is cleared when the id changes, or when the shop
        // held belongs to a platform other than the new id.
        if (platformId != selectedId || mShopInfo != null && !mShopInfo.getPlatformId().equals(selectedId)) {
            mShopInfo = null;
        }

        // The id is stored before loading props, so the search box and commit use the new
        // platform.
        platformId = selectedId;
        presenter.loadPlatformProps(platformId);

        // The picture view is reset to one item per example image name of the new platform.
        List<String> exampleImgNameList = targetPlatform.getExampleImgNameList();
        List<MediaItem> items = new ArrayList<>();
        for (String img : exampleImgNameList) {
            MediaItem item = new MediaItem(img, true);
            items.add(item);
        }
        mPictureView.setNewData(items);
        mExampleBtn.setVisibility(View.VISIBLE);
        // The platform name field appears only for platforms flagged as additional.
        mPlatformFormItem.setVisible(targetPlatform.isAdditionalPlatform());
    }

    /**
     * Requires a chosen platform that is still in platforms and has both image paths and image
     * names. The dialog is created once and reused, and it is shown only when setData accepts the
     * lists.
     */
    private void showExampleImages() {
        if (platformId == 0) {
            return;
        }
        BizPlatform targetPlatform = null;
        for (BizPlatform platform : platforms) {
            if (platform.getPlatformId().equals(platformId)) {
                targetPlatform = platform;
            }
        }
        if (targetPlatform == null) {
            return;
        }
        List<String> exampleImgPathList = targetPlatform.getExampleImgPathList();
        List<String> exampleImgNameList = targetPlatform.getExampleImgNameList();
        if (exampleImgPathList.isEmpty() || exampleImgNameList.isEmpty()) {
            return;
        }
        if (exampleImgDialog == null) {
            exampleImgDialog = new BizExposureExampleImgDialog(activity);
        }
        if (exampleImgDialog.setData(exampleImgNameList, exampleImgPathList)) {
            exampleImgDialog.show(contentView);
        }
    }

    /**
     * Fills the form in order: picture check, reason, platform, platform name, shop, then each
     * visible props item. The first required item left empty stops the commit with a message
     * naming it.
     */
    private void commit() {
        BizExposureCommitForm form = new BizExposureCommitForm();
        form.setPlatformId(platformId);
        if (!mPictureView.isAllPicked()) {
            showMessage("请上传必选图片");
            return;
        }
        if (mCategoryFormItem.getValue() != null) {
            form.setCateId(mCategoryFormItem.getValue().getId());
        }
        // The adapter's selected platform, if there is one, overrides the id set above and adds
        // the platform type.
        BizPlatform selectedPlatform = platformAdapter.getSelectedPlatform();
        if (selectedPlatform != null) {
            form.setPlatformId(selectedPlatform.getPlatformId());
            form.setPlatformType(selectedPlatform.getType().intValue());
        }
        if (mPlatformFormItem.getValue() != null) {
            form.setPlatformName(mPlatformFormItem.getValue().getValue());
        }
        if (mShopInfo != null) {
            form.setShopId(mShopInfo.getShopId());
        } else {
            // 0 is sent when no shop is held.
            form.setShopId(0L);
        }
        List<BizExposureValueForm> valueFormList = new ArrayList<>();
        for (int i = 0; i < propsList.size(); i++) {
            BizPlatformProps propsItem = propsList.get(i);
            FormItem formItem = formItems.get(i);
            // Hidden items, such as dependent props whose required value is not chosen, are
            // neither checked nor sent.
            if (!formItem.isVisible()) {
                continue;
            }
            FormValue formValue = formItem.getValue();
            Long formId = formValue.getId();
            // A required item counts as empty only when both its text and its id are empty. Props
            // types 1 and 2 get one prompt wording and all other types get the other.
            if (propsItem.getIsRequire() == 1 && StringUtils.isEmpty(formValue.getValue())
                    && (formId == null || formId == 0)) {
                if (propsItem.getType().intValue() != 1 && propsItem.getType().intValue() != 2) {
                    showToast("请填写" + propsItem.getName());
                } else {
                    showToast("请选择" + propsItem.getName());
                }
                return;
            }
            BizExposureValueForm valueForm = new BizExposureValueForm();
            valueForm.setPropsId(propsItem.getPropsId());
            // A null id is sent as 0.
            valueForm.setPropsValueId(formId == null ? 0 : formId);
            valueForm.setPlatformPropsId(propsItem.getPlatformPropsId());
            valueForm.setValue(formValue.getValue());
            valueForm.setValueType(propsItem.getPlatformPropsType());
            valueFormList.add(valueForm);
        }
        if (mContentFormItem.getValue() != null) {
            form.setContent(mContentFormItem.getValue().getValue());
        }
        // Images are compressed with Luban on an io thread and their file paths collected, then
        // commit runs back on the main thread. If compression fails, only a message is shown and
        // nothing is sent.
        if (mPictureView.getImagePathList().size() > 0) {
            // compress the selected images before committing
            Observable.just(mPictureView.getImagePathList()).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(pathList -> Luban.with(activity).load(pathList).get())
                    .map(compressFiles -> {
                        List<String> paths = new ArrayList<>();
                        for (File file : compressFiles) {
                            paths.add(file.getPath());
                        }
                        return paths;
                    }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(pathList -> {
                        form.setImgList(pathList);
                        presenter.commit(form, valueFormList);
                    }, throwable -> showMessage("图片处理失败"));
        } else {
            presenter.commit(form, valueFormList);
        }
    }

    /**
     * A dependent props is shown when the current value id of any item equals its required value
     * id, and its dash line, found by propsId, follows. For example, a props requiring id 12
     * appears once some select item holds the value with id 12, and it hides again when that item
     * is cleared to a blank value.
     */
    private void updatePropsVisibility() {
        for (int i = 0; i < propsList.size(); i++) {
            BizPlatformProps propsItem = propsList.get(i);
            FormItem formItem = formItems.get(i);
            if (propsItem.getRequireValueId() != 0) {
                boolean visiable = false;
                for (FormItem item : formItems) {
                    if (propsItem.getRequireValueId().equals(item.getValue().getId())) {
                        visiable = true;
                    }
                }
                formItem.setVisible(visiable);
                View dashLineView = findDashLineByHost(propsItem.getPropsId());
                if (dashLineView != null) {
                    dashLineView.setVisibility(visiable ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Returns the first DashLineView whose host equals the given propsId, or null when none
     * matches.
     */
    private DashLineView findDashLineByHost(long host) {
        for (int i = 0; i < mTemplateWrap.getChildCount(); i++) {
            View child = mTemplateWrap.getChildAt(i);
            if (child instanceof DashLineView) {
                DashLineView dashLine = (DashLineView) child;
                if (dashLine.getHost().equals(host)) {
                    return dashLine;
                }
            }
        }
        return null;
    }
}
