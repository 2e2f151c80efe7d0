/*
 * Shows the header of a post: the author's avatar and identity, the text, images, city, time,
 * like, comment and report counters, and a horizontal strip of active posts. bindPost or
 * bindPostDetail fill the views from a Post. The stored post then gates the click handlers and the
 * strip's visibility, so one of them must run before setActivePosts. Taps go through throttled
 * streams collected in mDisposable and are forwarded to a HeaderActionListener. The options button
 * opens an OptionDialog whose selections go to a separate OnItemSelectedListener, and anonymous
 * posts hide the author's sex, rank, options and active strip.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostActive;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDetail;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostActiveAdapter;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.dialog.OnItemSelectedListener;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.OptionDialog;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.DefaultBoxDisplay;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PostInfoHeaderView extends BaseCustomView {
    /**
     * Callbacks for header taps; each one receives the tapped view, and onUserClick and
     * onActiveClick also receive the item behind it.
     */
    public interface HeaderActionListener{
        void onUserClick(View v,UserPublicInfo user);
        void onLikeClick(View v);
        void onActiveClick(View v,PostActive active);
        void onTipOffClick(View v);
    }

    @BindView(R.id.header_post_info_user_img)
    ImageView mUserImg;

    @BindView(R.id.header_post_info_user_sex_img)
    ImageView mSexImg;

    @BindView(R.id.header_post_info_user_name_text)
    TextView mNickNameText;

    @BindView(R.id.header_post_info_user_rank_img)
    ImageView mRankImg;

    @BindView(R.id.header_post_info_user_rank_text)
    TextView mRankText;

    @BindView(R.id.header_post_info_anonymous_img)
    View mAnonIcon;

    @BindView(R.id.header_post_info_option_wrap)
    View mOptionWrap;

    @BindView(R.id.header_post_info_content_text)
    TextView mContentText;

    @BindView(R.id.header_post_info_image_box)
    ImageBoxLayout mImgBoxLayout;

    @BindView(R.id.header_post_info_city_text)
    TextView mCityText;

    @BindView(R.id.header_post_info_time_text)
    TextView mTimeText;

    @BindView(R.id.header_post_info_comment_num_text)
    TextView mCommentNumText;

    @BindView(R.id.header_post_info_like_img)
    ImageView mLikeImg;

    @BindView(R.id.header_post_info_like_num_text)
    TextView mLikeNumText;

    @BindView(R.id.header_post_info_like_btn)
    View mLikeBtn;

    @BindView(R.id.header_post_info_tip_off_img)
    ImageView mTipOffImg;

    @BindView(R.id.header_post_info_tip_off_btn)
    View mTipOffBtn;


    @BindView(R.id.header_post_info_active_wrap)
    View mActiveWrap;

    @BindView(R.id.header_post_info_active_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The same list is handed to activeAdapter, and setActivePosts refills it in place so the
     * adapter and the item-click lookup by position always see the same items.
     */
    private List<PostActive> activePosts;
    private PostActiveAdapter activeAdapter;
    private HeaderActionListener listener;
    /**
     * Created on the first options tap and reused until destroy clears it.
     */
    private OptionDialog optionDialog;
    private OnItemSelectedListener optionClickListener;

    /**
     * The options tap does nothing while this is null, so setUserRelationship must be called
     * first.
     */
    private UserRelationship userRelationship;
    /**
     * The last post passed to bindPost; click handlers ignore taps while it is null, and
     * setActivePosts reads its anonymity flag.
     */
    private Post post;

    public PostInfoHeaderView(Context context) {
        super(context);
    }

    public PostInfoHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostInfoHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // A horizontal, non-reversed layout puts the active posts in one row that scrolls
        // sideways.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        activePosts = new ArrayList<>();
        activeAdapter = new PostActiveAdapter(activePosts);
        // Load-more paging is off, so the strip shows only what setActivePosts supplies.
        activeAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(activeAdapter);

        mImgBoxLayout.setShowPicDetail(true);
        mImgBoxLayout.setBoxDisplay(new DefaultBoxDisplay(9, 3));
    }

    @Override
    protected void initListener() {
        // Each tap stream uses throttleFirst, so only the first click in a 300 ms window passes:
        // two taps 100 ms apart give one callback, and taps 400 ms apart give two.
        mDisposable.add(RxView.clicks(mUserImg)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null && post != null) {
                        // A flag of 0 marks a non-anonymous post; on any other value the avatar
                        // tap is dropped and the author is not exposed.
                        if(post.getIsAnonymous() == 0) {
                            listener.onUserClick(mUserImg, post.getUserInfo());
                        }
                    }
                })
        );

        mDisposable.add(RxView.clicks(mOptionWrap)
                .throttleFirst(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o->{
                    if(userRelationship == null)
                        return;
                    if(optionDialog == null) {
                        optionDialog = new OptionDialog(getContext());
                        // The forwarding lambda reads optionClickListener at selection time, so
                        // setOnOptionClickListener may be called before or after the dialog
                        // exists.
                        optionDialog.setOnItemSelectedListener((dialog, view, position) -> {
                            if (optionClickListener != null) {
                                optionClickListener.onItemSelected(dialog, view, position);
                            }
                        });
                    }
                    // The relationship is pushed on every show, so one changed after the dialog
                    // was built still reaches it.
                    optionDialog.setUserRelationship(userRelationship);
                    optionDialog.show(mOptionWrap, 0, 0);
                })
        );

        mDisposable.add(RxView.clicks(mLikeBtn)
                .throttleFirst(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o->{
                    if(listener != null && post != null) {
                        listener.onLikeClick(mLikeBtn);
                    }
                })
        );

        mDisposable.add(RxView.clicks(mTipOffBtn)
                .throttleFirst(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o->{
                    if(listener != null && post != null) {
                        listener.onTipOffClick(mTipOffBtn);
                    }
                })
        );

        // This uses activeAdapter, so initView must already have created it; position indexes
        // activePosts directly because the adapter was built on that list.
        activeAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostActive active = activePosts.get(position);
            if(listener != null) {
                listener.onActiveClick(view,active);
            }
        });
    }


    @Override
    protected void destroy() {
        // The dialog is dismissed and dropped before the base teardown, so a later options tap
        // would build a new one.
        if(optionDialog != null) {
            optionDialog.dismiss();
            optionDialog = null;
        }
        super.destroy();
    }

    /**
     * Expects a non-null post with user info, and on non-anonymous posts also rank info. The
     * avatar and nickname are set even for anonymous posts; only the sex, rank, options and strip
     * views depend on the flag.
     */
    public void bindPost(Post post){
        this.post = post;
        UserPublicInfo user = post.getUserInfo();
        ImageLoader.load(getContext(),user.getImgPath(),0,mUserImg);
        mNickNameText.setText(user.getNickName());
        if(this.post.getIsAnonymous() == 0) {
            if(user.isBoy()){
                mSexImg.setImageResource(R.mipmap.boy);
            } else {
                mSexImg.setImageResource(R.mipmap.girl);
            }
            RankInfo rankInfo = user.getRankInfo();
            mRankText.setText(String.valueOf(rankInfo.getRank()));
            ImageLoader.load(getContext(),rankInfo.getImgPath(),0,mRankImg);
            // Color.parseColor throws IllegalArgumentException unless the rank colour is in a form
            // it accepts, such as "#RRGGBB".
            mRankText.setTextColor(Color.parseColor(rankInfo.getColor()));

            mSexImg.setVisibility(VISIBLE);
            mRankImg.setVisibility(VISIBLE);
            mRankText.setVisibility(VISIBLE);
            mOptionWrap.setVisibility(VISIBLE);
            mAnonIcon.setVisibility(GONE);
            // The strip shows only when active posts are already loaded; setActivePosts applies
            // the same rule, so the result matches whichever of the two runs last.
            if(activePosts.size() > 0) {
                mActiveWrap.setVisibility(VISIBLE);
            } else {
                mActiveWrap.setVisibility(GONE);
            }
        } else {
            mSexImg.setVisibility(GONE);
            mRankImg.setVisibility(GONE);
            mRankText.setVisibility(GONE);
            mOptionWrap.setVisibility(GONE);
            mAnonIcon.setVisibility(VISIBLE);
            mActiveWrap.setVisibility(GONE);
        }

        // A plain post shows its preview text; a PostDetail skips this because bindPostDetail
        // writes the full content right after.
        if(!(post instanceof PostDetail)){
            mContentText.setText(post.getContentPreview());
        }

        mImgBoxLayout.setImageList(ImageListParser.parse(post.getImgPath()));
        mCityText.setText(post.getCity());
        mTimeText.setText(TimeUtils.formatTime(post.getPostTime()));
    }

    /**
     * Fills the shared fields through bindPost, then the detail-only counters and icons. A
     * getIsLike or getIsTipOff value of 1 selects the pressed icon, and any other value selects
     * the default one.
     */
    public void bindPostDetail(PostDetail postDetail){
        bindPost(postDetail);
        mContentText.setText(postDetail.getContent());
        // Counts are passed as format arguments to string resources, so each resource needs a
        // matching placeholder.
        mLikeNumText.setText(getContext().getString(R.string.post_info_like_num,postDetail.getLikeTimes()));
        if(postDetail.getIsLike() == 1) {
            mLikeImg.setImageResource(R.drawable.home_icon_tonggan_press);
        } else {
            mLikeImg.setImageResource(R.drawable.home_icon_tonggan_default);
        }

        if(postDetail.getIsTipOff() == 1) {
            mTipOffImg.setImageResource(R.drawable.home_icon_jubao_press);
        } else {
            mTipOffImg.setImageResource(R.drawable.home_icon_jubao_default);
        }
        mCommentNumText.setText(getContext().getString(R.string.post_info_comment_num,postDetail.getCommentTimes()));
    }

    /**
     * Replaces the strip's contents in place and refreshes the adapter, so a post must already be
     * bound. An empty list or an anonymous post hides the strip; three items on a post whose flag
     * is 0 show it.
     */
    public void setActivePosts(List<PostActive> posts){
        activePosts.clear();
        activePosts.addAll(posts);
        activeAdapter.notifyDataSetChanged();
        if(posts.size() > 0 && post.getIsAnonymous() == 0) {
            mActiveWrap.setVisibility(VISIBLE);
        } else {
            mActiveWrap.setVisibility(GONE);
        }
    }


    public void setUserRelationship(UserRelationship userRelationship) {
        this.userRelationship = userRelationship;
    }

    /**
     * Shows the given count and always switches to the pressed like icon; only bindPostDetail sets
     * the default icon.
     */
    public void setLikeCount(int count){
        mLikeNumText.setText(getContext().getString(R.string.post_info_like_num,count));
        mLikeImg.setImageResource(R.drawable.home_icon_tonggan_press);
    }

    /**
     * Only bindPostDetail sets the report icon back to its default.
     */
    public void showTipOffPressed(){
        mTipOffImg.setImageResource(R.drawable.home_icon_jubao_press);
    }

    public HeaderActionListener getListener() {
        return listener;
    }

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives selections made in the option dialog, separately from the HeaderActionListener.
     */
    public void setOnOptionClickListener(OnItemSelectedListener optionClickListener){
        this.optionClickListener = optionClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_post_info;
    }
}
