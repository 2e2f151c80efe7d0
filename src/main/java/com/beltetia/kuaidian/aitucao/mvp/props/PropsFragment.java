/*
 * Shows props in a six-column grid, grouped under two section headers by category, with optional
 * "more" rows and purchase buttons. propsCateId controls two things: whether load-more is enabled,
 * and whether the presenter is asked for one category or for all (null when it is 0). Pages come
 * back through showProps, which appends props after their header and sometimes adds a "more" row.
 * A purchase click calls presenter.purchaseProps, which answers through navigateToPay. That method
 * finds the prop in items and routes to the payment screen with its details.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsItemType;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.props.item.PropsMoreEntity;
import com.beltetia.kuaidian.aitucao.mvp.props.item.PropsSectionHeader;
import com.beltetia.kuaidian.aitucao.mvp.props.adapter.PropAdapter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PropsPayInfoBean;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PropsFragment extends BaseFragment implements PropsContract.View {
    @BindView(R.id.fragment_props_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_props_recycler_view)
    RecyclerView mPropRecyclerView;
    /**
     * 0 means this screen shows all categories instead of a single one.
     */
    Long propsCateId;
    @Inject
    PropsContract.Presenter presenter;
    private PropAdapter adapter;
    private List<MultiItemEntity> items;
    /**
     * The headers are kept as fields so items.contains can find the same instances on later pages
     * and add each header only once.
     */
    private PropsSectionHeader privilegeHeader;
    private PropsSectionHeader tagHeader;

    @Inject
    public PropsFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_props;
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    protected PropsContract.Presenter providePresenter() {
        return presenter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected View createContentView() {
        // Six columns allow full rows (6), halves (3) and thirds (2); see the span lookup below.
        mPropRecyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        items = new ArrayList<>();
        adapter = new PropAdapter(items);
        // Paging happens only in the single-category view; the all-categories view uses "more"
        // rows instead.
        if (propsCateId != 0) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> presenter.loadProps(propsCateId == 0 ? null : propsCateId, PageHandler.Mode.MODE_LIST_LOAD_MORE), mPropRecyclerView);
        } else {
            adapter.setEnableLoadMore(false);
        }
        // Section headers and "more" rows fill a whole row; for example, SPECIAL props take 3 of 6
        // columns (two per row) and other props take 2 (three per row).
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            MultiItemEntity entity = items.get(position);
            if (entity.getItemType() == PropsItemType.SECTION.ordinal() || entity.getItemType() == PropsItemType.MORE.ordinal()) {
                return 6;
            } else {
                return entity.getItemType() == PropsItemType.SPECIAL.ordinal() ? 3 : 2;
            }
        });
        mPropRecyclerView.setAdapter(adapter);
        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("特权礼物", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity entity = items.get(position);
            if (entity.getItemType() == PropsItemType.MORE.ordinal()) {
                PropsMoreEntity moreEntity = ((PropsMoreEntity) entity);
                // A "more" row reopens this same screen with its category id, so the new screen
                // shows only that category with load-more enabled.
                ARouter.getInstance().build("/props/index")
                        .withLong("propsCateId", moreEntity.getPropsCateId())
                        .navigation();
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity entity = items.get(position);
            // Only SPECIAL and POST_LABEL rows have purchase buttons; child clicks on any other
            // row are ignored.
            if (entity.getItemType() == PropsItemType.SPECIAL.ordinal() || entity.getItemType() == PropsItemType.POST_LABEL.ordinal()) {
                Props props = (Props) entity;
                switch (view.getId()) {
                    case R.id.recycler_item_props_special_purchase_text:
                    case R.id.recycler_item_props_post_label_purchase_text:
                        presenter.purchaseProps(props.getPropsId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The headers are built before the first onRefresh, because showProps adds these instances
        // to items.
        privilegeHeader = new PropsSectionHeader("吐槽特权", "一大波装扮前来报道", Color.parseColor("#9e51e0"));
        tagHeader = new PropsSectionHeader("个性标签", "一大波装扮前来报道", Color.parseColor("#05df95"));
        onRefresh();
    }

    @Override
    protected void onRefresh() {
        presenter.loadProps(propsCateId == 0 ? null : propsCateId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showProps(List<Props> props, PageHandler.Mode mode) {
        // A refresh replaces the list and a load-more appends to it; on appended pages a header
        // already present is not added again.
        if (mode == PageHandler.Mode.MODE_LIST_REFRESH) {
            items.clear();
        }
        // This counts the run of consecutive props with the same category id within this page.
        int sameCateCount = 0;

        for (int i = 0; i < props.size(); i++) {
            // count is the run length up to and including this prop; for example, with ids [2,2,1]
            // it is 1, 2, then 1.
            int count = sameCateCount + 1;
            Props prop = props.get(i);
            boolean isLastOfSameType;

            if (i == props.size() - 1) {
                isLastOfSameType = true;
                sameCateCount = count;
            } else {
                boolean containsNext = prop.getPropsCateId().equals(props.get(i + 1).getPropsCateId());
                isLastOfSameType = !containsNext;
                // the count starts over when the next item belongs to another category
                sameCateCount = containsNext ? count : 0;
            }

            // Category id 2 goes under privilegeHeader and id 1 under tagHeader; props with any
            // other id are dropped.
            if (prop.getPropsCateId() == 2L) {
                if (!items.contains(privilegeHeader)) {
                    items.add(privilegeHeader);
                }
                items.add(prop);
                // In the all-categories view, a "more" row follows a run of at least 8; for
                // example, 8 consecutive id-2 props give count 8 on the last one.
                if (propsCateId == 0 && isLastOfSameType && count >= 8) {
                    items.add(new PropsMoreEntity(prop.getPropsCateId()));
                }
            } else if (prop.getPropsCateId() == 1L) {
                if (!items.contains(tagHeader)) {
                    items.add(tagHeader);
                }
                items.add(prop);
                // The tag category needs a run of at least 12 before its "more" row is added.
                if (propsCateId == 0 && isLastOfSameType && count >= 12) {
                    items.add(new PropsMoreEntity(prop.getPropsCateId()));
                }
            }
        }

        // The whole grid is redrawn, because headers and "more" rows may have been inserted among
        // the props.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToPay(long propsId) {
        // A linear scan over the displayed items; if no prop matches propsId, nothing happens.
        for (MultiItemEntity entity : items) {
            if(!(entity instanceof Props)) {
                continue;
            }
            Props props = (Props) entity;
            if(props.getPropsId().equals(propsId)) {
                PropsPayInfoBean bean = new PropsPayInfoBean();
                bean.setPropsId(propsId);
                bean.setTitle(props.getName());
                bean.setImgPath(props.getImgPath());
                bean.setSubTitle(props.getExpireTimeString());
                bean.setPoint(new BigDecimal(props.getPoint().intValue()));
                // Only the first matching prop is used, and the loop stops there.
                RouterUtils.navigate("/transaction/pay_props", bean);
                break;
            }
        }
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        handleLoadMoreState(adapter, mPropRecyclerView, position);
    }
}
