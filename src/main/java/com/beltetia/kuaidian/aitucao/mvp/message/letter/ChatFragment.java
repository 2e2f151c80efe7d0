/*
 * Shows the letter conversation with one other user and sends new letters through the injected
 * presenter. sendUserInfo supplies the partner's id for every load and send, and the name for the
 * title bar. After a first refresh request, a one-second interval keeps asking for letters in
 * by-first mode, and pull-to-refresh asks in by-last mode. showListData merges each result into
 * the shared messages list by letter id, then updates the adapter.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.component.PageHandler.Mode;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.adapter.MessageChatAdapter;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChatFragment extends BaseFragment implements ChatContract.AddressEditView {

  @Inject
  public ChatFragment() {

  }

  @BindView(R.id.recycler_item_message_chat_title_bar)
  DefaultTitleBar mTitleBar;

  @BindView(R.id.fragment_chat_recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.recycler_item_message_chat_comment_view)
  CommentView mCommentView;

  @Inject UserInfo currentUser;

  /**
   * Set through ChatFragment$$ARouter$$Autowired rather than by injection. initView and every load
   * and send dereference it, so it must be set before they run.
   */
  UserPublicInfo sendUserInfo;

  @Inject ChatContract.AddressEditPresenter presenter;

  /**
   * Mutated in place and never replaced, because chatAdapter keeps the same list reference and
   * would stop seeing changes.
   */
  private List<MessageLetterContent> messages;
  private MessageChatAdapter chatAdapter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_message_chat;
  }

  @Override protected BasePresenter createPresenter() {
    return getPresenter();
  }

  @Override protected boolean hasRefresh() {
    return true;
  }

  protected ChatContract.AddressEditPresenter getPresenter() {
    return presenter;
  }

  @Override protected View createContentView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    messages           = new ArrayList<>();
    chatAdapter        = new MessageChatAdapter(messages, currentUser, sendUserInfo);
    // Footer load-more stays off here; more letters come only from pull-to-refresh and the polling
    // interval.
    chatAdapter.setEnableLoadMore(false);
    mRecyclerView.setAdapter(chatAdapter);
    mCommentView.setSubmitBtnText("发送");
    mCommentView.setHint("有什么悄悄话要对TA说");
    bindClickViews(mCommentView);
    return getView();
  }

  @Override protected void initView() {
    String nickName = sendUserInfo.getNickName();
    mTitleBar.setConfig(new DefaultTitleBar.Config(nickName, true));
    mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
  }

  @Override protected void initData() {
    // Only the last listener argument, s, is passed on as the letter body, addressed to
    // sendUserInfo's user id.
    mCommentView.setListener((view, text, attachments, forwardType, s) ->
        presenter.sendLetter(sendUserInfo.getUserId(), s));
  }

  @Override protected void initListener() {
    presenter.loadLetters(sendUserInfo.getUserId(), PageHandler.Mode.MODE_LIST_REFRESH);
    // after a short delay, fetch letters newer than the first loaded page
    disposables.add(Observable.interval(1000, TimeUnit.MILLISECONDS).subscribe(r -> {
          presenter.loadLetters(sendUserInfo.getUserId(), PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_FIRST);
        }
    ));
  }

  /**
   * Pull-to-refresh requests MODE_LIST_LOAD_MORE_BY_LAST. showListData prepends that page and ends
   * the refresh spinner.
   */
  @Override protected void onRefresh() {
    presenter.loadLetters(sendUserInfo.getUserId(), PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST);
  }

  @Override public void showListData(List<MessageLetterContent> list, Mode mode) {
    // keep only letters that are not shown yet
    List<MessageLetterContent> filterList = new ArrayList<>();
    // The duplicate check is a nested scan, so its cost grows with list size times messages size.
    // Example: messages holds ids 1, 2, 3 and list holds 3, 4, so filterList ends up with just 4.
    for (MessageLetterContent info : list) {
      boolean findItem = false;
      for (MessageLetterContent content : messages) {
        if (info.getLetterId().equals(content.getLetterId())) {
          findItem = true;
          break;
        }
      }
      if (!findItem) {
          filterList.add(info);
      }
    }
    // Any mode other than these three leaves messages unchanged but still reaches
    // notifyDataSetChanged below.
    if (mode == Mode.MODE_LIST_REFRESH) {
      messages.clear();
      messages.addAll(filterList);
    } else if (mode == Mode.MODE_LIST_LOAD_MORE_BY_LAST) {
      messages.addAll(0, filterList);
    } else if (mode == Mode.MODE_LIST_LOAD_MORE_BY_FIRST) {
      messages.addAll(filterList);
    }
    // updateLetters receives the whole merged list whenever the response had at least one letter,
    // even if every one was a duplicate.
    if (list.size() > 0) {
      presenter.updateLetters(messages);
    }
    chatAdapter.notifyDataSetChanged();
    // Only a refresh that yields letters jumps to the last item; polled letters are appended
    // without scrolling.
    if (mode == Mode.MODE_LIST_REFRESH && messages.size() > 0) {
      mRecyclerView.scrollToPosition(messages.size() - 1);
    }
    // Only by-last loads, which start from onRefresh, call refreshLayout.refreshComplete() here.
    if (mode == Mode.MODE_LIST_LOAD_MORE_BY_LAST) {
      refreshLayout.refreshComplete();
    }
  }

  /**
   * Shows the given message, resets the input and scrolls to the end. It adds nothing to messages
   * itself.
   */
  @Override public void onLetterSent(String message) {
    showMessage(message);
    mCommentView.reset(false);

    mRecyclerView.scrollToPosition(messages.size() - 1);
  }
}
