/*
 * Builds the user's profile tab: a header with account details, check-in and a gift package, above
 * two non-scrolling four-column grids of menu entries that open other screens. The fragment is the
 * view for UserContract. On resume and whenever its tab is selected, it asks the presenter for
 * user info and the gift package if the user is logged in, and otherwise shows the guest header.
 * Presenter callbacks update the header, open dialogs, and add or remove the shop-claim entry in
 * the lower grid. initListener fills the lists that createContentView creates, so
 * createContentView has to run first.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.index;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageCount;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFunction;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.main.MainFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserCoreFunctionAdapter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserNormalFunctionAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.CheckInGiftPackageDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.UserActiveDayDialog;
import com.beltetia.kuaidian.aitucao.widget.divider.GridLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserFragment extends BaseFragment implements MainFragment.MainFragmentListener, UserContract.UserView {

    @Inject
    UserContract.UserPresenter presenter;

    @BindView(R.id.fragment_user_core_function_recycler_view)
    RecyclerView mCoreFuncRecyclerView;
    @BindView(R.id.fragment_user_normal_function_recycler_view)
    RecyclerView mNormalFuncRecyclerView;
    @BindView(R.id.fragment_user_header_view)
    UserHeaderView mHeaderView;

    /**
     * These lists back the two adapters, and the click handlers index into them by adapter
     * position.
     */
    private List<UserFunction> coreFunctions;
    private List<UserFunction> normalFunctions;
    private UserCoreFunctionAdapter coreFunctionAdapter;
    private UserNormalFunctionAdapter normalFunctionAdapter;
    /**
     * Created on the first user info with a claimed shop and then reused, so the same instance is
     * added to and removed from normalFunctions.
     */
    private UserFunction claimFunction;
    /**
     * Both dialogs are built only when first needed and are destroyed in onDestroy.
     */
    private UserActiveDayDialog activeDayDialog;
    private CheckInGiftPackageDialog checkInDialog;
    /**
     * Holds the latest info from the presenter. It stays null until the first showUserInfo call,
     * and the header handlers that need it do nothing until then.
     */
    private UserInfo userInfo;
    /**
     * The last unread-message count. The message entry passes it along when it opens its screen.
     */
    private MessageCount messageCount;

    @Inject
    public UserFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected UserContract.UserPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {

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
        // Vertical scrolling is turned off so the grid never scrolls on its own, and nested
        // scrolling is disabled below. The lower grid is set up the same way.
        mCoreFuncRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        coreFunctions = new ArrayList<>();
        coreFunctionAdapter = new UserCoreFunctionAdapter(coreFunctions);
        mCoreFuncRecyclerView.setAdapter(coreFunctionAdapter);
        mCoreFuncRecyclerView.setNestedScrollingEnabled(false);
        normalFunctions = new ArrayList<>();
        mNormalFuncRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mNormalFuncRecyclerView.addItemDecoration(new GridLayoutManagerDivider(getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getColor(R.color.bg_color)));
        normalFunctionAdapter = new UserNormalFunctionAdapter(normalFunctions);
        mNormalFuncRecyclerView.setAdapter(normalFunctionAdapter);
        mNormalFuncRecyclerView.setNestedScrollingEnabled(false);
        return getView();
    }

    @Override
    public void onDestroy() {
        // A dialog exists only if it was opened at least once, so each is null-checked before it
        // is destroyed, and both are destroyed before super.onDestroy.
        if (activeDayDialog != null) {
            activeDayDialog.destroy();
        }
        if (checkInDialog != null) {
            checkInDialog.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mHeaderView.setListener(new UserHeaderView.Listener() {
            @Override
            public void onCheckInClick(View v) {
                RouterUtils.navigate("/mission/check_in_rank");
            }

            @Override
            public void onCheckInWithPackage(View v, UserGiftPackage ugp) {
                presenter.checkIn(ugp);
            }

            @Override
            public void onAuthSwitchClick(View v) {
                if (userInfo != null) {
                    // Flips the current value: openZone 1 becomes 0, and any other value becomes
                    // 1. The header is updated only when onOpenZoneChanged confirms the change.
                    Integer openZone = userInfo.getOpenZone() == 1 ? 0 : 1;
                    presenter.changeOpenZone(openZone);
                }
            }

            @Override
            public void onAvatarClick(View v) {
                if (userInfo != null) {
                    RouterUtils.navigate("/user/info");
                }
            }

            @Override
            public void onFunsClick(View v) {
                RouterUtils.navigate("/user/funs");
            }

            @Override
            public void onActiveDayClick(View v) {
                if (userInfo == null) return;
                // The dialog is created on the first tap and reused afterwards, and it is given
                // the current userInfo each time before it is shown.
                if (activeDayDialog == null) {
                    activeDayDialog = new UserActiveDayDialog(activity);
                }
                activeDayDialog.showUserInfo(userInfo);
                int[] location = new int[2];
                mHeaderView.getActiveDayWrap().getLocationOnScreen(location);
                activeDayDialog.show(contentView);
            }
        });
        // An entry that carries its own click listener runs that listener. Any other entry
        // navigates to its stored route.
        coreFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserFunction function = coreFunctions.get(position);
            if (function.getOnClickListener() != null) {
                function.getOnClickListener().onClick(view);
            } else {
                RouterUtils.navigate(function.getFuncRoute());
            }
        });
        normalFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserFunction function = normalFunctions.get(position);
            if (function.getOnClickListener() != null) {
                function.getOnClickListener().onClick(view);
            } else {
                RouterUtils.navigate(function.getFuncRoute());
            }
        });
    }

    @Override
    protected void initListener() {
        // The order of these adds is the order on screen. The "更多" entry has to stay last in
        // normalFunctions, because showUserInfo inserts the claim entry just before the last
        // element.
        coreFunctions.add(new UserFunction("我的收藏", "system/user_collect.png", "/post/collect", true));
        UserFunction userFunction = new UserFunction("我的消息", "system/user_message.png", "/message/index", true);
        // The lambda reads the messageCount field when tapped, not when it is created, so it
        // always passes the latest value stored by updateMessageHint.
        userFunction.setOnClickListener(v -> RouterUtils.navigate("/message/index", messageCount));
        coreFunctions.add(userFunction);
        coreFunctions.add(new UserFunction("我的礼物", "system/user_order.png", "/transaction/order", true));
        coreFunctions.add(new UserFunction("我的财富", "system/user_finance.png", "/user/point_record", true));
        normalFunctions.add(new UserFunction("我的红包", "system/user_red_envelope.png", "/user/red_envelope", true));
        normalFunctions.add(new UserFunction("邀请有赏", "system/user_invite.png", "/user/invite", true));
        normalFunctions.add(new UserFunction("发布管理", "system/user_post.png", "/post/record", true));
        normalFunctions.add(new UserFunction("特权礼物", "system/user_props.png", "/props/my", true));
        normalFunctions.add(new UserFunction("屏蔽/拉黑", "system/user_blocked.png", "/user/blocked", true));
        normalFunctions.add(new UserFunction("我的关注", "system/user_attention.png", "/user/attention", true));
        normalFunctions.add(new UserFunction("意见反馈", "system/user_feedback.png", "/system/feedback", true));
        normalFunctions.add(new UserFunction("更多", "system/user_more.png", "/user/pwd_more", false));
        coreFunctionAdapter.notifyDataSetChanged();
        normalFunctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onTabSelected repeats this branch, so the header is reloaded both when the fragment
        // resumes and when the tab is picked again.
        if (presenter.isLogin()) {
            presenter.loadUserInfo();
            presenter.loadGiftPackage();
        } else {
            mHeaderView.showGuestState();
        }
    }

    @Override
    public void onTabSelected() {
        if (presenter.isLogin()) {
            presenter.loadUserInfo();
            presenter.loadGiftPackage();
        } else {
            mHeaderView.showGuestState();
        }
    }

    @Override
    public void onTabReselected() {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        mHeaderView.bindUserInfo(this.userInfo);
        // Users with a claimed shop get an extra entry in the lower grid, and users without one
        // have it taken out again.
        if (userInfo.isClaimShop()) {
            if (claimFunction == null) {
                claimFunction = new UserFunction("我的认领", "system/user_claim.png", "/biz/shop_mine", true);
            }
            if (!normalFunctions.contains(claimFunction)) {
                // The entry is inserted just before the last element. For example, with the eight
                // default entries, size() - 1 is 7, so the claim entry goes to index 7 and "更多"
                // moves to index 8.
                normalFunctions.add(normalFunctions.size() - 1, claimFunction);
                // The click listener is set only at the moment of insertion, so it reads the shop
                // id from the userInfo passed on that call.
                claimFunction.setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build("/biz/shop_mine")
                            .withLong("shopId", userInfo.getClaimBizShopId())
                            .navigation();
                });
                normalFunctionAdapter.notifyDataSetChanged();
            }
        } else if (normalFunctions.contains(claimFunction)) {
            normalFunctions.remove(claimFunction);
            normalFunctionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOpenZoneChanged(int openZone, String msg) {
        showMessage(msg);
        // The cached info is updated so that the next switch tap toggles from the confirmed value.
        userInfo.setOpenZone(openZone);
        mHeaderView.updateAuthSwitch(openZone == 1);
    }

    @Override
    public void showGiftPackage(UserGiftPackage ugp) {
        mHeaderView.setGiftPackage(ugp);
    }

    @Override
    public void showCheckInGift(UserGiftPackage ugp, String message) {
        if (checkInDialog == null) {
            checkInDialog = new CheckInGiftPackageDialog(activity);
        }
        checkInDialog.bindGiftPackage(ugp);
        checkInDialog.show(contentView);
        // The reference is kept after showing, so the next check-in reuses this dialog.
        // The cast picks the UserGiftPackage overload for null. This clears the header's package
        // once it has been claimed.
        mHeaderView.setGiftPackage((UserGiftPackage) null);
    }

    public void updateMessageHint(MessageCount messageCount) {
        this.messageCount = messageCount;
        // Finds the message entry by its label, which must match the text used in initListener.
        // Only the first match is updated, and the adapter is notified once.
        for (UserFunction function : coreFunctions) {
            if (function.getFunName().equals("我的消息")) {
                function.setHasHint(messageCount.hasUnReadMessage());
                coreFunctionAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
