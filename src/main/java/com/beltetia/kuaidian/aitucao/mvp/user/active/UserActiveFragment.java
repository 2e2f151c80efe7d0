/*
 * Shows another user's public profile: a header with their details, a paged list of their posts,
 * and an option menu for following, blacklisting and private chat. initListener fills the header
 * and requests the first page of posts, or shows a closed-zone empty view, then requests the
 * viewer's relationship to that user. The presenter answers through showPosts and setRelationship.
 * The relationship field is shared state: the option button does nothing until it arrives, and the
 * attention and blacklist callbacks update it so the next menu shows the change. userInfo must be
 * injected from the route arguments before any of this runs.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.OptionDialog;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserActiveFragment extends BaseFragment implements UserActiveContract.AddressEditView {

    @Inject
    UserActiveContract.AddressEditPresenter presenter;

    @BindView(R.id.fragment_user_active_title_bar)
    UserActiveTitleBar mTitleBar;
    @BindView(R.id.fragment_user_active_header_view)
    UserActiveHeaderView mHeaderView;
    @BindView(R.id.fragment_user_active_recycler_view)
    RecyclerView mRecyclerView;

    private PostAdapter adapter;
    /**
     * The same list is handed to PostAdapter, so the item click handler can read entities from it
     * by adapter position.
     */
    private List<MultiItemEntity> items;

    // Filled from the route arguments by the generated injector
    UserPublicInfo userInfo;

    /**
     * Stays null until the presenter calls setRelationship, and the option button ignores clicks
     * until then.
     */
    private UserRelationship relationship;
    /**
     * Created on the first option click and reused afterwards. Its listener reads relationship
     * when an option is picked, so it acts on the latest flags.
     */
    private OptionDialog optionDialog;

    @Inject
    public UserActiveFragment() {
        //required
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_active;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected UserActiveContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        mRecyclerView.addItemDecoration(
                LinearLayoutManagerDivider.createDefault(activity));

        items = new ArrayList<>();
        adapter = new PostAdapter(items);
        adapter.setEnableLoadMore(true);
        // Load more fires when scrolling comes within two items of the end, for example on
        // reaching item 8 of 10.
        adapter.setAutoLoadMoreSize(2);
        // Each load-more request asks for the same user's next page in load-more mode, so userInfo
        // must be non-null by then.
        adapter.setOnLoadMoreListener(
                () -> presenter.loadPosts(userInfo.getUserId(), PageHandler.Mode.MODE_LIST_LOAD_MORE),
                mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // The base class's refreshLayout is returned as the content view. The recycler view set up
        // above is only configured here, not returned.
        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setSex(userInfo.getSex());
        mTitleBar.setOnReturnBtnClickListener(view -> finishActivity());
        mTitleBar.setOnOptionBtnClickListener(view -> {
            // Without a relationship there are no follow or blacklist flags to decide on, so the
            // click is dropped.
            if (relationship == null) {
                return;
            }

            if (optionDialog == null) {
                optionDialog = new OptionDialog(getContext());
                optionDialog.setOnOptionSelectedListener((dialog, view1, option) -> {

                    dialog.dismiss();

                    // Select id 0 toggles following. A flag of 1 means already followed, so
                    // removeAttention is called; any other value calls addAttention.
                    if (option.getSelectId() == 0){ //关注/取消关注
                        if (relationship.getIsAttention() == 1){
                            presenter.removeAttention(userInfo.getUserId());
                        }else{
                            presenter.addAttention(userInfo.getUserId());
                        }
                        dialog.dismiss();
                    }
                    else if (option.getSelectId() == 2){ //添加到/取出黑名单
                        // Select id 2 toggles the blacklist the same way: 1 removes, anything else
                        // adds.
                        if (relationship.getIsInBlackList() == 1){
                            presenter.removeBlackList(userInfo.getUserId());
                        }else{
                            presenter.addBlackList(userInfo.getUserId());
                        }
                        dialog.dismiss();
                    }
                    else if (option.getSelectId() == 1){ //进入私信
                        // Select id 1 opens the chat route and passes the whole userInfo as its
                        // page parameter.
                        RouterUtils.navigate("/message/chat",userInfo);
                    }
                });
            }

            // Rebinding on every show lets the dialog reflect flags changed by earlier attention
            // or blacklist callbacks.
            optionDialog.bindRelationship(relationship);
            optionDialog.show(mTitleBar.getOptionBtn(), 0, 0);
        });
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity entity = items.get(position);
            // Only entries whose item type matches POST's ordinal open the post page; taps on any
            // other type are ignored.
            if (entity.getItemType() == ItemType.POST.ordinal()) {
                RouterUtils.navigate("/post/info", (Post) entity);
            }
        });
    }

    @Override
    protected void initListener() {
        mHeaderView.bindUserInfo(userInfo);

        // Posts are requested only when getOpenZone is 1. Any other value shows the closed-zone
        // empty view and requests no page, while the relationship below is loaded either way.
        if (userInfo.getOpenZone() == 1) {
            presenter.loadPosts(userInfo.getUserId(), PageHandler.Mode.MODE_LIST_REFRESH);
        } else {
            adapter.setEmptyView(R.layout.view_user_zone_close);
        }

        presenter.loadRelationship(userInfo.getUserId());
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setRelationship(UserRelationship relationship) {
        this.relationship = relationship;
    }

    /**
     * These four callbacks change the cached flag locally instead of reloading. relationship is
     * non-null here because the menu that triggers them only opens after it is set.
     */
    @Override
    public void onAttentionAdded(String message) {
        showMessage(message);
        this.relationship.setIsAttention(1);
    }

    @Override
    public void onAttentionRemoved(String message) {
        showMessage(message);
        this.relationship.setIsAttention(0);
    }

    @Override
    public void onBlackListAdded(String message) {
        showMessage(message);
        this.relationship.setIsInBlackList(1);
    }

    @Override
    public void onBlackListRemoved(String message) {
        showMessage(message);
        this.relationship.setIsInBlackList(0);
    }

    @Override
    public void showPosts(List<Post> list, PageHandler.Mode mode) {
        refreshListData(items, list, adapter, mode);
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);
        // After the base class handles the tab switch, the adapter's load-more state is adjusted
        // for the new index.
        handleLoadMoreState(adapter, mRecyclerView, index);
    }
}
