/*
 * Shows the user's own props as a 6-column grid split into two category sections, with a refresh
 * action, error and empty views, and a "more" link for long sections. The presenter fetches pages
 * and calls showPropsList, which flattens the PropsUser records into the shared items list that
 * PropMyAdapter renders. Lifecycle order matters: createContentView builds items and the adapter,
 * initData attaches click handlers, and initListener creates the section headers before it
 * triggers the first refresh. Tapping a special item's "use" button opens a nickname-entry dialog
 * or a sign-in confirm dialog, and the presenter performs the action.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.error.EmptyView;
import com.beltetia.kuaidian.aitucao.mvp.common.error.ErrorView;
import com.beltetia.kuaidian.aitucao.mvp.props.item.PropsMoreEntity;
import com.beltetia.kuaidian.aitucao.mvp.props.item.PropsMySectionItem;
import com.beltetia.kuaidian.aitucao.mvp.props.adapter.PropMyAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupEditDialog;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PropsMyFragment extends BaseFragment implements PropsMyContract.PropsMyView {

    @BindView(R.id.fragment_props_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_props_recycler_view)
    RecyclerView mPropRecyclerView;
    @BindView(R.id.fragment_props_error_view)
    ErrorView mErrorView;
    @BindView(R.id.fragment_props_empty_view)
    EmptyView mEmptyView;


    @Autowired
    Long propsCateId;

    @Inject
    PropsMyContract.PropsMyPresenter presenter;

    private PropMyAdapter adapter;
    /**
     * Created once and reused across refreshes, so items.contains can find an existing header and
     * stop a second copy being added.
     */
    private PropsMySectionItem beltetiaSection, personalitySection;
    /**
     * The same list instance is passed to the adapter, so every change here must be followed by an
     * adapter notify.
     */
    private List<MultiItemEntity> items;

    @Inject
    public PropsMyFragment() {
    }

    protected PropsMyContract.PropsMyPresenter getPresenter() {
        return presenter;
    }
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_props;
    }

    @Override
    protected View createContentView() {
        // Six spans lets the lookup below put 1, 2 or 3 items on a row.
        mPropRecyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        items = new ArrayList<>();
        adapter = new PropMyAdapter(items);
        // Paging is only enabled for a single-category view; the all-categories view instead links
        // each long section to its own category page.
        if (propsCateId != 0L) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> presenter.getPropsList(propsCateId == 0L ? null : propsCateId, PageHandler.Mode.MODE_LIST_LOAD_MORE), mPropRecyclerView);
        }
        // Headers and "more" rows take all 6 spans, special items take 3 (two per row), and
        // everything else takes 2 (three per row).
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            MultiItemEntity entity = items.get(position);
            if (entity.getItemType() == PropsItemType.MY_SECTION.ordinal() || entity.getItemType() == PropsItemType.MORE.ordinal()) {
                return 6;
            } else {
                if (entity.getItemType() == PropsItemType.MY_SPECIAL.ordinal()) {
                    return 3;
                } else {
                    return 2;
                }
            }
        });
        mPropRecyclerView.setAdapter(adapter);

        // refreshLayout comes from the base class and wraps the recycler view because hasRefresh
        // returns true.
        return refreshLayout;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的特权礼物", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // Only MORE rows respond to a row click; they open this same route again, filtered to that
        // row's category.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MultiItemEntity entity = items.get(position);
            if (entity.getItemType() == PropsItemType.MORE.ordinal()) {
                PropsMoreEntity propsMoreEntity = (PropsMoreEntity) entity;
                ARouter.getInstance().build("/props/my").withLong("propsCateId", propsMoreEntity.getPropsCateId()).navigation();
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only special rows bind this child view, so the cast to PropsUser holds for these
            // clicks.
            if (view.getId() == R.id.recycler_item_props_my_special_use_text) {
                PropsUser propsUser = (PropsUser) items.get(position);
                Props props = propsUser.getPropsInfo();
                int type = props.getType();
                // Props type 0 asks for a new nickname, and type 1 asks the user to confirm using
                // a sign-in card; any other type does nothing.
                if (type == 0) {
                    getEditDialog().
                            setEditConfig(new PopupEditDialog.EditConfig("请输入新昵称", 1, 0)).
                            setOkVisible(true).
                            setOkListener((dialog, view1) -> {
                                String content = dialog.getContent();
                                // Empty input leaves the dialog open and shows a prompt instead of
                                // calling the presenter.
                                if (StringUtils.isEmpty(content)) {
                                    showMessage("请输入新昵称");
                                } else {
                                    presenter.useNicknameProps(propsUser.getUserPropsId(), content);
                                }
                            }).
                            setCancelVisible(true).
                            show(contentView);
                } else if (type == 1) {
                    getTxtDialog().
                            setMessage("确认使用补签卡吗？").
                            setOkVisible(true).
                            setOkListener((dialog, view1, data) -> {
                                presenter.useSignInProps(propsUser.getUserPropsId());
                                dialog.dismiss();
                            }).
                            setCancelVisible(true).
                            setTag(props.getPropsCateId()).
                            show(contentView);
                }

            }
        });
    }

    @Override
    protected void initListener() {
        // These headers must exist before onRefresh, because showPropsList inserts these exact
        // instances.
        beltetiaSection = new PropsMySectionItem("吐槽特权", Color.parseColor("#9e51e0"));
        personalitySection = new PropsMySectionItem("个性标签", Color.parseColor("#05df95"));
        onRefresh();
    }

    @Override
    public void showErrorView() {
        // Tapping the error view retries the refresh; throttleFirst ignores further taps for 300
        // ms after the first.
        disposables.add(RxView.clicks(mErrorView).throttleFirst(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(o -> onRefresh()));
        mErrorView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoadStart() {
        mErrorView.setVisibility(View.GONE);
        // Content stays hidden while the empty view is showing, so a load that starts does not
        // cover it.
        if (mEmptyView.getVisibility() == View.GONE) {
            contentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDataLoadEnd() {
        mEmptyView.setVisibility(View.GONE);
        if (mErrorView.getVisibility() == View.GONE) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRefresh() {
        presenter.getPropsList(propsCateId == 0L ? null : propsCateId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showPropsList(List<PropsUser> data, PageHandler.Mode mode) {
        // A refresh rebuilds the list from scratch, while a load-more call appends after the
        // existing rows.
        if (mode == PageHandler.Mode.MODE_LIST_REFRESH) {
            items.clear();
        }
        // The records are expected to arrive grouped by category. For example, with categories
        // [2,2,2,1], the third record gets sectionCount 3 and ends its section because the next
        // record differs, so total resets to 0; the last record gets sectionCount 1 and also ends
        // its section.
        int total = 0; //每一个section记录的总个数
        boolean isSectionEnd = false; //每一个section是否结束
        for (int i = 0; i < data.size(); i++) {
            total += 1;
            int sectionCount = total; //当前条目在section中的序号
            PropsUser propsUser = data.get(i);

            // The last record in a page always closes its section because there is no next record
            // to compare.
            if (i != data.size() - 1) {
                if (propsUser.getPropsCateId() != data.get(i + 1).getPropsCateId()) {
                    isSectionEnd = true;
                    total = 0;
                } else {
                    isSectionEnd = false;
                }
            } else {
                isSectionEnd = true;
            }

            // Category 2 goes under the beltetia header and category 1 under the personality header.
            // All other categories are skipped.
            if (propsUser.getPropsCateId() == 2) {
                if (!items.contains(beltetiaSection)) {
                    items.add(beltetiaSection);
                }
                items.add(propsUser);
                //显示全部分类时，section结束且达到上限个数则添加“更多”
                if (propsCateId == 0 && isSectionEnd && sectionCount >= 8) {
                    items.add(new PropsMoreEntity(propsUser.getPropsCateId()));
                }
            } else if (propsUser.getPropsCateId() == 1) {
                if (!items.contains(personalitySection)) {
                    items.add(personalitySection);
                }
                items.add(propsUser);
                //显示全部分类时，section结束且达到上限个数则添加“更多”
                if (propsCateId == 0 && isSectionEnd && sectionCount >= 12) {
                    items.add(new PropsMoreEntity(propsUser.getPropsCateId()));
                }
            }

        }
        // A full notify is used because headers and "more" rows may be inserted anywhere in the
        // list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPropsUseSuccess(PropsUseResult result, String message) {
        // Shows the server message and closes the nickname dialog.
        showMessage(message);
        getEditDialog().dismiss();
    }


    @Override
    public void onPropsUseFailure(PropsUseResult result, String message) {
        // Shows the server message and closes the confirm dialog.
        showMessage(message);
        getTxtDialog().dismiss();
    }

    /**
     * 处理切换到当前tab上的时候，需要加载对应的数据所触发的情况
     */
    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        // Passes this grid's adapter and recycler view to the base class so it can set the
        // load-more state for the newly selected tab.
        handleLoadMoreState(adapter, mPropRecyclerView, position);
    }

}
