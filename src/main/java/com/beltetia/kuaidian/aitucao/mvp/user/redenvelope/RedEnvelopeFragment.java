/*
 * Shows the user's red envelopes in a paged list with pull-to-refresh and lets the user receive
 * the unreceived ones. The refresh gesture and the adapter's load-more callback both ask the
 * presenter for envelopes, in refresh mode or load-more mode. The presenter answers through
 * showRedEnvelopes, which merges the results into the list the adapter is built on. Tapping an
 * item with status 0 asks the presenter to receive it. onRedEnvelopeReceived then shows the
 * amount, opens a dialog for that envelope, sets its status to 1 and redraws its row. initData
 * uses the adapter that createContentView builds, so it needs that method to have run first.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.redenvelope;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserRedEnvelopeAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.UserRedEnvelopeDialog;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的红包列表页
 */
public class RedEnvelopeFragment extends BaseFragment implements RedEnvelopeContract.View {
    @BindView(R.id.fragment_user_red_envelope_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_user_red_envelope_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * createPresenter hands this same injected instance to the base class through getPresenter.
     */
    @Inject
    RedEnvelopeContract.Presenter mPresenter;
    /**
     * Supplies the nickname shown in the dialog after an envelope is received.
     */
    @Inject
    UserInfo mUserInfo;

    /**
     * The adapter is built on this same list object, so an index here plus the adapter's header
     * count gives the adapter row.
     */
    private List<UserRedEnvelope> redEnvelopes;
    private UserRedEnvelopeAdapter adapter;
    /**
     * Created on the first received envelope and reused for later ones.
     */
    private UserRedEnvelopeDialog dialog;

    @Inject
    public RedEnvelopeFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_red_envelope;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    protected RedEnvelopeContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(getResources().getDimensionPixelSize(R.dimen.dp_1),
                getResources().getColor(R.color.bg_color)));
        redEnvelopes = new ArrayList<>();
        adapter = new UserRedEnvelopeAdapter(redEnvelopes);
        adapter.setEnableLoadMore(true);
        // Load-more fires once scrolling comes within two items of the end of the list, so the
        // next page is requested before the user reaches the bottom.
        adapter.setAutoLoadMoreSize(2);
        // Load-more always asks for MODE_LIST_LOAD_MORE; a pull-to-refresh goes through onRefresh
        // with the refresh mode instead.
        adapter.setOnLoadMoreListener(() -> mPresenter.loadRedEnvelopes(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The view returned is the inherited refreshLayout, not one of the bound views; hasRefresh
        // returning true goes with this.
        return refreshLayout;
    }


    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的红包", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(
                activity));
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            UserRedEnvelope redEnvelope = redEnvelopes.get(position);
            // Only status 0 is sent for receiving, and taps on any other status do nothing. The
            // presenter gets the id rather than the position, so the reply is matched by id later.
            if (redEnvelope.getStatus() == 0) mPresenter.receiveRedEnvelope(redEnvelope.getRedEnvelopeId());
        });
    }

    @Override
    protected void initListener() {
        // Starts loading as soon as the listeners are set up, so the page fills without a manual
        // pull.
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }


    @Override
    protected void onRefresh() {
        mPresenter.loadRedEnvelopes(PageHandler.Mode.MODE_LIST_REFRESH);
    }


    @Override
    public void showRedEnvelopes(List<UserRedEnvelope> result, PageHandler.Mode mode) {
        // The mode decides how the base class merges the result into redEnvelopes and what it
        // tells the adapter.
        refreshListData(redEnvelopes, result, adapter, mode);
    }


    @Override
    public void onRedEnvelopeReceived(long redEnvelopeId, String receivedAmount) {
        showMessage(receivedAmount);
        if (dialog == null) dialog = new UserRedEnvelopeDialog(activity);
        // The reply carries only the id, so the list is searched for it. For example, an envelope
        // at index 3 with one adapter header redraws row 4.
        for (int i = 0; i < redEnvelopes.size(); i++) {
            UserRedEnvelope redEnvelope = redEnvelopes.get(i);
            if (redEnvelope.getRedEnvelopeId().equals(redEnvelopeId)) {
                dialog.showEnvelope(redEnvelope, mUserInfo.getNickName());
                dialog.show(contentView);
                redEnvelope.setStatus(1);
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                // Only the first envelope with a matching id is updated; if none matches, only the
                // message is shown and the dialog stays hidden.
                break;
            }
        }
    }

    @Override
    public void onTabChanged(int tabSelectPosition) {
        super.onTabChanged(tabSelectPosition);
        // Reapplies the adapter's load-more state for the newly selected tab.
        handleLoadMoreState(adapter, mRecyclerView, tabSelectPosition);
    }
}
