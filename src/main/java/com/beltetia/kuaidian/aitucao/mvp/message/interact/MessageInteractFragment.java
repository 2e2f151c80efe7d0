/*
 * Shows the user's interact messages in a pull-to-refresh, load-more list and routes row button
 * taps to the presenter. createContentView builds the adapter over the messages list, and
 * showMessages hands both to the base helper refreshListData. initListener calls autoRefresh to
 * start the first load through onRefresh. Replies go through the base class's edit dialog, and
 * rating results update the shared item before the list is redrawn.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.interact;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageInteract;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.adapter.MessageInteractAdapter;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupEditDialog;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Interact messages of the message centre: each row can be answered or rated.
 */
public class MessageInteractFragment extends BaseFragment implements MessageInteractContract.View {

    @BindView(R.id.fragment_message_interact_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    MessageInteractContract.Presenter presenter;

    private MessageInteractAdapter adapter;
    private List<MessageInteract> messages;

    @Inject
    public MessageInteractFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_interact;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(getResources()
                .getDimensionPixelSize(R.dimen.dp_3), getResources().getColor(R.color.bg_color)));
        messages = new ArrayList<>();
        adapter = new MessageInteractAdapter(messages);
        adapter.setEnableLoadMore(true);
        // The next page is requested once the list scrolls within two items of its end.
        adapter.setAutoLoadMoreSize(2);
        // Load-more asks the presenter for the page after the last one it loaded.
        adapter.setOnLoadMoreListener(() -> presenter.loadMessages(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The base class's refreshLayout is returned as the content view, not the recycler view
        // itself.
        return refreshLayout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // The tapped item is read from the same list the adapter was built on.
            MessageInteract interact = messages.get(position);
            if (view.getId() == R.id.recycler_item_message_interact_reply_btn) {
                // The title names the sender. The dialog stays open after OK until the reply
                // succeeds, when onMessageReplied dismisses it.
                getEditDialog()
                        .setEditConfig(new PopupEditDialog.EditConfig("回复 " + interact.getUserInfo().getNickName(), 1, 0))
                        .setOkVisible(true)
                        .setOkListener((dialog, okView) -> {
                            String content = dialog.getContent();
                            // Empty input gets a prompt and nothing is sent, so the dialog stays
                            // open for another try.
                            if (StringUtils.isEmpty(content)) {
                                showMessage("请输入回复内容");
                                return;
                            }
                            presenter.replyMessage(interact, content);
                        })
                        .show(contentView);
            } else if (view.getId() == R.id.recycler_item_message_interact_good_btn) {
                // The adapter registers these buttons for clicks only while the message is
                // unrated.
                presenter.evaluateMessage(interact, MessageInteract.STATUS_EVAL_GOOD);
            } else if (view.getId() == R.id.recycler_item_message_interact_bad_btn) {
                presenter.evaluateMessage(interact, MessageInteract.STATUS_EVAL_BAD);
            }
        });
    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void onRefresh() {
        presenter.loadMessages(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showMessages(List<MessageInteract> list, PageHandler.Mode mode) {
        refreshListData(messages, list, adapter, mode);
    }

    @Override
    public void onMessageReplied(String message) {
        // editDialog is the base-class dialog that getEditDialog returned in initData, so it is
        // set by the time a reply succeeds.
        editDialog.dismiss();
        showMessage(message);
    }

    @Override
    public void onMessageEvaluated(MessageInteract interact, int status) {
        // The item is changed in place, and a full redraw re-binds it so the adapter hides the
        // button that was not chosen.
        interact.setEvalStatus(status);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabChanged(int state) {
        super.onTabChanged(state);
        // Load-more state is handed to the base helper whenever this page's tab state changes.
        handleLoadMoreState(adapter, mRecyclerView, state);
    }
}
