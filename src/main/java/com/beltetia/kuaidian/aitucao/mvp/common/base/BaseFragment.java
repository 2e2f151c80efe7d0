/*
 * An abstract base for the app's fragments that connects a presenter, ARouter injection, optional
 * pull-to-refresh, loading/empty/error feedback, reusable popup dialogs and in-app notification
 * broadcasts around the fragment lifecycle. onAttach casts the host to BaseActivity and creates
 * the presenter, and onCreateView inflates getLayoutId() and binds ButterKnife. onActivityCreated
 * then builds the disposables and refresh header, and calls createContentView, initView, initData
 * and initListener in that order before registering the receiver. onDestroy detaches the
 * presenter, clears subscriptions, destroys dialogs and unregisters everything. The activity,
 * contentView, presenter and disposables fields are shared by all helpers, so most helpers assume
 * onActivityCreated has already run.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.log.core.Logger;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.ActivityComponent;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.NotifyBean;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.mvp.common.error.EmptyView;
import com.beltetia.kuaidian.aitucao.mvp.common.error.ErrorView;
import com.beltetia.kuaidian.aitucao.util.DensityUtils;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.PreferenceUtils;
import com.beltetia.kuaidian.aitucao.util.SoftInputUtil;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.LoadingDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupEditDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupTxtDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.ShowImageDialog;

import dagger.android.support.DaggerFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * P is the presenter type returned by createPresenter, and this fragment attaches itself to it as
 * its view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends DaggerFragment implements ActivityComponent, BaseView {

    protected abstract int getLayoutId();

    /**
     * Called after initPtrFrame. The returned view anchors every popup dialog and carries the
     * loading runnables, so showLoadingDialog and hideLoadingDialog do nothing while it is null.
     */
    protected abstract View createContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * When true, the layout must contain a PtrFrameLayout with id activity_base_frame_ptr. When
     * false, refreshLayout stays null and autoRefresh and refreshComplete skip all work.
     */
    protected abstract boolean hasRefresh();

    /**
     * Invoked by the pull-to-refresh handler when a refresh begins, whether the user pulled or
     * autoRefresh triggered it.
     */
    protected abstract void onRefresh();

    /**
     * May return null, in which case no view is attached and the presenter-based calls here have
     * no target.
     */
    protected abstract P createPresenter();

    /**
     * Assigned in onAttach by casting the host context, so a host that is not a BaseActivity
     * throws ClassCastException there.
     */
    protected BaseActivity activity;
    protected View contentView;
    protected LayoutInflater inflater;
    protected P presenter;
    protected PopupTxtDialog txtDialog;
    protected PopupEditDialog editDialog;
    /**
     * Created in onActivityCreated and cleared in onDestroy. createErrorView adds to it, so error
     * views can only be built after onActivityCreated.
     */
    protected CompositeDisposable disposables;
    /**
     * Set only as the last step of onActivityCreated, after all init hooks and the receiver
     * registration have run.
     */
    protected boolean activityCreated;
    protected View errorView;
    protected View emptyView;
    protected PtrFrameLayout refreshLayout;
    /**
     * Created on the first showLoadingDialog and nulled in onDestroy. The queued runnables check
     * it for null, so they become no-ops after destroy.
     */
    private LoadingDialog loadingDialog;
    private ShowImageDialog imageDialog;

    private MyNotificationReceiver notificationReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The inflater kept for subclasses comes from the host activity rather than from the
        // inflater parameter.
        this.inflater = LayoutInflater.from(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach normally creates the presenter already, so this branch only runs if it is still
        // null. That prevents a second presenter from being attached.
        if (null == presenter) {
            presenter = createPresenter();
            if (null != presenter) {
                presenter.attachView(this);
            }
        }
        // A fresh container is made on each call, and subscriptions added before this point are
        // not carried over.
        disposables = new CompositeDisposable();
        // Inject ARouter fields of this fragment
        ARouter.getInstance().inject(this);

        // initPtrFrame calls getView(), which is only non-null after onCreateView has returned, so
        // it cannot move earlier in the lifecycle.
        initPtrFrame();
        contentView = createContentView();
        initView();
        initData();
        initListener();

        // The null check keeps one registration per receiver. onDestroy unregisters it and nulls
        // it, so a later onActivityCreated registers again.
        if (null == notificationReceiver) {
            notificationReceiver = new MyNotificationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_NOTIFY_RECEIVER");
            //注册广播
            LocalBroadcastManager.getInstance(activity).registerReceiver(notificationReceiver,filter);
        }
        activityCreated = true;
    }

    /**
     * Handles the local "ACTION_NOTIFY_RECEIVER" broadcast. It acts only while the
     * KEY_NOTIFY_MESSAGE preference is non-empty and removes that preference first. Because each
     * fragment registers its own receiver, only the first receiver to run shows the notice, and
     * the rest find the key empty.
     */
    public class MyNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!StringUtils.isEmpty(PreferenceUtils.getString(context, "KEY_NOTIFY_MESSAGE"))){
                PreferenceUtils.remove(context, "KEY_NOTIFY_MESSAGE");
                // The payload is parsed from the intent extra, not from the stored preference,
                // which serves only as a pending flag.
                NotifyBean notifyBean = JSON.parseObject(intent.getStringExtra("KEY_NOTIFY_MESSAGE"), NotifyBean.class);
                // Type 0 shows a server image in a dialog, type 1 shows a toast, and type 2 shows
                // a text dialog. Any other type is consumed without showing anything.
                if (notifyBean.getType() == 0){
                    // The image path is appended to ImageLoader.IMAGE_HOST and requested at a
                    // fixed 482 by 604 size. The dialog is shown from the load callback once the
                    // bitmap is ready.
                    GlideApp.with(activity).asBitmap().load(ImageLoader.IMAGE_HOST + notifyBean.getImgPath()).into(new SimpleTarget<Bitmap>(482, 604) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                            Logger.log(bitmap);
                            // The image dialog is created once and reused for later notifications,
                            // then destroyed in onDestroy.
                            if (null == imageDialog){
                                imageDialog = new ShowImageDialog(getContext());
                            }
                            imageDialog.setBitmap(bitmap);
                            imageDialog.show(contentView);
                        }
                    });
                } else if (notifyBean.getType() == 1){
                    // The toast is skipped for fragments that are not currently visible, but the
                    // preference flag was already removed above.
                    if (isVisible()){
                        Toast.makeText(context, notifyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (notifyBean.getType() == 2){
                    // getTxtDialog resets the shared dialog before the title and message are
                    // applied.
                    getTxtDialog()
                            .setMessage(notifyBean.getTitle())
                            .setSubMessage(notifyBean.getMessage())
                            .setOkVisible(true)
                            .show(contentView);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        // The presenter is built here so it exists before any view is created. onActivityCreated
        // only builds one if this returned null.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // The view is detached before the reference is dropped, so the presenter stops calling
        // back into a dead fragment.
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        if (disposables != null) {
            disposables.clear();
        }
        if (txtDialog != null) {
            txtDialog.destroy();
        }
        if (editDialog != null) {
            editDialog.destroy();
        }
        if (imageDialog != null) {
            imageDialog.destroy();
        }
        // Removes the views this fragment registered through bindClickViews from the host
        // activity.
        unregisterFromActivity();
        if (null != notificationReceiver) {
            // Unregistering uses the same activity-based LocalBroadcastManager instance that
            // registration used.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        super.onDestroy();
    }

    private void initPtrFrame() {
        if (hasRefresh()) {
            refreshLayout = (PtrFrameLayout) getView().findViewById(R.id.activity_base_frame_ptr);
            MaterialHeader materialHeader = new MaterialHeader(getContext());
            materialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
            materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header gets 15dp of top padding and 10dp of bottom padding, converted to pixels
            // for the current screen density.
            materialHeader.setPadding(0, DensityUtils.dpToPx(activity, 15f), 0, DensityUtils.dpToPx(activity, 10f));
            materialHeader.setPtrFrameLayout(refreshLayout);

            // The spinner stays for at least 500 ms even if the data returns sooner, and the
            // header takes 500 ms to close.
            refreshLayout.setLoadingMinTime(500);
            refreshLayout.setDurationToCloseHeader(500);
            refreshLayout.setHeaderView(materialHeader);
            refreshLayout.addPtrUIHandler(materialHeader);
            refreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    onRefresh();
                }
            });
        }
    }

    /**
     * The refresh starts 250 ms later on the refresh layout's queue. The guard drops it if the
     * activity is finishing or gone by then.
     */
    protected void autoRefresh() {
        if (hasRefresh()) {
            // This dereferences refreshLayout, so hasRefresh() must match the layout that
            // initPtrFrame actually found.
            refreshLayout.postDelayed(() -> {
                if (null == activity || activity.isFinishing() || refreshLayout == null) {
                    return;
                }
                refreshLayout.autoRefresh(true);
            }, 250);
        }
    }

    @Override
    public void refreshComplete() {
        // With no refresh layout configured, presenters can still call this without effect.
        if (hasRefresh()) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Shows the loading dialog by posting to contentView, so the dialog opens on the UI thread
     * after pending view work. Show and hide keep their call order because both go through the
     * same queue.
     */
    protected void showLoadingDialog() {
        if (contentView == null){
            return;
        }
        // The dialog and both runnables are built together once, so mDismissRunnable exists only
        // after the first show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            // Define mRunnable, mRunnable will be pushed to handler queue
            mRunnable = () -> {
                if (null == loadingDialog) {
                    return;
                }
                // The show is skipped when the host is finishing, since a dialog cannot be shown
                // on a closing window.
                if (activity.isFinishing()){
                    return;
                }
                loadingDialog.show(contentView);
            };
            // Define mDismissRunnable, mDismissRunnable will be pushed to handler queue
            mDismissRunnable = () -> {
                if (null == loadingDialog) {
                    return;
                }
                loadingDialog.dismiss();
            };
        }
        contentView.post(mRunnable);
    }

    protected void hideLoadingDialog() {
        if (contentView == null){
            return;
        }
        if (loadingDialog != null) {
            // A hide before any show finds loadingDialog null and posts nothing.
            contentView.post(mDismissRunnable);
        }
    }

    private Runnable mRunnable;
    private Runnable mDismissRunnable;

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showEmptyView() {
        // Relies on getAdapter. The default returns null, so empty and error views only appear in
        // subclasses that override it.
        BaseQuickAdapter adapter = getAdapter();
        if (null != adapter) {
            // The empty and error views share the adapter's single empty-view slot, so showing one
            // replaces the other.
            adapter.setEmptyView(getEmptyView());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorView() {
        BaseQuickAdapter adapter = getAdapter();
        if (null != adapter) {
            adapter.setEmptyView(getErrorView());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideEmptyView() {
        // The adapter shows its empty view only while it has no rows.
    }

    @Override
    public void hideErrorView() {
        // The adapter shows its error view only while it has no rows.
    }

    protected BaseQuickAdapter getAdapter() {
        // default return null
        // to show emptyView and errorView
        // you should override this method.
        return null;
    }

    /**
     * The error and empty views are built lazily once and reused on later calls.
     */
    private View getErrorView() {
        if (errorView == null) {
            errorView = createErrorView();
        }
        return errorView;
    }

    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }
        return emptyView;
    }

    protected View createErrorView() {
        ErrorView errorView = new ErrorView(activity);

        // throttleFirst keeps the first click and drops any others within the next 300 ms, so a
        // burst of taps retries only once. The retry goes through autoRefresh.
        disposables.add(RxView.clicks(errorView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> autoRefresh()));
        return errorView;
    }

    protected View createEmptyView() {
        return new EmptyView(activity);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoadStart() {
        // Just for subclass implements
    }

    @Override
    public void onDataLoadEnd() {
        // Just for subclass implements
    }

    /**
     * When isClear is true, the login screen opens in a new task and the existing task is cleared.
     * Otherwise login is pushed on top of the current stack.
     */
    @Override
    public void onUnauthorized(boolean isClear, String message) {
        showMessage(message);
        presenter.clearLoginInfo();
        if (isClear) {
            ARouter.getInstance().build("/auth/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(activity);
        } else {
            ARouter.getInstance().build("/auth/login").navigation(activity);
        }
    }

    protected void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void finishActivity() {
        activity.finish();
    }

    /**
     * A state of 1 marks the page loaded, 4 marks that no more data exists, and 3 marks a failure.
     * Any other value leaves the adapter unchanged.
     */
    protected void handleLoadMoreState(BaseQuickAdapter adapter, RecyclerView recyclerView, int loadMoreState) {
        if (loadMoreState == 1) {
            adapter.loadMoreComplete();
        } else if (loadMoreState == 4) {
            adapter.loadMoreEnd();
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof GridLayoutManager) {
                ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            }
        } else if (loadMoreState == 3) {
            adapter.loadMoreFail();
        }
    }

    /**
     * A refresh replaces the contents, for example 20 old rows plus 10 new rows gives 10. A
     * load-more appends, so the same input gives 30. Other modes leave the list as is but still
     * notify the adapter.
     */
    protected void refreshListData(List list, List newList, BaseQuickAdapter adapter, PageHandler.Mode pageMode) {
        if (pageMode == PageHandler.Mode.MODE_LIST_REFRESH) {
            list.clear();
            list.addAll(newList);
        } else if (pageMode == PageHandler.Mode.MODE_LIST_LOAD_MORE || pageMode == PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST) {
            list.addAll(newList);
        }
        adapter.notifyDataSetChanged();
    }

    protected void navigateToMainTab(int tabIndex) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing main screen, which
        // then receives the tab index as an extra.
        ARouter.getInstance().build("/core/main").withInt("KEY_SELECT_TAB_INDEX", tabIndex).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(activity);
    }

    /*
     * Registers views with the host activity on behalf of this fragment.
     */
    public void bindClickViews(View... views) {
        // Registrations are keyed by this fragment, which lets unregisterFromActivity remove them
        // all in onDestroy.
        activity.registerFocusViews(this, views);
    }

    public void unregisterFromActivity() {
        activity.unregisterFocusViews(this);
    }


    protected void hideKeyboard(View view) {
        SoftInputUtil.hideSoftInput(view, activity);
    }

    public void onPageStart() {
        // Empty by default; subclasses may override.
    }

    @Override
    public void onTabChanged(int tabPosition) {
        // Empty by default; subclasses may override.
    }

    @Override
    public void onEditTextFocus(EditText editText) {
        // Empty by default; subclasses may override.
    }

    protected void setResultOk() {
        activity.setResult(Activity.RESULT_OK);
    }

    protected void setResultWithIntent(Intent data) {
        activity.setResult(Activity.RESULT_OK, data);
    }

    /**
     * One text dialog is kept per fragment and reset on every fetch, including the first, so
     * settings from an earlier use are cleared first.
     */
    protected PopupTxtDialog getTxtDialog() {
        if (txtDialog == null) {
            txtDialog = new PopupTxtDialog(activity);
        }
        txtDialog.reset();
        return txtDialog;
    }

    /**
     * The edit dialog follows the same lazy single instance and reset-per-fetch pattern, and
     * onDestroy destroys it.
     */
    protected PopupEditDialog getEditDialog() {
        if (editDialog == null) {
            editDialog = new PopupEditDialog(activity);
        }
        editDialog.reset();
        return editDialog;
    }

    protected void showRewardToast(RewardResult result, String type){
        // Builds the toast text as the type prefix, a fixed congratulation phrase, the actual
        // points, a comma, the actual experience and a closing "!".
        showMessage(StringUtils.concat(type, "恭喜你获得", result.getActualPoint(), ",", result.getActualExp(), "!"));
    }
}
